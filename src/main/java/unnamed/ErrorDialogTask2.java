/*
 * Shows a dialog whose message is the activity's infoText, reaching the activity through the
 * UpdateChecker it was built with; its OK button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

// UpdateChecker's twin of ErrorDialogTask: shows the update document's info text.
class ErrorDialogTask2 implements Runnable{
	private final UpdateChecker checker;
	
	ErrorDialogTask2(UpdateChecker checker){
		this.checker=checker;
	}
	
	@Override
	public void run(){
		AlertDialog.Builder builder=new AlertDialog.Builder(UpdateChecker.getActivity(checker));
		builder.setMessage(UpdateChecker.getActivity(checker).infoText);
		// A null listener means the button just dismisses the dialog.
		builder.setNegativeButton(android.R.string.ok,null);
		builder.show();
	}
}
