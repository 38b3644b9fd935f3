/*
 * Holds one parsed rule from the config's "v" array: a key, a match type, and either a percent or
 * a prefix and suffix depending on the type. percent defaults to 100, but parseRule overwrites it
 * for PERCENT rules, with 0 when "p" is absent.
 */
package com.tencent.sysconfig.cache.model;

public class ConfigRule {
    private String key;
    private MatchType matchType;
    private int percent = 100;
    private String prefix;
    private String suffix;

    public String getKey() {
        return this.key;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public MatchType getMatchType() {
        return this.matchType;
    }

    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public int getPercent() {
        return this.percent;
    }

    public void setPercent(int i) {
        this.percent = i;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String str) {
        this.prefix = str;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public void setSuffix(String str) {
        this.suffix = str;
    }
}
