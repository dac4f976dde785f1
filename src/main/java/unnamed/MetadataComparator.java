/*
 * Orders items by a name looked up in a shared metadata map, compared after root-locale
 * lowercasing so case is ignored. Mode 0 treats items as rs1 and reads field b of the os1 entry
 * stored under their a field. Any other mode treats items as String keys and reads field g of the
 * lh5 entry. A missing entry or name becomes null, and both names go to py.m, which decides how
 * nulls order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class MetadataComparator implements Comparator {
    public final int mode;
    public final x64 metadataMap;

    public MetadataComparator(x64 metadataMap, int mode) {
        this.mode = mode;
        this.metadataMap = metadataMap;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int mode = this.mode;
        // x64 is assigned to Map here, so it must implement Map.
        Map map = this.metadataMap;
        String name2 = null;
        switch (mode) {
            case 0: {
                os1 entry1 = (os1) map.get(((rs1) o).a);
                String value1;
                String name1;
                if (entry1 != null && (value1 = entry1.b) != null) {
                    // The root locale keeps lowercasing the same on every device language, for
                    // example avoiding the Turkish dotless i.
                    name1 = value1.toLowerCase(Locale.ROOT);
                } else {
                    name1 = null;
                }
                os1 entry2 = (os1) map.get(((rs1) o1).a);
                if (entry2 != null) {
                    String value2 = entry2.b;
                    if (value2 != null) {
                        name2 = value2.toLowerCase(Locale.ROOT);
                    }
                }
                return py.m(name1, name2);
            }
            default: {
                lh5 entry1 = (lh5) map.get((String) o);
                String value1;
                String name1;
                if (entry1 != null && (value1 = entry1.g) != null) {
                    name1 = value1.toLowerCase(Locale.ROOT);
                } else {
                    name1 = null;
                }
                lh5 entry2 = (lh5) map.get((String) o1);
                if (entry2 != null) {
                    String value2 = entry2.g;
                    if (value2 != null) {
                        name2 = value2.toLowerCase(Locale.ROOT);
                    }
                }
                return py.m(name1, name2);
            }
        }
    }
}
