/*
 * Computes an integer offset for an ItemLayout, picked by kind; the input is only checked to be a
 * Number. Kinds 0 and 1 scan the laid-out items for a leading or trailing match, kinds 2 and 3 use
 * the leading helper, and every other kind uses the trailing helper. A scan that finds no match
 * returns 0.
 */
package unnamed;

public final class OffsetSearch implements Function {
    public final int kind;
    public final ItemLayout layout;

    public OffsetSearch(ItemLayout itemLayout, int i) {
        this.kind = i;
        this.layout = itemLayout;
    }

    @Override
    public final Object invoke(Object input) {
        int offsetSum;
        int offset;
        int i = this.kind;
        LaidOutItem anchor = null;
        ItemLayout itemLayout = this.layout;
        switch (i) {
            case 0:
                ((Number) input).intValue();
                int count = itemLayout.itemCount;
                offsetSum = 0;
                for (int index = count - 1; -1 < index; index--) {
                    itemLayout.prepareItem(index);
                    LaidOutItem item = itemLayout.itemAt(index);
                    if (Equality.areEqual(item.getKind(), Alignments.leading)) {
                        // The high 32 bits of each packed value hold the first coordinate. With no
                        // anchor, an item at 100 with size 50 gives -150. An anchor at 160, the
                        // nearest code 1 or 3 item after the match, gives -160.
                        offsetSum = -(anchor != null ? (int) (anchor.packedOffset >> 32) : (int) (item.packedOffset >> 32) + (int) (item.packedSize >> 32));
                        break;
                    } else if (item.getKind().code == 3 || item.getKind().code == 1) {
                        anchor = item;
                    }
                }
                offset = offsetSum;
                break;
            case 1:
                ((Number) input).intValue();
                int itemCount = itemLayout.itemCount;
                offsetSum = 0;
                for (int index = 0; index < itemCount; index++) {
                    itemLayout.prepareItem(index);
                    LaidOutItem item = itemLayout.itemAt(index);
                    if (Equality.areEqual(item.getKind(), Alignments.trailing)) {
                        // The width comes from the layout's own packed size. Width 1000 and an
                        // item at 700 give 300. An anchor at 500 with size 120, the nearest code 1
                        // or 3 item before the match, gives 380.
                        offsetSum = ((int) (itemLayout.packedSize >> 32)) - (anchor != null ? ((int) (anchor.packedOffset >> 32)) + ((int) (anchor.packedSize >> 32)) : (int) (item.packedOffset >> 32));
                        break;
                    } else if (item.getKind().code == 3 || item.getKind().code == 1) {
                        anchor = item;
                    }
                }
                offset = offsetSum;
                break;
            case 2:
                ((Number) input).intValue();
                offset = ItemOffsets.leadingOffset(itemLayout);
                break;
            case 3:
                ((Number) input).intValue();
                offset = ItemOffsets.leadingOffset(itemLayout);
                break;
            case 4:
                ((Number) input).intValue();
                offset = ItemOffsets.trailingOffset(itemLayout);
                break;
            default:
                ((Number) input).intValue();
                offset = ItemOffsets.trailingOffset(itemLayout);
                break;
        }
        return Integer.valueOf(offset);
    }
}
