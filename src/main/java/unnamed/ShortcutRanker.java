/*
 * Picks the id of the highest-ranked shortcut in a list, or null when the list is empty.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

import java.util.List;

public abstract class ShortcutRanker {
    public static String topShortcutId(List list) {
        int bestRank = -1;
        String id = null;
        for (ShortcutInfo shortcut : (List<ShortcutInfo>) list) {
            // Strict greater-than keeps the earliest shortcut among tied ranks.
            if (shortcut.getRank() > bestRank) {
                id = shortcut.getId();
                bestRank = shortcut.getRank();
            }
        }
        return id;
    }
}
