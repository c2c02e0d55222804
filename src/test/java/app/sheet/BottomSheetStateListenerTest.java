/*
 * Checks that perform moves a Material bottom-sheet behaviour to the state given at construction
 * and returns true.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetStateListenerTest {
    @Test
    public void performingSetsTheSheetToItsState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Starting from collapsed makes the move to expanded visible in the state read below.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        BottomSheetStateListener command = new BottomSheetStateListener(behavior, BottomSheetBehavior.STATE_EXPANDED);
        // perform succeeds with a bare view and a null second argument, so it needs nothing from
        // either.
        assertTrue(command.perform(new View(RuntimeEnvironment.getApplication()), null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
