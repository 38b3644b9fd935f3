/*
 * Maps the integer "m" codes in config rules to match types; fromValue returns null for an unknown
 * code, which makes parseRule drop the rule.
 */
package com.tencent.sysconfig.cache.model;

public enum MatchType {
    PERCENT(0),
    ENDSWITH(1);
    
    int value;

    private MatchType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public static MatchType fromValue(int i) {
        for (MatchType matchType : values()) {
            if (i == matchType.getValue()) {
                return matchType;
            }
        }
        return null;
    }
}
