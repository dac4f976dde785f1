/*
 * Supplies card spacing constants and three composable functions. BackgroundImage resolves a
 * colour transform from the theme and hands a BackgroundSpec to the renderer held in
 * LocalDefaults. TopBar builds a selectable item and emits ActionRow, which lays out an indicator,
 * an icon and an optional label as child nodes. Each function opens a restart group and merges the
 * caller's changed flags with fresh comparisons into dirty bits, three per parameter. It skips its
 * body when nothing tracked changed, and on exit stores a restart block with its arguments so the
 * runtime can rerun it alone.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class CardDefaults {
    public static final float DefaultEdgeSize = ScreenMetrics.defaultEdgeSize;
    public static final float SmallPadding = 8.0f;
    public static final float TinyPadding = 4.0f;
    public static final float MediumPadding = 16.0f;
    public static final float ItemSpacing = 4.0f;
    public static final float IconPadding = 12.0f;
    public static final float MinTouchTarget = 44.0f;
    /**
     * Composition local that BackgroundImage consumes to get the BackgroundRenderer that draws its
     * spec.
     */
    public static final StaticLocal LocalDefaults = new StaticLocal(new CompositionValueFactory(11));

    public static final void BackgroundImage(long containerColor, long contentColor, TransformFunction transformFunction, ComposableContext composableContext, Emitter emitter, int changed) {
        emitter.startRestartGroup(1054099326);
        int dirty;
        // Slot k of changed covers bits 3k+1 to 3k+3: 4 << 3k means changed and 2 << 3k means the
        // same. Any caller bit already set in a slot means no comparison is made and the caller's
        // bits are kept.
        if ((changed & 6) == 0) {
            dirty = (emitter.changed(EmptyConfig.INSTANCE) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= emitter.changedLong(containerColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= emitter.changedLong(contentColor) ? 256 : 128;
        }
        // The transform slot (bits 13 to 15) is never compared; when the caller leaves it empty it
        // is marked unchanged with 0x2000, and bits 10 and 11 are always set.
        int dirty1 = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty1 = dirty | 0x2c00;
        }
        if ((0x30000 & changed) == 0) {
            dirty1 |= emitter.changedInstance(composableContext) ? 131072 : 65536;
        }
        TransformFunction transform;
        // The body runs unless the masked bits equal 0x12492, meaning every slot shows its same
        // bit and bit 0 is clear. Example: changed is 0, containerColor differs and the rest
        // match, so dirty1 is 0x12CA2, masked 0x12482, which lacks containerColor's 0x10, and the
        // body runs.
        if (emitter.shouldExecute(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            emitter.startDefaults();
            // With bit 0 set and valid defaults, the caller's transform is kept; otherwise a
            // default PairTransform is built from the theme's background and foreground colours.
            if ((changed & 1) != 0 && !emitter.getDefaultsInvalid()) {
                emitter.skipToGroupEnd();
                transform = transformFunction;
            } else {
                WeakHashMap viewMap = InsetsHolder.viewMap;
                ColorValue background = Theme.colorScheme(emitter).background;
                ColorValue foreground = Theme.colorScheme(emitter).foreground;
                ColorPair colors = new ColorPair(background, foreground);
                transform = new PairTransform(colors, 0xf | 0x20);
            }
            emitter.endDefaults();
            // What is drawn depends on the renderer provided to LocalDefaults above this call.
            BackgroundRenderer renderer = (BackgroundRenderer) emitter.consume(LocalDefaults);
            BackgroundSpec spec = new BackgroundSpec();
            spec.containerColor = containerColor;
            spec.contentColor = contentColor;
            spec.transform = transform;
            spec.content = composableContext;
            renderer.render(spec, emitter, 0);
        } else {
            emitter.skipToGroupEnd();
            transform = transformFunction;
        }
        RestartScope s = emitter.endRestartGroup();
        if (s != null) {
            // The rerun gets the resolved transform as its argument, together with the original
            // changed flags.
            s.restartBlock = new BackgroundImageRestart(containerColor, contentColor, transform, composableContext, changed);
        }
    }

    /**
     * Emits a selectable box with a minimum size taken from DefaultEdgeSize around ActionRow.
     * Selection drives two animations between 0 and 1: one feeds the label layer and the other
     * feeds the slot layout policy.
     */
    public static final void TopBar(LayoutScope layoutScope, boolean selected, ResourceProvider resourceProvider, ComposableContext composableContext, Config2 config, boolean enabled, ComposableSlot label, ItemColors colors, Emitter emitter, int changed) {
        emitter.startRestartGroup(974293026);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (emitter.changed(layoutScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= emitter.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= emitter.changedInstance(resourceProvider) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= emitter.changedInstance(composableContext) ? 2048 : 1024;
        }
        // The enabled slot is forced to 0x30000 and never compared, and the argument is replaced
        // by true unless defaults are skipped.
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | (emitter.changed(config) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty1 |= emitter.changedInstance(label) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // This slot compares a constant true instead of an argument; its bits are forwarded to
            // ActionRow's matching slot in the call below.
            dirty1 |= emitter.changedBoolean(true) ? 8388608 : 4194304;
        }
        int dirty2 = ((0x6000000 & changed) == 0 ? dirty1 | (emitter.changed(colors) ? 67108864 : 33554432) : dirty1) | 0x30000000;
        // Uses the same skip rule as BackgroundImage over ten slots: the body is skipped only when
        // every same bit in 0x12492492 is set and bit 0 is clear.
        if (emitter.shouldExecute(dirty2 & 1, (0x12492493 & dirty2) != 306783378)) {
            emitter.startDefaults();
            if ((changed & 1) != 0 && !emitter.getDefaultsInvalid()) {
                emitter.skipToGroupEnd();
            } else {
                enabled = true;
            }
            emitter.endDefaults();
            // The replace group holds the remembered InteractionTracker, so one tracker lasts
            // across passes and is shared by the selectable modifier and the press handler.
            emitter.startReplaceGroup(-224975399);
            // rememberedValue takes no key and yields Slots.EMPTY for an unfilled slot, so values
            // are matched by position; the reads must keep the same order on every pass.
            Object remembered = emitter.rememberedValue();
            EmptyMarker empty = Slots.EMPTY;
            if (remembered == empty) {
                remembered = new InteractionTracker();
                emitter.updateRememberedValue(remembered);
            }
            InteractionTracker interactions = (InteractionTracker) remembered;
            emitter.endGroup(false);
            MotionToken effects = MotionToken.DefaultEffects;
            MotionSpec motionSpec = CommonUtils.resolveMotion(effects, emitter);
            ComposableContext iconContent = Lambdas.composable(-876637252, new IconSlot(colors, selected, enabled, motionSpec, label, composableContext), emitter);
            ComposableContext labelContent;
            // Different group keys for the null and non-null label cases keep the slot contents of
            // the two branches apart when a label appears or disappears.
            if (label == null) {
                emitter.startReplaceGroup(-224048562);
                emitter.endGroup(false);
                labelContent = null;
            } else {
                emitter.startReplaceGroup(-224048561);
                labelContent = Lambdas.composable(802208206, new LabelSlot(colors, selected, enabled, motionSpec, label), emitter);
                emitter.endGroup(false);
            }
            // SizeHolder starts at 0, is filled by the PositionCallback registered through
            // onPositioned, and is also handed to the offset provider built below.
            Object remembered1 = emitter.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = new SizeHolder(0);
                emitter.updateRememberedValue(remembered1);
            }
            SizeHolder sizeHolder = (SizeHolder) remembered1;
            Config2 scoped = layoutScope.apply(SizeModifiers.withMinSize(SelectableModifiers.selectable(config, selected, interactions, null, enabled, new SemanticRole(4), resourceProvider), 0.0f, CardDefaults.DefaultEdgeSize, 1));
            Object remembered2 = emitter.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new PositionCallback(sizeHolder, 1);
                emitter.updateRememberedValue(remembered2);
            }
            Config2 positioned = LayoutModifiers.onPositioned(scoped, (ValueCallback) remembered2);
            LayoutPolicy policy = BoxLayout.policy(Alignments.containerAlignment, true);
            int hashCode = Long.hashCode(emitter.compoundKeyHash);
            LocalMap localMap = emitter.currentLocalMap();
            Config2 materialized = ModifierMaterializer.materialize(emitter, positioned);
            UiNodeFactory.DEFAULT.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // The node is created on first insertion and reused afterwards. Policy, locals, key
            // hash, update hook and config are then applied in that order, and the endGroup(true)
            // at the end of the body closes it.
            emitter.startReusableNode();
            if (emitter.inserting) {
                emitter.createNode(constructor);
            } else {
                emitter.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, emitter, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, emitter, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, emitter, integer);
            NodeUpdater.runHook(emitter, NodeSetters.UPDATE_HOOK);
            NodeUpdater.set(NodeSetters.SET_CONFIG, emitter, materialized);
            // Both animations aim at 1 when selected and 0 otherwise; they differ only in motion
            // spec, default effects versus FastSpatial.
            AnimatedFloat indicatorProgress = Animations.animateFloat(selected ? 1.0f : 0.0f, CommonUtils.resolveMotion(effects, emitter), null, emitter, 0, 28);
            AnimatedFloat offsetProgress = Animations.animateFloat(selected ? 1.0f : 0.0f, CommonUtils.resolveMotion(MotionToken.FastSpatial, emitter), null, emitter, 0, 28);
            LocalEnvironment environment = (LocalEnvironment) emitter.consume(Locals.ENVIRONMENT);
            boolean environmentChanged = emitter.changed(environment);
            Object remembered3 = emitter.rememberedValue();
            // The offset provider is rebuilt whenever the consumed environment object changes, so
            // it does not keep an old environment.
            if (environmentChanged || remembered3 == empty) {
                remembered3 = new IndexedLambda(environment, sizeHolder, 24);
                emitter.updateRememberedValue(remembered3);
            }
            ResourceProvider offsetProvider = (ResourceProvider) remembered3;
            // The non-short-circuit | makes both changed calls run on every pass, keeping the
            // sequence of comparisons the same.
            boolean pressChanged = emitter.changed(interactions) | emitter.changed(offsetProvider);
            Object remembered4 = emitter.rememberedValue();
            if (pressChanged || remembered4 == empty) {
                remembered4 = new PressHandler(offsetProvider, interactions);
                emitter.updateRememberedValue(remembered4);
            }
            PressHandler pressHandler = (PressHandler) remembered4;
            ComposableContext indicatorRipple = Lambdas.composable(-2082182507, new SwitchContent(20, pressHandler), emitter);
            ComposableContext indicator = Lambdas.composable(-799524251, new ColorContent(indicatorProgress, colors, 22), emitter);
            boolean indicatorChanged = emitter.changed(indicatorProgress);
            Object remembered5 = emitter.rememberedValue();
            // The StateReader wrappers let ActionRow read the animation values through
            // ResourceProvider; each is rebuilt only when its animation object changes.
            if (indicatorChanged || remembered5 == empty) {
                remembered5 = new StateReader(indicatorProgress, 1);
                emitter.updateRememberedValue(remembered5);
            }
            ResourceProvider indicatorValue = (ResourceProvider) remembered5;
            boolean offsetChanged = emitter.changed(offsetProgress);
            Object remembered6 = emitter.rememberedValue();
            if (offsetChanged || remembered6 == empty) {
                remembered6 = new StateReader(offsetProgress, 2);
                emitter.updateRememberedValue(remembered6);
            }
            // 0x1b6 sets both bits in ActionRow's first three slots, so those lambdas are not
            // compared there. Shifting right by 9 moves the constant-true slot from bits 22 to 24
            // down to bits 13 to 15. Indicator progress becomes resourceProvider for the label
            // layer, and offset progress becomes resourceProvider2 for SlotPolicy.
            ActionRow(indicatorRipple, indicator, iconContent, labelContent, indicatorValue, (ResourceProvider) remembered6, emitter, ((dirty2 >> 9) & 0xe000) | 0x1b6);
            emitter.endGroup(true);
        } else {
            emitter.skipToGroupEnd();
        }
        RestartScope s = emitter.endRestartGroup();
        if (s != null) {
            // enabled is stored as resolved, so a rerun receives true unless the caller's value
            // was kept.
            s.restartBlock = new TopBarRestart(layoutScope, selected, resourceProvider, composableContext, config, enabled, label, colors, changed);
        }
    }

    /**
     * Emits a row node laid out by SlotPolicy and holding the first two lambdas, an icon box and,
     * when label is not null, a label box drawn through LabelLayerBlock.
     */
    public static final void ActionRow(ComposableContext composableContext, ComposableContext composableContext2, ComposableContext composableContext3, ComposableSlot label, ResourceProvider resourceProvider, ResourceProvider resourceProvider2, Emitter emitter, int changed) {
        emitter.startRestartGroup(-1019541078);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (emitter.changedInstance(composableContext) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= emitter.changedInstance(composableContext2) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= emitter.changedInstance(composableContext3) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= emitter.changedInstance(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Slot 4 compares a constant true; TopBar fills it through the shifted flags.
            dirty |= emitter.changedBoolean(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= emitter.changedInstance(resourceProvider) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= emitter.changedInstance(resourceProvider2) ? 1048576 : 524288;
        }
        // Seven slots: the body is skipped only when dirty & 0x92493 equals 0x92492 and bit 0 is
        // clear.
        if (emitter.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            PaddingSpec paddingSpec = new PaddingSpec(2);
            Config2 rowConfig = ScreenMetrics.applyLayout(EmptyConfig.INSTANCE, paddingSpec);
            int alwaysBits = 0xe000 & dirty;
            // The policy is rebuilt when resourceProvider2 reads changed (0x100000), label reads
            // 0x800 or the constant slot reads 0x4000. A slot where the caller set both bits
            // counts as unchanged, because its masked value matches none of these.
            int policyChanged = ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | (alwaysBits == 16384 ? 1 : 0);
            Object remembered = emitter.rememberedValue();
            EmptyMarker empty = Slots.EMPTY;
            if (policyChanged != 0 || remembered == empty) {
                remembered = new SlotPolicy(resourceProvider2, label, 1);
                emitter.updateRememberedValue(remembered);
            }
            LayoutPolicy policy = (LayoutPolicy) remembered;
            int hashCode = Long.hashCode(emitter.compoundKeyHash);
            LocalMap localMap = emitter.currentLocalMap();
            Config2 materialized = ModifierMaterializer.materialize(emitter, rowConfig);
            UiNodeFactory.DEFAULT.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            emitter.startReusableNode();
            if (emitter.inserting) {
                emitter.createNode(constructor);
            } else {
                emitter.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setPolicy, emitter, policy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, emitter, localMap);
            Integer integer = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, emitter, integer);
            NodeHook updateHook = NodeSetters.UPDATE_HOOK;
            NodeUpdater.runHook(emitter, updateHook);
            NodeSetter setConfig = NodeSetters.SET_CONFIG;
            NodeUpdater.set(setConfig, emitter, materialized);
            // Each child lambda gets its own slot moved down to bits 1 to 3; for example, (dirty
            // >> 3) & 0xe passes the second lambda's slot.
            composableContext.invoke(emitter, dirty & 0xe);
            composableContext2.invoke(emitter, (dirty >> 3) & 0xe);
            // The icon box reuses the row's constructor and setters, and Strings.setKeyHash
            // applies the key hash setter and update hook passed to it.
            Config2 iconConfig = LayoutIds.layoutId("icon");
            AlignmentValue alignment = Alignments.contentAlignment;
            LayoutPolicy iconPolicy = BoxLayout.policy(alignment, false);
            int iconHashCode = Long.hashCode(emitter.compoundKeyHash);
            LocalMap iconLocalMap = emitter.currentLocalMap();
            Config2 iconMaterialized = ModifierMaterializer.materialize(emitter, iconConfig);
            emitter.startReusableNode();
            if (emitter.inserting) {
                emitter.createNode(constructor);
            } else {
                emitter.useNode();
            }
            NodeUpdater.set(setPolicy, emitter, iconPolicy);
            NodeUpdater.set(setLocals, emitter, iconLocalMap);
            Strings.setKeyHash(iconHashCode, emitter, setKeyHash, emitter, updateHook);
            NodeUpdater.set(setConfig, emitter, iconMaterialized);
            composableContext3.invoke(emitter, (dirty >> 6) & 0xe);
            // Closes the icon node; the row node stays open until the endGroup(true) after the
            // label branch.
            emitter.endGroup(true);
            if (label != null) {
                emitter.startReplaceGroup(-660471321);
                Config2 labelConfig = LayoutIds.layoutId("label");
                // The layer block is rebuilt when the constant slot or resourceProvider's slot
                // reads changed (0x20000).
                int layerChanged = (alwaysBits == 16384 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
                Object remembered4 = emitter.rememberedValue();
                if (layerChanged != 0 || remembered4 == empty) {
                    remembered4 = new LabelLayerBlock(resourceProvider);
                    emitter.updateRememberedValue(remembered4);
                }
                Config2 layered = DrawModifiers.withLayer(labelConfig, (ValueCallback) remembered4);
                LayoutPolicy labelPolicy = BoxLayout.policy(alignment, false);
                int labelHashCode = Long.hashCode(emitter.compoundKeyHash);
                LocalMap labelLocalMap = emitter.currentLocalMap();
                Config2 labelMaterialized = ModifierMaterializer.materialize(emitter, layered);
                emitter.startReusableNode();
                if (emitter.inserting) {
                    emitter.createNode(constructor);
                } else {
                    emitter.useNode();
                }
                NodeUpdater.set(setPolicy, emitter, labelPolicy);
                NodeUpdater.set(setLocals, emitter, labelLocalMap);
                Strings.setKeyHash(labelHashCode, emitter, setKeyHash, emitter, updateHook);
                NodeUpdater.set(setConfig, emitter, labelMaterialized);
                label.invoke(emitter, (dirty >> 9) & 0xe);
                emitter.endGroup(true);
                // The first endGroup(true) closes the label node and this one closes its replace
                // group.
                emitter.endGroup(false);
            } else {
                emitter.startReplaceGroup(-660200319);
                emitter.endGroup(false);
            }
            // Closes the row node opened before the child lambdas ran.
            emitter.endGroup(true);
        } else {
            emitter.skipToGroupEnd();
        }
        RestartScope s = emitter.endRestartGroup();
        if (s != null) {
            // The restart block keeps every argument and the original changed flags, so a rerun
            // recomputes the dirty bits from scratch.
            s.restartBlock = new ActionRowRestart(composableContext, composableContext2, composableContext3, label, resourceProvider, resourceProvider2, changed);
        }
    }
}
