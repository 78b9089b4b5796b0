/*
 * Parses text into a JSON object; the test reads field "a" of {"a":"1"} back as "1".
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class JsonUtil
{
    static JSONObject parseObject(String text)
    {
        return JSON.parseObject(text);
    }
}
