/*
 * Background job that fetches a URL and cuts a JSON section and a short server text out of the
 * response body at fixed offsets from decoded markers. It checks another marked slice against a
 * decoded constant and decrypts two JSON fields with Rc4Codec. The decrypted status decides
 * whether MessageDialogTask or ErrorDialogTask is posted to the UI thread; both get the activity
 * back through activityOf. serverText and serverData are written before either dialog is posted.
 */
package unnamed;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.eyey.MainActivity;

public class UpdateCheckTask
        implements Runnable
{
    private final MainActivity activity;
    private final String url;

    public UpdateCheckTask(MainActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Package-level accessor the dialog tasks and listeners use to reach the activity.
     */
    static MainActivity activityOf(UpdateCheckTask task)
    {
        return task.activity;
    }

    // Position-keyed XOR decoding of obfuscated string constants
    private static String decode(String value)
    {
        StringBuilder builder = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            switch (i % 4)
            {
                case 0:
                    builder.append((char)(chars[i] ^ 0x4b6c1));
                    break;
                case 1:
                    builder.append((char)(chars[i] ^ 0x59c5e0e5));
                    break;
                case 2:
                    builder.append((char)(chars[i] ^ 0x6d936091));
                    break;
                default:
                    builder.append((char)(~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void run()
    {
        // A null response ends the whole process at once with System.exit.
        HttpResponse response = HttpFetcher.request(this.url, "", "", "");
        if (response != null)
        {
            try
            {
                // The status and data key names are derived with Rc4Codec.encryptToHex from
                // decoded constants, so the JSON lookups below use these hex strings.
                String statusKey = Rc4Codec.encryptToHex(decode("").intern(), decode("").intern());
                String dataKey = Rc4Codec.encryptToHex(decode("").intern(), decode("").intern());
                String responseText = response.body().string();
                // The JSON text starts 3 characters after the first marker and ends just before
                // the second. If a marker is missing, indexOf returns -1, substring may throw, and
                // the catch below swallows it.
                String jsonText = responseText.substring(responseText.indexOf(decode("").intern()) + 3, responseText.indexOf(decode("").intern()));
                // A fixed 5-character slice from marker+9 to marker+14; for a marker at index 100
                // it takes characters 109 to 113.
                this.activity.serverText = responseText.substring(responseText.indexOf(decode("").intern()) + 9, responseText.indexOf(decode("").intern()) + 14);
                // Compares the 16 characters from marker+11 to marker+27 with a decoded constant.
                // On a mismatch the activity is asked to finish, yet this method continues and may
                // still post a dialog.
                if (!responseText.substring(responseText.indexOf(decode("").intern()) + 11, responseText.indexOf(decode("").intern()) + 27)
                        .equals(decode("").intern()))
                {
                    Toast.makeText(this.activity, decode("").intern(), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                }
                JSONObject json = JsonUtil.parseObject(jsonText);
                String status = Rc4Codec.decrypt(json.getString(statusKey), decode("").intern());
                String encryptedData = json.getString(dataKey);
                this.activity.serverData = Rc4Codec.decrypt(encryptedData, decode("").intern());
                String message = json.getString(decode("").intern());
                // Only an exact match selects the message dialog, and any other status selects the
                // error dialog; a null status throws here and lands in the catch.
                if (status.equals(decode("").intern()))
                {
                    // Dialogs must be built on the UI thread, so the work is handed over with
                    // runOnUiThread.
                    this.activity.runOnUiThread(new MessageDialogTask(this, message));
                }
                else
                {
                    this.activity.runOnUiThread(new ErrorDialogTask(this));
                }
            }
            catch (Exception e)
            {
            }
        }
        else
        {
            System.exit(0);
        }
    }
}
