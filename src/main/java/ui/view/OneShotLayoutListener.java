package ui.view;

import android.view.ViewTreeObserver;

/** Removes itself after the first layout pass and then notifies the view. */
public class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutAwareView view;

    public OneShotLayoutListener(LayoutAwareView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means onLayoutReady runs only once, even if it triggers another
        // layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.onLayoutReady();
    }
}
