package e.a.a;

import com.alibaba.fastjson.JSON;

/** Stand-in for the JSON library under its shrunk name: parsing hands on to fastjson. */
public class a {

    public static e_2 D(String text) {
        return new e_2(JSON.parseObject(text));
    }
}
