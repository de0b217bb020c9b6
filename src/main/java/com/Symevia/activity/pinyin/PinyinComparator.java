/*
 * Orders UserPhone entries by head character: "#" sorts before all others, "@" after all others,
 * and the rest by String.compareTo on that character.
 */
package com.Symevia.activity.pinyin;

import com.Symevia.activity.entity.UserPhone;

import java.util.Comparator;

public class PinyinComparator implements Comparator<UserPhone>{
	
	public int compare(UserPhone o1, UserPhone o2) {
		if (o1.getHeadChar().equals(o2.getHeadChar())) {  
            return 0;  
        } else if (o1.getHeadChar().equals("@")||o2.getHeadChar().equals("#")) {  
            return 1;  
        } else if (o1.getHeadChar().equals("#")||o2.getHeadChar().equals("@")) {  
            return -1;  
        } else {  
            return o1.getHeadChar().compareTo(o2.getHeadChar());
        }
	}
	
}
