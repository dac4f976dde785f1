/*
 * Immutable set of three glows for a clickable surface's normal, focused and pressed states, with
 * value equality.
 */
package unnamed;

public final class ClickableSurfaceGlow {


    public final Glow glow;

    public final Glow focusedGlow;

    public final Glow pressedGlow;

    public ClickableSurfaceGlow(Glow glow, Glow focusedGlow, Glow pressedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;

        if (this == o) {
            result = true;
        } else if (o == null || ClickableSurfaceGlow.class != o.getClass()) {
            result = false;
        } else {
            ClickableSurfaceGlow other = (ClickableSurfaceGlow) o;
            if (!ObjectUtils.areEqual(this.glow, other.glow)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.focusedGlow, other.focusedGlow)) {
                result = false;
            } else {
                result = ObjectUtils.areEqual(this.pressedGlow, other.pressedGlow);
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (glow*31 + focused)*31 + pressed; each field's hashCode is called
        // directly, so all three must be non-null.
        int hash = this.glow.hashCode() * 31;
        hash = (this.focusedGlow.hashCode() + hash) * 31;
        return this.pressedGlow.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ClickableSurfaceGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ")";
    }
}
