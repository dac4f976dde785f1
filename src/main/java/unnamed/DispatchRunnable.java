/*
 * Passes a request to a responder when run: every kind dispatches the converted request on the
 * responder's channel, and kind 0 then also publishes a playback timeline.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Responder target;
    public final Request request;

    public DispatchRunnable(Responder responder, Request request, int kind) {
        this.kind = kind;
        this.target = responder;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Request request = this.request;
        Responder responder = this.target;
        switch (kind) {
            case 0:
                responder.channel.dispatch(responder.convert(request));
                // Capability 17 allows reading the payload; otherwise the empty timeline is published.
                responder.timelineChannel.publish(request.getCapabilities().contains(17) ? request.getPayload() : PlaybackTimeline.EMPTY);
                return;
            default:
                responder.channel.dispatch(responder.convert(request));
                return;
        }
    }
}
