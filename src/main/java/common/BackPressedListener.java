/*
 * Contract for code that reacts to a back-button press itself.
 */
package common;

public interface BackPressedListener {
    void onBackPressed();
}
