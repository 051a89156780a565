// Stand-in for the app module base class (obfuscated name); also parses the notices XML
// for the licences dialog.
package com.bumptech.glide;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class c_2 {

    // Reads <notices> (the parser is on its start tag) into Notices.
    public static Notices Z(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "notices");
        Notices notices = new Notices();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("notice".equals(parser.getName())) {
                notices.addNotice(readNotice(parser));
            } else {
                skip(parser);
            }
        }
        return notices;
    }

    // Reads one <notice> with its name, url, copyright and license children.
    private static Notice readNotice(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "notice");
        String name = null;
        String url = null;
        String copyright = null;
        String license = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("name".equals(tag)) {
                name = readText(parser);
            } else if ("url".equals(tag)) {
                url = readText(parser);
            } else if ("copyright".equals(tag)) {
                copyright = readText(parser);
            } else if ("license".equals(tag)) {
                license = readText(parser);
            } else {
                skip(parser);
            }
        }
        return new Notice(name, url, copyright, LicenseResolver.read(license));
    }

    // Text of a simple element; leaves the parser on its end tag.
    private static String readText(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            parser.nextTag();
        }
        return text;
    }

    // Skips an element and all its children.
    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("unexpected end of document");
                default:
                    break;
            }
        }
    }
}
