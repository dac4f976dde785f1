/*
 * Holds one message item's display values. When combined, it either emits a StateFlowFactory
 * messageItem whose content lambda wraps a MessageContent of those values, or skips the current
 * group when the emitter says not to run.
 */
package unnamed;

public final class ComposeMessageItem implements ValueCombiner {
    public final boolean enabled;
    public final String title;
    public final String text;
    public final String value;
    public final boolean selected;
    public final ResourceProvider icon;
    public final ResourceProvider supportingText;
    public final String tag;

    /**
     * leadingIcon is stored as icon and trailingIcon as supportingText, and both reach
     * MessageContent in that order.
     */
    public ComposeMessageItem(boolean enabled, String title, String text, String value, boolean selected, ResourceProvider leadingIcon, ResourceProvider trailingIcon, String tag) {
        this.enabled = enabled;
        this.title = title;
        this.text = text;
        this.value = value;
        this.selected = selected;
        this.icon = leadingIcon;
        this.supportingText = trailingIcon;
        this.tag = tag;
    }

    @Override
    public final Object combine(Object scope, Object emitter, Object flags) {
        Emitter current = (Emitter) emitter;
        int f = (Integer) flags;
        ((Scope) scope).getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear, so flags 16
        // gives false and 17 gives true.
        if (current.shouldRun(f & 1, (f & 17) != 16)) {
            // The item is hidden when disabled, when isNullOrBlank flags the title, or when title
            // equals text, as when both are "News".
            boolean visible = this.enabled && !CharUtils.isNullOrBlank(this.title) && !this.title.equals(this.text);
            StateFlowFactory.messageItem(
                visible, null,
                null, null, null, null,
                ComposableLambdas.composableLambda(171914288, new MessageContent(this.title, this.value, this.selected, this.icon, this.supportingText, this.tag), current),
                current,
                1572864,
                62
            );
        } else {
            current.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
