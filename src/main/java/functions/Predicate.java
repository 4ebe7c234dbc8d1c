package functions;

/**
 * Evaluate a condition.
 *
 * @param <T> the type to be handled
 */
public interface Predicate<T> extends streams.Receiver<T>
{
    /**
     * Returns true when the argument satisfies the condition being tested.
     */
    boolean matches(T argument);
}
