/*
 * Two-argument action whose constructors set kind and pack differently typed values into the
 * shared fields; invoke casts them back by kind and forwards them, along with a computed flag
 * word, to a runner.
 */
package unnamed;

public final class TaskAction implements ActionBase {

    /**
     * 0 for the gesture/file constructor and 1 for the task constructor; invoke handles every
     * nonzero value the way it handles 1.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;
    public final Object callback;
    public final OptionsBase context;

    public TaskAction(ActionSource task, ContextHolder holder, OptionsBase context, CallbackBase callback, boolean flag, long timestamp, int unused) {
        this.kind = 1;
        this.first = task;
        this.second = holder;
        this.context = context;
        this.callback = callback;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    public TaskAction(String gestureKey, String fileName, long fileSize, boolean directory, ResourceSupplier2 supplier, OptionsBase options, int unused) {
        this.kind = 0;
        this.first = gestureKey;
        this.second = fileName;
        // In kind 0, timestamp holds the file size and flag holds whether the entry is a
        // directory.
        this.timestamp = fileSize;
        this.flag = directory;
        this.callback = supplier;
        this.context = options;
    }

    @Override
    public final Object invoke(Object m, Object v) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.instance;
        Object callback = this.callback;
        Object second = this.second;
        Object first = this.first;
        // The casts below hold only if kind matches the constructor that filled first, second and
        // callback.
        switch (kind) {
            case 0:
                String product = (String) first;
                String url = (String) second;
                ResourceSupplier2 customize = (ResourceSupplier2) callback;
                RenderContext client = (RenderContext) m;
                ((Integer) v).getClass();
                // The second argument is cast only as a type and null check; its value never
                // reaches the flags.
                int flags = FlagUtils.adjust(0 | (1 << 0));
                ActionRunner.run(product, url, this.timestamp, this.flag, customize, this.context, client, flags);
                return unit;
            default:
                ActionSource task = (ActionSource) first;
                ContextHolder holder = (ContextHolder) second;
                CallbackBase callback2 = (CallbackBase) callback;
                RenderContext renderContext = (RenderContext) m;
                ((Integer) v).getClass();
                // Kind 1 passes a different constant into FlagUtils.adjust than kind 0, with the
                // low bit set in both.
                int adjustedFlags = FlagUtils.adjust(0 | 196608 | (1 << 0));
                task.run(holder, this.context, callback2, this.flag, this.timestamp, renderContext, adjustedFlags);
                return unit;
        }
    }
}
