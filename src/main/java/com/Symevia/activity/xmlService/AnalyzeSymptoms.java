/*
 * Walks the XML with a pull parser read as UTF-8, creating a Symptom at each symptomList start tag
 * and adding it to the result on that element's end tag. The code, deptCode, id, name, place and
 * placeName children are copied in as text, and any other tag is ignored. An
 * XmlPullParserException is rethrown wrapped in IOException, so callers catch only that type.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.Symevia.activity.entity.Symptom;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 用于解析症状列表xml
 */
public class AnalyzeSymptoms {

    /**
     * Yields an empty list for a document with no symptomList; field tags outside one find symptom
     * null.
     */
    public List<Symptom> parse(InputStream is) throws IOException {
        List<Symptom> symptoms = new ArrayList<Symptom>();
        Symptom symptom = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT){
                switch(eventType){
                    case XmlPullParser.START_TAG:
                        if ("symptomList".equals(parser.getName())) {
                            symptom=new Symptom();
                        } else if ("code".equals(parser.getName())) {
                            // nextText leaves the parser on the field's end tag, so the next()
                            // below moves past it.
                            symptom.setCode(parser.nextText());
                        } else if ("deptCode".equals(parser.getName())) {
                            symptom.setDeptCode(parser.nextText());
                        } else if ("id".equals(parser.getName())) {
                            symptom.setId(parser.nextText());
                        } else if ("name".equals(parser.getName())) {
                            symptom.setName(parser.nextText());
                        } else if ("place".equals(parser.getName())) {
                            symptom.setPlace(parser.nextText());
                        } else if ("placeName".equals(parser.getName())) {
                            symptom.setPlaceName(parser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("symptomList".equals(parser.getName())) {
                            symptoms.add(symptom);
                            // Cleared so each symptomList gets its own object.
                            symptom = null;
                        }
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }

        return symptoms;
    }
}
