/*
 * Handles the button of ErrorDialogTask's dialog by showing the activity's serverData as a short
 * toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.eyey.MainActivity;

// ErrorDialogTask's button: shows the update document's data in a short toast.
class ToastClickListener
        implements DialogInterface.OnClickListener
{
    private final ErrorDialogTask task;

    ToastClickListener(ErrorDialogTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The chain runs from the dialog task to its UpdateCheckTask and then to that task's
        // activity.
        MainActivity activity = UpdateCheckTask.activityOf(ErrorDialogTask.taskOf(this.task));
        Toast.makeText(activity, activity.serverData, Toast.LENGTH_SHORT).show();
    }
}
