/*
 * Handles the only button of the dialog built by MessageDialogTask. It reaches the activity
 * through MessageDialogTask.taskOf and UpdateCheckTask.activityOf, starts an Intent built from a
 * decoded action and URI, and then shows a short toast with decoded text.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class DialogLinkListener
        implements DialogInterface.OnClickListener
{
    /**
     * The dialog task that built the dialog; its UpdateCheckTask supplies the activity that both
     * launches the intent and anchors the toast.
     */
    private final MessageDialogTask task;

    DialogLinkListener(MessageDialogTask task)
    {
        this.task = task;
    }

    // Position-keyed XOR decoding of obfuscated string constants
    private static String decode(String value)
    {
        StringBuilder builder = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            // The key depends on the position modulo 4: indexes 0, 4 and 8 use the first key, 1, 5
            // and 9 the second, 2, 6 and 10 the third, and the rest are bit-inverted. The char
            // cast keeps only the low 16 bits of each result.
            switch (i % 4)
            {
                case 0:
                    builder.append((char)(chars[i] ^ 0x39005));
                    break;
                case 1:
                    builder.append((char)(chars[i] ^ 0x5838f6c2));
                    break;
                case 2:
                    builder.append((char)(chars[i] ^ 0xdada6190));
                    break;
                default:
                    builder.append((char)(~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String uri = decode("").intern();
        // The intent is started before the toast is made, so if startActivity throws, no toast
        // appears.
        UpdateCheckTask.activityOf(MessageDialogTask.taskOf(this.task)).startActivity(new Intent(decode("").intern(), Uri.parse(uri)));
        Toast.makeText(UpdateCheckTask.activityOf(MessageDialogTask.taskOf(this.task)), decode("").intern(), Toast.LENGTH_SHORT).show();
    }
}
