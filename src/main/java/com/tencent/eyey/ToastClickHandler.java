/*
 * Shows a short toast whenever the dialog reports a click, finding the host activity through the
 * resolver that the stored runnable exposes. The toast text is rebuilt at click time from an
 * encoded literal by the private decoder.
 */
package com.tencent.eyey;

import android.content.DialogInterface;
import android.widget.Toast;

class ToastClickHandler
        implements DialogInterface.OnClickListener {

    /**
     * Supplies the resolver through which onClick finds the activity that hosts the toast.
     */
    private final DialogRunnable runnable;

    ToastClickHandler(final DialogRunnable runnable) {
        this.runnable = runnable;
    }

    // Undoes the position-dependent character mask applied to embedded strings.
    private static String decode(String toDecode)
    {
        StringBuilder builder = new StringBuilder();
        char[] cs = toDecode.toCharArray();

        for (int i = 0; i < cs.length; i++) {

            // Index modulo 4 picks the step: positions 0 to 2 XOR with their own constant, whose
            // low 16 bits survive the char cast, and position 3 is inverted; five characters use
            // steps 0, 1, 2, 3, 0.
            switch (i % 4) {
                case 0: {
                    char c = cs[i];
                    builder.append((char) (c ^ 0x429d3));
                    break;
                }
                case 1: {
                    char c = cs[i];
                    builder.append((char) (c ^ 0x5870ef27));
                    break;
                }
                case 2: {
                    char c = cs[i];
                    builder.append((char) (c ^ 0x842be639));
                    break;
                }
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }

        // Output length equals input length, so empty input yields an empty string.
        return builder.toString();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Neither the dialog nor the button index is used, so every click shows the same toast.
        MainActivity activity = ActivityResolver.getActivity(DialogRunnable.accessResolver(runnable));
        Toast.makeText(activity, decode("\u66ac\u9a0f\u8730\ua014\u29f2").intern(), Toast.LENGTH_SHORT).show();
    }
}
