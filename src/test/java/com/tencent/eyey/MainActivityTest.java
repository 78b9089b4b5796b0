/*
 * Runs MainActivity under Robolectric against the stub server, with Launch waiting until the
 * startup thread has finished. The tests cover the floating view and its redraw loops, the config
 * and page outcomes, latch release on failed calls, both startup dialogs, and dragging. The
 * running flag and the fetchers' fields are static, so each test destroys its activity afterwards
 * to clear running.
 */
package com.tencent.eyey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    /**
     * Destroying runs onDestroy, which clears the static running flag before the next test starts.
     */
    @After
    public void stop() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }

    private MainActivity start(String config, String page) throws Exception {
        // The update document "{}" is served so the update checks finish and Launch can stop
        // waiting.
        controller = Launch.start(config, page, "{}");
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsLayoutAndFloatingViewAndRunsItsLoops() throws Exception {
        MainActivity activity = start("true", "notice");
        assertTrue(activity.floatingView.isAttachedToWindow());
        assertEquals("notice", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertTrue(MainActivity.running);
        // Cleared after startup, so the invalidation seen after the sleep can only come from a
        // loop that is still running.
        shadowOf(activity.floatingView).clearWasInvalidated();
        Thread.sleep(100);
        idle();
        assertTrue(shadowOf(activity.floatingView).wasInvalidated());
        stop();
        assertFalse(MainActivity.running);
    }

    @Test
    public void eachLoopRedrawsOnlyWhenTheViewAllowsAndStopsWithRunning() throws Exception {
        MainActivity activity = start("false", "notice");
        FloatingView surface = (FloatingView) activity.floatingView;
        // Each loop is run by itself on a fresh thread so its own gating on redrawEnabled and
        // running is what is tested.
        for (Runnable loop : new Runnable[] {new FrameLoop(surface), new RenderLoop(surface)}) {
            surface.redrawEnabled = false;
            MainActivity.running = true;
            Thread thread = new Thread(loop);
            thread.start();
            Thread.sleep(50);
            idle();
            // The first sleep lets any redraw posted before the flag was read drain out before the
            // slate is cleared.
            shadowOf(surface).clearWasInvalidated();
            Thread.sleep(50);
            idle();
            assertFalse(shadowOf(surface).wasInvalidated());
            surface.redrawEnabled = true;
            Thread.sleep(50);
            idle();
            assertTrue(shadowOf(surface).wasInvalidated());
            // The loop has to notice the flag and end within the one-second join.
            MainActivity.running = false;
            thread.join(1000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void configDisabledOrRefusedKeepsLoopsFromRunning() throws Exception {
        start("false", "notice");
        assertFalse(MainActivity.running);
        stop();
        // A null config removes /config, so the stub answers 404; isSuccessful is false and the
        // flag stays off.
        MainActivity activity = start(null, "notice");
        assertFalse(MainActivity.running);
        // The refused config released its latch: the startup went on to the page.
        assertEquals("notice", activity.text);
    }

    @Test
    public void failedCallsReleaseTheirLatches() throws Exception {
        // Preset to non-default values so the asserts prove that each fetch reset them.
        ConfigFlags.enabled = true;
        PageFetcher.page = "earlier";
        Thread fetches = new Thread(() -> {
            // Port 1 on the local machine refuses the connection, so both calls fail instead of
            // answering.
            ConfigFetcher.fetch("http://127.0.0.1:1/config");
            PageFetcher.fetch("http://127.0.0.1:1/page");
        });
        fetches.start();
        fetches.join(5_000);
        assertFalse(fetches.isAlive());
        assertFalse(ConfigFlags.isEnabled());
        assertNull(PageFetcher.page);
    }

    @Test
    public void pageFetchedSetsActiveAndShowsThePageWhoseButtonToasts() throws Exception {
        MainActivity activity = start("true", "notice");
        assertTrue(activity.active);
        // Counted before the click so toasts from startup do not count towards the button's toast.
        int toasts = ShadowToast.shownToastCount();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("notice", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void pageMissingClearsActiveAndItsUrlDialogClosesTheActivity() throws Exception {
        // A null page gives a 404, so the page stays null, active is false, and the URL dialog is
        // shown instead.
        MainActivity activity = start("true", null);
        assertFalse(activity.active);
        assertTrue(ShadowToast.shownToastCount() > 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.page_url), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The URL dialog's button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragMovesTheFloatingView() throws Exception {
        MainActivity activity = start("true", "notice");
        long now = SystemClock.uptimeMillis();
        // Down at (100, 100) then a move to (130, 90) should move the window by the deltas from
        // its start at (0, 0): x 30, y -10.
        activity.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 130, 90, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) activity.floatingView.getLayoutParams();
        assertEquals(30, params.x);
        assertEquals(-10, params.y);
    }
}
