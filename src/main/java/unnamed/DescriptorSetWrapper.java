/*
 * Adds no behaviour of its own; it passes a layout and lock stripes straight to DescriptorSetBase.
 */
package unnamed;

public final class DescriptorSetWrapper extends DescriptorSetBase {

    public DescriptorSetWrapper(DescriptorLayout layout, LockStripe[] decompressedHandles) {
        super(layout, decompressedHandles);
    }
}
