/*
 * IllegalStateException whose message names the call through String.valueOf; getMessage returns
 * that stored text instead of the null message set by super().
 */
package unnamed;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(ClientCall call) {
        super();
        call.getClass();
        this.message = "Response already received: ".concat(String.valueOf(call));
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
