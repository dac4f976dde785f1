/*
 * Bundles colors, text styles, a shape and sizes derived from a color scheme we0 and a typography
 * v46, and draws list items with them through a composer. The constructor copies some arguments
 * and takes others from the scheme. Bits of defaultsMask replace the outline, unchecked icon,
 * shape and secondary accent values with defaults, and bits of flags set enabled and isDarkTheme.
 * renderContent uses enabled to choose between a card filled with card colors and a plain row with
 * an alternating background and dividers. DEFAULT is whatever mg4.i(null) builds.
 */
package unnamed;

public final class ToggleStyle {
    static public final ToggleStyle DEFAULT = mg4.i(null);

    public final we0 colorScheme;
    public final v46 typography;
    public final long containerColor;
    public final long contentColor;
    public final long defaultSelectedContainerColor;
    public final long defaultDisabledSelectedContainerColor;
    public final long primaryContainerColor;
    public final long onPrimaryContainerColor;
    public final long errorContainerColor;
    public final long onSurfaceColor;
    public final long secondaryContainerColor;
    public final long errorColor;
    public final long onErrorColor;
    public final long onSurfaceVariantColor;
    public final long cardColor;
    public final zw shape;
    public final long outlineColor;
    public final long uncheckedIconColor;
    public final long accentColor;
    public final long checkedThumbIconColor;
    public final long alternateContentColor;
    public final long selectedContainerColor;
    public final long secondaryAccentColor;
    public final long onSecondaryAccentColor;
    public final long unselectedContainerColor;

    public final iw5 leadingTextStyle;
    public final iw5 trailingTextStyle;
    public final iw5 leadingTextStyleDisabled;
    public final iw5 trailingTextStyleDisabled;
    public final iw5 trailingTextStyleFocused;
    public final iw5 trailingTextStyleHover;
    public final iw5 trailingTextStylePressed;

    public final boolean enabled;
    public final boolean isDarkTheme;

    public final gt4 thumbSize;
    public final gt4 trackSize;

    public final long disabledTickColor;

    public ToggleStyle(we0 colorScheme, v46 typography, long containerColor, long contentColor,
                       long defaultSelectedContainerColor, long defaultDisabledSelectedContainerColor,
                       long primaryContainerColor, long onPrimaryContainerColor,
                       long cardColor,
                       zw shape,
                       long outlineColor,
                       long uncheckedIconColor,
                       long accentColor,
                       long secondaryAccentColor,
                       long onSecondaryAccentColor,
                       int defaultsMask,
                       int flags) {
        // errorContainer and unselectedContainer both come from scheme field f, and onSurface and
        // onSurfaceVariant both come from q.
        long errorContainer = colorScheme.f;
        long onSurface = colorScheme.q;
        // secondaryContainer and error are ke0.b applied to scheme values q and o with factors 0.6
        // and 0.3.
        long secondaryContainer = ke0.b(onSurface, 0.6F);
        long error = ke0.b(colorScheme.o, 0.3F);
        long onError = colorScheme.p;
        long onSurfaceVariant = colorScheme.q;
        // Bit 0x40000 selects eu3.f for the outline and bit 0x80000 selects eu3.g for the
        // unchecked icon instead of the passed colors.
        long outline = (defaultsMask & 0x40000) != 0 ? eu3.f : outlineColor;
        long uncheckedIcon = (defaultsMask & 0x80000) != 0 ? eu3.g : uncheckedIconColor;
        long checkedThumbIcon = ke0.d;
        long alternateContent = ke0.b;
        // Content color for the accent, picked by the accent's luminance.
        long onAccent;
        // A ua.J result of exactly 0.5 still selects ke0.d. The chosen value is also stored as
        // selectedContainerColor.
        if (ua.J(accentColor) <= 0.5F) {
            onAccent = checkedThumbIcon;
        } else {
            onAccent = alternateContent;
        }
        long unselectedContainer = colorScheme.f;

        // Typography.
        iw5 leading = typography.g;
        iw5 trailing = typography.k;
        // leadingDisabled copies leading with jo1.s set. trailingDisabled starts from
        // typography.h, not k, with gi3.s(18) set; each call passes its own final int to iw5.a.
        iw5 leadingDisabled = iw5.a(leading, 0L, jo1.s, null, 0L, 0L, null, null, 16777211);
        iw5 trailingDisabled = iw5.a(typography.h, gi3.s(18), null, null, 0L, 0L, null, null, 16777213);
        iw5 trailingFocused = typography.k;

        // Each getClass() throws NullPointerException on a null scheme, typography or style before
        // any field is assigned.
        colorScheme.getClass();
        typography.getClass();
        leading.getClass();
        trailing.getClass();
        trailingFocused.getClass();
        trailingFocused.getClass();

        // Bit 0x20000 turns the shape into null. Bit 0x8000000 makes the secondary accent equal to
        // accentColor, and bit 0x10000000 makes its content color the luminance-picked onAccent.
        zw resolvedShape = (defaultsMask & 0x20000) != 0 ? null : shape;
        long secondaryAccent = (defaultsMask & 0x8000000) != 0 ? accentColor : secondaryAccentColor;
        long onSecondaryAccent = (defaultsMask & 0x10000000) != 0 ? onAccent : onSecondaryAccentColor;
        // flags bit 0x20 sets enabled, which picks the card layout in renderContent; bit 0x40 sets
        // isDarkTheme.
        boolean enabled = (flags & 0x20) != 0;
        boolean isDarkTheme = (flags & 0x40) != 0;

        this.colorScheme = colorScheme;
        this.typography = typography;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.defaultSelectedContainerColor = defaultSelectedContainerColor;
        this.defaultDisabledSelectedContainerColor = defaultDisabledSelectedContainerColor;
        this.primaryContainerColor = primaryContainerColor;
        this.onPrimaryContainerColor = onPrimaryContainerColor;
        this.errorContainerColor = errorContainer;
        this.onSurfaceColor = onSurface;
        this.secondaryContainerColor = secondaryContainer;
        this.errorColor = error;
        this.onErrorColor = onError;
        this.onSurfaceVariantColor = onSurfaceVariant;
        this.cardColor = cardColor;
        this.shape = resolvedShape;
        this.outlineColor = outline;
        this.uncheckedIconColor = uncheckedIcon;
        this.accentColor = accentColor;
        this.checkedThumbIconColor = checkedThumbIcon;
        this.alternateContentColor = alternateContent;
        this.selectedContainerColor = onAccent;
        this.secondaryAccentColor = secondaryAccent;
        this.onSecondaryAccentColor = onSecondaryAccent;
        this.unselectedContainerColor = unselectedContainer;
        this.leadingTextStyle = leading;
        this.trailingTextStyle = trailing;
        this.leadingTextStyleDisabled = leadingDisabled;
        this.trailingTextStyleDisabled = trailingDisabled;
        this.trailingTextStyleFocused = trailingFocused;
        // Hover reuses the disabled trailing style and pressed reuses the focused one, both read
        // back from fields assigned just above, so these two lines must stay after those
        // assignments.
        this.trailingTextStyleHover = trailingTextStyleDisabled;
        this.trailingTextStylePressed = trailingTextStyleFocused;
        this.enabled = enabled;
        this.isDarkTheme = isDarkTheme;

        ke0.b(selectedContainerColor, 0.6F);
        // Thumb and track sizes come from ht4.a with 16 and 24, and the disabled tick color is
        // ke0.b of onErrorColor with factor 0.85.
        this.thumbSize = ht4.a(16f);
        this.trackSize = ht4.a(24f);
        this.disabledTickColor = ke0.b(onErrorColor, 0.85f);
    }

    /**
     * Builds the indicator through k00.a with accentColor first, selectedContainerColor second, 0
     * as the third color and the constant 12.
     */
    public final j00 createIndicator(tr1 $composer) {
        sz3 outputs = k00.a;
        return k00.a(accentColor, selectedContainerColor, 0L, $composer, 12);
    }

    /**
     * Draws item index of count, wrapping content. $changed gives per-parameter bit groups from
     * the caller, and when bit 4 of $default is set the passed modifier is replaced by rf3.b.
     */
    public final void renderContent(int index, int count, uf3 modifier, nh0 content, tr1 $composer, int $changed, int $default) {
        tr1 localComposer = $composer;
        localComposer.b0(-1615338305);
        int $dirty;
        // Each parameter has a bit group at 6, 48, 384, 3072 and 24576. When $changed leaves a
        // group empty, a composer check fills it with the upper or lower value. Example: d(index)
        // true adds 4, false adds 2.
        if ((($changed & 6) == 0)) {
            $dirty = (localComposer.d(index) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ((($changed & 48) == 0)) {
            $dirty |= localComposer.d(count) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        uf3 localModifier;
        if (modifierDefault != 0) {
            $dirty |= 384;
            localModifier = modifier;
        } else if ((($changed & 384) == 0)) {
            localModifier = modifier;
            $dirty |= localComposer.f(modifier) ? 256 : 128;
        } else {
            localModifier = modifier;
        }
        if ((($changed & 3072) == 0)) {
            $dirty |= localComposer.h(content) ? 2048 : 1024;
        }
        if ((($changed & 24576) == 0)) {
            $dirty |= localComposer.f(this) ? 16384 : 8192;
        }

        // 9362 is 2+16+128+1024+8192, the value these groups hold when every check chose its lower
        // option. R gets bit 1 of $dirty and whether the groups differ from that value; if it
        // returns false, U() runs instead of the body.
        if (localComposer.R(1 & $dirty, ($dirty & 9363) != 9362)) {
            if (modifierDefault != 0) {
                localModifier = rf3.b;
            }
            a11 density = (a11) localComposer.j(tj0.h);

            // The minimum width is 88 times density.U(), applied in both layouts.
            final float minWidth = density.U() * 88f;

            if (enabled) {
                // Card layout.
                localComposer.a0(-1729611218);
                long compositedColor = cardColor;
                long cardContentColor = ze0.b(compositedColor, localComposer);
                long baseColor = ke0.h;
                // The disabled content color is the card content color with factor 0.38.
                final long disabledColor = ke0.b(cardContentColor, 0.38f);

                j50 colors = ww3.y(((n13) localComposer.j(p13.a)).a);

                // Each of the four colors falls back to the matching entry of colors when it
                // equals 16.
                j50 updatedColors = new j50(
                        compositedColor == 16 ? colors.a : compositedColor,
                        cardContentColor == 16 ? colors.b : cardContentColor,
                        baseColor != 16 ? baseColor : colors.c,
                        disabledColor != 16 ? disabledColor : colors.d
                );

                // The card modifier applies jp3.X with 8, then r95.c with 1, then r95.d with
                // minWidth, in that order.
                final uf3 modifierCopy = r95.d(r95.c(jp3.X(localModifier, 8.0f), 1.0f), minWidth);

                nh0 cardContent = lq3.Y(1828149074, new r50(content, 1), localComposer);
                // The card uses the shape field, which is null when bit 0x20000 was set in
                // defaultsMask.
                gr4.c(modifierCopy, null, updatedColors, null, shape, cardContent, localComposer, 196608);
                localComposer.q(false);
            } else {
                // Row with alternating background, followed by a divider except after the last row.
                localComposer.a0(-1729306333);
                // Even indexes get eu3.i as their background and odd ones ke0.b; for example index
                // 0 gets eu3.i and index 1 gets ke0.b.
                final uf3 rootModifier = xn6.l(localModifier,
                        (index % 2 == 0) ? eu3.i : ke0.b,
                        cb2.l);

                final uf3 modifierCopy = r95.d(r95.c(rootModifier, 1.0f), minWidth);
                final b23 boxMeasurePolicy = xx.d(i32.n, false);

                // The key hash, current map and materialized modifier are read before d0 opens the
                // node, then set on it together with the measure policy after the node is created
                // or m0 is called.
                int compositeKeyHash = Long.hashCode(localComposer.T);
                final d64 boxCurrentMap = localComposer.l();
                final uf3 boxMaterializedModifier = y36.L(localComposer, modifierCopy);
                mi0.c.getClass();

                rj0 localConstructor = li0.b;
                localComposer.d0();

                // When S is set, a new node is created with li0.b; otherwise m0 is called.
                if (localComposer.S) {
                    localComposer.k(localConstructor);
                } else {
                    localComposer.m0();
                }

                vf3.I(li0.f, localComposer, boxMeasurePolicy);
                vf3.I(li0.e, localComposer, boxCurrentMap);
                Integer constructorParams = compositeKeyHash;
                vf3.I(li0.g, localComposer, constructorParams);
                vf3.F(localComposer, li0.h);
                vf3.I(li0.d, localComposer, boxMaterializedModifier);

                // content receives its own bit group from $dirty, shifted down by 9 and masked
                // with 14.
                content.m(localComposer, ($dirty >> 9) & 14);

                localComposer.q(true);

                // A divider from au0.d follows every row except the last; for count 3, rows 0 and
                // 1 get one. The else branch opens and closes an empty group under its own key.
                if (index < count - 1) {
                    localComposer.a0(-1729006811);
                    au0.d(localModifier,
                            0.0f,
                            aa5.a(localComposer).l,
                            localComposer,
                            ($dirty >> 6) & 14,
                            2);
                    localComposer.q(false);
                } else {
                    localComposer.a0(-1728854973);
                    localComposer.q(false);
                }
                localComposer.q(false);
            }
        } else {
            localComposer.U();
        }
        // When s() returns a scope, its d is set to a w95 holding this object, the arguments and
        // the resolved modifier.
        sk4 endRestartGroup = localComposer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new w95(this, index, count, localModifier, content, $changed, $default);
        }
    }
}
