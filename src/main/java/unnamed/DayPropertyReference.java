/*
 * Singleton property reference to DayHolder's day, reading and writing it through getDay and
 * setDay.
 */
package unnamed;

public final class DayPropertyReference extends PropertyReferenceBase {
    public static final DayPropertyReference INSTANCE = new DayPropertyReference(DayHolder.class, "day", "getDay()Ljava/lang/Integer;", 0);

    public DayPropertyReference(final Class ownerClass, final String name, final String signature, final int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(final Object o) {
        return ((DayHolder)o).getDay();
    }

    /**
     * The new value must be an Integer or null; anything else fails the cast before setDay runs.
     */
    @Override
    public final void set(final Object o, final Object o2) {
        ((DayHolder)o).setDay((Integer)o2);
    }
}
