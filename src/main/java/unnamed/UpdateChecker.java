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
		HttpResult res=HttpRequester.sendRequest(url,"","","");
		if(res!=null){
			try{
				
				String k1=HexRc4Codec.encryptToHex(decode("").intern(),decode("").intern());
				String k2=HexRc4Codec.encryptToHex(decode("").intern(),decode("").intern());
				
				// Fields are cut out of the response text at fixed offsets from marker strings
				String temp1=res.getBody().getContent();
				String url=(temp1.substring(temp1.indexOf(decode("").intern())+3,temp1.indexOf(decode("").intern())));
				activity.infoText=temp1.substring(temp1.indexOf(decode("").intern())+9,temp1.indexOf(decode("").intern())+14);
				
				String prod=temp1.substring(temp1.indexOf(decode("").intern())+11,temp1.indexOf(decode("").intern())+27);
			if(!prod.equals(decode("").intern())){
				Toast.makeText(activity,decode("").intern(),Toast.LENGTH_SHORT).show();
				activity.finish();
			}
				JSONObject responseObj=JsonUtils.parseObject(url);
				
				String enable=HexRc4Codec.decryptHex(responseObj.getString(k1),decode("").intern());
				String declineLink=responseObj.getString(k2);
				this.activity.linkUrl=HexRc4Codec.decryptHex(declineLink,decode("").intern());
				String message=responseObj.getString(decode("").intern());
				
				if(enable.equals(decode("").intern())){
					activity.runOnUiThread(new ErrorDialogRunnable(this,message));
				}else{
					activity.runOnUiThread(new ErrorDialogTask2(this));
				}
			}catch(Exception ex){
			}
		}else{
			System.exit(0);
		}
	}
	
	// Reverses the per-position XOR/NOT string obfuscation
	private static String decode(String str){
        StringBuilder tmp = new StringBuilder();
        int k;
        char[] out=str.toCharArray();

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
