/*
 * Passes the loader's outcome to the picker screen through presenter.runOnView, so each view call
 * runs on the main thread and is skipped once no view is attached.
 */
package picker;

import java.util.List;

import model.ImageFolder;

/**
 * Hands the loader's result to the picker screen: the grids, the empty view or the error.
 */
public class LoadImagesListener {
    public final ImagePickerPresenter presenter;

    public LoadImagesListener(ImagePickerPresenter presenter) {
        this.presenter = presenter;
    }

    public void onImageLoaded(List<PickedImage> images, List<ImageFolder> folders) {
        presenter.runOnView(() -> {
            // An empty list goes only to showEmpty. showLoading(false) is called only on the
            // non-empty path.
            if (images.isEmpty()) {
                presenter.view.showEmpty();
            } else {
                presenter.view.showLoading(false);
                presenter.view.showFetchCompleted(images, folders);
            }
        });
    }

    public void onFailed(Throwable throwable) {
        presenter.runOnView(() -> {
            presenter.view.showLoading(false);
            presenter.view.showError(throwable);
        });
    }
}
