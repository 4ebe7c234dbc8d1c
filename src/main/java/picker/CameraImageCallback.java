package picker;

import java.util.List;

/**
 * Receives the camera's shot: a camera-only picker returns it at once, the gallery adds it to the
 * selection.
 */
public class CameraImageCallback {
    public final ImagePickerPresenter presenter;
    public final ImagePickerConfig config;

    public CameraImageCallback(ImagePickerPresenter presenter, ImagePickerConfig config) {
        this.presenter = presenter;
        this.config = config;
    }

    public void onImageReady(List<PickedImage> images) {
        if (images == null) {
            return;
        }
        presenter.runOnView(() -> {
            if (config.cameraOnly) {
                presenter.view.finishPickImages(images);
            } else {
                presenter.view.showCapturedImage(images);
            }
        });
    }
}
