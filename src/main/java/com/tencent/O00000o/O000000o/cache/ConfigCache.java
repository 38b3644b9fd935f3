/*
 * Holds one JSON document and looks up the value under data.<key> whose sub-key best fits the
 * caller's version, OS, brand, model and channel. Sub-keys are dash-separated five-part patterns
 * in which "all" works as a wildcard. Each pattern becomes a KeyRule that records which parts
 * matched exactly and whether any part contradicts the caller. mergeJson installs the first
 * document whole, and later documents only add data entries when they carry a non-empty version.
 * Every public method is synchronized on the instance, so json is read and replaced under one
 * lock.
 */
package com.tencent.O00000o.O000000o.cache;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ConfigCache {
    private JSONObject json;

    /**
     * Checks one sub-key pattern against the caller's attributes; matches turns false as soon as
     * any part is neither equal to its value nor "all".
     */
    final class KeyRule {
        public String key;
        private String[] parts;
        /**
         * Starts true and is only cleared by matchPart, so a rule with no contradicting part keeps
         * it.
         */
        public boolean matches = true;
        public boolean versionMatch = false;
        public boolean osMatch = false;
        public boolean brandMatch = false;
        public boolean modelMatch = false;
        public boolean channelMatch = false;

        public KeyRule(String key, int version, String os, String brand, String model, String channel) {
            this.key = key;
            // Key parts are separated by '-'; missing trailing parts default to "all"
            String[] tmp = key.split("-");
            // Short keys are padded with "all", e.g. "7-android" becomes
            // ["7","android","all","all","all"]; keys with more than five parts keep their extras,
            // but only the first five are checked.
            if (tmp.length < 5) {
                this.parts = new String[]{"all", "all", "all", "all", "all"};
                for (int i = 0; i < tmp.length; i++) {
                    this.parts[i] = tmp[i];
                }
            } else {
                this.parts = tmp;
            }
            // The int version is turned into decimal text so it can be compared with part 0.
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append(version);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            this.versionMatch = matchPart(0, obtainStringBuilder.toString());
            this.osMatch = matchPart(1, os);
            this.brandMatch = matchPart(2, brand);
            this.modelMatch = matchPart(3, model);
            this.channelMatch = matchPart(4, channel);
            // Only the five flags and matches are kept after the check.
            this.parts = null;
        }

        /**
         * Returns true only on an exact match; an "all" part returns false but leaves matches set,
         * e.g. part "all" against os "ios".
         */
        private boolean matchPart(int index, String opt) {
            if (this.parts.length >= index + 1) {
                boolean partMatch = this.parts[index].equals(opt);
                if (partMatch || this.parts[index].equals("all")) {
                    return partMatch;
                }
                this.matches = false;
                return partMatch;
            }
            return false;
        }
    }

    /**
     * Returns "" when nothing is loaded, the key is empty, there is no data object, there is no
     * object for the key, or no rule fits.
     */
    public final synchronized String getMatchedValue(String key, int version, String os, String brand, String model, String channel) {
        if (this.json == null) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        JSONObject data = this.json.optJSONObject("data");
        if (data == null) {
            return "";
        }
        JSONObject values = data.optJSONObject(key);
        if (values == null) {
            return "";
        }
        ArrayList<KeyRule> mayMatches = new ArrayList<>();
        Iterator<String> iterator = values.keys();
        while (iterator.hasNext()) {
            String opt = iterator.next();
            if (!TextUtils.isEmpty(opt)) {
                // A "deviceid" sub-key returns its value as soon as iteration reaches it, and any
                // rules collected before it are dropped.
                if (opt.equals("deviceid")) {
                    return values.optString("deviceid");
                }
                KeyRule kRule = new KeyRule(opt, version, os, brand, model, channel);
                if (kRule.matches) {
                    mayMatches.add(kRule);
                }
            }
        }
        if (mayMatches.size() == 0) {
            return "";
        }
        if (mayMatches.size() == 1) {
            String value = values.optString(((KeyRule) mayMatches.get(0)).key);
            return value;
        }
        // Earlier key parts take precedence when choosing between matching rules
        KeyRule maxWeightRule = (KeyRule) mayMatches.get(0);
        int i = 1;
        while (i < mayMatches.size()) {
            KeyRule probRule = (KeyRule) mayMatches.get(i);
            boolean takeProb;
            if (maxWeightRule.matches) {
                if (probRule.versionMatch != maxWeightRule.versionMatch) {
                    takeProb = probRule.versionMatch;
                } else if (probRule.osMatch != maxWeightRule.osMatch) {
                    takeProb = probRule.osMatch;
                } else if (probRule.brandMatch != maxWeightRule.brandMatch) {
                    takeProb = probRule.brandMatch;
                } else if (probRule.modelMatch != maxWeightRule.modelMatch) {
                    takeProb = probRule.modelMatch;
                } else if (probRule.channelMatch != maxWeightRule.channelMatch) {
                    takeProb = probRule.channelMatch;
                } else {
                    // When all five flags are equal, the later rule replaces the current one.
                    takeProb = true;
                }
            } else {
                takeProb = true;
            }
            if (takeProb) {
                maxWeightRule = probRule;
            }
            i++;
        }
        return values.optString(maxWeightRule.key);
    }

    public final synchronized String toJson() {
        return this.json != null ? this.json.toString() : "";
    }

    /**
     * Input that fails to parse is swallowed by the catch, so the cache stays as it was.
     */
    public final synchronized void mergeJson(String oj) {
        if (!TextUtils.isEmpty(oj)) {
            try {
                JSONObject json2 = new JSONObject(oj);
                if (this.json == null) {
                    // The first document is stored as is, even without data or version.
                    this.json = json2;
                } else {
                    JSONObject data = json2.optJSONObject("data");
                    String version = json2.optString("version");
                    if (data != null) {
                        // Incoming data is ignored unless the document names a version.
                        if (!TextUtils.isEmpty(version)) {
                            JSONObject curData = this.json.optJSONObject("data");
                            if (curData == null) {
                                this.json.putOpt("data", data);
                            } else {
                                Iterator<String> keys = data.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    if (!TextUtils.isEmpty(key)) {
                                        JSONObject item = data.optJSONObject(key);
                                        if (item != null) {
                                            // Each entry replaces the stored object for that key
                                            // wholesale; entries that are not JSON objects are
                                            // skipped.
                                            curData.putOpt(key, item);
                                        }
                                    }
                                }
                            }
                            this.json.putOpt("version", version);
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * After clearing, the next mergeJson installs its document whole again.
     */
    public final synchronized void clear() {
        this.json = null;
    }

    public final synchronized String getVersion() {
        return this.json != null ? this.json.optString("version") : "";
    }
}
