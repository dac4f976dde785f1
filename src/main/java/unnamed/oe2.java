/*
 * CancellationException that carries the job it came from. Equality and hashing use the message,
 * the job and the cause, with xp3.n used in place of a missing job. No stack trace is recorded,
 * and a returns null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class oe2 extends CancellationException implements oo0 {
    public final transient ne2 m;

    public oe2(String message, Throwable cause, ve2 job) {
        super(message);
        this.m = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof oe2) {
            oe2 that = (oe2) obj;
            ne2 otherJob = that.m;
            return ed2.q(that.getMessage(), getMessage()) &&
                    ed2.q(otherJob == null ? xp3.n : otherJob, m == null ? xp3.n : m) &&
                    ed2.q(that.getCause(), getCause());
        }
        return false;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty stack trace instead of recording the call stack, so each instance carries
        // no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // The message must be non-null here, since getMessage().hashCode() is called directly.
        int result = getMessage().hashCode();
        result = 31 * result + (m == null ? xp3.n : m).hashCode();
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        return result;
    }

    @Override
    public final Throwable a() {
        return null;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + (m == null ? xp3.n : m);
    }
}
