/*
 * Message type with five private fields and one shared default instance, which i returns and the
 * static block registers.
 */
package unnamed;

public final class tv6 extends vx6 {
    private static final tv6 zzh;
    // Fields are accessed reflectively through the message schema.
    private int zzb;
    private long zzd;
    private boolean zze;
    private long zzf;
    private boolean zzg;

    public tv6() {
    }

    @Override
    public final Object i(final int i, final vx6 message) {
        // Dispatches on i minus 1, so only selectors 1 and 3 to 6 are handled; every other value
        // falls to default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] values = new Object[]{"", "", "", "", ""};
                return new oy6(tv6.zzh, "", values);
            case 3:
                return new tv6();
            case 4:
                return new lu6(tv6.zzh);
            case 5:
                return tv6.zzh;
            default:
                throw null;
        }
    }

    static {
        // zzh is set before vx6.g registers it, so i can already return it.
        tv6 defaultInstance = new tv6();
        zzh = defaultInstance;
        vx6.g(tv6.class, defaultInstance);
    }
}
