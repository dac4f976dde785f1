/*
 * Turns each View click into a call on a shared Listener, passing the id fixed at construction so
 * one listener can tell its sources apart.
 */
package com.gartebex.radiomg.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public void onClick(android.view.View view) {
        // The id passed is mSourceId, not the clicked view's own id.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
