/*
 * Runs a five-argument call according to the kind byte. Kinds 0 and 1 run identical steps: they
 * check whether the modifier, alignment and content supplier differ for the composer, pack those
 * results into the changed int, and then either render the content or skip the group. Any other
 * kind launches a text-processing activity for a slice of text. The order of the three checks
 * decides which bits are set before ContentRenderer.render sees them. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class ArgumentDispatcher implements FiveArgFunction {
    public final byte kind;

    public ArgumentDispatcher(byte b) {
        this.kind = b;
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // These values are OR-ed into changed when the composer reports a difference. Each is
        // swapped for half itself (2, 16, 128) when it reports none. They are locals, so every
        // call starts from these values.
        int modifierFlag = 4;
        int alignmentFlag = 32;
        int contentFlag = 256;
        boolean z = false;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) p1;
                Alignment alignment = (Alignment) p2;
                ResourceSupplier2 resourceSupplier2 = (ResourceSupplier2) p3;
                Composer composer = (Composer) p4;
                int changed = (Integer) p5;
                // The modifier is checked only while the bits under mask 6 are still zero. Bit 8
                // picks changedInstance over changed for the comparison.
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        z = composer.changed(modifier);
                    } else {
                        z = composer.changedInstance(modifier);
                    }
                    if (!z) {
                        modifierFlag = 2;
                    }
                    changed |= modifierFlag;
                }
                // The alignment is checked the same way under mask 48, and bit 64 picks
                // changedInstance.
                if ((changed & 48) == 0) {
                    if ((changed & 64) == 0) {
                        z = composer.changed(alignment);
                    } else {
                        z = composer.changedInstance(alignment);
                    }
                    if (!z) {
                        alignmentFlag = 16;
                    }
                    changed |= alignmentFlag;
                }
                int contentBits = changed & 384;
                // The supplier is always compared with changedInstance, and only when the bits
                // under mask 384 are zero.
                if (contentBits == 0) {
                    if (!composer.changedInstance(resourceSupplier2)) {
                        contentFlag = 128;
                    }
                    changed |= contentFlag;
                }
                // Example: an incoming changed of 0 with nothing different gives 0|2|16|128 = 146.
                // Since 146 & 1171 is 146, not 1170, the second argument is true. An incoming 1024
                // on the same path gives 1170, which makes it false.
                if (composer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
                    // Mask 1022 keeps bits 1 to 9 and drops bit 0 and everything from 1024 up
                    // before the flags are passed on.
                    ContentRenderer.render(modifier, alignment, resourceSupplier2, composer, changed & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // These are the same steps as kind 0, so any change has to be made in both branches to
            // keep them alike.
            case 1: {
                Modifier modifier = (Modifier) p1;
                Alignment alignment = (Alignment) p2;
                ResourceSupplier2 resourceSupplier2 = (ResourceSupplier2) p3;
                Composer composer = (Composer) p4;
                int changed = (Integer) p5;
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        z = composer.changed(modifier);
                    } else {
                        z = composer.changedInstance(modifier);
                    }
                    if (!z) {
                        modifierFlag = 2;
                    }
                    changed |= modifierFlag;
                }
                if ((changed & 48) == 0) {
                    if ((changed & 64) == 0) {
                        z = composer.changed(alignment);
                    } else {
                        z = composer.changedInstance(alignment);
                    }
                    if (!z) {
                        alignmentFlag = 16;
                    }
                    changed |= alignmentFlag;
                }
                int contentBits = changed & 384;
                if (contentBits == 0) {
                    if (!composer.changedInstance(resourceSupplier2)) {
                        contentFlag = 128;
                    }
                    changed |= contentFlag;
                }
                if (composer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
                    ContentRenderer.render(modifier, alignment, resourceSupplier2, composer, changed & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here. The arguments are read as context,
            // resolved activity, read-only flag, text and a packed TextRange, and a wrong type
            // throws ClassCastException.
            default:
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean booleanValue = ((Boolean) p3).booleanValue();
                CharSequence charSequence = (CharSequence) p4;
                // Only the packed long is kept, and the start and end for the subsequence are read
                // from it. Example: text "hello world" with start 0 and end 5 sends "hello".
                long range = ((TextRange) p5).packedValue;
                // The intent names the resolved activity exactly by package and class name. It
                // carries the selected text as a String along with the read-only flag.
                context.startActivity(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue).setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", charSequence.subSequence(Math.min(TextRange.getStart(range), TextRange.getEnd(range)), Math.max(TextRange.getStart(range), TextRange.getEnd(range))).toString()));
                return Unit.INSTANCE;
        }
    }
}
