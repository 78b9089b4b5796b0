/*
 * Sets up the screen's buttons and adds a draggable floating square to the window, then starts one
 * background thread that runs the startup sequence in a fixed order. The config is fetched first,
 * then ActivityFlagTask runs, then the two redraw loops start, the page is fetched into text, the
 * startup check runs, and the two update checks run last. Shared state is static: running is read
 * by the loops and cleared in onDestroy; state and actionState are public.
 */
package com.tencent.eyey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.ActionClickListener;
import unnamed.OpenLinkClickListener;
import unnamed.OpenLinkViewClickListener;
import unnamed.OpenUrlListener;
import unnamed.StateClickListener;
import unnamed.UpdateCheckTask;
import unnamed.UpdateChecker;
import unnamed.ViewUriListener;

public class MainActivity extends Activity {
    /**
     * Read by FrameLoop and RenderLoop on their own threads, hence volatile; setting it false
     * stops both loops.
     */
    static volatile boolean running;
    public static int state;
    public static int actionState;

    /**
     * Set by the startup check; refresh uses it to choose the page dialog or the URL dialog.
     */
    boolean active;
    String text;
    WindowManager windowManager;
    View floatingView;
    public String serverText;
    public String serverData;
    public String infoText;
    public String linkUrl;

    /**
     * Handed out by getHandler so other classes can post toasts to the UI thread.
     */
    private ToastHandler handler;
    private ActivityResolver resolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.action).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.state).setOnClickListener(new StateClickListener(this));
        findViewById(R.id.open_link).setOnClickListener(new OpenLinkClickListener(this));
        findViewById(R.id.open_link_view).setOnClickListener(new OpenLinkViewClickListener(this));
        findViewById(R.id.open_url).setOnClickListener(new OpenUrlListener(this));
        findViewById(R.id.view_uri).setOnClickListener(new ViewUriListener(this));
        handler = new ToastHandler(this);
        resolver = new ActivityResolver(this);

        // The floating view: a translucent square over the activity, dragged by the finger.
        final FloatingView surface = new FloatingView(this);
        surface.setBackgroundColor(0x8000C853);
        // 200 by 200 pixels; TYPE_APPLICATION ties the window to this activity, and
        // FLAG_NOT_FOCUSABLE keeps key input going to the activity.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(200, 200,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-left gravity, params.x and params.y are offsets from the top-left corner, which
        // WindowDragListener moves on each drag.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        surface.setOnTouchListener(new WindowDragListener(this, params));
        windowManager = getWindowManager();
        floatingView = surface;
        windowManager.addView(floatingView, params);

        // Runs off the UI thread because both fetches block on latches until their answers arrive.
        new Thread(() -> {
            ConfigFetcher.fetch(getString(R.string.config_url));
            new ActivityFlagTask(this).run();
            new Thread(new FrameLoop(surface)).start();
            new Thread(new RenderLoop(surface)).start();
            // Written on this thread and read by DialogRunnable, so it has to be set before
            // StartupChecker runs.
            text = PageFetcher.fetch(getString(R.string.page_url));
            new StartupChecker(this).run();
            String updateUrl = getString(R.string.update_url);
            new UpdateCheckTask(this, updateUrl).run();
            new UpdateChecker(this, updateUrl).run();
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Stops both loop threads before the floating view is taken out of the window they redraw.
        running = false;
        windowManager.removeView(floatingView);
        super.onDestroy();
    }

    public void handleAction(String action, String uri) {
        startActivity(new Intent(action, Uri.parse(uri)));
    }

    static void handleText(MainActivity activity, String text) {
        // Callers may be background threads, and views may only be changed on the UI thread.
        activity.runOnUiThread(() -> ((TextView) activity.findViewById(R.id.text)).setText(text));
    }

    static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    // Shows the startup check's outcome: the page in a dialog when it holds, else the page's URL.
    static void refresh(MainActivity activity) {
        if (activity.active) {
            new DialogRunnable(activity.resolver).run();
        } else {
            new ActivityHolder(activity.resolver, activity.getString(R.string.page_url)).run();
        }
    }
}
