/*
 * Ties a stateful node to its View's AttachedHolder. Entering state gets or creates the holder,
 * attaches it, and refreshes only when stateSource yields a TransformFunction different from
 * currentState. Exiting decrements the holder's refCount and, at zero, clears the view's listeners
 * and removes the holder's attach-state listener.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class StateAwareView extends StatefulBase {
    public Function stateSource;
    public AttachedHolder attachedHolder;

    public StateAwareView(TransformFunction initialImplCallback) {
        super(initialImplCallback);
    }

    @Override
    public final void onEnterState() {
        View view = Helpers.findView(this);
        WeakHashMap holders = AttachedHolder.HOLDERS;
        AttachedHolder holder = ViewHolders.getOrCreate(view);
        holder.attach(view);
        // stateSource must be set before entering state, since it maps the holder to the new
        // implementation.
        TransformFunction newImplCallback = (TransformFunction) this.stateSource.apply(holder);
        if (!Equality.isEqual(newImplCallback, this.currentState)) {
            this.currentState = newImplCallback;
            refreshState();
        }
        // Kept so onExitState releases this same holder; if it was never set, exit skips the
        // release.
        this.attachedHolder = holder;
        super.onEnterState();
    }

    @Override
    public final void onExitState() {
        View view = Helpers.findView(this);
        AttachedHolder holder = this.attachedHolder;
        if (holder != null && --holder.refCount == 0) {
            Field reflectedField = ViewFields.REFLECTED_FIELD;
            ViewClear.clearListener(view, null);
            ViewFields.setListener(view, null);
            view.removeOnAttachStateChangeListener(holder.listener);
        }
        super.onExitState();
    }
}
