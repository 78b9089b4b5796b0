/*
 * Click handler that passes two decoded strings to MainActivity.handleAction and then sets the
 * shared static MainActivity.state to 3.
 */
package unnamed;

import android.view.View;

import com.tencent.eyey.MainActivity;

public class StateClickListener implements View.OnClickListener
{
    private final MainActivity activity;

    public StateClickListener(MainActivity activity)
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
            // Index 2 uses the third key and index 3 is inverted; index 6 wraps back to the third
            // key.
            switch (i % 4)
            {
            case 0:
                builder.append((char)(chars[i] ^ 0x341b1));
                break;
            case 1:
                builder.append((char)(chars[i] ^ 0x581cc723));
                break;
            case 2:
                builder.append((char)(chars[i] ^ 0x1c30ef6f));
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
        this.activity.handleAction(decode("").intern(), decode("").intern());
        // state is static, so every MainActivity instance sees the change. It is set only after
        // handleAction returns, and not at all if that call throws.
        MainActivity.state = 3;
    }
}
