/*
 * Joins IntMapper and CancellableTask without declaring members of its own.
 */
package functions;

import app.task.CancellableTask;

public interface ValueMapper<T> extends IntMapper<T>, CancellableTask
{
    // Marker only
}
