/*
 * Holds the fifteen text styles of a type scale, five roles (display, headline, title, body,
 * label) in three sizes each, as immutable public fields. The no-argument constructor fills every
 * field from TypographyDefaults, so each instance starts from the same shared style objects.
 * equals, hashCode and toString all walk the fields in the same declared order, so a new field
 * must be added to all three to keep equal instances hashing alike and printing fully.
 */
package unnamed;

public final class Typography {
    /**
     * Final and assigned exactly once in the constructor, so an instance never changes after it is
     * built.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;

    /**
     * Reads each default into a local first and assigns the fields afterwards; the result is the
     * same as assigning directly, because nothing between the reads and the writes touches
     * instance state. Every instance therefore refers to the very same TextStyle objects as
     * TypographyDefaults.
     */
    public Typography() {
        TextStyle displayLarge = TypographyDefaults.displayLarge;
        TextStyle displayMedium = TypographyDefaults.displayMedium;
        TextStyle displaySmall = TypographyDefaults.displaySmall;
        TextStyle headlineLarge = TypographyDefaults.headlineLarge;
        TextStyle headlineMedium = TypographyDefaults.headlineMedium;
        TextStyle headlineSmall = TypographyDefaults.headlineSmall;
        TextStyle titleLarge = TypographyDefaults.titleLarge;
        TextStyle titleMedium = TypographyDefaults.titleMedium;
        TextStyle titleSmall = TypographyDefaults.titleSmall;
        TextStyle bodyLarge = TypographyDefaults.bodyLarge;
        TextStyle bodyMedium = TypographyDefaults.bodyMedium;
        TextStyle bodySmall = TypographyDefaults.bodySmall;
        TextStyle labelLarge = TypographyDefaults.labelLarge;
        TextStyle labelMedium = TypographyDefaults.labelMedium;
        TextStyle labelSmall = TypographyDefaults.labelSmall;
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Typography)) {
            return false;
        }
        Typography other = (Typography) o;
        TextStyle displayLarge = other.displayLarge;
        if (!ObjectUtils.areEqual(this.displayLarge, displayLarge)) {
            return false;
        }
        if (!ObjectUtils.areEqual(displayMedium, other.displayMedium)) {
            return false;
        }
        if (!ObjectUtils.areEqual(displaySmall, other.displaySmall)) {
            return false;
        }
        if (!ObjectUtils.areEqual(headlineLarge, other.headlineLarge)) {
            return false;
        }
        if (!ObjectUtils.areEqual(headlineMedium, other.headlineMedium)) {
            return false;
        }
        if (!ObjectUtils.areEqual(headlineSmall, other.headlineSmall)) {
            return false;
        }
        if (!ObjectUtils.areEqual(titleLarge, other.titleLarge)) {
            return false;
        }
        if (!ObjectUtils.areEqual(titleMedium, other.titleMedium)) {
            return false;
        }
        if (!ObjectUtils.areEqual(titleSmall, other.titleSmall)) {
            return false;
        }
        if (!ObjectUtils.areEqual(bodyLarge, other.bodyLarge)) {
            return false;
        }
        if (!ObjectUtils.areEqual(bodyMedium, other.bodyMedium)) {
            return false;
        }
        if (!ObjectUtils.areEqual(bodySmall, other.bodySmall)) {
            return false;
        }
        if (!ObjectUtils.areEqual(labelLarge, other.labelLarge)) {
            return false;
        }
        if (!ObjectUtils.areEqual(labelMedium, other.labelMedium)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.labelSmall, other.labelSmall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = displayLarge.hashCode() * 31;
        int hash1 = HashUtils.mixHash(displayMedium, hash, 31);
        int hash2 = HashUtils.mixHash(displaySmall, hash1, 31);
        int hash3 = HashUtils.mixHash(headlineLarge, hash2, 31);
        int hash4 = HashUtils.mixHash(headlineMedium, hash3, 31);
        int hash5 = HashUtils.mixHash(this.headlineSmall, hash4, 31);
        int hash6 = HashUtils.mixHash(titleLarge, hash5, 31);
        int hash7 = HashUtils.mixHash(titleMedium, hash6, 31);
        int hash8 = HashUtils.mixHash(this.titleSmall, hash7, 31);
        int hash9 = HashUtils.mixHash(bodyLarge, hash8, 31);
        int hash10 = HashUtils.mixHash(bodyMedium, hash9, 31);
        int hash11 = HashUtils.mixHash(bodySmall, hash10, 31);
        int hash12 = HashUtils.mixHash(labelLarge, hash11, 31);
        int hash13 = HashUtils.mixHash(labelMedium, hash12, 31);
        return labelSmall.hashCode() + hash13;
    }

    @Override
    public final String toString() {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium + ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium + ", labelSmall=" + labelSmall + ")";
    }
}
