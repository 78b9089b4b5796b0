/*
 * Click handler for a view in MainActivity. It builds an Intent from a decoded action and a URI
 * parsed from decoded text, starts it from the activity, and then shows a short toast with a third
 * decoded string.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.eyey.MainActivity;

public class OpenUrlListener implements View.OnClickListener
{
    private final MainActivity activity;

    public OpenUrlListener(MainActivity activity)
    {
        this.activity = activity;
    }

    // Position-keyed XOR decoding of obfuscated string constants
    private static String decode(String value)
    {
        StringBuilder builder = new StringBuilder();
        char[] chars = value.toCharArray();
        // Exactly one char is appended per input char, so the output has the input's length. At
        // index 5, 5 % 4 is 1, so the second key applies.
        for (int i = 0; i < chars.length; i++)
        {
            switch (i % 4)
            {
            case 0:
                builder.append((char)(chars[i] ^ 0x39c9a));
                break;
            case 1:
                builder.append((char)(chars[i] ^ 0x583a5ba0));
                break;
            case 2:
                builder.append((char)(chars[i] ^ 0xdc81a593));
                break;
            default:
                builder.append((char)(~chars[i]));
                break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onClick(View view)
    {
        String uri = decode("").intern();
        // Uri.parse does not validate its input, so a malformed string only fails when the system
        // resolves the intent.
        this.activity.startActivity(new Intent(decode("").intern(), Uri.parse(uri)));
        Toast.makeText(this.activity, decode("").intern(), Toast.LENGTH_SHORT).show();
    }
}
