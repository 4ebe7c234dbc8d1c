package app.core;

/**
 * Handed to a frame grid's adapter by the fragment that owns it (see FrameListFragment.Bridge).
 */
public interface FrameSelectionListener {
}
