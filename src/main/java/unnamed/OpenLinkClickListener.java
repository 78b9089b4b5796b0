/*
 * Opens a link when a view is clicked. It decodes a URI and an Intent action, starts the Intent
 * from the stored MainActivity, and shows a short toast whose text is also decoded.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.eyey.MainActivity;

public class OpenLinkClickListener implements View.OnClickListener{
	private final MainActivity activity;
	
	public OpenLinkClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v){
		 String uri=decode("").intern();
		 // The URI is decoded into a local before the Intent is built; the action string is
		 // decoded inline.
		 this.activity.startActivity(new Intent(decode("").intern(),Uri.parse(uri)));
		
		// The toast is shown after startActivity is called and uses the activity as its context.
		Toast.makeText(activity,decode("").intern(),Toast.LENGTH_SHORT).show();
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // Each char is transformed by position: index mod 4 of 0 to 2 means XOR with the
        // constant's low 16 bits, and 3 means bitwise NOT.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x0004143c;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x58650A62;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0x77c953a3;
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
