package e.a.a;

import com.alibaba.fastjson.JSONObject;
import java.util.Map;

/** Stand-in for the JSON library's object under its shrunk name: fastjson's JSONObject. */
public class e_2 extends JSONObject {

    public e_2(Map<String, Object> map) {
        super(map);
    }

    public String S(String key) {
        return getString(key);
    }

    public e_2 R(String key) {
        return new e_2(getJSONObject(key));
    }

    public Integer Q(String key) {
        return getInteger(key);
    }
}
