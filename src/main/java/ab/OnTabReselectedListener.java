package ab;

/**
 * Told when the tab already shown is tapped again.
 */
public interface OnTabReselectedListener {
    void onTabReselected();
}
