package com.tencent.eyey;

class RenderLoop implements Runnable
{
	private final mGLSurfaceView view;

	RenderLoop(mGLSurfaceView paramGLSurfaceView)
	{
		view = paramGLSurfaceView;
	}

	@Override
	public void run()
	{
		try
		{
			while (MainActivity.running)
			{
				// Start time is taken before the readiness wait, so polling time counts against
				// the 16 ms budget.
				long var1 = System.currentTimeMillis();

				// wait until the view is ready, then redraw and pace to about 16 ms per frame
				while (true)
				{
					if (mGLSurfaceView.needsRedraw(view))
					{
						view.postInvalidate();

						long var1x = System.currentTimeMillis() - var1;
						if (var1x < 16L)
						{
							Thread.sleep(16L - var1x);
						}
						break;
					}

					Thread.sleep(1);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception, including an interrupt during sleep, ends the loop for good.
			e.printStackTrace();
		}
	}
}
