package functions;

/**
 * @param <T> the type of the values to be returned
 */
public interface ValueSource<T>
{
    /**
     * Returns the values of this source as a value stream.
     */
    streams.ValueStream<T> getValues();
}
