/*
 * Click handler that opens a URI in another activity. Both the Intent's action and its data come
 * from decoded strings, and a short toast with decoded text follows the launch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.eyey.MainActivity;

public class ViewUriListener
        implements View.OnClickListener
{
    private final MainActivity activity;

    public ViewUriListener(MainActivity activity)
    {
        this.activity = activity;
    }

    // Position-keyed XOR decoding of obfuscated string constants
    private static String decode(String value)
    {
        StringBuilder builder = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            // i % 4 picks the key by position: indexes 0 and 4 get the first key, while indexes 3
            // and 7 get a bitwise NOT instead of an XOR.
            switch (i % 4)
            {
                case 0:
                    builder.append((char)(chars[i] ^ 0x494af));
                    break;
                case 1:
                    builder.append((char)(chars[i] ^ 0x59c22366));
                    break;
                case 2:
                    builder.append((char)(chars[i] ^ 0x44e7c920));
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
        // The activity serves as both launcher and toast context; startActivity runs first, so the
        // toast appears only if the launch did not throw.
        this.activity.startActivity(new Intent(decode("").intern(), Uri.parse(decode("").intern())));
        Toast.makeText(this.activity, decode("").intern(), Toast.LENGTH_SHORT).show();
    }
}
