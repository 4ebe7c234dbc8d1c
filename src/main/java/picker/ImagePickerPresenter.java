package picker;

import android.os.Handler;
import android.os.Looper;

/**
 * Joins the picker screen to its media loader and camera; results reach the view on the main
 * thread, and only while a view is attached.
 */
public class ImagePickerPresenter {
    public final ImageFileLoader imageFileLoader;
    public final CameraModule cameraModule = new CameraModule();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImagePickerView view;

    public ImagePickerPresenter(ImageFileLoader imageFileLoader) {
        this.imageFileLoader = imageFileLoader;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /** Runs the action on the main thread if a view is still attached when it runs. */
    public void runOnView(Runnable action) {
        mainHandler.post(() -> {
            if (isViewAttached()) {
                action.run();
            }
        });
    }
}
