/*
 * Singleton property accessor for a DayOfWeekHolder's Integer dayOfWeek. get and set cast the
 * target object and delegate to its getter and setter, so set fails on a non-Integer value.
 */
package unnamed;

public final class DayOfWeekProperty extends MutablePropertyBase {
    public static final DayOfWeekProperty INSTANCE = new DayOfWeekProperty(DayOfWeekHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DayOfWeekHolder) obj).getDayOfWeek();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((DayOfWeekHolder) obj).setDayOfWeek((Integer) obj2);
    }

    public DayOfWeekProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
