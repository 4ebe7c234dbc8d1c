/*
 * Keeps a reference to its FontFragment and declares no methods itself.
 */
package app.tools;

import widget.EditorView;

public final class OwnerCallback implements EditorView.Listener {

    public final FontFragment owner;

    public OwnerCallback(FontFragment fontFragment) {
        this.owner = fontFragment;
    }
}
