/*
 * Links a registry object to an owner's lifecycle: the two-argument constructor prepares providers
 * and an empty LinkedHashMap, and attach then hooks a dy2 observer into the owner once. attach
 * must be called while the owner is still INITIALIZED and only once; either violation is reported
 * through od1.p and leaves attached unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.UUID;

public final class SavedStateController {
    public Object owner;
    public Object registry;
    public boolean enabled;
    public Object providers;
    public Serializable savedStateMap;
    public boolean attached;
    public boolean restored;
    public Cloneable cloneableHolder;

    public SavedStateController(rv4 owner, os3 registry) {
        this.owner = owner;
        this.registry = registry;
        this.providers = new mg4(7);
        this.savedStateMap = new LinkedHashMap();
        this.enabled = true;
    }

    public final void attach() {
        rv4 owner = (rv4)this.owner;
        if (owner.g().i != zq2.INITIALIZED) {
            od1.p("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (this.attached) {
            od1.p("SavedStateRegistry was already attached.");
            return;
        }
        os3 registry = (os3)this.registry;
        registry.c();
        // The observer receives this controller; attached becomes true only after registry.c() and
        // this registration have both run, which makes a second attach call fail the check above.
        owner.g().a(new dy2(2, this));
        this.attached = true;
    }

    public SavedStateController(UUID uuid) { this(); this.owner = uuid; }

    public SavedStateController() {
        this.providers = qm4.s;
        this.restored = true;
        s72 x = x72.n;
        this.savedStateMap = lm4.q;
    }

    /**
     * Leaves every field at its Java default: null references and false flags.
     */
    public SavedStateController(int i) {}
}
