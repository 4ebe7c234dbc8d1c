package listener;

/**
 * Marker handed to the picker's image adapter; selection changes travel through
 * picker.SelectionChangeListener.
 */
public interface OnImageSelectListener {
}
