/*
 * Shared singleton for consent form dismissal. It takes no action when the form closes and ignores
 * any form error passed in.
 */
package photo.editor.callbacks;

import love.photo.frame.editor.activities.MainActivity;

public final class ConsentDismissListener implements consent.ConsentForm.OnConsentFormDismissedListener {
    public static final ConsentDismissListener INSTANCE = new ConsentDismissListener();

    @Override
    public final void onConsentFormDismissed(consent.FormError formError) {
        int i = MainActivity.DEFAULT_FLAG;
    }
}
