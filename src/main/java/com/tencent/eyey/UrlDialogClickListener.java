package com.tencent.eyey;

import android.content.DialogInterface;

// The only way out of ActivityHolder's dialog: it closes the activity.
class UrlDialogClickListener implements DialogInterface.OnClickListener {
    private final ActivityHolder holder;

    UrlDialogClickListener(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityResolver.getActivity(ActivityHolder.getResolver(holder)).finish();
    }
}
