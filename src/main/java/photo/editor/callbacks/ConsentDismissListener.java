package photo.editor.callbacks;

import love.photo.frame.editor.activities.MainActivity;

/**
 * Shared stateless listener; the form error passed in is ignored.
 */
public final class ConsentDismissListener implements l7.b_2.a_2 {
    public static final ConsentDismissListener INSTANCE = new ConsentDismissListener();

    @Override
    public final void onConsentFormDismissed(l7.e formError) {
        int i = MainActivity.DEFAULT_FLAG;
    }
}
