package functions;

/**
 * @param <T> the type of the items to be returned
 */
public interface ItemSource<T>
{
    /**
     * Returns the items of this source as an item stream.
     */
    streams.ItemStream<T> getItems();
}
