/*
 * Runs on the UI thread when the decrypted server status does not match. It shows a dialog whose
 * message puts the activity's serverText between two decoded strings. The dialog's only button
 * gets a ToastClickListener that receives this task, and taskOf lets that listener reach the
 * UpdateCheckTask and so the activity.
 */
package unnamed;

import android.app.AlertDialog;

class ErrorDialogTask
        implements Runnable
{
    private final UpdateCheckTask task;

    ErrorDialogTask(UpdateCheckTask task)
    {
        this.task = task;
    }

    /**
     * Static accessor that lets listeners in this package read the private task field.
     */
    static UpdateCheckTask taskOf(ErrorDialogTask dialogTask)
    {
        return dialogTask.task;
    }

    // Position-keyed XOR decoding of obfuscated string constants
    private static String decode(String value)
    {
        StringBuilder builder = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            switch (i % 4)
            {
                case 0:
                    builder.append((char)(chars[i] ^ 0x2ffb5));
                    break;
                case 1:
                    builder.append((char)(chars[i] ^ 0x56da0b87));
                    break;
                case 2:
                    builder.append((char)(chars[i] ^ 0x158cf588));
                    break;
                default:
                    builder.append((char)(~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCheckTask.activityOf(this.task));
        builder.setTitle(decode("").intern());
        // serverText is read when the dialog is shown, after UpdateCheckTask.run has set it from
        // the response. String concatenation would render a null value as the text null.
        builder.setMessage(decode("").intern()
                + UpdateCheckTask.activityOf(this.task).serverText
                + decode("").intern());
        builder.setNegativeButton(decode("").intern(), new ToastClickListener(this));
        builder.show();
    }
}
