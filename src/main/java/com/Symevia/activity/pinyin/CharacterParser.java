package com.Symevia.activity.pinyin;

/**
 * Turns Chinese characters into pinyin for the contacts' sort order (see PinyinComparator); one
 * shared instance.
 */
public class CharacterParser {

	private static CharacterParser characterParser = new CharacterParser();

	public static CharacterParser getInstance() {
		return characterParser;
	}
}
