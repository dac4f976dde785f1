/*
 * List that is also marked RandomAccess, whose e returns an oc2 for a given size.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface oc2 extends List, RandomAccess {

    oc2 e(int size);
}
