package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Walks an XML stream with a pull parser and hands each start and end tag to a handler; parsing
 * stops at the end of the document or when the handler's onEndElement answers true.
 */
public class XmlStreamParser {
    private final InputStream mInput;
    private final Handler mHandler;

    public XmlStreamParser(InputStream input, Handler handler) {
        mInput = input;
        mHandler = handler;
    }

    public void parse() throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(mInput, null);
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_DOCUMENT) {
                mHandler.onStartDocument();
            } else if (event == XmlPullParser.START_TAG) {
                mHandler.onStartElement(parser);
            } else if (event == XmlPullParser.END_TAG && mHandler.onEndElement(parser)) {
                break;
            }
            event = parser.next();
        }
        mHandler.onEndDocument();
    }

    public interface Handler {
        void onStartDocument();

        void onEndDocument();

        void onStartElement(XmlPullParser xmlParser);

        boolean onEndElement(XmlPullParser xmlParser);
    }
}
