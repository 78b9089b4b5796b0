package com.tencent.eyey;

import android.content.Context;
import android.view.View;

// The floating view that FrameLoop and RenderLoop redraw, one frame every frameInterval ms.
class mGLSurfaceView extends View {
    volatile boolean redrawEnabled = true;
    long frameInterval = 16L;

    mGLSurfaceView(Context context) {
        super(context);
    }

    static boolean needsRedraw(mGLSurfaceView view) {
        return view.redrawEnabled;
    }
}
