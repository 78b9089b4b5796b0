package com.tencent.eyey;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

// Moves the floating view along with the finger.
class WindowDragListener implements View.OnTouchListener {
 /**
  * Last raw screen position of the finger, refreshed on every move so each step adds only the
  * distance since the previous event.
  */
 private int x;
 private int y;
 private final MainActivity activity;
 private final WindowManager.LayoutParams layoutParams;

 WindowDragListener(MainActivity activity, WindowManager.LayoutParams layoutParams) {
  this.activity = activity;
  this.layoutParams = layoutParams;
 }

 @Override
 public boolean onTouch(View view, MotionEvent event) {
  switch (event.getAction()) {
   case MotionEvent.ACTION_DOWN: {
    x = (int) event.getRawX();
    y = (int) event.getRawY();
    // Returning false lets the view's own touch handling still run.
    return false;
   }
   case MotionEvent.ACTION_MOVE: {
    int newX = (int) event.getRawX();
    int newY = (int) event.getRawY();
    // For example, a last x of 100 and a new x of 130 give a delta of 30, which shifts the window
    // right by 30.
    int deltaX = newX - x;
    int deltaY = newY - y;
    x = newX;
    y = newY;
    layoutParams.x = layoutParams.x + deltaX;
    layoutParams.y = layoutParams.y + deltaY;
    // Pushes the shifted position to the window manager.
    activity.windowManager.updateViewLayout(activity.floatingView, layoutParams);
    return false;
   }
   default:
    break;
  }
  return false;
 }
}
