/* Stand-in for Google User Messaging Platform (UMP) consent, which cannot be had here, under the names the
 * code uses. It answers that no consent form is required. */
package policy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInfo;
import consent.ConsentRequest;

/** The consent information behind consent.ConsentInfo; an update finds that no consent is required. */
public class AdPolicy implements ConsentInfo {
    private int consentStatus = UNKNOWN;

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    public void requestConsent(Activity activity, ConsentRequest request,
                               OnConsentInfoUpdateSuccessListener success,
                               OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = NOT_REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }
}
