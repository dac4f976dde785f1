/*
 * Scroll semantics node that publishes a scroll handler, the axis range for its orientation, index
 * and optional reverse actions, and collection info from the size provider. The constructor stores
 * its inputs and then builds the range objects; applySemantics reads them each time it runs.
 */
package unnamed;

public final class ScrollableSemantics extends SemanticsBase implements SemanticsOwner {
    public AxisRange scrollAxisRange;
    public ScrollCallback reverseScrollRange;
    public ScrollController scope;
    public SizeProvider sizeProvider;
    public ScrollOrientation orientation;
    public boolean reversed;
    /**
     * Built once in the constructor with selector 0, and always published as the scroll handler.
     */
    public final ScrollCallback scrollCallback;

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    public ScrollableSemantics(ScrollController scrollController, SizeProvider sizeProvider2, ScrollOrientation orientation2, boolean z) {
        this.scope = scrollController;
        this.sizeProvider = sizeProvider2;
        this.orientation = orientation2;
        this.reversed = z;
        this.scrollCallback = new ScrollCallback(this, (byte) 0);
        // Must run after reversed is assigned, because it decides whether the reverse callback
        // exists.
        initScrollState();
    }

    /**
     * Any change to reversed needs this to run again, or reverseScrollRange keeps its old
     * presence.
     */
    public final void initScrollState() {
        this.scrollAxisRange = new AxisRange(new ValueSelector(this, (byte) 0), new ValueSelector(this, (byte) 1));
        // Null when not reversed, and applySemantics then publishes no scrollBy action.
        this.reverseScrollRange = this.reversed ? new ScrollCallback(this, (byte) 1) : null;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsHelpers.prepare(receiver);
        ScrollCallback scrollCallback2 = this.scrollCallback;
        receiver.set(SemanticKeys.scrollHandler, scrollCallback2);
        // only the range key of the current orientation is set
        if (this.orientation == ScrollOrientation.Vertical) {
            SemanticsKey verticalKey = SemanticKeys.verticalRange;
            PropertyRef verticalRef = SemanticsHelpers.properties[13];
            verticalKey.getClass();
            receiver.set(verticalKey, this.scrollAxisRange);
        } else {
            SemanticsKey horizontalKey = SemanticKeys.horizontalRange;
            PropertyRef horizontalRef = SemanticsHelpers.properties[12];
            horizontalKey.getClass();
            receiver.set(horizontalKey, this.scrollAxisRange);
        }
        // Present only when reversed was true at the last initScrollState call.
        ScrollCallback reverseCallback = this.reverseScrollRange;
        if (reverseCallback != null) {
            receiver.set(SemanticActionKeys.scrollBy, new LabeledAction(null, reverseCallback));
        }
        // A new selector and adapter are created on every call, so each apply publishes a new
        // action object.
        ValueSelector indexSelector = new ValueSelector(this, (byte) 2);
        receiver.set(SemanticActionKeys.indexAction, new LabeledAction(null, new ActionAdapter(indexSelector, (byte) 23)));
        // Collection info is read from the size provider at apply time, so it reflects the
        // provider's current data.
        CollectionData collectionData = this.sizeProvider.collectionData();
        SemanticsKey collectionKey = SemanticKeys.collectionInfo;
        PropertyRef collectionRef = SemanticsHelpers.properties[24];
        collectionKey.getClass();
        receiver.set(collectionKey, collectionData);
    }
}
