package common;

/**
 * The steps of a FilterController: onStart before, run in the background, onFinish after.
 */
public interface TaskProgressCallback {
    void onStart();

    void run();

    void onFinish();
}
