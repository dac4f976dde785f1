/*
 * Resolves the enter and exit animations, alignment and options for one content item, then hands
 * them to a shared content wrapper that renders it. renderContent first records which arguments
 * changed in a bit set. When the composer calls for new work, it looks up the item's key in the
 * story registry and turns the stored selection into matching Enter and Exit specs; otherwise it
 * keeps the values the caller passed. In both cases it leaves a RenderBlock holding the resolved
 * values, so the same call can run again later.
 */
package unnamed;

public abstract class ContentLayouts {
    /**
     * Built once in the static block and passed to composer.j to obtain the ContentWrapper that
     * renders each action.
     */
    public static final LayoutSpec DEFAULT;

    static {
        DefaultContentFactory factory = new DefaultContentFactory((byte) 11);
        DEFAULT = new LayoutSpec(factory, (byte) 0);
    }

    /**
     * opts, animIn, animOut and align are used only when no rebuild happens; on the rebuild path
     * they are replaced by values derived from the registry, while padding is always passed
     * through unchanged.
     */
    public static final void renderContent(
            final RenderScope parent,
            OptionsBase opts,
            Enter animIn,
            Exit animOut,
            Placement align,
            Padding padding,
            Composer composer,
            int changed) {
        OptionsBase actualOpts;
        Enter actualIn;
        Exit actualOut;
        Placement actualAlign;
        RenderAction action;
        // The direction and bias tokens are read up front so that the keyed enter branch and the
        // keyed exit branch pick a bias by the same rule.
        Direction dir = LayoutTokens.PRIMARY_DIRECTION;
        Bias bHigh = LayoutTokens.HIGH_BIAS;
        Direction genre = LayoutTokens.SECONDARY_DIRECTION;
        Bias bLow = LayoutTokens.LOW_BIAS;
        Bias bMid = LayoutTokens.MID_BIAS;
        ItemKey targetKey = parent.key;
        ProviderHolder anims = parent.holder;
        Direction removeDir = LayoutTokens.ACTIVE_DIRECTION;

        composer.startRestartGroup(-1101649866);
        // $dirty starts as the caller's changed flags and gains bits for each argument whose state
        // the caller left unknown.
        int $dirty = changed;
        if ((changed & 6) == 0) {
            // This runs only when the two bits under mask 6 are clear; bit 8 chooses between
            // composer.f and composer.h, and a true answer marks the parent with 4, a false one
            // with 2.
            if ((changed & 8) == 0 ? composer.f(parent) : composer.h(parent)) {
                $dirty |= 4;
            } else {
                $dirty |= 2;
            }
        }
        // Some bits are set unconditionally and others only when the matching bits of changed are
        // clear, so these arguments are never compared through the composer.
        $dirty |= 48;
        if ((changed & 384) == 0) {
            $dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= 8192;
        }
        $dirty |= 196608;
        if ((1572864 & changed) == 0) {
            // Padding is the only argument besides parent that goes to the composer: true from
            // composer.h adds 1048576 and false adds 524288.
            $dirty |= composer.h(padding) ? 1048576 : 524288;
        }
        // The masked $dirty value is compared with a fixed pattern and passed, along with its
        // lowest bit, to composer.Q; true leads to building and rendering, false to keeping the
        // caller's values.
        if (composer.Q(1 & $dirty, (599187 & $dirty) != 599186)) {
            composer.V();
            // Only bit 1 of changed combined with composer.y() returning false keeps the passed
            // options and animations; every other case rebuilds all four from the registry.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.T();
                actualOpts = opts;
                actualIn = animIn;
                actualOut = animOut;
                actualAlign = align;
            } else {
                // The registry's metadata for the parent's key supplies a selection; each of the
                // four numbered IN keys gets a Provider2 trigger with its own mode byte, 2 to 5,
                // with SPEC_DEFAULT and SPEC_ALT in alternation.
                StoryRegistry registry = anims.registry();
                MapMetadata metadata = registry.metadataFor(targetKey);
                Selection o = metadata.selection();
                if (Objects2.areEqual(o, Keys.IN_FIRST)) {
                    ProviderList vIn = Providers.SPEC_DEFAULT;
                    Provider2 close = new Provider2(registry, (byte) 2);
                    FilterPart stateToAnimation = Factories.DEFAULT_PART;
                    Action trigger = new Action(close, (byte) 0);
                    Enter buildIn = new Enter(new Spec(null, new Trigger(trigger, vIn), null, null, null, 125));
                    actualIn = buildIn;
                } else if (Objects2.areEqual(o, Keys.IN_SECOND)) {
                    ProviderList vIn2 = Providers.SPEC_ALT;
                    Provider2 close2 = new Provider2(registry, (byte) 3);
                    FilterPart stateToAnimation2 = Factories.DEFAULT_PART;
                    Action trigger2 = new Action(close2, (byte) 0);
                    Enter buildIn2 = new Enter(new Spec(null, new Trigger(trigger2, vIn2), null, null, null, 125));
                    actualIn = buildIn2;
                } else if (Objects2.areEqual(o, Keys.IN_THIRD)) {
                    ProviderList vIn3 = Providers.SPEC_DEFAULT;
                    Provider2 close3 = new Provider2(registry, (byte) 4);
                    FilterPart stateToAnimation3 = Factories.DEFAULT_PART;
                    Action trigger3 = new Action(close3, (byte) 0);
                    Enter buildIn3 = new Enter(new Spec(null, new Trigger(trigger3, vIn3), null, null, null, 125));
                    actualIn = buildIn3;
                } else if (Objects2.areEqual(o, Keys.IN_FOURTH)) {
                    ProviderList vIn4 = Providers.SPEC_ALT;
                    Provider2 close4 = new Provider2(registry, (byte) 5);
                    FilterPart stateToAnimation4 = Factories.DEFAULT_PART;
                    Action trigger4 = new Action(close4, (byte) 0);
                    Enter buildIn4 = new Enter(new Spec(null, new Trigger(trigger4, vIn4), null, null, null, 125));
                    actualIn = buildIn4;
                } else if (Objects2.areEqual(o, Keys.KEYED_IN)) {
                    Priority priority = Providers.PRIORITY;
                    FilterPart stateToAnimation5 = Factories.DEFAULT_PART;
                    // Example: if ACTIVE_DIRECTION equals PRIMARY_DIRECTION the high bias is used,
                    // if it equals SECONDARY_DIRECTION the middle one, and any other direction
                    // falls through to the low bias.
                    Bias cur = removeDir.equals(dir) ? bHigh : removeDir.equals(genre) ? bMid : bLow;
                    Enter seq = Factories.enterFrom(cur, priority, new Step(1, (byte) 18));
                    ProviderList v1 = Providers.SPEC_DEFAULT;
                    KeyedProvider p2 = new KeyedProvider(registry, targetKey, (byte) 1);
                    Action tr1 = new Action(p2, (byte) 0);
                    // The directional entrance from enterFrom is joined by plus with a trigger
                    // from a KeyedProvider bound to the same key, so both apply.
                    Enter inEnter = seq.plus(new Enter(new Spec(null, new Trigger(tr1, v1), null, null, null, 125)));
                    actualIn = inEnter;
                } else if (Objects2.areEqual(o, Keys.SIMPLE_IN)) {
                    Enter buildIn5 = Factories.simpleEnter(Providers.FADE_SPEC, 2);
                    actualIn = buildIn5;
                } else {
                    // A selection matching none of the keys yields Enter.NONE, so unknown metadata
                    // produces no entry animation rather than an error.
                    Enter enter = Enter.NONE;
                    actualIn = enter;
                }
                // The registry is read again for the exit; OUT_FIRST and OUT_SECOND build
                // Provider2 triggers with modes 0 and 1, and their Action uses mode 2 where the
                // entry actions use 0.
                StoryRegistry registry2 = anims.registry();
                MapMetadata metadata2 = registry2.metadataFor(targetKey);
                Selection o2 = metadata2.selection();
                if (Objects2.areEqual(o2, Keys.OUT_FIRST)) {
                    ProviderList vOut = Providers.SPEC_DEFAULT;
                    Provider2 close5 = new Provider2(registry2, (byte) 0);
                    FilterPart stateToAnimation6 = Factories.DEFAULT_PART;
                    Action trigger5 = new Action(close5, (byte) 2);
                    Exit exit = new Exit(new Spec(null, new Trigger(trigger5, vOut), null, null, null, 125));
                    actualOut = exit;
                } else if (Objects2.areEqual(o2, Keys.OUT_SECOND)) {
                    ProviderList vOut2 = Providers.SPEC_DEFAULT;
                    Provider2 close6 = new Provider2(registry2, (byte) 1);
                    FilterPart stateToAnimation7 = Factories.DEFAULT_PART;
                    Action trigger6 = new Action(close6, (byte) 2);
                    Exit buildOut = new Exit(new Spec(null, new Trigger(trigger6, vOut2), null, null, null, 125));
                    actualOut = buildOut;
                } else if (Objects2.areEqual(o2, Keys.KEYED_OUT)) {
                    Priority vOut3 = Providers.PRIORITY;
                    FilterPart stateToAnimation8 = Factories.DEFAULT_PART;
                    Bias cur2 = removeDir.equals(dir) ? bHigh : removeDir.equals(genre) ? bMid : bLow;
                    Step step = new Step(1, (byte) 20);
                    // This uses the same bias rule as the entry, but exitTo takes step byte 20,
                    // and the KeyedProvider joined to it uses mode 0 where the entry uses 1.
                    Exit exit2 = Factories.exitTo(cur2, vOut3, step);
                    ProviderList outSpec = Providers.SPEC_DEFAULT;
                    KeyedProvider keyedProvider = new KeyedProvider(registry2, targetKey, (byte) 0);
                    Action outAction = new Action(keyedProvider, (byte) 2);
                    Exit exitCurrent = new Exit(new Spec(null, new Trigger(outAction, outSpec), null, null, null, 125));
                    Exit combined = exit2.plus(exitCurrent);
                    actualOut = combined;
                } else if (Objects2.areEqual(o2, Keys.SIMPLE_OUT)) {
                    Exit buildOut3 = Factories.simpleExit(Providers.FADE_SPEC, 2);
                    actualOut = buildOut3;
                } else {
                    // An exit selection matching no key falls back to Exit.NONE.
                    Exit exit3 = Exit.NONE;
                    actualOut = exit3;
                }
                // On the rebuild path, alignment and options are always reset to these defaults,
                // and the align and opts arguments are dropped.
                Placement content = Providers.DEFAULT_PLACEMENT;
                OptionsBase targetOpts = IdentityModifier.INSTANCE;
                actualAlign = content;
                actualOpts = targetOpts;
            }
            composer.r();
            // RenderAction bundles the resolved values with padding and is rendered by the
            // ContentWrapper that composer.j returns for DEFAULT.
            action = new RenderAction(parent, actualOpts, actualIn, actualOut, actualAlign, padding, (byte) 1);
            ((ContentWrapper) composer.j(DEFAULT)).render(action, composer, 0);
        } else {
            composer.T();
            actualOpts = opts;
            actualIn = animIn;
            actualOut = animOut;
            actualAlign = align;
        }
        // When composer.s() yields no scope, nothing is stored for a later call.
        RestartScope endRestartGroup = composer.s();
        if (endRestartGroup == null) {
            return;
        }
        // The block keeps the original changed flags rather than $dirty, together with the
        // resolved values, so a repeated call starts from the same inputs.
        RenderBlock content2 = new RenderBlock(parent, actualOpts, actualIn, actualOut, actualAlign, padding, changed, (byte) 3);
        endRestartGroup.block = content2;
    }
}
