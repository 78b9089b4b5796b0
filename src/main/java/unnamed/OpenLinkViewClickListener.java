/*
 * Same click flow as OpenLinkClickListener: it starts an Intent from a decoded action and a
 * decoded URI on the stored MainActivity, then shows a short decoded toast. The only difference is
 * that both strings are decoded inline, with no local.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.eyey.MainActivity;

public class OpenLinkViewClickListener implements View.OnClickListener{
	private final MainActivity activity;
	
	public OpenLinkViewClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v){
		 // Uri.parse receives the decoded string directly.
		 this.activity.startActivity(new Intent(decode("").intern(),Uri.parse(decode("").intern())));
		
		Toast.makeText(activity,decode("").intern(),Toast.LENGTH_SHORT).show();
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // One output char per input char. Index mod 4 of 0 to 2 XORs with the constant's low 16
        // bits; index 3 takes bitwise NOT.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x00037fef;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x582D957E;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0x52ccd58a;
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
