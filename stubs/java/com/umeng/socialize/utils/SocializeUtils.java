/*
 * Stand-in for Umeng share's SocializeUtils (com.umeng.socialize, an outside service's library).
 */
package com.umeng.socialize.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SocializeUtils {
    /**
     * The top-level members of a JSON object, each value as its text (a nested object or array as its
     * JSON, JSON null as null). Text that is no JSON object gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> jsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value == JSONObject.NULL ? null : value.toString());
            }
        } catch (JSONException | NullPointerException e) {
            map.clear();
        }
        return (Map<String, V>) map;
    }
}
