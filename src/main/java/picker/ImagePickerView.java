/*
 * Calls the presenter side makes to update the picker screen: loading state, loaded images and
 * folders, an error, an empty result, a camera shot and the final pick.
 */
package picker;

import java.util.List;

import model.ImageFolder;

/**
 * The picker screen as its presenter drives it.
 */
public interface ImagePickerView {
    void showLoading(boolean loading);

    void showFetchCompleted(List<PickedImage> images, List<ImageFolder> folders);

    void showError(Throwable throwable);

    void showEmpty();

    void showCapturedImage(List<PickedImage> images);

    void finishPickImages(List<PickedImage> images);
}
