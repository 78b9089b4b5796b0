/*
 * Shows the dialog for the matching status: a decoded title, the server-supplied message, and one
 * negative button wired to DialogLinkListener. UpdateCheckTask creates this task and posts it with
 * runOnUiThread. taskOf exposes the owning task so the listener can find the activity.
 */
package unnamed;

import android.app.AlertDialog;

class MessageDialogTask
        implements Runnable
{
    private final UpdateCheckTask task;
    /**
     * Text that UpdateCheckTask reads from the response JSON, shown unchanged as the dialog body.
     */
    private final String message;

    MessageDialogTask(UpdateCheckTask task, String message)
    {
        this.task = task;
        this.message = message;
    }

    static UpdateCheckTask taskOf(MessageDialogTask dialogTask)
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
                    builder.append((char)(chars[i] ^ 0x39c26));
                    break;
                case 1:
                    builder.append((char)(chars[i] ^ 0x583a57ba));
                    break;
                case 2:
                    builder.append((char)(chars[i] ^ 0xdc813136));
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
        builder.setMessage(this.message);
        // The dialog is not cancelable, so the back key and outside touches cannot dismiss it; the
        // only way out is the negative button, which launches the link.
        builder.setCancelable(false);
        builder.setNegativeButton(decode("").intern(), new DialogLinkListener(this));
        builder.show();
    }
}
