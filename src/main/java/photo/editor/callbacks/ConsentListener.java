/*
 * Drives the consent flow for the main screen. Once consent info updates, it loads the consent
 * form with a fresh listener for the same activity and consent info. When the form loads, it shows
 * the form only if consent is still required.
 */
package photo.editor.callbacks;

import java.util.Objects;

import love.photo.frame.editor.activities.MainActivity;

import consent.ConsentForm;
import consent.ConsentInfo;
import consent.ConsentLoader;

public final class ConsentListener implements ConsentInfo.OnConsentInfoUpdateSuccessListener, ConsentLoader.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;
    public final ConsentInfo consentInfo;

    public ConsentListener(MainActivity mainActivity, ConsentInfo consentInfo) {
        this.activity = mainActivity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        ConsentInfo consentInfo = this.consentInfo;
        int i = MainActivity.DEFAULT_FLAG;
        Objects.requireNonNull(mainActivity);
        // A new listener carrying the same activity and consent info receives the loaded form. The
        // last argument is passed through as it stands.
        ConsentLoader.loadForm(mainActivity, new ConsentListener(mainActivity, consentInfo), com.applovin.exoplayer2.a.w_2.U);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainActivity mainActivity = this.activity;
        ConsentInfo consentInfo = this.consentInfo;
        int i = MainActivity.DEFAULT_FLAG;
        // The status is read when the form finishes loading, not when the info update arrived, so
        // a status that changed in between decides whether the form appears.
        Objects.requireNonNull(mainActivity);
        // status 2 means the consent form has to be shown
        if (consentInfo.getConsentStatus() == ConsentInfo.REQUIRED) {
            ConsentDismissListener consentDismissListener = ConsentDismissListener.INSTANCE;
            // Dismissal goes to the shared no-op listener, so closing the form starts nothing
            // further here.
            consentForm.show(mainActivity, consentDismissListener);
        }
    }
}
