package photo.editor.callbacks;

import java.util.Objects;

import love.photo.frame.editor.activities.MainActivity;

import v5.e1_2;

/**
 * Handles both consent callbacks for one activity and its consent info.
 */
public final class ConsentListener implements l7.c_2.b_2, l7.f_2.b_2 {
    public final MainActivity activity;
    public final l7.c_2 consentInfo;

    public ConsentListener(MainActivity mainActivity, l7.c_2 consentInfo) {
        this.activity = mainActivity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        l7.c_2 consentInfo = this.consentInfo;
        int i = MainActivity.DEFAULT_FLAG;
        Objects.requireNonNull(mainActivity);
        // Passes a fresh listener bound to the same activity and consent info, so the form-load
        // callback sees the same pair.
        l7.f_2.b(mainActivity, new ConsentListener(mainActivity, consentInfo), com.applovin.exoplayer2.a.w_2.U);
    }

    @Override
    public final void onConsentFormLoadSuccess(l7.b_2 consentForm) {
        MainActivity mainActivity = this.activity;
        l7.c_2 consentInfo = this.consentInfo;
        int i = MainActivity.DEFAULT_FLAG;
        Objects.requireNonNull(mainActivity);
        // status 2 means the consent form has to be shown
        if (((e1_2) consentInfo).a() == 2) {
            ConsentDismissListener consentDismissListener = ConsentDismissListener.INSTANCE;
            ((v5.n_2) consentForm).a(mainActivity, consentDismissListener);
        }
    }
}
