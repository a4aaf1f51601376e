/*
 * Stand-in for Firebase Remote Config (no registry here serves Firebase). The defaults are read
 * from the app's defaults xml resource for real. The Remote Config server is a stand-in: the
 * system property "firebase.remoteconfig.file" names a local properties file that holds what the
 * server would serve. With none set, or the file unreadable, fetch fails and the defaults stand.
 * Nothing is cached, so every fetch reads the file again.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SERVER_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /**
     * Reads a defaults xml: entries, each with a key and a value.
     */
    public void setDefaults(int resourceId) {
        defaults.clear();
        try {
            XmlResourceParser parser = application().getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value);
                        key = null;
                        value = "";
                    }
                    tag = null;
                }
            }
            parser.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable Remote Config defaults " + resourceId, e);
        }
    }

    /**
     * Fetches what the server holds; activateFetched puts it in force.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String file = System.getProperty(SERVER_FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("no Remote Config server: " + SERVER_FILE_PROPERTY + " is not set"));
        }
        Properties served = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            served.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = new HashMap<>();
        for (String name : served.stringPropertyNames()) {
            fetched.put(name, served.getProperty(name));
        }
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    /** Firebase finds the app by itself; so does this stand-in. */
    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
