/*
 * Answers placement-scope queries for one of two owner kinds. Variant 0 wraps a PlaceableNode; any
 * other variant wraps a ComposeHostView, which answers from its density, its root node or its host
 * layout direction. Every getter switches on variant and casts owner, so a mismatched owner throws
 * ClassCastException. getAlignmentLine does the real work: for a node, it searches the node and
 * then its parents for a stored ruler value and maps that value into the node's own coordinates.
 */
package unnamed;

public final class NodeLayoutAdapter extends PlacementScopeBase {
    public final int variant;
    public final Object owner;

    public NodeLayoutAdapter(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final float getFontScale() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((PlaceableNode) obj).getFontScale();
            default:
                return ((ComposeHostView) obj).getDensity().getFontScale();
        }
    }

    @Override
    public final float getDensityValue() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((PlaceableNode) obj).getDensityValue();
            default:
                return ((ComposeHostView) obj).getDensity().getDensityValue();
        }
    }

    @Override
    public final NodeCoordinates getCoordinates() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                PlaceableNode node = (PlaceableNode) obj;
                // While the node is shallow placing, its coordinates are withheld and null is
                // returned.
                NodeCoordinates coordinates = node.isShallowPlacing ? null : node.getCoordinates();
                // Whenever the result is null, the layout delegate is told that coordinates were
                // asked for.
                if (coordinates == null) {
                    node.getLayoutNode().layoutDelegate.onCoordinatesAccessed();
                }
                return coordinates;
            default:
                return (InnerCoordinates) ((ComposeHostView) obj).getRoot().nodes.innerCoordinator;
        }
    }

    @Override
    public final LayoutDirectionType getLayoutDirection2() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((PlaceableNode) obj).getLayoutDirection();
            default:
                return ((ComposeHostView) obj).getHostLayoutDirection();
        }
    }

    /**
     * Returns only the width: the node's own width, or the root's measured width for a host.
     */
    @Override
    public final int getSize() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((PlaceableNode) obj).getWidth();
            default:
                return ((ComposeHostView) obj).getRoot().layoutDelegate.measurePassDelegate.width;
        }
    }

    @Override
    public float getAlignmentLine(RulerLine ruler) {
        switch (this.variant) {
            case 0:
                // A ruler with its own calculation skips the lookup and is given this adapter and
                // NaN as its inputs.
                BiFunction calculation = ruler.calculation;
                if (calculation != null) {
                    return ((Number) calculation.apply(this, Float.valueOf(Float.NaN))).floatValue();
                }
                PlaceableNode node = (PlaceableNode) this.owner;
                // While shallow placing, the method returns NaN without walking the tree or
                // recording any use.
                if (node.isShallowPlacing) {
                    return Float.NaN;
                }
                PlaceableNode current = node;
                while (true) {
                    RulerValues rulerValues = current.rulerValues;
                    int index;
                    // NaN means this node holds no value for the ruler: either it has no
                    // RulerValues, or the ruler is not among its rulers.
                    float value = (rulerValues == null || (index = ListUtils.indexOf((RulerLine[]) rulerValues.rulers, ruler)) < 0) ? Float.NaN : ((float[]) rulerValues.values)[index];
                    if (Float.isNaN(value)) {
                        PlaceableNode parent = current.getParentNode();
                        if (parent == null) {
                            // Even with no value at the root, the use is recorded on the root
                            // before NaN is returned.
                            current.trackRulerUse(node.getLayoutNode(), ruler);
                            return Float.NaN;
                        }
                        current = parent;
                    } else {
                        // The use is recorded on the node that supplied the value, keyed by the
                        // asking node's layout node.
                        current.trackRulerUse(node.getLayoutNode(), ruler);
                        NodeCoordinates currentCoordinates = current.getCoordinates();
                        NodeCoordinates nodeCoordinates = node.getCoordinates();
                        // Offsets pack x into the high and y into the low 32 bits as float bits.
                        switch (ruler.orientation) {
                            // For orientation 0 the value is a y position placed at half the
                            // supplier's width. For example, width 100 and value 40 give the point
                            // (50, 40), and the low half of the mapped point, its y in this node's
                            // space, is returned.
                            case 0:
                                long size = currentCoordinates.getSize();
                                return Float.intBitsToFloat((int) (nodeCoordinates.localPositionOf(currentCoordinates, (Float.floatToRawIntBits(value) & 4294967295L) | (((long) Float.floatToRawIntBits((int) (size >> 32) / 2.0f)) << 32)) & 4294967295L));
                            // For other orientations the value is an x position at half the
                            // supplier's height, and the high half of the mapped point, its x, is
                            // returned.
                            default:
                                long size2 = currentCoordinates.getSize();
                                int halfHeightBits = Float.floatToRawIntBits(((int) (size2 & 4294967295L)) / 2.0f);
                                return Float.intBitsToFloat((int) (nodeCoordinates.localPositionOf(currentCoordinates, (((long) Float.floatToRawIntBits(value)) << 32) | (halfHeightBits & 4294967295L)) >> 32));
                        }
                    }
                }
            default:
                // The host variant uses the base class behaviour.
                return super.getAlignmentLine(ruler);
        }
    }
}
