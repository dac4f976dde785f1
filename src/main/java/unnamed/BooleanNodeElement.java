/*
 * Creates and updates a node that carries one enabled flag, resetting weight to 1.0 every time.
 */
package unnamed;

final class BooleanNodeElement extends NodeElement {
    public final boolean enabled;

    public BooleanNodeElement(boolean z) {
        this.enabled = z;
    }

    @Override // unnamed.NodeElement
    public final SemanticsBase createNode() {
        BooleanNode booleanNode = new BooleanNode();
        booleanNode.weight = 1.0f;
        booleanNode.enabled = this.enabled;
        return booleanNode;
    }

    @Override // unnamed.NodeElement
    public final void updateNode(SemanticsBase semanticsBase) {
        // The existing node is updated in place rather than replaced, and it must be a BooleanNode
        // or this cast throws.
        BooleanNode booleanNode = (BooleanNode) semanticsBase;
        booleanNode.weight = 1.0f;
        booleanNode.enabled = this.enabled;
    }

    public final boolean equals(Object obj) {
        BooleanNodeElement booleanNodeElement;
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanNodeElement) {
            booleanNodeElement = (BooleanNodeElement) obj;
        } else {
            booleanNodeElement = null;
        }
        // Only enabled takes part, so two elements with the same flag are equal, and hashCode
        // depends on that same flag.
        if (booleanNodeElement != null && this.enabled == booleanNodeElement.enabled) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled) - 1333788672;
    }
}
