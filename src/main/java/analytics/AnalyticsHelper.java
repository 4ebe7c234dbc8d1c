package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports ad revenue to analytics. */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * One paid impression: the bundle holds ad_platform, ad_format, ad_unit_name, value and currency,
     * the parameters of the analytics "ad_impression" event.
     */
    public static void logAdImpression(Context context, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }
}
