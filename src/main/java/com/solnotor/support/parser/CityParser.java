/*
 * Scans a property-list style XML stream with a pull parser and collects CityBean objects from the
 * array that follows the key element whose text equals the requested key. Boolean flags carry
 * state from one event to the next: isKeyFound is set after the matching key, isListFound inside
 * the array that follows it, and isCityId or isCityName picks which field the next string element
 * fills. Each dict inside that array starts a new bean, which is added when the dict closes. The
 * closing array stops the scan, so later arrays are never read, and the result is an empty list
 * rather than null.
 */
package com.solnotor.support.parser;

import android.util.Xml;

import com.solnotor.mvp.model.pay.CityBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 处理城市的解析
 */
public class CityParser {

    /**
     * key must be non-null because key.equals(text) is called on it, and the stream is decoded as
     * UTF-8.
     */
    public List<CityBean> parseCities(InputStream input, String key) throws IOException, XmlPullParserException {
        List<CityBean> cities = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(input, "UTF-8");
        int eventType = parser.getEventType();
        CityBean city = null;
        boolean isKeyFound = false;
        boolean isCityId = false;
        boolean isCityName = false;
        boolean isListFound = false;
        boolean done = false;
        while (eventType != XmlPullParser.END_DOCUMENT && !done) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The list is created on the first event, so the null check at the end only
                    // matters if that event never arrives.
                    cities = new ArrayList<CityBean>();
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (name.equals("key")) {
                        // Steps onto the key's text event so getText returns the key name; the
                        // loop's own next() then moves on to the key's end tag.
                        parser.next();
                        String text = parser.getText();
                        if (key.equals(text)) {
                            isKeyFound = true;
                        } else if (isListFound) {
                            // Inside the list, any other key names the value that follows:
                            // "cityId" selects the id and every other key selects the name, so
                            // <key>cityId</key><string>101</string> sets the id to 101.
                            isCityId = text.equals("cityId");
                            isCityName = !isCityId;
                        }
                    } else if (name.equals("array")) {
                        // The loop's next() advances again after this, so the event directly after
                        // an array or dict tag is consumed here and never reaches the switch.
                        parser.next();
                        if (isKeyFound) {
                            isListFound = true;
                        }
                    } else if (name.equals("dict")) {
                        parser.next();
                        if (isListFound) {
                            city = new CityBean();
                        }
                    } else if (name.equals("string")) {
                        parser.next();
                        if (isListFound && isCityId) {
                            city.setCityId(parser.getText());
                        } else if (isListFound && isCityName) {
                            city.setCityName(parser.getText());
                        }
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (isListFound) {
                        name = parser.getName();
                        if (name.equals("dict")) {
                            // A bean is stored only when its dict closes inside the list, and city
                            // is cleared so a stray string cannot write into it afterwards.
                            cities.add(city);
                            city = null;
                        } else if (name.equals("array")) {
                            isListFound = false;
                            // done ends the loop and also stops the advance below, so the parser
                            // stays on this end tag.
                            done = true;
                        } else if (name.equals("string")) {
                            // Reset after every string so that a string with no preceding key
                            // fills no field.
                            isCityId = false;
                            isCityName = false;
                        }
                    }
                    break;
            }
            // 列表结束后不再读取后续事件
            if (!done) {
                eventType = parser.next();
            }
        }
        if (cities == null) {
            cities = new ArrayList<CityBean>();
        }
        return cities;
    }
}
