/*
 * Shows a short toast on the activity and sets MainActivity's active flag from the message code,
 * then asks MainActivity to refresh. Code 0 turns the flag on and code 1 turns it off. Any other
 * code changes nothing but still triggers the refresh.
 */
package com.tencent.eyey;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    /**
     * Context for each toast and the object whose active field is changed.
     */
    private final MainActivity activity;

    ToastHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            Toast.makeText(this.activity, decode("").intern(), Toast.LENGTH_SHORT).show();
            this.activity.active = true;
        } else if (msg.what == 1) {
            Toast.makeText(this.activity, decode("").intern(), Toast.LENGTH_SHORT).show();
            this.activity.active = false;
        }
        MainActivity.refresh(this.activity);
    }

    // Each character is XOR-ed with a key chosen by its position modulo 4; every fourth one is inverted.
    private static String decode(String param1String) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] arrayOfChar = param1String.toCharArray();
        for (int k = 0; k < arrayOfChar.length; k++) {
            switch (k % 4) {
                case 0:
                    // The char cast keeps only the low 16 bits of the int XOR, so only the lower
                    // 16 bits of each key affect the result.
                    stringBuilder.append((char) (arrayOfChar[k] ^ 0x3cbf8));
                    break;
                case 1:
                    stringBuilder.append((char) (arrayOfChar[k] ^ 0x58496284));
                    break;
                case 2:
                    stringBuilder.append((char) (arrayOfChar[k] ^ 0x11577bfa));
                    break;
                default:
                    // The inverted value is 0xFFFF minus the code, for example 'A' (0x41) becomes
                    // 0xFFBE.
                    stringBuilder.append((char) ~arrayOfChar[k]);
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
