/*
 * Runs one of seven deferred actions picked by kind, casting target to whatever that case needs.
 * The actions are: lifecycle pause/stop dispatch, a pending update, a scheduled action, a side
 * sheet state reset, detaching a view from its parent, posting a vsync callback, or queueing a new
 * runnable on a builder's executor. Any kind other than 0 to 5 takes the default branch, so target
 * must then be a DatabaseBuilder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredTask implements Runnable {
   public final int kind;
   public final Object target;

   public DeferredTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ProcessLifecycleTracker tracker = (ProcessLifecycleTracker)target;
            Registry registry = tracker.registry;
            LifecycleEvent event;
            // A pause is dispatched only when resumedCount is zero. pauseSent is then set so the
            // stop check below can fire.
            if (tracker.resumedCount == 0) {
               tracker.pauseSent = true;
               event = LifecycleEvent.ON_PAUSE;
               registry.handleEvent(event);
            }

            // A stop is dispatched only once pauseSent is true, whether it was set in this run or
            // an earlier one. This keeps ON_STOP from going out before ON_PAUSE.
            if (tracker.startedCount == 0 && tracker.pauseSent) {
               event = LifecycleEvent.ON_STOP;
               registry.handleEvent(event);
               tracker.stopSent = true;
            }
            break;
         case 1:
            PendingUpdate.runUpdate((PendingUpdate)target);
            break;
         case 2:
            ((ScheduledAction)target).perform();
            break;
         case 3:
            DelegatingAdapter adapter = (DelegatingAdapter)target;
            SideSheetBehavior behavior = (SideSheetBehavior)adapter.delegate;
            // Only a state of 2 is reset, to 0. Every other state is left alone.
            if (behavior.y == 2) {
               int state = behavior.y;
               if (state != 0) {
                  behavior.y = 0;
               }
            }
            break;
         case 4:
            View view = ((ViewRef)target).view;
            ViewParent parent = view.getParent();
            // The view is removed only when its parent is a ViewGroup. A null or other parent
            // leaves the view where it is.
            if (parent instanceof ViewGroup) {
               ((ViewGroup)parent).removeView(view);
            }
            break;
         case 5:
            VsyncTask vsyncTask = (VsyncTask)target;
            vsyncTask.choreographer.postVsyncCallback(vsyncTask);
            break;
         default:
            DatabaseBuilder builder = (DatabaseBuilder)target;
            WorkQueue queue = (WorkQueue)builder.executor;
            // The builder's executor must be a WorkQueue. A new KindedRunnable of kind 11,
            // wrapping the builder, is queued on it.
            KindedRunnable runnable = new KindedRunnable(11, builder);
            queue.execute(runnable);
      }
   }
}
