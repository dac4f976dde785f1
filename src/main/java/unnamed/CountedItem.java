/*
 * Continuation2 that carries a fixed count, exposed through getCount. toString renders through
 * LambdaRenderer when completion is null and otherwise uses the superclass.
 */
package unnamed;

public abstract class CountedItem extends Continuation2 implements Countable {
    public final int count;

    public CountedItem(int count, Continuation continuation) {
        super(continuation);
        this.count = count;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            ClassRefs.INSTANCE.getClass();
            return LambdaRenderer.renderToString(this);
        }
        return super.toString();
    }
}
