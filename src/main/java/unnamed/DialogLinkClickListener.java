/*
 * Handles the button on the dialog built by ErrorDialogRunnable. It reaches the MainActivity
 * through the owner's UpdateChecker and starts an activity from an Intent built from a decoded
 * action and a decoded URI. It then shows a short toast. The dialog and which arguments are not
 * read, so every button press takes the same path.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class DialogLinkClickListener implements DialogInterface.OnClickListener{
	private final ErrorDialogRunnable owner;
	
	DialogLinkClickListener(ErrorDialogRunnable owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog,int which){
		String uri=decode("").intern();
	
		// The listener stores only its owning runnable, so the Activity is reached in two static
		// hops: owner to checker, then checker to activity.
		UpdateChecker.getActivity(ErrorDialogRunnable.getChecker(owner)).startActivity(new Intent(decode("").intern(),Uri.parse(uri)));
		// The same two-hop lookup supplies the toast's context.
		Toast.makeText(UpdateChecker.getActivity(ErrorDialogRunnable.getChecker(owner)),decode("").intern(),Toast.LENGTH_SHORT).show();
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // Each input char maps to one output char. Index mod 4 picks XOR with the constant's low
        // 16 bits for 0 to 2, or bitwise NOT for 3.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x316ba;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x580e3b44;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0xe8ae22fd;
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
