/*
 * Holds an int code, a name and a url in public mutable fields.
 */
package unnamed;

public class RecordInfo{
	public int code;
	public String name;
	public String url;
	
	public RecordInfo(int code,String name,String url){
		this.code=code;
		this.name=name;
		this.url=url;
	}
}
