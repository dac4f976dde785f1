/*
 * fq1 function over a ue target, where m selects one of four actions: running a command on the
 * view's thread, invalidating the action mode, invalidating its content rectangle, or calling
 * target.e.e() and returning jb(2, target).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class oe implements fq1 {
    public final int m;
    public final ue n;

    public oe(ue target, int kind) {
        this.m = kind;
        this.n = target;
    }

    @Override
    public final Object b(Object obj) {
        n66 unit = n66.a;
        ue target = this.n;
        switch (this.m) {
            case 0:
                // Run the command directly on the view's thread, otherwise post it there.
                dq1 command = (dq1) obj;
                View view = target.a;
                Handler handler = view.getHandler();
                // With no handler, the check compares null with the current Looper. The command
                // then runs directly on a thread without a Looper and is dropped on any other
                // thread, since there is nothing to post to.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    command.c();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new t9(2, command));
                    }
                }
                return unit;
            case 1:
                // With no action mode showing, cases 1 and 2 do nothing and return n66.a.
                ActionMode actionMode = target.h;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            case 2:
                ActionMode actionMode2 = target.h;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return unit;
            default:
                target.e.e();
                return new jb(2, target);
        }
    }
}
