/*
 * Abstract base declaring seven hooks on a vt4 connection, with g returning an sr4. One
 * constructor stores the aa1 source and a fresh rw0 with a at 0; the other stores two strings and
 * a number.
 */
package unnamed;

public abstract class x91 {
    public int a;
    public final Object c;
    public final Object b;

    public x91(aa1 source) {
        a = 0;
        c = new rw0();
        this.b = source;
    }

    public x91(String primary, String secondary, int number) {
        this.a = number;
        this.b = primary;
        this.c = secondary;
    }

    public abstract void a(vt4 connection);

    public abstract void b(vt4 connection);

    public abstract void c(vt4 connection);

    public abstract void d(vt4 connection);

    public abstract void e(vt4 connection);

    public abstract void f(vt4 connection);

    public abstract sr4 g(vt4 connection);
}
