package photo.editor.callbacks;

/**
 * Wraps one filter callback and adds no behaviour of its own.
 */
public final class HolderCallback implements listeners.HolderListener {
    public final core.FilterCallback holder;

    public HolderCallback(core.FilterCallback filterCallback) {
        this.holder = filterCallback;
    }
}
