/*
 * Turns the JSON extras of a push into a Jpush object with Gson, first unwrapping a value that
 * arrives as an escaped, quoted string.
 */
package com.Symevia.helper;

import com.Symevia.entity.Jpush;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonDao {
	
    //将字符串转化对象
    public static Jpush getJpush(String json) {
		
    	
		Gson gson = new Gson();
		System.out.println(json.substring(json.indexOf(":")+1,json.indexOf(":")+2));
		if("\"".equals(json.substring(json.indexOf(":")+1,json.indexOf(":")+2))){
			// For {"type":"{\"a\":1}"} the quote after the first colon and the last two characters
			// are dropped, giving {"type":{\"a\":1}}, which becomes {"type":{"a":1}} once
			// backslashes are removed.
			String okString = json.substring(0, json.indexOf(":")+1)+json.substring(json.indexOf(":")+2, json.length()-2)+"}";
			json = okString.replace("\\", "");  //值是带转义的字符串时，去掉外层引号和反斜杠，变成普通的JSON对象
		}
		Type type = new TypeToken<Jpush>() {}.getType();
		Jpush jpush= gson.fromJson(json ,type);
		System.out.println(jpush.toString());
		return jpush;
	}
}
