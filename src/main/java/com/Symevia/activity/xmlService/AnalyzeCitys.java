/*
 * Reads a UTF-8 XML stream with a pull parser into a list of City objects, one per regionList
 * element, in document order. The child tags code, id, name, parentCode and hot are copied as text
 * into the current city, and other tags are skipped. Malformed XML is rethrown as IOException.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.Symevia.activity.entity.City;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyzeCitys {
    /**
     * Returns an empty list when the document has no regionList element; the stream is not closed
     * here.
     */
    public List<City> parse(InputStream is) throws IOException {
        List<City> cities = new ArrayList<City>();
        City city = null;

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {// 判断读取到文档没有
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("regionList")) {
                            city = new City();
                        } else if (parser.getName().equals("code")) {
                            String code = parser.nextText();
                            city.setCode(code);
                        } else if (parser.getName().equals("id")) {
                            String id = parser.nextText();
                            city.setId(id);
                        } else if (parser.getName().equals("name")) {
                            String name = parser.nextText();
                            city.setName(name);
                        } else if (parser.getName().equals("parentCode")) {
                            String parentCode = parser.nextText();
                            city.setParentCode(parentCode);
                        } else if (parser.getName().equals("hot")) {
                            String hot = parser.nextText();
                            city.setHot(hot);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("regionList")) {
                            // city is cleared after adding so the next regionList starts fresh.
                            cities.add(city);
                            city = null;
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            // Only parser errors are converted; read errors already are IOException.
            throw new IOException(e);
        }

        return cities;

    }
}
