package com.tencent.eyey;

import android.content.Context;
import android.view.View;

// The floating view that FrameLoop and RenderLoop redraw, one frame every frameInterval ms.
class FloatingView extends View {
    volatile boolean redrawEnabled = true;
    long frameInterval = 16L;

    FloatingView(Context context) {
        super(context);
    }

    static boolean needsRedraw(FloatingView view) {
        return view.redrawEnabled;
    }
}
