/*
 * Continuation for SomaFmService.fetchChannels: s saves the resumed result, sets the sign bit of
 * label, and calls fetchChannels again with itself.
 */
package unnamed;

public final class FetchChannelsContinuation extends io0 {
    public Object result;
    public int label;
    public final SomaFmService service;

    public FetchChannelsContinuation(SomaFmService service, io0 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.service.fetchChannels(this);
        // The suspension marker is returned unchanged; any other result is wrapped in yp4.
        return obj2 == ep0.COROUTINE_SUSPENDED ? obj2 : new yp4(obj2);
    }
}
