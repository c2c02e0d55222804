package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.d_2;

public class BottomSheetStateListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View v, d_2.a_2 accessibilityAction) {
        // Passes the state fixed at construction to behavior.B and always reports the action as
        // handled.
        behavior.B(state);
        return true;
    }
}
