package callbacks;

/**
 * The background panel as its colour list knows it; the list casts it back to ListBackground.
 */
public interface BackgroundPanelCallback {
}
