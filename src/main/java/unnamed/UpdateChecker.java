/*
 * Does a blocking fetch of the configured URL in run(). It cuts a JSON fragment and two
 * fixed-width fields out of the response text by marker positions, and writes infoText and linkUrl
 * onto the shared MainActivity. A product-field mismatch shows a toast and finishes the activity.
 * A decrypted status then decides which dialog runnable is posted to the UI thread. A null
 * response exits the process.
 */
package unnamed;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.eyey.MainActivity;

public class UpdateChecker implements Runnable{
	private final String url;
	private final MainActivity activity;
	
	public UpdateChecker(MainActivity activity,String url){
		this.activity=activity;
		this.url=url;
	}
	
	static MainActivity getActivity(UpdateChecker checker){
		return checker.activity;
	}
	
	@Override
	public void run(){
		HttpResponse response=HttpFetcher.request(url,"","","");
		if(response!=null){
			try{
				
				// The JSON lookup keys come from Rc4Codec.encryptToHex applied to two decoded
				// strings each, rather than from plain field names.
				String statusKey=Rc4Codec.encryptToHex(decode("").intern(),decode("").intern());
				String linkKey=Rc4Codec.encryptToHex(decode("").intern(),decode("").intern());
				
				// Fields are cut out of the response text at fixed offsets from marker strings
				String responseText=response.body().string();
				// Starts three chars after the first marker and ends at the second. For a marker
				// at 10, the fragment begins at 13. A missing marker makes indexOf give -1, and
				// substring then throws into the catch below.
				String jsonText=responseText.substring(responseText.indexOf(decode("").intern())+3,responseText.indexOf(decode("").intern()));
				// Five chars, from marker+9 up to marker+14. For a marker at 100, that is indexes
				// 109 through 113.
				activity.infoText=responseText.substring(responseText.indexOf(decode("").intern())+9,responseText.indexOf(decode("").intern())+14);
				
				// Sixteen chars, from marker+11 up to marker+27.
				String prod=responseText.substring(responseText.indexOf(decode("").intern())+11,responseText.indexOf(decode("").intern())+27);
			if(!prod.equals(decode("").intern())){
				Toast.makeText(activity,decode("").intern(),Toast.LENGTH_SHORT).show();
				// finish() does not end run(): parsing continues, and a dialog may still be posted
				// afterwards.
				activity.finish();
			}
				JSONObject responseObj=JsonUtil.parseObject(jsonText);
				
				String status=Rc4Codec.decrypt(responseObj.getString(statusKey),decode("").intern());
				String encryptedLink=responseObj.getString(linkKey);
				// linkUrl is written onto the activity from this thread before any dialog runnable
				// is posted.
				this.activity.linkUrl=Rc4Codec.decrypt(encryptedLink,decode("").intern());
				String message=responseObj.getString(decode("").intern());
				
				// A matching status shows ErrorDialogRunnable with the response message; any other
				// status posts ErrorDialogTask2 instead.
				if(status.equals(decode("").intern())){
					activity.runOnUiThread(new ErrorDialogRunnable(this,message));
				}else{
					activity.runOnUiThread(new ErrorDialogTask2(this));
				}
			}catch(Exception ex){
			}
		}else{
			// A null response ends the whole process, not just this activity.
			System.exit(0);
		}
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

        // Output has the input's length. Index mod 4 of 0 to 2 XORs with the constant cut to 16
        // bits by the char cast, and 3 uses bitwise NOT.
        for (int i=0;i<out.length;i++) {
            switch (i % 4) {
           
            case 0:
                k = 0x0002fc1c;
                tmp.append((char)(out[i] ^ k));

                break;
            case 1:
                k = 0x56D99AAA;
                tmp.append((char)(out[i] ^ k));

                break;

            case 2:
                k = 0x15632741;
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
