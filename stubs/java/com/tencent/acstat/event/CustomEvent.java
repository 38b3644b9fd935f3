// Stand-in for the statistics SDK (acstat, not served): an event the app names, with its properties and, when
// timed, its duration.
package com.tencent.acstat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;

public class CustomEvent extends Event {
    /** An event's name and its properties (args are kept as properties "0", "1", ...). */
    public static class Key {
        public final String id;
        public final Properties prop;

        public Key(String id, String[] args, Properties props) {
            this.id = id;
            this.prop = props == null ? new Properties() : props;
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    prop.setProperty(String.valueOf(i), args[i]);
                }
            }
        }
    }

    private final String eventId;
    private final Properties properties;
    private long duration = -1;

    public CustomEvent(Context context, int sessionId, String eventId, Properties properties) {
        super(context, sessionId);
        this.eventId = eventId;
        this.properties = properties;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected String type() {
        return "ev";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("ei", eventId);
        if (properties != null) {
            json.put("kv", new JSONObject((java.util.Map) properties));
        }
        if (duration != -1) {
            json.put("du", duration);
        }
    }
}
