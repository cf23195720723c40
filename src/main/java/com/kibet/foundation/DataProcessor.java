/*
 * Downloads a feed over a MIDP HTTP connection, rejects any status but 200, and reads its item
 * entries into Model objects with a kXML pull parser. loadModels hands the parser to parse and
 * closes the stream and connection in a finally block. parse builds a new Vector and stores it in
 * the models field only at the end of the document, and getModels returns that field, which stays
 * empty until a load succeeds.
 */
package com.kibet.foundation;

import com.kibet.model.Model;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads an RSS-style content feed over HTTP and turns its items into Models.
 */
public class DataProcessor {

    private Vector models = new Vector();

    public void loadModels(String url) throws IOException, XmlPullParserException {
        HttpConnection connection = (HttpConnection) Connector.open(url);
        InputStream in = null;
        try {
            // Any status other than 200, including a redirect, becomes an IOException, and the
            // finally block still closes the connection.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            in = connection.openInputStream();
            KXmlParser parser = new KXmlParser();
            // A null encoding lets kXML detect the encoding from the document itself.
            parser.setInput(in, null);
            parse(parser);
        } finally {
            if (in != null) {
                in.close();
            }
            connection.close();
        }
    }

    private void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        Vector items = new Vector();
        // Non-null only between an item's start and end tags, so a title, link or guid outside an
        // item, such as the channel's own title, is skipped.
        Model model = null;
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("item".equals(name)) {
                    model = new Model();
                    items.addElement(model);
                } else if (model != null && "title".equals(name)) {
                    // nextText leaves the parser on the end tag and throws if the element holds
                    // child elements.
                    model.setTitle(parser.nextText());
                } else if (model != null && "description".equals(name)) {
                    model.setDescription(parser.nextText());
                } else if (model != null && "link".equals(name)) {
                    model.setLink(parser.nextText());
                } else if (model != null && "guid".equals(name)) {
                    model.setID(parser.nextText());
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                model = null;
            }
            event = parser.next();
        }
        // A parse error never reaches this line, so the previous list stays in place.
        models = items;
    }

    public Vector getModels() {
        return models;
    }
}
