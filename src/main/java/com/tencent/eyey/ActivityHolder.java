/*
 * Shows a non-cancelable alert dialog whose message is the stored URL, as a Runnable, so it can be
 * posted to a thread. The title and negative-button label are unmasked from embedded strings at
 * run time, and clicks on that button go to a UrlDialogClickListener built with this holder.
 */
package com.tencent.eyey;

import android.app.AlertDialog;

class ActivityHolder implements Runnable {
    private final ActivityResolver resolver;
    private final String url;

    ActivityHolder(ActivityResolver resolver, String url) {
        this.resolver = resolver;
        this.url = url;
    }

    // Unmasks an embedded string; the mask applied depends on the character's position modulo 4.
    private static String decodeText(String str) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();

        for (int i2 = 0; i2 < chars.length; i2++) {
            char ch = chars[i2];
            switch (i2 % 4) {
                case 0:
                    // The cast keeps only the low 16 bits, so mask bits above bit 15 have no
                    // effect.
                    sb.append((char) (ch ^ 0x375c7));
                    break;
                case 1:
                    sb.append((char) (ch ^ 0x582c4765));
                    break;
                case 2:
                    sb.append((char) (ch ^ 0x5127f851));
                    break;
                default:
                    sb.append((char) (~ch));
                    break;
            }
        }

        return sb.toString();
    }

    /**
     * Static accessor that exposes the resolver to code holding this instance.
     */
    static ActivityResolver getResolver(ActivityHolder ah) {
        return ah.resolver;
    }

    @Override
    public void run() {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(ActivityResolver.getActivity(resolver));
        dlgBuilder.setTitle(decodeText("\u078f\u2049\u9ea5\u9a4f").intern());
        dlgBuilder.setMessage(url);
        // Back presses and outside taps do not dismiss the dialog.
        dlgBuilder.setCancelable(false);
        dlgBuilder.setNegativeButton(decodeText("\u2767\u38c1\u9ea5\u9a4f").intern(),
                new UrlDialogClickListener(this));
        // Android requires show() to run on a thread with a Looper, normally the UI thread.
        dlgBuilder.show();
    }
}
