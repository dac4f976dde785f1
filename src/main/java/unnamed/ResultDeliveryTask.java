/*
 * Waits for the result of source through ResultDispatcher.awaitResult and passes a non-null result
 * to owner.deliver along with target. Both kind branches perform this same wait-and-deliver
 * sequence.
 */
package unnamed;

public final class ResultDeliveryTask implements Runnable {
    public final int kind;
    public final ResultDispatcher owner;
    public final Target target;
    public final Request source;

    public ResultDeliveryTask(ResultDispatcher owner, Request source, Target target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DeliveredResult result = (DeliveredResult) ResultDispatcher.awaitResult(source);
                // A null result ends the task without any delivery.
                if (result != null) {
                    owner.deliver(target, result);
                }
                return;
            }
            default: {
                DeliveredResult result = (DeliveredResult) ResultDispatcher.awaitResult(source);
                if (result != null) {
                    owner.deliver(target, result);
                }
                return;
            }
        }
    }
}
