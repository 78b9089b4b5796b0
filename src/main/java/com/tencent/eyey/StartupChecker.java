package com.tencent.eyey;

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
		MainActivity.handleText(activity, activity.text);

		// Report the outcome to the activity's handler: 0 when the check holds, 1 otherwise
		if (ConditionCheck.isMet()) {
			MainActivity.getHandler(activity).sendEmptyMessage(0);
			return;
		}
		MainActivity.getHandler(activity).sendEmptyMessage(1);
	}
}
