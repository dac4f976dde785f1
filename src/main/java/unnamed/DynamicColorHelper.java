/*
 * Picks the ColorResolver once, at construction: PlatformColors.DEFAULT on API level 34 and above,
 * FallbackColors.DEFAULT below that.
 */
package unnamed;

import android.os.Build;

public final class DynamicColorHelper implements ColorProvider {
	public final ColorResolver scheme;

	public DynamicColorHelper() {
		ColorResolver resolver;
		if (Build.VERSION.SDK_INT >= 34) {
			resolver = PlatformColors.DEFAULT;
		} else {
			resolver = FallbackColors.DEFAULT;
		}

		this.scheme = resolver;
		CollectionsUtil.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
	}
}
