package common;

/**
 * Work run by helpers.TaskRunner: load() on a pool thread, then onLoaded() on the main thread.
 */
public interface LoadCallback {
    void load();

    void onLoaded();
}
