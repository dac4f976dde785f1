/*
 * Captures the arguments of a ComposeRenderer.render call so that it can be run again later as a
 * BiFunction that takes a Composer and an Integer and returns Unit. Each apply passes the stored
 * client, name, config, producer, consumer, sink and handler together with the current composer.
 */
package unnamed;

public final class RenderFunction implements BiFunction {
    public final Scheduler handler;
    public final Function producer;
    public final int flagsPrimary;
    public final Config2 config;
    public final int flagsSecondary;
    public final String name;
    public final Host client;
    public final Function consumer;
    public final Recorder sink;

    @Override
    public final Object apply(Object composerArg, Object changed) {
        // The second argument is only checked to be an Integer; its value is not used.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        RenderFunction trackedFn = this;
        // Bit 0 is forced on in the primary flags before they are converted, while the secondary
        // flags are converted unchanged.
        int outerMask = BitUtils.updateChangedFlags(trackedFn.flagsPrimary | 1);
        int compositeMask = BitUtils.updateChangedFlags(trackedFn.flagsSecondary);
        ComposeRenderer.render(trackedFn.client, trackedFn.name, trackedFn.config, trackedFn.producer, trackedFn.consumer, trackedFn.sink, trackedFn.handler, composer, outerMask, compositeMask);
        return Unit.INSTANCE;
    }

    public RenderFunction(Host client, String name, Config2 config, Function producer, Function consumer, Recorder sink, Scheduler handler, int flagsPrimary, int flagsSecondary) {
        this.client = client;
        this.name = name;
        this.config = config;
        this.producer = producer;
        this.consumer = consumer;
        this.sink = sink;
        this.handler = handler;
        this.flagsPrimary = flagsPrimary;
        this.flagsSecondary = flagsSecondary;
    }

}
