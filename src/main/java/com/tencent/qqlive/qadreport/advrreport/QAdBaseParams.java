/*
 * Holds a string-keyed map of report parameters and converts it to and from JSON, with the map
 * placed under a "params" key. Callers fill it with addParam or addParams, or through a Builder,
 * then parcel it to a string. unParcel and fromJSONObject rebuild the map, turning nested JSON
 * objects back into nested maps. newBuilder, getParams and build each copy the entries into a
 * fresh map, so instances never share the map itself, though they do share the values in it.
 */
package com.tencent.qqlive.qadreport.advrreport;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QAdBaseParams {
    private static final String JSON_KEY_PARAMS = "params";
    private static final String TAG = "QAdBaseParams";
    /**
     * Backing map for every method here; addParam keeps empty keys out, but addParams and
     * fromJSONObject store whatever keys they receive.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    /**
     * Seeds the builder with the current entries, so later changes to the builder leave this
     * instance untouched.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mParams.putAll(this.mParams);
        return builder;
    }

    /**
     * A null or empty key is ignored silently, while a null value is stored as is.
     */
    public void addParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.mParams.put(key, value);
    }

    public void addParams(Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        this.mParams.putAll(params);
    }

    public void removeParam(String key) {
        this.mParams.remove(key);
    }

    public void clear() {
        this.mParams.clear();
    }

    /**
     * Returns a shallow copy: callers may change the returned map without affecting this instance,
     * but nested maps are the same objects.
     */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.putAll(this.mParams);
        return params;
    }

    public String parcel() {
        JSONObject jsonObject = toJSONObject();
        return jsonObject != null ? jsonObject.toString() : null;
    }

    /**
     * Only String and Map values are written, so entries holding any other type, including null,
     * are left out. Each nested Map is converted by a fresh instance and gets its own "params"
     * wrapper, e.g. {a="1", b={c="2"}} becomes {"params":{"a":"1","b":{"params":{"c":"2"}}}}.
     */
    public JSONObject toJSONObject() {
        try {
            JSONObject itemJson = new JSONObject();
            JSONObject paramsJson = new JSONObject();
            for (Map.Entry<String, Object> entry : this.mParams.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    paramsJson.put(key, value);
                } else if (value instanceof Map) {
                    QAdBaseParams params = new QAdBaseParams();
                    params.addParams((Map) value);
                    paramsJson.put(key, params.toJSONObject());
                }
            }
            itemJson.put(JSON_KEY_PARAMS, paramsJson);
            return itemJson;
        } catch (JSONException e) {
            StringBuilder msg = StringOptimizer.obtainStringBuilder().append("toJson exception:").append(e);
            StringOptimizer.recycleStringBuilder(msg);
            QAdLog.e(TAG, msg.toString());
            return null;
        }
    }

    /**
     * Null or empty input leaves the current entries in place, and so does malformed JSON, because
     * parsing fails before fromJSONObject can clear anything.
     */
    public void unParcel(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            fromJSONObject(new JSONObject(jsonString));
        } catch (JSONException e) {
            StringBuilder msg = StringOptimizer.obtainStringBuilder().append("fromJson exception:").append(e);
            StringOptimizer.recycleStringBuilder(msg);
            QAdLog.e(TAG, msg.toString());
        }
    }

    public void fromJSONObject(JSONObject jsonObject) {
        QAdBaseParams params;
        if (jsonObject == null) {
            return;
        }
        // The map is cleared only after the null check, so a null object keeps the old entries,
        // while an object lacking "params" leaves the map empty.
        clear();
        JSONObject paramsJson = jsonObject.optJSONObject(JSON_KEY_PARAMS);
        if (paramsJson == null) {
            return;
        }
        Iterator<String> it = paramsJson.keys();
        while (it.hasNext()) {
            String key = it.next();
            // A child object is read as another wrapped params object, mirroring the nesting that
            // toJSONObject writes, and is stored as a plain Map.
            JSONObject child = paramsJson.optJSONObject(key);
            if (child != null) {
                params = new QAdBaseParams();
                params.fromJSONObject(child);
                this.mParams.put(key, params.getParams());
            } else {
                // Any non-object value is stored in its string form, so numbers or booleans come
                // back as String values.
                this.mParams.put(key, paramsJson.optString(key));
            }
        }
    }

    /**
     * Collects entries in its own map; build copies them into a new instance, so one builder can
     * produce several independent objects.
     */
    public static class Builder {
        public Map<String, Object> mParams = new HashMap();

        public Builder addParams(Map<String, ?> params) {
            if (params != null) {
                this.mParams.putAll(params);
            }
            return this;
        }

        public Builder addParam(String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                this.mParams.put(key, value);
            }
            return this;
        }

        public Builder addParams(QAdBaseParams baseParams) {
            if (baseParams != null) {
                this.mParams.putAll(baseParams.getParams());
            }
            return this;
        }

        public QAdBaseParams build() {
            QAdBaseParams baseParams = new QAdBaseParams();
            baseParams.addParams(this.mParams);
            return baseParams;
        }
    }
}
