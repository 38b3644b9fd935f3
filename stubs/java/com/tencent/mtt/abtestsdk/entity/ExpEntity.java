// Stand-in for the A/B experiment SDK (not served; its experiment server can't be had): one experiment as the
// SDK hands it to the app, its group value (O000000o) and its parameters (O00000o0).
package com.tencent.mtt.abtestsdk.entity;

public final class ExpEntity {
    private final String name;
    private final String value;
    private final String params;

    public ExpEntity(String name, String value, String params) {
        this.name = name;
        this.value = value;
        this.params = params;
    }

    /** The group value the user is in, or null when the experiment is not known. */
    public String O000000o() {
        return value;
    }

    /** The experiment's parameters. */
    public String O00000o0() {
        return params;
    }

    @Override
    public String toString() {
        return "ExpEntity{" + name + "=" + value + "}";
    }
}
