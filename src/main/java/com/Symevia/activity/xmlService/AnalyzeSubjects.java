/*
 * Builds a list of Subject objects from a UTF-8 XML stream, one per subjectList element, in the
 * order they appear. Inside an element, the code, name, orderNo, parentCode and rank tags each set
 * the matching field from their text through nextText. The finished subject is added when its
 * closing tag is reached, and parser errors are rethrown as IOException.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.Symevia.activity.entity.Subject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyzeSubjects {

    /**
     * An empty list means no subjectList elements were found; the stream is left open for the
     * caller.
     */
    public List<Subject> parse(InputStream is) throws IOException {
        List<Subject> subjects = new ArrayList<Subject>();
        Subject subject = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType){
                    case XmlPullParser.START_TAG:
                        if ("subjectList".equals(parser.getName())) {
                            subject=new Subject();
                        } else if ("code".equals(parser.getName())) {
                            // nextText consumes through the end tag, so the END_TAG case never
                            // sees these field tags.
                            subject.setCode(parser.nextText());
                        } else if ("name".equals(parser.getName())) {
                            subject.setName(parser.nextText());
                        } else if ("orderNo".equals(parser.getName())) {
                            subject.setOrderNo(parser.nextText());
                        } else if ("parentCode".equals(parser.getName())) {
                            subject.setParentCode(parser.nextText());
                        } else if ("rank".equals(parser.getName())) {
                            subject.setRank(parser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("subjectList".equals(parser.getName())) {
                            subjects.add(subject);
                            // Cleared after adding, so the listed subject is not changed by later
                            // tags.
                            subject = null;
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

        return subjects;
    }
}
