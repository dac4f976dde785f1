/*
 * Maps a ColorRole to one entry of the theme tokens that the emitter currently provides. Also
 * holds a shared defaults object, created when the class is first loaded.
 */
package unnamed;

public abstract class ThemeColorResolver {
    public static final ThemeDefaults DEFAULTS;

    static {
        // The result of Common.lazy is discarded, and DEFAULTS is assigned after that call in the
        // same static initialiser.
        Common.lazy(new DefaultsFactory(22));
        DEFAULTS = new ThemeDefaults();
    }

    public static final ColorValue resolve(ColorRole colorRole, Emitter emitter) {
        // Each call reads the theme again from the emitter, so the returned token comes from the
        // theme in effect at that point.
        ColorTokens tokens = ((ThemeValues) emitter.consume(ThemeLocals.LOCAL_THEME)).tokens;
        // The switch depends on ColorRole's declaration order. Ordinals 0 to 14 give the plain
        // tokens, and 15 to 29 give their Emphasized variants in the same order, so reordering the
        // enum changes every mapping.
        switch (colorRole.ordinal()) {
            case 0:
                return tokens.bodyLarge;
            case 1:
                return tokens.bodyMedium;
            case 2:
                return tokens.bodySmall;
            case 3:
                return tokens.displayLarge;
            case 4:
                return tokens.displayMedium;
            case 5:
                return tokens.displaySmall;
            case 6:
                return tokens.headlineLarge;
            case 7:
                return tokens.headlineMedium;
            case 8:
                return tokens.headlineSmall;
            case 9:
                return tokens.labelLarge;
            case 10:
                return tokens.labelMedium;
            case 11:
                return tokens.labelSmall;
            case 12:
                return tokens.titleLarge;
            case 13:
                return tokens.titleMedium;
            case 14:
                return tokens.titleSmall;
            case 15:
                return tokens.bodyLargeEmphasized;
            case 16:
                return tokens.bodyMediumEmphasized;
            case 17:
                return tokens.bodySmallEmphasized;
            case 18:
                return tokens.displayLargeEmphasized;
            case 19:
                return tokens.displayMediumEmphasized;
            case 20:
                return tokens.displaySmallEmphasized;
            case 21:
                return tokens.headlineLargeEmphasized;
            case 22:
                return tokens.headlineMediumEmphasized;
            case 23:
                return tokens.headlineSmallEmphasized;
            case 24:
                return tokens.labelLargeEmphasized;
            case 25:
                return tokens.labelMediumEmphasized;
            case 26:
                return tokens.labelSmallEmphasized;
            case 27:
                return tokens.titleLargeEmphasized;
            case 28:
                return tokens.titleMediumEmphasized;
            case 29:
                return tokens.titleSmallEmphasized;
            default:
                // An ordinal past 29 goes to Failures.fail, and null is returned only if that call
                // comes back.
                Failures.fail();
                return null;
        }
    }
}
