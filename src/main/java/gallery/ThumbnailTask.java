package gallery;

import android.os.Handler;
import android.view.View;

/**
 * Once a picked photo's thumbnail has joined the strip, scrolls the strip to its end so that the
 * new one shows.
 */
public final class ThumbnailTask implements Runnable {
    public final GalleryFragment fragment;
    public final Handler handler;

    public ThumbnailTask(GalleryFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
        handler.post(() -> fragment.scrollView.fullScroll(View.FOCUS_RIGHT));
    }
}
