/*
 * Holds the channel default buffer size, read from a system property with 64 as fallback and
 * bounds 1 and 2147483646.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE;
    public static final int defaultBuffer;

    static {
        INSTANCE = new ChannelDefaults();
        defaultBuffer = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
