package androidx.appcompat.widget;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.SplashScreenActivity;
import love.photo.frame.editor.effect.ListFrame;

/**
 * Runnables of the app, told apart by an index: 24 builds the editor's frame strip, 25 is the
 * splash screen's step after its wait.
 */
public final class b1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 24: {
                // Frame mode: the frame strip of the frame's folder, as many frames as it holds.
                PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
                activity.frameList = new ListFrame(activity, activity.mainView, activity.frameFolder, activity.frameNumber);
                return;
            }
            case 25:
                ((SplashScreenActivity) this.target).onSplashWaitOver();
                return;
            default:
                return;
        }
    }
}
