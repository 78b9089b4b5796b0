package com.tencent.eyey;

class RenderLoop implements Runnable
{
	private final FloatingView view;

	RenderLoop(FloatingView view)
	{
		this.view = view;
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
				long start = System.currentTimeMillis();

				// wait until the view is ready, then redraw and pace to about 16 ms per frame
				while (true)
				{
					if (FloatingView.needsRedraw(view))
					{
						view.postInvalidate();

						long elapsed = System.currentTimeMillis() - start;
						if (elapsed < 16L)
						{
							Thread.sleep(16L - elapsed);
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
