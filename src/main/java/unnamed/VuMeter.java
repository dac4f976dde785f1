/*
 * Draws a three-needle meter as a composable. Each needle's path is blended between a fixed up and
 * down point list by a level from 0 to 1. While playing and when so.K(composer) is true, each
 * needle follows its own repeating keyframe animation, multiplied by a scale that animates toward
 * 1 while playing and 0 when stopped. When so.K is false the playing levels are fixed values, and
 * when stopped they are all 0. Remembered values are read from the composer in a fixed order, so
 * that order must not change. At the end, a restart lambda holding the current arguments is
 * registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class VuMeter {
    /**
     * The needles are anchored at x 5, 12 and 19 with y 22. The up variant uses o54(0) and the
     * down variant o54(-20).
     */
    public static final List leftNeedleUp = de0.b0(new q54[]{new c54(5.0F, 22.0F), new o54(0.0F)});
    public static final List leftNeedleDown = de0.b0(new q54[]{new c54(5.0F, 22.0F), new o54(-20.0F)});
    public static final List centerNeedleUp = de0.b0(new q54[]{new c54(12.0F, 22.0F), new o54(0.0F)});
    public static final List centerNeedleDown = de0.b0(new q54[]{new c54(12.0F, 22.0F), new o54(-20.0F)});
    public static final List rightNeedleUp = de0.b0(new q54[]{new c54(19.0F, 22.0F), new o54(0.0F)});
    public static final List rightNeedleDown = de0.b0(new q54[]{new c54(19.0F, 22.0F), new o54(-20.0F)});

    public static final void drawVuMeter(
            boolean isPlaying, uf3 state, long color, tr1 composer, int $changed, int $default
    ) {
        composer.b0(-1696305965);
        // Each parameter has a 3-bit group: isPlaying under mask 6, state under 48 and color under
        // 384. Within a group, 4, 32 or 256 marks the value changed, and 2, 16 or 128 marks it
        // unchanged.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.g(isPlaying) ? 4 : 2;
        }

        // state is always compared, even when the caller already supplied its bits.
        $dirty |= composer.f(state) ? 32 : 16;

        if (($changed & 384) == 0) {
            // When default bit 4 is set, color is marked unchanged, because it is replaced by a
            // value read from the composer below.
            $dirty |= ($default & 4) == 0 && composer.e(color) ? 256 : 128;
        }

        // 146 is 2 | 16 | 128 and 147 adds bit 0, so the test is false only when all three
        // parameters are unchanged and bit 0 is clear. Then R may let the body be skipped.
        if (composer.R($dirty & 1, ($dirty & 147) != 146)) {
            composer.W();
            // On this skipping pass, a defaulted color only has its dirty bits cleared and is not
            // read again.
            if (($changed & 1) != 0 && !composer.z()) {
                composer.U();
                if (($default & 4) != 0) {
                    $dirty &= ~896;
                }
            } else if (($default & 4) != 0) {
                // The default color is read from composer.j(qm0.a), and its bits are cleared so it
                // counts as unchanged.
                color = ((ke0) composer.j(qm0.a)).a;
                $dirty &= ~896;
            }

            composer.r();
            // Keeps the isPlaying bits and moves the color bits (7 to 9) down to 4 to 6 for the
            // remember check.
            int colorDirty = $dirty & 14 | $dirty >> 3 & 112;
            // With color group 0 (state unknown), the color is compared through composer.e. Group
            // 32 (changed) rebuilds the holder directly, and group 16 (unchanged) does neither.
            boolean colorChanged = (colorDirty & 112 ^ 48) > 32 && composer.e(color) || (colorDirty & 48) == 32;

            Object cached = composer.M();
            ls6 empty = si0.a;
            // The bd5 holder is rebuilt when the color changed, or on first composition when the
            // slot still holds the empty marker si0.a.
            if (colorChanged || cached == empty) {
                cached = new bd5(color);
                composer.j0(cached);
            }

            bd5 colorState = (bd5) cached;
            float targetScale = isPlaying ? 1.0F : 0.0F;
            // The scale animates toward the target using the spec built by de0.x0 from 600.
            rg5 scale = xf.a(targetScale, de0.x0(600, 6, null), "vuMeterScale", composer, 3120, 20);

            float leftLevel;
            float centerLevel;
            float rightLevel;
            if (so.K(composer) && isPlaying) {
                // Each a0/q(false) pair opens and closes a group with its own key per branch, so
                // the slot table stays aligned when the branch taken changes.
                composer.a0(-492432476);
                t92 transition = de0.p0("vuMeter", composer, 0);

                // Each needle follows its own seeded random keyframes, one every 100 ms
                Object leftSpec = composer.M();
                if (leftSpec == empty) {
                    hi2 keyframes = new hi2();
                    // The left cycle is 1000 long, with 11 keyframes at 0, 100, up to 1000, so the
                    // last one falls on the end. The center (1500, 16) and right (1200, 13) follow
                    // the same pattern.
                    keyframes.a = 1000;
                    // Seeds 1, 2 and 3 give each needle its own sequence, and the same one on each
                    // build.
                    ui4 random = pe3.b(1);
                    for (int step = 0; step < 11; step++) {
                        keyframes.a(random.b(), step * 100).b = d91.a;
                    }
                    // The spec is built once and remembered, so recomposition does not draw new
                    // random values.
                    leftSpec = de0.S(new ii2(keyframes), 4);
                    composer.j0(leftSpec);
                }

                q92 leftRepeat = (q92) leftSpec;
                Object centerSpec = composer.M();
                if (centerSpec == empty) {
                    hi2 keyframes = new hi2();
                    keyframes.a = 1500;
                    ui4 random = pe3.b(2);
                    for (int step = 0; step < 16; step++) {
                        keyframes.a(random.b(), step * 100).b = d91.a;
                    }
                    centerSpec = de0.S(new ii2(keyframes), 4);
                    composer.j0(centerSpec);
                }

                q92 centerRepeat = (q92) centerSpec;
                Object rightSpec = composer.M();
                if (rightSpec == empty) {
                    hi2 keyframes = new hi2();
                    keyframes.a = 1200;
                    ui4 random = pe3.b(3);
                    for (int step = 0; step < 13; step++) {
                        keyframes.a(random.b(), step * 100).b = d91.a;
                    }
                    rightSpec = de0.S(new ii2(keyframes), 4);
                    composer.j0(rightSpec);
                }

                q92 rightRepeat = (q92) rightSpec;
                // All three values animate from 0 to 1 on one shared transition.
                r92 leftValue = de0.r(transition, 0.0F, 1.0F, leftRepeat, "leftValue", composer, 29112, 0);
                r92 centerValue = de0.r(transition, 0.0F, 1.0F, centerRepeat, "centerValue", composer, 29112, 0);
                r92 rightValue = de0.r(transition, 0.0F, 1.0F, rightRepeat, "rightValue", composer, 29112, 0);
                float left = ((Number) leftValue.o.getValue()).floatValue();
                // Each level is the needle's animated value times the current scale. For example,
                // 0.8 × 0.5 gives 0.4 while the scale ramps up.
                leftLevel = ((Number) scale.getValue()).floatValue() * left;
                centerLevel = ((Number) centerValue.o.getValue()).floatValue() * ((Number) scale.getValue()).floatValue();
                rightLevel = ((Number) rightValue.o.getValue()).floatValue() * ((Number) scale.getValue()).floatValue();
                composer.q(false);
            } else if (isPlaying) {
                composer.a0(-489904240);
                composer.q(false);
                // Without animation, the needles rest at fixed levels: left 0.35, center 0.6,
                // right 0.45.
                leftLevel = 0.35F;
                rightLevel = 0.45F;
                centerLevel = 0.6F;
            } else {
                composer.a0(-489803304);
                composer.q(false);
                leftLevel = 0.0F;
                centerLevel = 0.0F;
                rightLevel = 0.0F;
            }

            // y36.J blends each needle's up and down point lists by that needle's level.
            ArrayList leftBar = y36.J(leftNeedleUp, leftNeedleDown, leftLevel);
            ArrayList centerBar = y36.J(centerNeedleUp, centerNeedleDown, centerLevel);
            ArrayList rightBar = y36.J(rightNeedleUp, rightNeedleDown, rightLevel);

            // The drawing lambda captures the three paths and the color holder. $dirty << 3 &
            // 0x380 moves the state bits (48) into the callee's group under 384.
            q13.d(fh3.t(lq3.Y(-483774828, new ai(leftBar, colorState, centerBar, rightBar), composer), composer), null, state,
                    null, mn0.a, 0.0F, composer, 0x6038 | $dirty << 3 & 0x380, 104);
        } else {
            // Nothing changed, so the previous output is kept.
            composer.U();
        }

        sk4 updateScope = composer.s();
        if (updateScope != null) {
            // The restart lambda receives the original $changed, not $dirty, together with the
            // color as it stands after any default was applied.
            updateScope.d = new ph(isPlaying, state, color, $changed, $default, 1);
        }
    }
}
