package com.tencent.eyey;

// Hands the activity to the dialogs shown for it (ActivityHolder, DialogRunnable).
class ActivityResolver {
    private final MainActivity activity;

    ActivityResolver(MainActivity activity) {
        this.activity = activity;
    }

    static MainActivity getActivity(ActivityResolver resolver) {
        return resolver.activity;
    }
}
