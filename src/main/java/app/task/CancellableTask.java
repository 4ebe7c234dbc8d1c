/*
 * Contract for a task that can be cancelled and told its current progress as a long.
 */
package app.task;

public interface CancellableTask {
    void cancel();

    void setProgress(long current);
}
