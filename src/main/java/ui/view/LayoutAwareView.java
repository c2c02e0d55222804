/*
 * Pairs the observer a layout listener hooks onto with the callback it calls once layout has run.
 */
package ui.view;

import android.view.ViewTreeObserver;

/** A view told once, by OneShotLayoutListener, that its first layout is done. */
public interface LayoutAwareView {
    ViewTreeObserver getViewTreeObserver();

    void onLayoutReady();
}
