/*
 * Converts an iterator into a sequence and drains a sequence into a list, picking the list form by
 * element count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
    public static p95 asSequence(Iterator iterator) {
        iterator.getClass();
        // Rejects a null iterator, and the iterator is consumed lazily when the sequence is
        // walked.
        IteratorSource source = new IteratorSource(iterator, (byte) 1);
        return new un0(source);
    }

    public static List toList(p95 sequence) {
        Iterator iterator = sequence.iterator();
        // With no elements, td1.l is returned and no new list is created.
        if (!iterator.hasNext()) {
            return td1.l;
        } else {
            Object first = iterator.next();
            // A single element goes through Lists.listOf, and only two or more elements build an
            // ArrayList, which keeps iteration order.
            if (!iterator.hasNext()) {
                return Lists.listOf(first);
            } else {
                ArrayList list = new ArrayList();
                list.add(first);

                while(iterator.hasNext()) {
                    list.add(iterator.next());
                }

                return list;
            }
        }
    }

}
