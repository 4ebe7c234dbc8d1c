/*
 * Wraps another folder listener: the album list's layout-manager state is first saved into the
 * manager's folderState, and then the tap is passed on.
 */
package picker;

import listener.OnFolderClickListener;
import model.ImageFolder;

/**
 * Keeps the album list's scroll place, then opens the tapped album.
 */
public class FolderClickHandler implements OnFolderClickListener {
    public final PickerViewManager manager;
    public final OnFolderClickListener listener;

    public FolderClickHandler(PickerViewManager manager, OnFolderClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFolderClick(ImageFolder folder) {
        manager.folderState = manager.layoutManager.onSaveInstanceState();
        listener.onFolderClick(folder);
    }
}
