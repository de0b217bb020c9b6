/*
 * Turns a JSON string into a Jpush with Gson, first unwrapping the value after the first colon
 * when that value starts with a quote.
 */
package com.Symevia.activity.helper;

import com.Symevia.activity.entity.Jpush;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonDao {

/**
 * 将json转化为jpush实体
 * @param  jpushs  json
 * */
    public static Jpush  getJpush(String jpushs) {

        Gson gson = new Gson();

        String firstValueChar = jpushs.substring( jpushs.indexOf(":") + 1,  jpushs.indexOf(":") + 2);

        ELogUtil.elog_error(firstValueChar);

       if ( "\"".equals(firstValueChar)) {
            // Example: for {"a":"x"} the first colon is at index 4, so this keeps {"a":, then x
            // from index 6 up to length minus 2, then adds }, giving {"a":x}; backslashes are
            // removed next.
            jpushs = jpushs.substring( 0,  jpushs.indexOf(":") + 1) + jpushs.substring( jpushs.indexOf(":") + 2,  jpushs.length() - 2) + "}";

            jpushs = jpushs.replace("\\", "");

        }

        Jpush jpush = gson.fromJson(jpushs,
                 new TypeToken<Jpush>() {
                }.getType());
        ELogUtil.elog_error(jpush.toString());

        return  jpush;
    }
}
