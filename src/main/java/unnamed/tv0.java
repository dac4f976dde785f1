/*
 * Holds seven fixed integers in a static Set built once when the class loads.
 */
package unnamed;

import java.util.Set;

public final class tv0 implements w30 {
    public static final Set b = jm.r0(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
