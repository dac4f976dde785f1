/*
 * Composable defaults for a bottom sheet: a drag handle drawn as a full-width box holding a
 * tooltip-wrapped handle, and a remembered, saveable sheet shape. Both reuse remembered values
 * unless an input changed or the slot is still empty. The drag handle also records a restarter so
 * the composer can re-run it alone with the same arguments.
 */
package unnamed;

import com.gartebex.radiomg.somafm.R;

import java.util.Set;

public abstract class BottomSheetDefaults {
    public static final float SHEET_CORNER_RADIUS;

    public static final void BottomSheetDragHandle(OptionsBase modifier, ComposableContent color, UiComposer composer, int changed) {
        composer.startRestartGroup(1361920385);
        // Merges the caller's change bits with local checks: 4 or 2 marks the modifier as changed
        // or unchanged, 32 or 16 does the same for color. With changed 0 and both inputs
        // unchanged, bits is 18, (bits & 0x13) equals 18 and the body may be skipped; any changed
        // input makes it differ and forces execution.
        int bits = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(color) ? 32 : 16);
        if (composer.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            String dragHandleDescription = StringResources.getString(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            OptionsBase sizedModifier = SizeModifiers.fillWidth(IdentityModifier.INSTANCE, 1.0f);
            LayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.BOX_ALIGNMENT, false);

            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap compositionContext = composer.currentLocalMap();

            OptionsBase layoutModifier = ComposeUtils.materializeModifier(composer, sizedModifier);
            NodeFactory.COMPANION.getClass();

            // A layout node is created only while inserting new content; otherwise the existing
            // node at this position is reused, and its policy, local map, key hash and modifier
            // are then reapplied.
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, alignment);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, compositionContext);
            Integer integer = hashCode;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, integer);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, layoutModifier);

            TooltipConfig material = TooltipLayout.DEFAULT_CONFIG;
            // The radius is 4 converted to whole pixels for the current density; the position
            // provider is rebuilt only when that pixel value or the window-info value changes, so
            // a density change refreshes it.
            int radiusPx = ((ScreenDensity) composer.consume(CompositionLocals.DENSITY)).roundToPx(4.0f);
            long backgroundColor = ((LazyLongValue) ((WindowState) composer.consume(CompositionLocals.WINDOW_INFO))).getValue();
            boolean changedInputs = composer.changedInt(radiusPx) | composer.changedLong(backgroundColor);

            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (changedInputs || value == empty) {
                value = new TooltipPositionProvider(radiusPx, backgroundColor);
                composer.updateRememberedValue(value);
            }
            TooltipPositionProvider state = (TooltipPositionProvider) value;

            HandleShape dragHandleShape = HandleShapes.DEFAULT;
            boolean changedShape = composer.changedBoolean(false) | composer.changed(dragHandleShape);

            Object shapeValue = composer.rememberedValue();
            if (changedShape || shapeValue == empty) {
                shapeValue = new Checkable(dragHandleShape);
                composer.updateRememberedValue(shapeValue);
            }

            Checkable handle = (Checkable) shapeValue;
            // The flags shift the caller's modifier bits (mask 0xe, shifted 9 to 0x1c00) and color
            // bits (mask 0x70, shifted 21 to 0xe000000) into the positions tooltipBox uses for
            // those parameters, plus a fixed 48.
            TooltipLayout.tooltipBox(state, StateFactory.composableLambda(1497042086, new LabelContent(dragHandleDescription, (byte)14), composer), handle, modifier, false, (ComposableContent)color, composer, 48 | (bits << 9 & 0x1c00) | (bits << 21 & 234881024));

            composer.endNode(true);
        } else {
            composer.skipToEnd();
        }

        RestartScope g = composer.endRestartScope();
        if (g != null) {
            // Captures the original arguments so a later recomposition of just this scope can call
            // the function again.
            g.updateBlock = new ModifierContentRestarter(modifier, color, changed, (byte)2);
        }
    }

    static {
        ComposeUtils.tweenSpec(300, 2, Easings.DEFAULT);
        SHEET_CORNER_RADIUS = 22.0f;
    }

    public static final Holder createSheetShape(Set shapePosition, Transformer isFullWidth, UiComposer composer, int changed, int defaults) {
        float startRadiusDp = SheetDimensions.START_RADIUS;
        float endRadiusDp = SheetDimensions.END_RADIUS;
        // Bit 32 of defaults decides the flag passed on to the shape and used as a save key.
        boolean defaultFlag = (defaults & 32) != 0;

        ScreenDensity extension = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
        // Start and end radius suppliers are remembered separately, each rebuilt when density or
        // its own dp value changes; they differ only in that dp and the trailing byte.
        boolean changedStart = composer.changed(extension) | composer.changedFloat(startRadiusDp);
        Object startRadiusValue = composer.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;

        if (changedStart || startRadiusValue == empty) {
            startRadiusValue = new RadiusPxSupplier(extension, startRadiusDp, (byte)0);
            composer.updateRememberedValue(startRadiusValue);
        }
        ResourceSupplier2 sharedStartRadius = (ResourceSupplier2) startRadiusValue;

        boolean changedEnd = composer.changed(extension) | composer.changedFloat(endRadiusDp);
        Object endRadiusValue = composer.rememberedValue();
        if (changedEnd || endRadiusValue == empty) {
            endRadiusValue = new RadiusPxSupplier(extension, endRadiusDp, (byte)1);
            composer.updateRememberedValue(endRadiusValue);
        }
        ResourceSupplier2 sharedEndRadius = (ResourceSupplier2) endRadiusValue;

        // The saveable keys cover position, width transformer and flag but not the radius
        // suppliers, which instead only invalidate the remembered factory below.
        Object[] keys = new Object[]{shapePosition, isFullWidth, defaultFlag};
        SaveSpec spec = new SaveSpec((byte)3);
        SheetStateRestore sheetShape = new SheetStateRestore(shapePosition, sharedStartRadius, sharedEndRadius, isFullWidth, defaultFlag);
        StateSaver shapeFactory = new StateSaver(spec, sheetShape, (byte)17);

        boolean changedAll = composer.changedInstance(shapePosition) | composer.changed(sharedStartRadius) | composer.changed(sharedEndRadius) | composer.changed(isFullWidth);
        // The flag counts as changed when the caller marks it so, or when it differs from the remembered one
        boolean b1 = (((0x70000 & changed) ^ 0x30000) > 0x20000 && composer.changedBoolean(defaultFlag)) || (changed & 0x30000) == 0x20000;
        changedAll |= b1;

        Object shapeFactoryValue = composer.rememberedValue();
        if (changedAll || shapeFactoryValue == empty) {
            SheetStateFactory supplier = new SheetStateFactory(shapePosition, sharedStartRadius, sharedEndRadius, isFullWidth, defaultFlag);
            composer.updateRememberedValue(supplier);
            shapeFactoryValue = supplier;
        }

        return (Holder) SaveableStates.rememberSaveable(keys, shapeFactory, (ResourceSupplier2)shapeFactoryValue, composer, 0);
    }
}
