/*
 * Builds the dialog that shows the fetched page text, taking the activity through the resolver;
 * ToastClickHandler reaches the resolver back through accessResolver.
 */
package com.tencent.eyey;

import android.app.AlertDialog;

// Shows the fetched page in a dialog; its button shows ToastClickHandler's toast.
class DialogRunnable implements Runnable {
    private final ActivityResolver resolver;

    DialogRunnable(ActivityResolver resolver) {
        this.resolver = resolver;
    }

    static ActivityResolver accessResolver(DialogRunnable runnable) {
        return runnable.resolver;
    }

    @Override
    public void run() {
        MainActivity activity = ActivityResolver.getActivity(resolver);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // activity.text is the page body that the startup thread stored, which is null when the
        // page fetch failed.
        builder.setMessage(activity.text);
        builder.setNegativeButton(android.R.string.ok, new ToastClickHandler(this));
        builder.show();
    }
}
