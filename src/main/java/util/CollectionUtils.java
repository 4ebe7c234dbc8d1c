/*
 * Copies every element of a Sequence, in iteration order, into a new ArrayList and returns it
 * passed through Logger.toReadOnlyList.
 */
package util;

import collections.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils extends SequenceFunctions {

    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator  it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return Logger.toReadOnlyList(arrayList);
    }
}
