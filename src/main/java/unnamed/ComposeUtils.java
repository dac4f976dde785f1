/*
 * Static helpers sit in an abstract class whose only instance state is the kind number read by
 * toString. The largest parts are Compose-style UI functions: TrackHistoryScreen resolves a view
 * model, injected services and a database-backed track, builds the click callbacks, and hands
 * everything to TrackDetailsCard. TrackHistoryItem draws a single station row. Each UI function
 * follows the same cycle: open a restart group, work out which inputs changed, then either emit
 * nested layout nodes or skip, and finally register a restart block that re-runs it with the same
 * arguments. The remaining helpers find cursor column indexes (getColumnIndexOrThrow builds on
 * getColumnIndex), copy record types into model types and back, and pack or unpack constraints,
 * floats and bytes inside long values.
 */
package unnamed;

import android.os.Build;
import android.text.Spanned;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Only kind is per instance; none of the static members read it, and toString is the only method
 * that does.
 */
public abstract class ComposeUtils {
    public static final int SPACING_A = 9;
    public static final int SPACING_B = 6;
    public static final int SPACING_C = 10;
    public static final int SPACING_D = 5;
    public static final int SPACING_E = 15;
    public static final int SPACING_F = 0x30;
    /**
     * Set once by the constructor and read only by toString, where the value 16 means the object
     * is also a ValueNode.
     */
    public final int kind;

    public ComposeUtils(int i) {
        this.kind = i;
    }

    /**
     * Runs a reflective check and returns its Boolean outcome, logging memberName under the
     * "ReflectionGuard" tag whenever the answer is false. A missing class, method or field is
     * turned into a logged false result rather than an exception. Any other exception propagates
     * to the caller.
     */
    public static final boolean checkReflectionResult(String memberName, ResourceProvider block) {
        try {
            // Keeps the checked exceptions of the reflective block catchable
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            // The block's result is cast to Boolean and unboxed, so a null result throws
            // NullPointerException here instead of counting as false.
            Boolean valueOf = (Boolean) block.c();
            if (!valueOf.booleanValue()) {
                // A plain false result logs memberName with no prefix, which separates it from the
                // three exception cases below.
                Log.e("ReflectionGuard", memberName);
            }
            return valueOf.booleanValue();
        } catch (ClassNotFoundException e10) {
            // Each catch logs a prefix naming which lookup failed, followed by memberName, and
            // then reports false.
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(memberName));
            return false;
        } catch (NoSuchMethodException e11) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(memberName));
            return false;
        } catch (NoSuchFieldException e12) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(memberName));
            return false;
        }
    }

    /**
     * Joins parts with '+' and puts no separator before the first part: appending "a" to an empty
     * builder and then "b" gives "a+b". An empty str still adds a separator when the builder
     * already holds text, so "a" followed by "" gives "a+".
     */
    public static final void appendWithSeparator(StringBuilder sb2, String str) {
        if (sb2.length() > 0) {
            sb2.append('+');
        }
        sb2.append(str);
    }

    /**
     * Emits one station row: a logo on the left, then a column holding the name, an optional
     * listener badge and a button wired to onDismiss, followed by the description and an optional
     * DJ line. A null item emits only an empty group. The low bits of i carry the caller's change
     * flags; the composition can call this again through the restart block registered at the end.
     */
    public static final void TrackHistoryItem(final Station item, final ResourceProvider onDismiss, final Config2 modifier, Emitter emitter, final int i) {
        // Only onDismiss is required to be non-null; item may be null and selects the empty branch
        // below.
        onDismiss.getClass();
        emitter.startRestartGroup(-1359967820);
        // Marks which inputs changed since the last composition
        int dirty;
        // Each parameter owns a 3-bit slot in dirty. A slot of zero in i means the caller did not
        // know whether the value changed, so it is compared here. The item slot gets 4 when it
        // changed and 2 when it is unchanged.
        if ((i & 6) == 0) {
            dirty = (emitter.changed(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // onDismiss is compared by identity through changedInstance and takes bits 4-6 (32 if
        // changed, 16 if not). The modifier takes bits 7-9 (256 or 128).
        if ((i & 0x30) == 0) {
            dirty |= emitter.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= emitter.changed(modifier) ? 256 : 128;
        }
        // The mask 0x93 keeps bit 0 and the "unchanged" bit of each slot. 146 means bit 0 is clear
        // and all three inputs are unchanged, and only that case lets the body be skipped. For
        // example, a changed item sets 4 rather than 2, so the masked value becomes 144 and the
        // body runs.
        if (emitter.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Both branches open a replace group with its own key, so switching between a null and
            // a non-null item replaces the emitted content instead of reusing it.
            if (item != null) {
                String djName = item.djName;
                long listenerCount = item.listenerCount;
                emitter.startReplaceGroup(-374534336);
                // The row fills the full width and gets 8 of padding on three edges; the trailing
                // 2 is passed through as given.
                Config2 rowModifier = Paddings.padding(Sizes.fillMaxWidth(modifier, 1.0F), 8.0F, 0.0F, 8.0F, 8.0F, 2);
                HorizontalArrangement start = LayoutSupport.START;
                VerticalAlignment top = Alignments.TOP;
                RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(start, top, emitter, 0);
                int rowKeyHash = Long.hashCode(emitter.compoundKeyHash);
                LocalMap rowLocals = emitter.currentLocals();
                Config2 rowMaterialized = LayoutSupport.materialize(emitter, rowModifier);
                UiNode.COMPANION.getClass();
                NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
                // The node is created when the composition is inserting and reused otherwise. The
                // updates that follow push the measure policy, the locals, the key hash and the
                // materialized modifier into it. Every nested layout below repeats this sequence
                // and is closed by its own endGroup(true).
                emitter.startReusableNode();
                if (emitter.inserting) {
                    emitter.createNode(constructor);
                } else {
                    emitter.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                NodeUpdater.update(setMeasurePolicy, emitter, rowPolicy);
                NodeSetter setLocals = UiNodeOps.SET_LOCALS;
                NodeUpdater.update(setLocals, emitter, rowLocals);
                Integer rowKeyHashValue = rowKeyHash;
                NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                NodeUpdater.update(setKeyHash, emitter, rowKeyHashValue);
                NodeAction applyAction = UiNodeOps.APPLY_ON_INSERT;
                NodeUpdater.runAction(emitter, applyAction);
                NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                NodeUpdater.update(setModifier, emitter, rowMaterialized);
                String logoUrl = item.logoUrl;
                LazyValue placeholderIcon = AppIcons.STATION_LOGO_PLACEHOLDER;
                // The same placeholder icon is painted twice, so the image shows one picture both
                // while loading and after a failure.
                IconImage placeholder = Painters.painter((IconResource) placeholderIcon.getValue(), emitter, 0);
                IconImage errorImage = Painters.painter((IconResource) placeholderIcon.getValue(), emitter, 0);
                String name = item.name;
                EmptyConfig base = EmptyConfig.INSTANCE;
                Config2 logoPadding = Paddings.padding(base, 0.0F, 12.0F, 8.0F, 0.0F, 9);
                RowContext row = RowContext.INSTANCE;
                // The logo is top-aligned inside the row, padded 12 on top and 8 on one side,
                // sized to 96 and clipped to corners rounded by 8.
                Clock.asyncImage(logoUrl, name, Clips.clip(Sizes.size(row.align(logoPadding, top), 96.0F), CornerShapes.rounded(8.0F)), placeholder, errorImage, null, null, null, emitter, 36864, 0,
                        32736);
                // The info column takes the full remaining width and holds the title row, the
                // description and the DJ line.
                Config2 infoColumnModifier = Sizes.fillMaxWidth(base, 1.0F);
                VerticalArrangement topArrangement = LayoutSupport.TOP;
                HorizontalAlignment startAlignment = Alignments.START;
                ColumnMeasurePolicy infoColumnPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, emitter, 0);
                int infoColumnKeyHash = Long.hashCode(emitter.compoundKeyHash);
                LocalMap infoColumnLocals = emitter.currentLocals();
                Config2 infoColumnMaterialized = LayoutSupport.materialize(emitter, infoColumnModifier);
                emitter.startReusableNode();
                if (emitter.inserting) {
                    emitter.createNode(constructor);
                } else {
                    emitter.useNode();
                }
                NodeUpdater.update(setMeasurePolicy, emitter, infoColumnPolicy);
                NodeUpdater.update(setLocals, emitter, infoColumnLocals);
                // The key hash, its setter and the insert action that the outer row applied in two
                // separate steps are passed here in one call.
                FloatMath.setKeyHash(infoColumnKeyHash, emitter, setKeyHash, emitter, applyAction);
                NodeUpdater.update(setModifier, emitter, infoColumnMaterialized);
                RowMeasurePolicy titleRowPolicy = RowPolicies.measurePolicy(start, top, emitter, 0);
                int titleRowKeyHash = Long.hashCode(emitter.compoundKeyHash);
                LocalMap titleRowLocals = emitter.currentLocals();
                Config2 titleRowMaterialized = LayoutSupport.materialize(emitter, base);
                emitter.startReusableNode();
                if (emitter.inserting) {
                    emitter.createNode(constructor);
                } else {
                    emitter.useNode();
                }
                NodeUpdater.update(setMeasurePolicy, emitter, titleRowPolicy);
                NodeUpdater.update(setLocals, emitter, titleRowLocals);
                FloatMath.setKeyHash(titleRowKeyHash, emitter, setKeyHash, emitter, applyAction);
                NodeUpdater.update(setModifier, emitter, titleRowMaterialized);
                // A width of 0 combined with weight 1 makes the name column take whatever width
                // the badge and button leave over in the title row, and it aligns to the text
                // baseline.
                Config2 nameModifier = row.alignByBaseline(Sizes.width(base, 0.0F).then(new WeightElement(1.0F, true)));
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                Config2 nameColumnModifier = row.align(nameModifier, centerVertically);
                ColumnMeasurePolicy nameColumnPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, emitter, 0);
                int nameColumnKeyHash = Long.hashCode(emitter.compoundKeyHash);
                LocalMap nameColumnLocals = emitter.currentLocals();
                Config2 nameColumnMaterialized = LayoutSupport.materialize(emitter, nameColumnModifier);
                emitter.startReusableNode();
                if (emitter.inserting) {
                    emitter.createNode(constructor);
                } else {
                    emitter.useNode();
                }
                NodeUpdater.update(setMeasurePolicy, emitter, nameColumnPolicy);
                NodeUpdater.update(setLocals, emitter, nameColumnLocals);
                FloatMath.setKeyHash(nameColumnKeyHash, emitter, setKeyHash, emitter, applyAction);
                NodeUpdater.update(setModifier, emitter, nameColumnMaterialized);
                // The station name is drawn with the theme's primary text colour and title style;
                // the last three integers are passed through as given.
                TextViews.text(item.name, null, Themes.current(emitter).primaryTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, Themes.current(emitter).titleStyle, emitter, 0,
                        0, 131066);
                // Closes the name column node opened above.
                emitter.endGroup(true);
                // The badge appears only when listenerCount is non-zero; a count of 0 takes the
                // empty replace group.
                if (listenerCount != 0L) {
                    emitter.startReplaceGroup(-1245368852);
                    // From the inside out: 2 of padding on one side, clipping to corners rounded
                    // by 4, a background of the theme accent at 10% alpha, symmetric padding of 2
                    // and 1, and vertical centring in the title row.
                    Config2 badgeModifier = row.align(Paddings.paddingSymmetric(Backgrounds.background(Clips.clip(Paddings.padding(base, 0.0F, 0.0F, 2.0F, 0.0F, 11), CornerShapes.rounded(4.0F)),
                            ColorOps.withAlpha(Themes.current(emitter).palette.accent, 0.1F), BasicShapes.RECTANGLE), 2.0F, 1.0F), centerVertically);
                    RowMeasurePolicy badgePolicy = RowPolicies.measurePolicy(start, top, emitter, 0);
                    int badgeKeyHash = Long.hashCode(emitter.compoundKeyHash);
                    LocalMap badgeLocals = emitter.currentLocals();
                    Config2 badgeMaterialized = LayoutSupport.materialize(emitter, badgeModifier);
                    emitter.startReusableNode();
                    if (emitter.inserting) {
                        emitter.createNode(constructor);
                    } else {
                        emitter.useNode();
                    }
                    NodeUpdater.update(setMeasurePolicy, emitter, badgePolicy);
                    NodeUpdater.update(setLocals, emitter, badgeLocals);
                    FloatMath.setKeyHash(badgeKeyHash, emitter, setKeyHash, emitter, applyAction);
                    NodeUpdater.update(setModifier, emitter, badgeMaterialized);
                    // The count string is used both as the icon's content description and as the
                    // text next to it, drawn at 10 sp.
                    IconViews.icon(Painters.painter((IconResource) AppIcons.LISTENER_ICON.getValue(), emitter, 0), String.valueOf(listenerCount),
                            row.align(Sizes.size(Paddings.padding(base, 0.0F, 0.0F, 1.0F, 0.0F, 11), 12.0F), centerVertically), 0L, emitter, 8, 8);
                    TextViews.text(String.valueOf(listenerCount), row.align(base, centerVertically), 0L, Units.sp(10), null, FontWeights.EMPHASIS, 0L, null, null, 0L, 0, false, 0,
                            0, null, emitter, 1597440, 0, 262060);
                    // The first call closes the badge row node and the second closes its replace
                    // group; reversing them would unbalance the groups.
                    emitter.endGroup(true);
                    emitter.endGroup(false);
                } else {
                    emitter.startReplaceGroup(-1244143577);
                    emitter.endGroup(false);
                }
                // The shift moves onDismiss's change slot from bits 4-6 down to bits 1-3, where
                // iconButton reads its first argument. For example, a changed onDismiss sets 32,
                // and 32 >> 3 = 4. The constant 0x180000 is then combined in.
                CharUtils.iconButton(onDismiss, row.align(base, centerVertically), false, null, null, ComposeCore.lambda(1940613341, new StationButtonContent(21, item), emitter), emitter,
                        dirty >> 3 & 0xe | 0x180000, 60);
                // Closes the title row node; the description and DJ text that follow belong to the
                // info column.
                emitter.endGroup(true);
                // The description uses the secondary colour and body style, and a 4-high spacer
                // after it separates it from the DJ line.
                TextViews.text(item.description, null, Themes.current(emitter).secondaryTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, Themes.current(emitter).bodyStyle, emitter, 0,
                        0, 131066);
                BitUtils.spacer(emitter, Sizes.height(base, 4.0F));
                // Calling length() requires a non-null djName; an empty name emits an empty group
                // instead of the line.
                if (djName.length() > 0) {
                    emitter.startReplaceGroup(644840827);
                    // The "{dj}" placeholder in the localized format string is replaced by djName.
                    TextViews.text(CharArrays.replace(Clock.stringOf((StringResource) AppStrings.DJ_FORMAT.getValue(), emitter), "{dj}", djName), null, Themes.current(emitter).secondaryTextColor, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, Themes.current(emitter).bodyStyle, emitter, 0, 0, 131066);
                    emitter.endGroup(false);
                } else {
                    emitter.startReplaceGroup(645156035);
                    emitter.endGroup(false);
                }
                // Closes the info column node, then the outer row node, then the non-null replace
                // group, in that order.
                emitter.endGroup(true);
                emitter.endGroup(true);
                emitter.endGroup(false);
            } else {
                emitter.startReplaceGroup(-370861394);
                emitter.endGroup(false);
            }
        } else {
            // When the body is skipped, the previously emitted content stays as it was.
            emitter.skipToGroupEnd();
        }
        RestartScope restartScope = emitter.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the original arguments and i, so when the scope is
            // invalidated the row is re-emitted with the same inputs.
            restartScope.block = new ItemRestart(i, 11, item, onDismiss, modifier);
        }
    }

    /**
     * Emits a details sheet for one track: a headline with an icon button, rows for share, two
     * optional services, lookup and an optional extra action, and at most one confirmation dialog
     * at a time. Change flags arrive in i and changed1, and defaults marks which arguments should
     * take default values. The resolved modifier and insets are stored in the restart block so a
     * re-run reuses them. Most click handlers are remembered and rebuilt only when their inputs
     * change.
     */
    public static final void TrackDetailsCard(final StationInfo trackDetails, final String appSuffix, final String appName, final boolean isFavorite, final ResourceProvider onDismiss, final ResourceProvider onCopy, final UnaryCallback onRemove, final UnaryCallback onShareClick, final ResourceProvider onPlayClick, Config2 modifier, final boolean isSourceEnabled, final ResourceProvider onMore, final ResourceProvider onAction, final boolean showExtraAction, final ResourceProvider onPlay, TransformFunction transformFunction, Emitter emitter, final int i, final int changed1, final int defaults) {
        // Both confirmation dialogs resolve their container colour from this key.
        ColorKey dialogColorKey = ColorKeys.DIALOG_CONTAINER;
        // These eight arguments must be non-null. onMore, onAction and onPlay may be null, and
        // their absence hides the matching rows and dialogs.
        trackDetails.getClass();
        String title = trackDetails.title;
        String artist = trackDetails.artist;
        appSuffix.getClass();
        appName.getClass();
        onDismiss.getClass();
        onCopy.getClass();
        onRemove.getClass();
        onShareClick.getClass();
        onPlayClick.getClass();
        emitter.startRestartGroup(-2073417996);
        // Marks which inputs changed since the last composition
        int dirty;
        // First change word: each of the first ten parameters gets a 3-bit slot, starting at bit
        // 1, in argument order.
        if ((i & 6) == 0) {
            dirty = i | (emitter.changed(trackDetails) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= emitter.changed(appSuffix) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= emitter.changed(appName) ? 256 : 128;
        }
        // Boolean inputs are compared by value through changedBoolean, and lambdas by identity
        // through changedInstance.
        if ((i & 0xc00) == 0) {
            dirty |= emitter.changedBoolean(isFavorite) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= emitter.changedInstance(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= emitter.changedInstance(onCopy) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= emitter.changedInstance(onRemove) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= emitter.changedInstance(onShareClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= emitter.changedInstance(onPlayClick) ? 67108864 : 33554432;
        }
        // The modifier is the tenth parameter, so bit 9 (0x200) of defaults marks it as defaulted.
        // When it is defaulted, its slot is filled with both bits instead of being compared.
        int modifierDefault = defaults & 0x200;
        if (modifierDefault != 0) {
            dirty |= 0x30000000;
        } else if ((i & 0x30000000) == 0) {
            dirty |= emitter.changed(modifier) ? 536870912 : 268435456;
        }
        int dirty1;
        // Second change word: it holds the slots for isSourceEnabled, onMore, onAction,
        // showExtraAction and onPlay.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (emitter.changedBoolean(isSourceEnabled) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= emitter.changedInstance(onMore) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= emitter.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= emitter.changedBoolean(showExtraAction) ? 2048 : 1024;
        }
        // 0x10000 is set in every case, which forces transformFunction's slot (bits 16-18) to read
        // as unchanged without comparing it.
        int dirty2 = ((changed1 & 0x6000) == 0 ? dirty1 | (emitter.changedInstance(onPlay) ? 16384 : 8192) : dirty1) | 0x10000;
        Config2 actualModifier;
        TransformFunction actualInsets;
        // 0x12492493 keeps bit 0 and the low bit of each of the ten slots, and 306783378
        // (0x12492492) is the value when every one of them reads "unchanged". The second word is
        // checked the same way with 0x12493 and 74898 (0x12492) over its five slots plus the
        // forced one. The body can be skipped only if both words match.
        if (emitter.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x12493) != 74898)) {
            // Defaults are resolved between startDefaults and endDefaults so the composition can
            // skip this block on a restart.
            emitter.startDefaults();
            EmptyConfig base = EmptyConfig.INSTANCE;
            int dirty3;
            // When bit 0 of i is set and the composition is not skipping, the arguments passed in
            // are kept as they are and no defaults are computed.
            if ((i & 1) != 0 && !emitter.isSkipping()) {
                emitter.skipToGroupEnd();
                actualInsets = transformFunction;
                dirty3 = dirty2 & ~0x70000;
                actualModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes EmptyConfig.
                    actualModifier = base;
                } else {
                    actualModifier = modifier;
                }
                WeakHashMap insetsCache = InsetsCache.CACHE;
                // In this branch the insets come from the current navigation-bar insets whatever
                // transformFunction holds.
                actualInsets = InsetsProvider.current(emitter).navigationBars;
                // Clears the transformFunction slot (bits 16-18) while keeping the other slots for
                // the checks further down.
                dirty3 = dirty2 & ~0x70000;
            }
            emitter.endDefaults();
            // Two remembered flags, both starting false, decide which dialog is open; because they
            // are remembered they survive recomposition.
            Object firstDialogValue = emitter.rememberedValue();
            Sentinel empty = ComposerKeys.EMPTY;
            if (firstDialogValue == empty) {
                firstDialogValue = States.mutableState(Boolean.FALSE);
                emitter.updateRememberedValue(firstDialogValue);
            }
            MutableValue showFirstDialog = (MutableValue) firstDialogValue;
            Object secondDialogValue = emitter.rememberedValue();
            if (secondDialogValue == empty) {
                secondDialogValue = States.mutableState(Boolean.FALSE);
                emitter.updateRememberedValue(secondDialogValue);
            }
            MutableValue showSecondDialog = (MutableValue) secondDialogValue;
            // For example, artist "A" and title "T" give the heading "A - T". The heading serves
            // as the headline text, as the dialog title and as the value for the copy action.
            String heading = artist + " - " + title;
            // A null artist or title has already become "null" in the heading, and these calls
            // then throw, so neither may be null.
            artist.getClass();
            title.getClass();
            // Four placeholders in the localized share template are replaced in turn with the
            // title, the artist, appName and appSuffix.
            String shareMessage = CharArrays.replace(CharArrays.replace(CharArrays.replace(CharArrays.replace(Clock.stringOf((StringResource) AppStrings.SHARE_MESSAGE_FORMAT.getValue(), emitter), "{track}", title), "{artist}", artist),
                    "{app-name}", appName), "{station-more-info-url}", appSuffix);
            // The bottom padding is the bottom inset plus 16; for a 24 inset the column ends 40
            // above the screen edge.
            Config2 columnModifier = Paddings.padding(Sizes.fillMaxWidth(actualModifier, 1.0F), 0.0F, 0.0F, 0.0F, Clock.bottomInset(actualInsets, emitter) + 16.0F, 7);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(LayoutSupport.TOP, Alignments.START, emitter, 0);
            int columnKeyHash = Long.hashCode(emitter.compoundKeyHash);
            LocalMap columnLocals = emitter.currentLocals();
            Config2 columnMaterialized = LayoutSupport.materialize(emitter, columnModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
            emitter.startReusableNode();
            if (emitter.inserting) {
                emitter.createNode(constructor);
            } else {
                emitter.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            NodeUpdater.update(setMeasurePolicy, emitter, columnPolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            NodeUpdater.update(setLocals, emitter, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            NodeUpdater.update(setKeyHash, emitter, columnKeyHashValue);
            NodeAction applyAction = UiNodeOps.APPLY_ON_INSERT;
            NodeUpdater.runAction(emitter, applyAction);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            NodeUpdater.update(setModifier, emitter, columnMaterialized);
            // The first dialog needs its flag set, isSourceEnabled true and a non-null onMore.
            // Because of the else-if, it wins when both flags are true.
            if ((Boolean) showFirstDialog.getValue() && isSourceEnabled && onMore != null) {
                emitter.startReplaceGroup(-791258469);
                // The dismiss handler is built only when no value is remembered, so it stays bound
                // to the same flag for the whole composition.
                Object dismissValue = emitter.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggle(showFirstDialog, 17);
                    emitter.updateRememberedValue(dismissValue);
                }
                ResourceProvider onDialogDismiss = (ResourceProvider) dismissValue;
                // The confirm and dismiss contents receive the callback, onDismiss and the dialog
                // flag; the last argument picks the variant shared with the second dialog.
                ContentLambda confirmButton = ComposeCore.lambda(-1248853955, new DialogConfirmButton(onMore, onDismiss, showFirstDialog, 1), emitter);
                ContentLambda dismissButton = ComposeCore.lambda(1206557435, new DialogDismissButton(onDismiss, showFirstDialog, 1), emitter);
                ContentLambda headingContent = ComposeCore.lambda(-632998471, new DialogHeading(heading, 7), emitter);
                ContentLambda bodyContent = CloseUtil.FIRST_DIALOG_BODY;
                ThemeValues theme = Themes.current(emitter);
                ThemeValues defaultTheme = ThemeValues.DEFAULT;
                theme.getClass();
                int dialogElevation = DialogDefaults.ELEVATION;
                Dialogs.alertDialog(onDialogDismiss, confirmButton, null, dismissButton, headingContent, bodyContent, null, Colors.resolve(dialogColorKey, emitter), 0L, 0L, 0L, null, emitter, 1772598);
                emitter.endGroup(false);
            } else if ((Boolean) showSecondDialog.getValue() && isSourceEnabled && onAction != null) {
                emitter.startReplaceGroup(-790019647);
                Object dismissValue = emitter.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggle(showSecondDialog, 18);
                    emitter.updateRememberedValue(dismissValue);
                }
                ResourceProvider onDialogDismiss = (ResourceProvider) dismissValue;
                ContentLambda confirmButton = ComposeCore.lambda(2012349990, new DialogConfirmButton(onAction, onDismiss, showSecondDialog, 0), emitter);
                ContentLambda dismissButton = ComposeCore.lambda(-569317020, new DialogDismissButton(onDismiss, showSecondDialog, 0), emitter);
                ContentLambda headingContent = ComposeCore.lambda(1143983266, new DialogHeading(heading, 6), emitter);
                ContentLambda bodyContent = CloseUtil.SECOND_DIALOG_BODY;
                ThemeValues theme = Themes.current(emitter);
                ThemeValues defaultTheme = ThemeValues.DEFAULT;
                theme.getClass();
                int dialogElevation = DialogDefaults.ELEVATION;
                Dialogs.alertDialog(onDialogDismiss, confirmButton, null, dismissButton, headingContent, bodyContent, null, Colors.resolve(dialogColorKey, emitter), 0L, 0L, 0L, null, emitter, 1772598);
                emitter.endGroup(false);
            } else {
                // With no dialog open, an empty group keeps the group structure the same as in the
                // dialog branches.
                emitter.startReplaceGroup(-788890472);
                emitter.endGroup(false);
            }
            // The headline row has 16 of padding at the start and 8 at the end, and a spaced
            // arrangement of 16 between its children.
            Config2 actionRowModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 8.0F, 0.0F, 10);
            RowMeasurePolicy actionRowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(16.0F, true, new Logger(9)), Alignments.TOP, emitter, 6);
            int actionRowKeyHash = Long.hashCode(emitter.compoundKeyHash);
            LocalMap actionRowLocals = emitter.currentLocals();
            Config2 actionRowMaterialized = LayoutSupport.materialize(emitter, actionRowModifier);
            emitter.startReusableNode();
            if (emitter.inserting) {
                emitter.createNode(constructor);
            } else {
                emitter.useNode();
            }
            NodeUpdater.update(setMeasurePolicy, emitter, actionRowPolicy);
            NodeUpdater.update(setLocals, emitter, actionRowLocals);
            FloatMath.setKeyHash(actionRowKeyHash, emitter, setKeyHash, emitter, applyAction);
            NodeUpdater.update(setModifier, emitter, actionRowMaterialized);
            // A width of 0 with weight 1 gives the heading every pixel the icon button does not
            // use, with 16 of vertical padding.
            TextViews.text(heading, Paddings.paddingSymmetricWithDefaults(Sizes.width(base, 0.0F).then(new WeightElement(1.0F, true)), 0.0F, 16.0F, 1), 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, Themes.current(emitter).headlineStyle, emitter, 0, 0, 131068);
            // The copy handler is rebuilt when onRemove's slot (mask 0x380000) holds its "changed"
            // value 0x100000, when the heading text changed, or when onDismiss changed.
            boolean copyChanged = (dirty & 0x380000) == 1048576 | emitter.changed(heading);
            // dismissBits equals 16384 exactly when onDismiss was reported or found as changed; it
            // is reused by several handlers below.
            int dismissBits = dirty & 0xe000;
            boolean copyInvalid = copyChanged | dismissBits == 16384;
            Object copyValue = emitter.rememberedValue();
            if (copyInvalid || copyValue == empty) {
                // The remembered handler binds onRemove to the heading text and to onDismiss.
                copyValue = new TextAction(onRemove, heading, onDismiss, 1);
                emitter.updateRememberedValue(copyValue);
            }
            ResourceProvider onHeadingAction = (ResourceProvider) copyValue;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // The button's click runs the heading handler, while its icon content is drawn from
            // onCopy and isFavorite.
            CharUtils.iconButton(onHeadingAction, new VerticalAlignElement(centerVertically), false, null, null, ComposeCore.lambda(-1450923668, new ToggleIconContent(onCopy, isFavorite), emitter), emitter, 1572864, 60);
            // Closes the headline row node, so the rows that follow are children of the outer
            // column.
            emitter.endGroup(true);
            IconImage shareIcon = Painters.painter((IconResource) AppIcons.SHARE_ICON.getValue(), emitter, 0);
            String shareLabel = Clock.stringOf((StringResource) AppStrings.SHARE_LABEL.getValue(), emitter);
            // The share handler is rebuilt when onShareClick's slot (mask 0x1c00000) equals
            // 0x800000, when the message changed, or when onDismiss changed.
            boolean shareInvalid = (dirty & 0x1c00000) == 8388608 | emitter.changed(shareMessage) | dismissBits == 16384;
            Object shareValue = emitter.rememberedValue();
            if (shareInvalid || shareValue == empty) {
                shareValue = new TextAction(onShareClick, shareMessage, onDismiss, 2);
                emitter.updateRememberedValue(shareValue);
            }
            CloseUtil.actionRow(shareIcon, shareLabel, (ResourceProvider) shareValue, Sizes.fillMaxWidth(base, 1.0F), emitter, 3080);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The full share message is also shown as link text, centred horizontally.
            ComposeCore.linkText(shareMessage, new HorizontalAlignElement(centerHorizontally), emitter, 0);
            // The first service row is shown only when onMore is non-null, and its click handler
            // wraps the first dialog flag.
            if (onMore != null) {
                emitter.startReplaceGroup(-787469773);
                IconImage firstServiceIcon = Painters.painter((IconResource) AppIcons.FIRST_SERVICE_ICON.getValue(), emitter, 0);
                String firstServiceLabel = Clock.stringOf((StringResource) AppStrings.FIRST_SERVICE_LABEL.getValue(), emitter);
                Object openValue = emitter.rememberedValue();
                if (openValue == empty) {
                    openValue = new StateToggle(showFirstDialog, 19);
                    emitter.updateRememberedValue(openValue);
                }
                CloseUtil.actionRow(firstServiceIcon, firstServiceLabel, (ResourceProvider) openValue, Sizes.fillMaxWidth(base, 1.0F), emitter, 3464);
                emitter.endGroup(false);
            } else {
                emitter.startReplaceGroup(-787188200);
                emitter.endGroup(false);
            }
            // The second service row follows the same rule with onAction and the second dialog
            // flag.
            if (onAction != null) {
                emitter.startReplaceGroup(-787142506);
                IconImage secondServiceIcon = Painters.painter((IconResource) AppIcons.SECOND_SERVICE_ICON.getValue(), emitter, 0);
                String secondServiceLabel = Clock.stringOf((StringResource) AppStrings.SECOND_SERVICE_LABEL.getValue(), emitter);
                Object openValue = emitter.rememberedValue();
                if (openValue == empty) {
                    openValue = new StateToggle(showSecondDialog, 20);
                    emitter.updateRememberedValue(openValue);
                }
                CloseUtil.actionRow(secondServiceIcon, secondServiceLabel, (ResourceProvider) openValue, Sizes.fillMaxWidth(base, 1.0F), emitter, 3464);
                emitter.endGroup(false);
            } else {
                emitter.startReplaceGroup(-786863816);
                emitter.endGroup(false);
            }
            IconImage lookupIcon = Painters.painter((IconResource) AppIcons.LOOKUP_ICON.getValue(), emitter, 0);
            String lookupLabel = Clock.stringOf((StringResource) AppStrings.LOOKUP_LABEL.getValue(), emitter);
            // The lookup handler is rebuilt when onPlayClick's slot (mask 0xe000000) equals
            // 0x4000000 or when onDismiss changed.
            int lookupInvalid = ((dirty & 0xe000000) == 67108864 ? 1 : 0) | (dismissBits == 16384 ? 1 : 0);
            Object lookupValue = emitter.rememberedValue();
            if (lookupInvalid != 0 || lookupValue == empty) {
                // The lookup handler pairs onPlayClick with onDismiss.
                lookupValue = new ChainedAction(onPlayClick, onDismiss, 3);
                emitter.updateRememberedValue(lookupValue);
            }
            CloseUtil.actionRow(lookupIcon, lookupLabel, (ResourceProvider) lookupValue, Sizes.fillMaxWidth(base, 1.0F), emitter, 3080);
            // The extra row needs both showExtraAction and a non-null onPlay.
            if (showExtraAction && onPlay != null) {
                emitter.startReplaceGroup(-786466551);
                IconImage extraIcon = Painters.painter((IconResource) AppIcons.EXTRA_ACTION_ICON.getValue(), emitter, 0);
                String extraLabel = Clock.stringOf((StringResource) AppStrings.EXTRA_ACTION_LABEL.getValue(), emitter);
                // onPlay's slot lives in the second word at bits 13-15, so dirty3 is read here;
                // 16384 is its "changed" value.
                int extraInvalid = (dismissBits == 16384 ? 1 : 0) | ((dirty3 & 0xe000) == 16384 ? 1 : 0);
                Object extraValue = emitter.rememberedValue();
                if (extraInvalid != 0 || extraValue == empty) {
                    extraValue = new ChainedAction(onPlay, onDismiss, 4);
                    emitter.updateRememberedValue(extraValue);
                }
                CloseUtil.actionRow(extraIcon, extraLabel, (ResourceProvider) extraValue, Sizes.fillMaxWidth(base, 1.0F), emitter, 3080);
                emitter.endGroup(false);
            } else {
                emitter.startReplaceGroup(-786113864);
                emitter.endGroup(false);
            }
            // Closes the outer column node.
            emitter.endGroup(true);
        } else {
            // On a skip, the original modifier and transformFunction are kept so that the restart
            // block stores the values the caller passed.
            emitter.skipToGroupEnd();
            actualModifier = modifier;
            actualInsets = transformFunction;
        }
        RestartScope restartScope = emitter.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the resolved modifier and insets together with every
            // original flag word.
            restartScope.block = new DetailsRestart(trackDetails, appSuffix, appName, isFavorite, onDismiss, onCopy, onRemove, onShareClick, onPlayClick, actualModifier, isSourceEnabled, onMore, onAction, showExtraAction, onPlay, actualInsets, i, changed1, defaults);
        }
    }

    /**
     * Loads the track identified by historicalTrackId together with the current station, builds
     * every callback, and shows TrackDetailsCard. It emits nothing until both values are present.
     * It needs a view model store owner from the composition; without one it logs an error and
     * returns.
     */
    public static final void TrackHistoryScreen(String historicalTrackId, ResourceProvider onBackClick, Config2 modifier, Emitter emitter, int i) {
        historicalTrackId.getClass();
        onBackClick.getClass();
        emitter.startRestartGroup(-639635236);
        // Both inputs are compared whatever i says, and 0x180 fills the modifier slot with both
        // bits instead of comparing the modifier.
        int dirty = (emitter.changed(historicalTrackId) ? 4 : 2) | i | (emitter.changedInstance(onBackClick) ? 32 : 16) | 0x180;
        Config2 actualModifier;
        if (emitter.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            StoreOwner owner = StoreOwnerLocal.current(emitter);
            // The early return still ends the restart group and registers a restart block, which
            // keeps the group structure balanced.
            if (owner == null) {
                Logger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                RestartScope restartScope = emitter.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ScreenRestart(historicalTrackId, onBackClick, modifier, i, 13);
                }
                return;
            }
            ExtrasHolder extras = ViewModelExtras.extrasOf(owner);
            InjectionScope viewModelScope = ScopeLocal.current(emitter);
            // The view model is resolved from the owner's store and extras within the current
            // injection scope.
            PlayerViewModel viewModel = (PlayerViewModel) ViewModelResolver.resolve(ClassRefs.kotlinClass(PlayerViewModel.class), owner.viewModelStore(), extras, viewModelScope);
            InjectionScope repositoryScope = ScopeLocal.current(emitter);
            // Each injected service repeats one pattern: it is fetched from the current scope when
            // the scope changed or nothing is remembered, and otherwise the remembered value is
            // used.
            boolean repositoryInvalid = emitter.changed(null) | emitter.changed(repositoryScope);
            Object repositoryValue = emitter.rememberedValue();
            Sentinel empty = ComposerKeys.EMPTY;
            HistoryRepository repository = (HistoryRepository) (repositoryInvalid || repositoryValue == empty ? FloatMath.inject(HistoryRepository.class, repositoryScope, null, null, emitter) : repositoryValue);
            InjectionScope synchronizerScope = ScopeLocal.current(emitter);
            boolean synchronizerInvalid = emitter.changed(null) | emitter.changed(synchronizerScope);
            Object synchronizerValue = emitter.rememberedValue();
            StationSynchronizer stationSynchronizer = (StationSynchronizer) (synchronizerInvalid || synchronizerValue == empty ? FloatMath.inject(StationSynchronizer.class, synchronizerScope, null, null, emitter) : synchronizerValue);
            InjectionScope bindingScope = ScopeLocal.current(emitter);
            boolean bindingInvalid = emitter.changed(null) | emitter.changed(bindingScope);
            Object bindingValue = emitter.rememberedValue();
            ContextBinding contextBinding = (ContextBinding) (bindingInvalid || bindingValue == empty ? FloatMath.inject(ContextBinding.class, bindingScope, null, null, emitter) : bindingValue);
            InjectionScope sessionScope = ScopeLocal.current(emitter);
            boolean sessionInvalid = emitter.changed(null) | emitter.changed(sessionScope);
            Object sessionValue = emitter.rememberedValue();
            SessionStore sessionStore = (SessionStore) (sessionInvalid || sessionValue == empty ? FloatMath.inject(SessionStore.class, sessionScope, null, null, emitter) : sessionValue);
            InjectionScope versionScope = ScopeLocal.current(emitter);
            boolean versionInvalid = emitter.changed(null) | emitter.changed(versionScope);
            Object versionValue = emitter.rememberedValue();
            PackageVersion packageVersion = (PackageVersion) (versionInvalid || versionValue == empty ? FloatMath.inject(PackageVersion.class, versionScope, null, null, emitter) : versionValue);
            ContextHolder context = (ContextHolder) emitter.consume(UiLocals.CONTEXT);
            // The task scope is created once and remembered, so launch handlers built later share
            // it across recompositions.
            Object taskScopeValue = emitter.rememberedValue();
            if (taskScopeValue == empty) {
                taskScopeValue = ComposeCore.coroutineScope(emitter);
                emitter.updateRememberedValue(taskScopeValue);
            }
            TaskScope taskScope = (TaskScope) taskScopeValue;
            // The current station comes from the view model's stream source as composition state.
            StateValue stationState = States.collect(viewModel.currentStreamSource, emitter);
            repository.getClass();
            HistoryDao dao = repository.database.historyDao();
            dao.getClass();
            // The query for historicalTrackId is registered against the table "historical_track"
            // and passed through MappedFlow before it is collected as state.
            FlowSource trackFlow = RoomFlows.createFlow(dao.db, new String[]{"historical_track"}, new QueryCallable(7, dao, historicalTrackId));
            StateValue trackState = States.collectFlow(new MappedFlow(trackFlow, 1), null, null, emitter, 48, 2);
            Station station = (Station) stationState.getValue();
            // Until a station is available nothing is emitted. The restart group is ended and a
            // restart block is registered so the function can run again later.
            if (station == null) {
                RestartScope restartScope = emitter.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new EarlyScreenRestart(historicalTrackId, onBackClick, i, 0);
                    return;
                }
                return;
            }
            StationInfo stationInfo = (StationInfo) trackState.getValue();
            // Until the track is available, the same early exit applies with a different restart
            // variant.
            if (stationInfo == null) {
                RestartScope restartScope = emitter.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new EarlyScreenRestart(historicalTrackId, onBackClick, i, 1);
                    return;
                }
                return;
            }
            // The station's infoUrl becomes the card's appSuffix, which fills the
            // "{station-more-info-url}" placeholder, and the package's appName fills "{app-name}".
            String str = station.infoUrl;
            String str2 = packageVersion.appName;
            boolean isFavorite = stationInfo.favorite;
            // The favourite handler is rebuilt when the view model instance or the track changes.
            boolean favoriteInvalid = emitter.changedInstance(viewModel) | emitter.changed(stationInfo);
            Object favoriteValue = emitter.rememberedValue();
            if (favoriteInvalid || favoriteValue == empty) {
                favoriteValue = new TargetAction(viewModel, stationInfo, 15);
                emitter.updateRememberedValue(favoriteValue);
            }
            ResourceProvider onToggleFavorite = (ResourceProvider) favoriteValue;
            boolean copyInvalid = emitter.changedInstance(contextBinding);
            Object copyValue = emitter.rememberedValue();
            if (copyInvalid || copyValue == empty) {
                // The copy and share callbacks are bound method references on contextBinding,
                // rebuilt only when that instance changes.
                copyValue = new MethodReference(1, contextBinding, ContextBinding.class, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0, 0, 19);
                emitter.updateRememberedValue(copyValue);
            }
            UnaryCallback onCopyClick = (UnaryCallback) (BoundReference) copyValue;
            boolean shareInvalid = emitter.changedInstance(contextBinding);
            Object shareValue = emitter.rememberedValue();
            if (shareInvalid || shareValue == empty) {
                shareValue = new MethodReference(1, contextBinding, ContextBinding.class, "shareText", "shareText(Ljava/lang/String;)V", 0, 0, 20);
                emitter.updateRememberedValue(shareValue);
            }
            UnaryCallback onShareClick = (UnaryCallback) (BoundReference) shareValue;
            // The lookup handler binds contextBinding to the current track.
            boolean lookupInvalid = emitter.changedInstance(contextBinding) | emitter.changed(stationInfo);
            Object lookupValue = emitter.rememberedValue();
            if (lookupInvalid || lookupValue == empty) {
                lookupValue = new TargetAction(contextBinding, stationInfo, 16);
                emitter.updateRememberedValue(lookupValue);
            }
            ResourceProvider onLookup = (ResourceProvider) lookupValue;
            // Whether the service dialogs may open depends on the synchronizer's answer for the
            // station's providerId.
            boolean isSourceEnabled = stationSynchronizer.isSourceEnabled(station.providerId);
            // The two service handlers share the task scope, contextBinding and track, and differ
            // only by index 0 or 1.
            boolean firstServiceInvalid = emitter.changedInstance(taskScope) | emitter.changedInstance(contextBinding) | emitter.changed(stationInfo);
            Object firstServiceValue = emitter.rememberedValue();
            if (firstServiceInvalid || firstServiceValue == empty) {
                firstServiceValue = new LaunchAction(taskScope, contextBinding, stationInfo, 0);
                emitter.updateRememberedValue(firstServiceValue);
            }
            ResourceProvider onFirstService = (ResourceProvider) firstServiceValue;
            boolean secondServiceInvalid = emitter.changedInstance(taskScope) | emitter.changedInstance(contextBinding) | emitter.changed(stationInfo);
            Object secondServiceValue = emitter.rememberedValue();
            if (secondServiceInvalid || secondServiceValue == empty) {
                secondServiceValue = new LaunchAction(taskScope, contextBinding, stationInfo, 1);
                emitter.updateRememberedValue(secondServiceValue);
            }
            ResourceProvider onSecondService = (ResourceProvider) secondServiceValue;
            String token = sessionStore.currentToken();
            // A null token and an empty token both count as missing, and a missing token hides the
            // extra action row.
            boolean tokenMissing = token == null || token.length() == 0;
            boolean extraInvalid = emitter.changed(sessionStore) | emitter.changed(stationInfo) | emitter.changedInstance(context);
            boolean hasToken = !tokenMissing;
            Object extraValue = emitter.rememberedValue();
            if (extraInvalid || extraValue == empty) {
                // The extra action is rebuilt when the session store, the track or the context
                // changes.
                extraValue = new SessionAction(sessionStore, stationInfo, context, 17);
                emitter.updateRememberedValue(extraValue);
            }
            ResourceProvider onExtraAction = (ResourceProvider) extraValue;
            EmptyConfig base = EmptyConfig.INSTANCE;
            // Shifting left by 9 moves onBackClick's slot from bits 4-6 to bits 13-15, which is
            // onDismiss's slot in the card. For example, 32 << 9 gives 16384, the "changed" value.
            // 0x30000000 fills the modifier slot, and 32768 in defaults marks the sixteenth
            // argument, the insets, as defaulted.
            TrackDetailsCard(stationInfo, str, str2, isFavorite, onBackClick, onToggleFavorite, onCopyClick, onShareClick, onLookup, base, isSourceEnabled, onFirstService, onSecondService, hasToken, onExtraAction, null, emitter,
                    dirty << 9 & 0xe000 | 0x30000000, 0, 32768);
            actualModifier = base;
        } else {
            emitter.skipToGroupEnd();
            actualModifier = modifier;
        }
        // Reached only after the card was drawn or the body was skipped; the early exits above
        // register their own restart blocks.
        RestartScope restartScope = emitter.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenRestart(historicalTrackId, onBackClick, actualModifier, i, 13);
        }
    }

    /**
     * Rounds up and converts to int: 2.1 gives 3 and -2.5 gives -2. Math.round(float) turns NaN
     * into 0 and clamps at the int limits.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Returns a remembered boolean state that starts false and launches an effect keyed on source
     * that receives both the source and the state. The state object is the same across
     * recompositions; only the effect is rebuilt.
     */
    public static final MutableValue rememberBooleanState(InteractionStream source, Emitter emitter, int i) {
        Object stateValue = emitter.rememberedValue();
        Sentinel empty = ComposerKeys.EMPTY;
        if (stateValue == empty) {
            stateValue = States.mutableState(Boolean.FALSE);
            emitter.updateRememberedValue(stateValue);
        }
        MutableValue state = (MutableValue) stateValue;
        // Because & binds tighter than ^, this reads ((i & 0xe) ^ 6) > 4. With no caller flags (i
        // & 0xe == 0), 6 > 4 holds, so source is compared. A "changed" flag of 4 gives 2 and falls
        // through to (i & 6) == 4, which rebuilds the effect. An "unchanged" flag of 2 gives 4 and
        // rebuilds nothing.
        int invalid = (i & 0xe ^ 6) > 4 && emitter.changed(source) || (i & 6) == 4 ? 1 : 0;
        Object effectValue = emitter.rememberedValue();
        if (invalid != 0 || effectValue == empty) {
            effectValue = new InteractionCollector(source, state, null, 1);
            emitter.updateRememberedValue(effectValue);
        }
        // Because the effect is keyed on source, a different source restarts it.
        ComposeCore.launchedEffect((SuspendBlock) effectValue, emitter, source);
        return state;
    }

    /**
     * Finds a column by exact name first, then by the backtick-quoted form built by TextQuoting,
     * and on API level 25 or lower also by a name that ends with "." plus str. Returns -1 when no
     * pass matches, and within each pass the lowest index wins.
     */
    public static final int getColumnIndex(SqliteCursor sqliteCursor, String str) {
        sqliteCursor.getClass();
        int columnCount = sqliteCursor.getColumnCount();
        int i = 0;
        while (true) {
            if (i >= columnCount) {
                i = -1;
                break;
            } else if (str.equals(sqliteCursor.getColumnName(i))) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            return i;
        }
        // The quoted pass only runs when no column matches the plain name.
        String quoted = TextQuoting.surround('`', "`", str);
        int columnCount2 = sqliteCursor.getColumnCount();
        int quotedIndex = 0;
        while (true) {
            if (quotedIndex >= columnCount2) {
                quotedIndex = -1;
                break;
            } else if (quoted.equals(sqliteCursor.getColumnName(quotedIndex))) {
                break;
            } else {
                quotedIndex++;
            }
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // Older SQLite versions may report columns with a table prefix
        if (Build.VERSION.SDK_INT <= 25 && str.length() != 0) {
            // The suffix test only runs for a non-empty str, so an empty name cannot match every
            // column that ends in a dot.
            int columnCount3 = sqliteCursor.getColumnCount();
            String suffix = ".".concat(str);
            String quotedSuffix = TextQuoting.surround('`', ".", str);
            for (int column = 0; column < columnCount3; column++) {
                String columnName = sqliteCursor.getColumnName(column);
                // Requiring at least str.length() + 2 characters leaves room for the dot and at
                // least one prefix character. With str "id", the column "t.id" (length 4) passes,
                // while ".id" (length 3) does not. A name that starts with a backtick is also
                // checked against the quoted suffix.
                if (columnName.length() >= str.length() + 2 && (CharArrays.endsWith(columnName, suffix, false) || (columnName.charAt(0) == '`' && CharArrays.endsWith(columnName, quotedSuffix, false)))) {
                    return column;
                }
            }
        }
        // Callers such as getColumnIndexOrThrow treat a negative result as "not found".
        return -1;
    }

    /**
     * A horizontal orientation rebuilds the constraints with the width limits first, in the same
     * order reorderPadding uses. A vertical one passes the height limits into those positions and
     * the width limits into the others.
     */
    public static long toSwappedAxes(long constraints, LayoutOrientation orientation) {
        LayoutOrientation horizontal = LayoutOrientation.Horizontal;
        return ConstraintsFactory.create(orientation == horizontal ? ConstraintParts.minWidth(constraints) : ConstraintParts.minHeight(constraints), orientation == horizontal ? ConstraintParts.maxWidth(constraints) : ConstraintParts.maxHeight(constraints), orientation == horizontal ? ConstraintParts.minHeight(constraints) : ConstraintParts.minWidth(constraints), orientation == horizontal ? ConstraintParts.maxHeight(constraints) : ConstraintParts.maxWidth(constraints));
    }

    /**
     * The minimum width is reset to 0 and the maximums are kept. The minimum height is kept only
     * when bit 2 (value 4) of i is set: i = 4 keeps it and i = 0 resets it to 0.
     */
    public static long withStartZero(int i, long constraints) {
        return ConstraintsFactory.create(0, ConstraintParts.maxWidth(constraints), (i & 4) != 0 ? ConstraintParts.minHeight(constraints) : 0, ConstraintParts.maxHeight(constraints));
    }

    /**
     * Writes the bytes of value from byte startByte up to, but not including, byte endByte,
     * counting from the most significant byte (0). Each byte writes two output bytes starting at
     * offset, so offset must leave 2 × (endByte − startByte) slots in dest. For example, 0 and 8
     * write all eight bytes into 16 slots.
     */
    public static final void writeShortTable(long value, byte[] dest, int offset, int startByte, int endByte) {
        int byteIndex = 7 - startByte;
        int lastByteIndex = 8 - endByte;
        // When endByte is not above startByte, lastByteIndex ends up greater than byteIndex and
        // nothing is written. For example, 2 and 2 give 5 and 6.
        if (lastByteIndex > byteIndex) {
            return;
        }
        // Each byte of the value becomes two bytes from the lookup table
        while (true) {
            // The shift by byteIndex × 8 picks one byte of value. Its table entry is then written
            // as two bytes, the high byte first and the low byte next.
            int entry = HexTable.BYTE_TO_CHARS[(int) ((value >> (byteIndex << 3)) & 255)];
            int next = offset + 1;
            dest[offset] = (byte) (entry >> 8);
            offset = next + 1;
            dest[next] = (byte) entry;
            if (byteIndex == lastByteIndex) {
                return;
            } else {
                byteIndex--;
            }
        }
    }

    /**
     * Treats the upper and lower 32 bits as two floats, halves each, and packs them back in the
     * same positions. For example, 4.0 and 10.0 become 2.0 and 5.0.
     */
    public static final long halveFloatPair(long packed) {
        float first = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float second = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        long high = Float.floatToRawIntBits(first);
        // The low float is masked to 32 bits so that a negative value does not sign-extend over
        // the high half.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Uses the same matching rules as getColumnIndex, but a miss throws IllegalArgumentException
     * instead of returning -1.
     */
    public static final int getColumnIndexOrThrow(SqliteCursor sqliteCursor, String str) {
        sqliteCursor.getClass();
        int columnIndex = getColumnIndex(sqliteCursor, str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnCount = sqliteCursor.getColumnCount();
        ArrayList arrayList = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(sqliteCursor.getColumnName(i));
        }
        String columns = Joiner.joinToString(arrayList, null, null, null, null, 63);
        // The message names the missing column and lists every column the cursor reports, joined
        // by Joiner.
        throw new IllegalArgumentException("Column '" + str + "' does not exist. Available columns: [" + columns + "]");
    }

    /**
     * Reads eight bytes from index i onwards, the first being the most significant. For example,
     * 00 00 00 00 00 00 01 02 gives 258. Each byte is masked with 0xff so that negative bytes do
     * not sign-extend, and fewer than eight bytes from i throws ArrayIndexOutOfBoundsException.
     */
    public static final long readLongBigEndian(int i, byte[] bytes) {
        long high = (bytes[i] & 0xffL) << 56 | (bytes[i + 1] & 0xffL) << 48 | (bytes[i + 2] & 0xffL) << 40
                | (bytes[i + 3] & 0xffL) << 32 | (bytes[i + 4] & 0xffL) << 24 | (bytes[i + 5] & 0xffL) << 16
                | (bytes[i + 6] & 0xffL) << 8;
        return bytes[i + 7] & 0xffL | high;
    }

    public static final TextDirection selectWordOrRange(TextLayout layout, int i) {
        LayoutInput pieces = layout.input;
        LineIndex lineStarts = layout.lines;
        if (pieces.text.content.length() != 0) {
            int line = lineStarts.lineForOffset(i);
            // The offset shares a line with its predecessor or its successor, so the paragraph
            // direction is used. For a non-empty text, the bidi-run direction is used only when
            // neither neighbour is on the same line, for example a lone character. Empty text also
            // uses the bidi-run direction.
            if (i != 0 && line == lineStarts.lineForOffset(i - 1) || i != pieces.text.content.length() && line == lineStarts.lineForOffset(i + 1)) {
                return layout.paragraphDirection(i);
            }
        }
        return layout.bidiRunDirection(i);
    }

    /**
     * nextSpanTransition returns the limit when no span of that class begins or ends in range. Any
     * other result means at least one such span is present, including one that starts at offset 0.
     */
    public static final boolean hasSpanOfType(Spanned spanned, Class<?> clazz) {
        return spanned.nextSpanTransition(-1, spanned.length(), clazz) != spanned.length();
    }

    /**
     * Rebuilds the constraints from their four parts, passed in the order minimum width, maximum
     * width, minimum height, maximum height.
     */
    public static final long reorderPadding(long constraints) {
        return ConstraintsFactory.create(ConstraintParts.minWidth(constraints), ConstraintParts.maxWidth(constraints), ConstraintParts.minHeight(constraints), ConstraintParts.maxHeight(constraints));
    }

    /**
     * Copies every field of the history record, in constructor order, into the model type;
     * toMutableTrackDetails copies it back the same way.
     */
    public static final StationInfo toTrackDetails(HistoricalTrack historicalTrack) {
        historicalTrack.getClass();
        return new StationInfo(historicalTrack.id, historicalTrack.stationId, historicalTrack.playedAt, historicalTrack.title, historicalTrack.artist, historicalTrack.album, historicalTrack.coverUrl, historicalTrack.genre, historicalTrack.favorite, historicalTrack.externalId, historicalTrack.stationName);
    }

    /**
     * Copies all twenty station record fields in constructor order; toMutableTrackItem performs
     * the reverse copy with the same ordering.
     */
    public static final Station toTrackItem(StationRecord stationRecord) {
        stationRecord.getClass();
        return new Station(stationRecord.id, stationRecord.providerId, stationRecord.slug, stationRecord.position, stationRecord.logoUrl, stationRecord.infoUrl, stationRecord.name, stationRecord.genre, stationRecord.description, stationRecord.country, stationRecord.djName, stationRecord.language, stationRecord.listenerCount, stationRecord.streamUrl, stationRecord.codec, stationRecord.bitrate, stationRecord.homepage, stationRecord.tags, stationRecord.sortOrder, stationRecord.updatedAt);
    }

    /**
     * Maps each genre record to a Genre with its id and name, keeping the iteration order. The
     * capacity comes from CollectionsUtil.sizeOrDefault. A null element throws, and an empty input
     * gives an empty list.
     */
    public static final ArrayList mapToPairs(Iterable iterable) {
        iterable.getClass();
        ArrayList arrayList = new ArrayList<>(CollectionsUtil.sizeOrDefault(iterable, 10));
        for (GenreRecord record : (Iterable<GenreRecord>) iterable) {
            record.getClass();
            arrayList.add(new Genre(record.id, record.name));
        }
        return arrayList;
    }

    /**
     * Converts each record through toTrackItem, keeping the order, so a null element fails there.
     */
    public static final ArrayList mapToTrackItems(Iterable iterable) {
        iterable.getClass();
        ArrayList arrayList = new ArrayList<>(CollectionsUtil.sizeOrDefault(iterable, 10));
        for (StationRecord record : (Iterable<StationRecord>) iterable) {
            arrayList.add(toTrackItem(record));
        }
        return arrayList;
    }

    /**
     * Copies the seven stream fields of each record into a Stream, keeping the order; a null
     * element throws.
     */
    public static final ArrayList mapToSimpleTracks(Iterable iterable) {
        iterable.getClass();
        ArrayList arrayList = new ArrayList<>(CollectionsUtil.sizeOrDefault(iterable, 10));
        for (StreamRecord record : (Iterable<StreamRecord>) iterable) {
            record.getClass();
            arrayList.add(new Stream(record.id, record.stationId, record.url, record.codec, record.bitrate, record.format, record.priority));
        }
        return arrayList;
    }

    public static final HistoricalTrack toMutableTrackDetails(StationInfo stationInfo) {
        stationInfo.getClass();
        return new HistoricalTrack(stationInfo.id, stationInfo.stationId, stationInfo.playedAt, stationInfo.title, stationInfo.artist, stationInfo.album, stationInfo.coverUrl, stationInfo.genre, stationInfo.favorite, stationInfo.externalId, stationInfo.stationName);
    }

    /**
     * Unlike the other converters it does no explicit null check, but reading station.id still
     * fails on a null argument.
     */
    public static final StationRecord toMutableTrackItem(Station station) {
        return new StationRecord(station.id, station.providerId, station.slug, station.position, station.logoUrl, station.infoUrl, station.name, station.genre, station.description, station.country, station.djName, station.language, station.listenerCount, station.streamUrl, station.codec, station.bitrate, station.homepage, station.tags, station.sortOrder, station.updatedAt);
    }

    /**
     * Runs the parser over str and returns its token list. The list is created if missing and
     * cleared if present, so tokens from an earlier parse do not carry over. If the list is null
     * after parsing, the shared EmptyLists.EMPTY is returned.
     */
    public static final List splitWords(String str) {
        str.getClass();
        SvgPathParser parser = new SvgPathParser(1);
        ArrayList tokens = parser.tokens;
        if (tokens == null) {
            tokens = new ArrayList<>();
            parser.tokens = tokens;
        } else {
            tokens.clear();
        }
        parser.parse(str, tokens);
        ArrayList result = parser.tokens;
        // The parser's own list is returned as is, not copied.
        if (result != null) {
            return result;
        }
        return EmptyLists.EMPTY;
    }

    // Converts the value as an unsigned long
    public static final double longToUnitDouble(long value) {
        // The top 53 bits are scaled by 2048 and the low 11 bits added, so the sign bit counts as
        // 2^63. For example, -1 gives about 1.8446744073709552E19, where a signed conversion would
        // give -1.0.
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }

    /**
     * Every call ends in an exception. The message reports what was expected, the index, and the
     * character found there. An index outside str throws StringIndexOutOfBoundsException from
     * charAt before the message is built.
     */
    public static final void throwUnexpectedChar(String str, String str2, int i) {
        throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
    }

    @Override
    public String toString() {
        // Kind 16 casts this object to ValueNode and prints its value, so that kind is only valid
        // on ValueNode instances; a different subclass would throw ClassCastException. Any other
        // kind uses Object.toString.
        switch (this.kind) {
            case 16:
                return ((ValueNode) this).value.toString();
            default:
                return super.toString();
        }
    }
}
