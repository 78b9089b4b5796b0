package com.tencent.eyey;

import android.os.Handler;

/**
 * Handles the activity's current text first, then posts ConditionCheck's outcome as an empty
 * message to the activity's handler.
 */
class StartupChecker implements Runnable{
	private final MainActivity activity;
	
	StartupChecker(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final String text = activity.text;
		MainActivity.handleText(activity, text);

		final boolean result = ConditionCheck.isMet();

		// Report the outcome to the activity's handler: 0 when the check holds, 1 otherwise
		if (result) {
			final Handler handler = MainActivity.getHandler(activity);
			handler.sendEmptyMessage(0);
			return;
		}
		final Handler handler = MainActivity.getHandler(activity);
		handler.sendEmptyMessage(1);
	}
}
