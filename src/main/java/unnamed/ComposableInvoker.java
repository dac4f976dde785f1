/*
 * Captures eleven constructor arguments in final fields. Each time m is called, it passes them and
 * the given composer to py.f, changing only flags, and returns n66.a.
 */
package unnamed;

public final class ComposableInvoker implements tq1 {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final boolean visible;
    public final dq1 content;
    public final uf3 modifier;
    public final long durationMillis;
    public final String tag;
    public final boolean animated;
    public final int flags;
    public final int count;

    public ComposableInvoker(final String label, final String description, final boolean enabled, final boolean visible, final dq1 content, final uf3 modifier, final long durationMillis, final String tag, final boolean animated, final int flags, final int count) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.tag = tag;
        this.animated = animated;
        this.flags = flags;
        this.count = count;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object m(final Object composer, final Object value) {
        // The composer argument must be a tr1, or the cast throws ClassCastException.
        final tr1 composer2 = (tr1)composer;
        final String label = this.label;
        final String description = this.description;
        final boolean enabled = this.enabled;
        final boolean visible = this.visible;
        final dq1 content = this.content;
        final uf3 modifier = this.modifier;
        final long durationMillis = this.durationMillis;
        final String tag = this.tag;
        final boolean animated = this.animated;
        final int count = this.count;
        // Sets the lowest bit of flags before ve3.v sees it, so a stored 6 becomes 7 here. The
        // field itself never changes, so every call starts from the same value.
        int updatedFlags = ve3.v(this.flags | 1);
        // Argument order matters: composer2 and updatedFlags sit between animated and count.
        py.f(label, description, enabled, visible, content, modifier, durationMillis, tag, animated, composer2, updatedFlags, count);
        return n66.a;
    }
}
