package picker;

import java.util.List;

import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;

/**
 * Tells the picker screen about taps and selection changes in its image grid: the toolbar, the
 * counter and the strip follow the selection, and a single-mode pick returns at once.
 */
public class SelectionChangeListener {
    public final ImagePickerActivity activity;

    public SelectionChangeListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    public boolean onImageClick(boolean alreadySelected) {
        return activity.pickerManager.canSelectImage(alreadySelected);
    }

    public void onSelectionUpdate(List<PickedImage> selected) {
        activity.updateToolbar();
        if (activity.pickerConfig.multiSelect) {
            if (activity.selectedImages != selected) {
                activity.selectedImages.clear();
                activity.selectedImages.addAll(selected);
            }
            activity.selectedText.setText(selected.size() + "/" + activity.pickerConfig.limit);
            activity.selectedAdapter.notifyDataSetChanged();
        } else if (!selected.isEmpty()) {
            activity.confirmSelection();
        }
    }
}
