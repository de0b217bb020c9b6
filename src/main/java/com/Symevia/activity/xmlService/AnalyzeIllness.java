/*
 * Parses a UTF-8 XML stream of illnessList elements into Illness objects in document order,
 * copying the code, id, deptCode, firstLetter and name child text into each. When firstLetter is
 * read, it also derives an upper-case index from its first character. Parser errors become
 * IOException carrying the original message.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.Symevia.activity.entity.Illness;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyzeIllness {
    /**
     * Returns an empty list if no illnessList element appears.
     */
    public List<Illness> parse(InputStream is) throws IOException {
        List<Illness> illnesses = new ArrayList<Illness>();
        Illness illness = null;

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("illnessList")) {
                            illness = new Illness();
                        } else if (parser.getName().equals("code")) {
                            String code = parser.nextText();
                            illness.setCode(code);
                        } else if (parser.getName().equals("id")) {
                            String id = parser.nextText();
                            illness.setId(id);
                        } else if (parser.getName().equals("deptCode")) {
                            String deptCode = parser.nextText();
                            illness.setDeptCode(deptCode);
                        } else if (parser.getName().equals("firstLetter")) {
                            String firstLetter = parser.nextText();
                            illness.setFirstLetter(firstLetter);
                            // Reads the value just stored back from the field; an empty
                            // firstLetter makes substring(0, 1) throw.
                            String letter = illness.firstLetter.substring(0, 1);
                            // Example: firstLetter "gxy" gives letter "g" and index "G"; a value
                            // that is already upper case is unchanged.
                            illness.index = letter.toUpperCase();
                        } else if (parser.getName().equals("name")) {
                            String name = parser.nextText();
                            illness.setName(name);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("illnessList")) {
                            // Adds on the closing tag so all child fields are set before the
                            // object is listed.
                            illnesses.add(illness);
                            illness = null;
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            // Unlike the sibling parsers, this one also passes the parser's message as the
            // IOException message.
            throw new IOException(e.getMessage(), e);
        }

        return illnesses;
    }
}
