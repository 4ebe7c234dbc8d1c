package ab;

/**
 * A pager adapter that is told before each tab of the strip is made.
 */
public interface TabIconAdapter {
    void prepareTab();
}
