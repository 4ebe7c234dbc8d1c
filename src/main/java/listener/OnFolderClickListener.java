package listener;

import model.ImageFolder;

/**
 * Told when the user opens one album in the picker's folder view.
 */
public interface OnFolderClickListener {
    void onFolderClick(ImageFolder folder);
}
