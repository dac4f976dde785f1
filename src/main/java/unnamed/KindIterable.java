/*
 * Implements a sequence whose iterator type is picked by kind: 0 gives a source iterator, 1 a
 * transform iterator, and anything else the fallback. Each call builds a fresh iterator bound to
 * this object.
 */
package unnamed;

import java.util.Iterator;

public final class KindIterable implements Sequence {
    public final Transformer context;
    public final Object source;
    public final byte kind;

    public KindIterable(Source source, TransformContext transformContext) {
        // This constructor always uses kind 0 and stores the given source and context.
        this.kind = 0;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.source = source;
        this.context = transformContext;
    }

    @Override // unnamed.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SourceIterator(this);
            case 1:
                return new TransformIterator(this);
            default:
                return new FallbackIterator(this);
        }
    }

    public KindIterable(Object obj, Transformer transformer, byte b) {
        this.kind = b;
        this.source = obj;
        this.context = transformer;
    }
}
