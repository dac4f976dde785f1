/*
 * Turns back-gesture callbacks into a stream. onStarted opens a fresh channel and launches a
 * collecting job in scope, and onProgressed pushes each event into that channel. onPressed closes
 * the channel so the collector sees its end, and onCancelled cancels the channel and job and
 * clears them. cancelled is true only from onStarted until the next press or cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PredictiveBackHandler extends BackHandlerBase {
   public EventChannel backChannel;
   public LaunchedJob collectJob;
   public boolean cancelled;
   public final TaskScope scope;
   public tq1 animation;

   public PredictiveBackHandler(TaskScope scope, BackConfig config) {
      super(config);
      this.scope = scope;
      this.animation = new KindedLambda(2, null, 1);
   }

   @Override
   public final void onCancelled() {
      EventChannel channel = this.backChannel;
      if (channel != null) {
         channel.cancel(new CancellationException("onBack cancelled"), true);
      }

      JobHandle job = this.collectJob;
      if (job != null) {
         job.cancel(null);
      }

      this.backChannel = null;
      this.collectJob = null;
      this.cancelled = false;
   }

   @Override
   public final void onPressed() {
      boolean shouldCancel = false;
      // A channel left from an earlier press, with cancelled false, is torn down first. One opened
      // by onStarted, with cancelled true, is kept and closed below.
      if (this.backChannel != null && !this.cancelled) {
         shouldCancel = true;
      }

      if (shouldCancel) {
         this.onCancelled();
      }

      // A press with no started gesture still launches a collector, whose channel is closed
      // immediately.
      if (this.backChannel == null) {
         this.cancelled = false;
         this.backChannel = Channels.create(-2, 4, OverflowPolicy.SUSPEND);
         SuspendBlock collector = new SuspendBlock(this, null, 13);
         this.collectJob = StateFlowFactory.launch(this.scope, null, null, collector, 3);
      }

      EventChannel channel = this.backChannel;
      if (channel != null) {
         channel.close(null);
      }

      this.cancelled = false;
   }

   @Override
   public final void onProgressed(BackProgressEvent event) {
      EventSink sink = this.backChannel;
      if (sink != null) {
         // trySend does not suspend. With no open channel, progress events are dropped.
         sink.trySend(event);
      }
   }

   @Override
   public final void onStarted() {
      this.onCancelled();
      // A new channel and job are created only while the handler is enabled.
      if (super.isEnabled()) {
         this.cancelled = true;
         this.backChannel = Channels.create(-2, 4, OverflowPolicy.SUSPEND);
         SuspendBlock collector = new SuspendBlock(this, null, 13);
         this.collectJob = StateFlowFactory.launch(this.scope, null, null, collector, 3);
      }
   }

   public final void updateEnabled(boolean enabled) {
      // Disabling while a collect job is still running cancels it before both flags are updated.
      if (!enabled && super.isEnabled()) {
         JobHandle job = this.collectJob;
         if (job != null && !job.isCompleted()) {
            this.onCancelled();
         }
      }

      ((FlagHolder)this.enabledFlag).set(enabled);
      ((FlagState)this.activeFlag).set(enabled);
   }
}
