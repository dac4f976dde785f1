/*
 * Puts composed content into a host view and returns the yh6 composition that holds it. The host's
 * first child is reused when it is a ga; otherwise a new ga is created and added. The yh6 is kept
 * under a view tag, so later calls reuse it and only pass new children to its f method. On the
 * first call in the process only, an atomic flag guards a setup step. That step creates a channel,
 * hands it to jp3.U, and adds an observer over the channel to bc5.i before calling bc5.a().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.gartebex.radiomg.somafm.R;

public abstract class ComposeViews {
    public static final ViewGroup.LayoutParams wrapLayoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public static final yh6 setComposeContent(t0 view, qi parentComposition, nh0 children) {
        // One-time setup on the first call
        boolean firstCall = rt1.a.compareAndSet(false, true);
        yh6 composition = null;
        if (firstCall) {
            rz channel = ml0.b(1, 6, null);
            jp3.U(de0.h((uo0) ef.y.getValue()), null, null, new h0(channel, null, 23), 3);
            x7 observer = new x7(13, channel);
            synchronized (bc5.c) {
                // bc5.i is read and reassigned inside the bc5.c lock, so the read and the
                // replacement happen as one step.
                bc5.i = ce0.U0(observer, bc5.i);
            }
            bc5.a();
        }

        ga composeView;
        // When the host already has children, only a ga at index 0 is reused. Any other first
        // child stays in place, and a new ga is added after it below.
        if (view.getChildCount() > 0) {
            View oldView = view.getChildAt(0);
            if (oldView instanceof ga) {
                composeView = (ga) oldView;
            } else {
                composeView = null;
            }
            if (composeView != null) {
                composeView.setComposeViewContext(parentComposition);
            }
        } else {
            view.removeAllViews();
            composeView = null;
        }

        if (composeView == null) {
            composeView = new ga(view.getContext(), parentComposition);
            view.addView(composeView.getView(), wrapLayoutParams);
        }

        composeView.setComposeViewContext(parentComposition);
        // If the host already has a compose context, parentComposition.c() is called, and the ga
        // records that this happened during its setup.
        if (view.getComposeViewContext$ui() != null) {
            parentComposition.c();
            composeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }

        // The composition is cached on the ga under wrapped_composition_tag, so repeated calls
        // reuse it instead of building a new one.
        Object existingComposition = composeView.getTag(R.id.wrapped_composition_tag);
        if (existingComposition instanceof yh6) {
            composition = (yh6) existingComposition;
        }
        if (composition == null) {
            wk2 root = composeView.getRoot();
            c66 proxy = new c66(root);
            ij0 context = parentComposition.b;
            nj0 earlyFrameClock = new nj0(context, proxy);
            composition = new yh6(composeView, earlyFrameClock);
            composeView.setTag(R.id.wrapped_composition_tag, composition);
        }

        composition.f(children);

        ij0 context = parentComposition.b;
        // A new frame-end scheduler is set on every call, after the content has been set.
        composeView.setFrameEndScheduler$ui(new ai6(context));
        return composition;
    }
}
