/*
 * Stand-in for Firebase Remote Config, which no registry here serves: it holds the in-app
 * defaults, read from the app's defaults XML, and fetches nothing, so the defaults stay in force.
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /**
     * Replaced whole by setDefaults, so the downloads' threads read either the old map or the new.
     */
    private volatile Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads a defaults map of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     */
    public void setDefaults(int resourceId) {
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        Map<String, String> entries = new HashMap<>();
        try {
            String element = null;
            String key = null;
            String value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    element = null;
                    if ("entry".equals(parser.getName()) && key != null) {
                        entries.put(key, value);
                        key = null;
                        value = "";
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + resourceId, e);
        } finally {
            parser.close();
        }
        defaults = entries;
    }

    /**
     * The value for key, or "" when it has none, as the real service answers.
     */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
