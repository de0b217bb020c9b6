/*
 * Turns a UTF-8 XML stream into BodyPlace objects in document order. Each placeList element opens
 * a new object, its place and placeName children fill it as text, and its closing tag adds it to
 * the list. Parser errors surface as IOException.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.Symevia.activity.entity.BodyPlace;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyzeBodyPlace {
    public List<BodyPlace> parse(InputStream is) throws IOException {
        List<BodyPlace> bodyPlaces = new ArrayList<BodyPlace>();
        BodyPlace bodyPlace = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("placeList".equals(parser.getName())) {
                            bodyPlace = new BodyPlace();
                        } else if ("place".equals(parser.getName())) {
                            // place and placeName tags must sit inside a placeList, since
                            // bodyPlace is null outside one.
                            bodyPlace.setPlace(parser.nextText());
                        } else if ("placeName".equals(parser.getName())) {
                            bodyPlace.setPlaceName(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("placeList".equals(parser.getName())) {
                            // A placeList with no child tags still adds a BodyPlace with nothing
                            // set.
                            bodyPlaces.add(bodyPlace);
                            bodyPlace = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Wraps the parse error so callers handle a single exception type.
            throw new IOException(e);
        }
        return bodyPlaces;
    }
}
