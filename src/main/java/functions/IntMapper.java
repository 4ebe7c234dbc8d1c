/*
 * Adds an int-to-int mapIndex operation to the ItemHolder contract.
 */
package functions;

public interface IntMapper<T> extends ItemHolder<T>
{
    int mapIndex(int index);
}
