/*
 * Repaints a FloatingView from a worker thread: while MainActivity.running holds, it waits for
 * redrawEnabled, posts an invalidate, then sleeps the rest of frameInterval.
 */
package com.tencent.eyey;

class FrameLoop implements Runnable {
   private final FloatingView surface;

   FrameLoop(FloatingView view) {
      this.surface = view;
   }

   @Override
   public void run() {
      try {
         while (MainActivity.running) {
            try {
               long start = System.currentTimeMillis();

               // wait until the view allows drawing again
               while (!surface.redrawEnabled) {
                  Thread.sleep(1L);
               }

               // postInvalidate queues the redraw on the UI thread, so this worker thread may call
               // it.
               surface.postInvalidate();

               long elapsed = System.currentTimeMillis() - start;
               // keep a steady frame rate
               if (elapsed < surface.frameInterval) {
                  // With frameInterval 16 and elapsed 5, this sleeps 11 ms; slower frames skip
                  // sleeping.
                  Thread.sleep(surface.frameInterval - elapsed);
               }
            } catch (Exception e) {
               // An exception ends only this frame; the loop goes on.
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
