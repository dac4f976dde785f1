/*
 * Abstract ParcelableStubBase and StubMarker type whose only own member is NONE, zero.
 */
package unnamed;

public abstract class BaseConstants extends ParcelableStubBase implements StubMarker {
    public static final int NONE = 0;
}
