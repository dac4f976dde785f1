/*
 * ViewGroup that measures itself to zero size, lays out nothing and ignores requestLayout, while
 * keeping its SlotView children in lists. The constructor adds the first SlotView as a child and
 * to both slotViews and lastUsedSlot, sets currentIndex to 1 and tags the view for hiding in the
 * inspector.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.gartebex.radiomg.somafm.R;

import java.util.ArrayList;

public final class SlotLayout extends ViewGroup {
    public final int slotCount;
    public final ArrayList slotViews;
    public final ArrayList lastUsedSlot;
    public final Wrapper pendingEffect;
    public int currentIndex;

    public SlotLayout(Context context) {
        super(context);
        this.slotCount = 5;
        this.slotViews = new ArrayList();
        this.lastUsedSlot = new ArrayList();
        this.pendingEffect = new Wrapper(12);
        setClipChildren(false);
        SlotView firstSlot = new SlotView(context);
        addView(firstSlot);
        this.slotViews.add(firstSlot);
        this.lastUsedSlot.add(firstSlot);
        this.currentIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Not calling super stops layout requests from this view or its children from propagating
     * upward.
     */
    @Override
    public final void requestLayout() {
    }
}
