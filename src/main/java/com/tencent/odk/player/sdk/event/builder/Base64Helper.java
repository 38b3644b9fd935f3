package com.tencent.odk.player.sdk.event.builder;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;

/**
 * A custom event of the player analytics SDK, as the JSON object that EventSender posts: the
 * common fields with "ei" the event's name, then its labels and properties when given.
 */
public class Base64Helper {
    private final Context context;
    private final String eventName;
    private final String[] labels;
    private final Properties properties;

    public Base64Helper(Context context, String eventName, String[] labels, Properties properties) {
        this.context = context;
        this.eventName = eventName;
        this.labels = labels;
        this.properties = properties;
    }

    public String build() throws JSONException {
        JSONObject json = Observer2.common(context, eventName);
        if (labels != null) {
            JSONArray array = new JSONArray();
            for (String label : labels) {
                array.put(label);
            }
            json.put("labels", array);
        }
        if (properties != null) {
            JSONObject props = new JSONObject();
            for (String name : properties.stringPropertyNames()) {
                props.put(name, properties.getProperty(name));
            }
            json.put("props", props);
        }
        return json.toString();
    }
}
