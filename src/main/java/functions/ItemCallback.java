/*
 * Joins IntMapper and lifecycle.Releasable without declaring members of its own.
 */
package functions;

public interface ItemCallback<T> extends IntMapper<T>, lifecycle.Releasable
{
    // Marker only
}
