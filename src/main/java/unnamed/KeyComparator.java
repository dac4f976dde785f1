/*
 * Orders KeyedItem objects by the integer that keyScorer assigns to each item's key, with mode
 * choosing the direction. The scorer is called once per argument on every comparison, and no
 * result is cached.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    /**
     * Modes 0 and 1 sort ascending by score; 2 and every other value sort descending.
     */
    public final byte mode;
    public final ScoreProvider keyScorer;

    public KeyComparator(ScoreProvider scoreProvider, byte mode) {
        this.mode = mode;
        this.keyScorer = scoreProvider;
    }

    /**
     * Boxing both scores and calling compareTo gives the same sign as Integer.compare on the raw
     * ints.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        byte mode = this.mode;
        ScoreProvider keyScorer = this.keyScorer;
        switch (mode) {
            // Ascending: with scores 3 and 5 the result is negative, so the item scoring 3 sorts
            // first.
            case 0:
                KeyedItem keyedItem = (KeyedItem) obj;
                int i = keyScorer.score(keyedItem.getKey());
                KeyedItem keyedItem2 = (KeyedItem) obj2;
                return ((Comparable) Integer.valueOf(i)).compareTo(Integer.valueOf(keyScorer.score(keyedItem2.getKey())));
            case 1:
                KeyedItem keyedItem3 = (KeyedItem) obj;
                int i2 = keyScorer.score(keyedItem3.getKey());
                KeyedItem keyedItem4 = (KeyedItem) obj2;
                return ((Comparable) Integer.valueOf(i2)).compareTo(Integer.valueOf(keyScorer.score(keyedItem4.getKey())));
            // Descending by swapping the arguments: scores 3 and 5 now give a positive result, so
            // the item scoring 5 sorts first.
            case 2:
                KeyedItem keyedItem5 = (KeyedItem) obj2;
                int i3 = keyScorer.score(keyedItem5.getKey());
                KeyedItem keyedItem6 = (KeyedItem) obj;
                return ((Comparable) Integer.valueOf(i3)).compareTo(Integer.valueOf(keyScorer.score(keyedItem6.getKey())));
            default:
                KeyedItem keyedItem7 = (KeyedItem) obj2;
                int i4 = keyScorer.score(keyedItem7.getKey());
                KeyedItem keyedItem8 = (KeyedItem) obj;
                return ((Comparable) Integer.valueOf(i4)).compareTo(Integer.valueOf(keyScorer.score(keyedItem8.getKey())));
        }
    }
}
