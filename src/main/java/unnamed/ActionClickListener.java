/*
 * Forwards a click to the owning MainActivity. Each click passes two interned strings, built by
 * the private decode helper at call time, to handleAction. It then sets the shared static
 * MainActivity.actionState to 5.
 */
package unnamed;

import android.view.View;

import com.tencent.eyey.MainActivity;

public class ActionClickListener implements View.OnClickListener{
	private final MainActivity activity;
	
	public ActionClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View widget){
		activity.handleAction(decode("").intern(),decode("").intern());
		// actionState is written only after handleAction returns, so handleAction still sees the
		// earlier value.
		MainActivity.actionState=5;
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // Output has one char per input char. Positions 0 to 2 (mod 4) XOR with the low 16 bits of
        // their constant, since the char cast drops the rest; position 3 is bitwise NOT.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x000517ca;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x59EDDA9D;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0xe1b9154c;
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
