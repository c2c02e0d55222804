/*
 * Tests for a coroutine dispatcher built on an Android Handler. Plain dispatch posts work to the
 * handler's looper, while the immediate twin from getImmediate runs a launch straight away on the
 * thread of that looper. Robolectric holds posted work on the main looper until idle() drains it,
 * which is what lets the tests see the difference between posted and inline runs.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerDispatcherTest {
    @Test
    public void dispatchesThroughItsHandler() {
        // A one-element array so the lambda can set a flag, since captured locals must be
        // effectively final.
        boolean[] ran = {false};
        new HandlerDispatcher(new Handler(Looper.getMainLooper()), "main", false)
                .dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        // The posted block runs only when the main looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void immediateTwinRunsALaunchAtOnceOnItsOwnLooper() {
        boolean[] ran = {false, false};
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()), "main", false);
        // The plain dispatcher posts its launch, so the first flag is still false below; the
        // immediate one runs its block inline because the test already runs on the main looper's
        // thread.
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> ran[0] = true);
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcher.getImmediate(), CoroutineStart.DEFAULT, (scope, continuation) -> ran[1] = true);
        assertFalse(ran[0]);
        assertTrue(ran[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void hasImmediateTwinEqualByHandlerAndNamed() {
        Handler handler = new Handler(Looper.getMainLooper());
        HandlerDispatcher dispatcher = new HandlerDispatcher(handler, "main", false);
        HandlerDispatcher immediate = dispatcher.getImmediate();
        // getImmediate gives a dispatcher flagged to run inline, and asking that one again returns
        // itself rather than a third instance.
        assertTrue(immediate.invokeImmediately);
        assertSame(immediate, immediate.getImmediate());
        // Equality goes by the handler object, not by name or flag: the twin equals its parent,
        // while a new handler on the same looper does not.
        assertEquals(dispatcher, immediate);
        assertNotEquals(dispatcher, new HandlerDispatcher(new Handler(Looper.getMainLooper()), "main", false));
        assertEquals("main", dispatcher.toString());
        assertEquals("main.immediate", immediate.toString());
        // With a null name, toString falls back to the handler's own text.
        assertEquals(handler.toString(), new HandlerDispatcher(handler, null, false).toString());
    }
}
