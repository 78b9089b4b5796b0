/*
 * Shows an AlertDialog on the activity held by an UpdateChecker. The dialog uses a decoded title
 * and the message passed at construction. Its only button, a negative one, gets a
 * DialogLinkClickListener, which reads the checker back through getChecker. UpdateChecker posts
 * this runnable with runOnUiThread, so the dialog is built on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

class ErrorDialogRunnable implements Runnable{
	private final String message;
	private final UpdateChecker checker;
	
	ErrorDialogRunnable(UpdateChecker checker,String message){
		this.checker=checker;
		this.message=message;
	}
	
	/**
	 * Static accessor that lets DialogLinkClickListener, in the same package, read the private
	 * checker field.
	 */
	static UpdateChecker getChecker(ErrorDialogRunnable runnable){
		return runnable.checker;
	}
	
	@Override
	public void run(){
		AlertDialog.Builder builder=new AlertDialog.Builder(UpdateChecker.getActivity(checker));
		builder.setTitle(decode("").intern());
		builder.setMessage(message);
		// Not cancelable, so back press and touches outside do not dismiss it; the negative button
		// is the only control offered.
		builder.setCancelable(false);
		builder.setNegativeButton(decode("").intern(),new DialogLinkClickListener(this));
		builder.show();
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // Output length equals input length. Positions 0 to 2 (mod 4) XOR with the constant
        // truncated to 16 bits, and position 3 is inverted with NOT.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x0004c133;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x59D0BE46;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0x79945029;
                tmp.append((char)(out[i] ^ k));
                break;

            default:
                tmp.append((char)(~out[i]));
                break;

            }
        }
        return tmp.toString();
}
	
}
