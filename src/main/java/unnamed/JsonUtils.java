package unnamed;

import com.alibaba.fastjson.JSONObject;

// JsonUtil under the name UpdateChecker calls it by.
class JsonUtils
{
    static JSONObject parseObject(String text)
    {
        return JsonUtil.parseObject(text);
    }
}
