/* Stand-in for Google User Messaging Platform (UMP) consent, which cannot be had here, under the names the
 * code uses. It answers that no consent form is required. */
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import policy.AdPolicy;

/** UMP UserMessagingPlatform: the app's consent information and its consent form. */
public final class ConsentLoader {
    private static AdPolicy consentInfo;
    private static Context owner;

    private ConsentLoader() {
    }

    /** One consent information per application (per process, as UMP keeps it). */
    public static synchronized ConsentInfo load(Context context) {
        if (consentInfo == null || owner != context.getApplicationContext()) {
            consentInfo = new AdPolicy();
            owner = context.getApplicationContext();
        }
        return consentInfo;
    }

    /**
     * Loads the consent form. The form of this stand-in has nothing to ask: shown, it is dismissed at
     * once without an error.
     */
    public static void loadForm(Context context, OnConsentFormLoadSuccessListener success,
                                OnConsentFormLoadFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(
                (Activity activity, ConsentForm.OnConsentFormDismissedListener listener) -> listener.onConsentFormDismissed(null)));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
