/*
 * Holds one header as an immutable name and value pair.
 */
package com.http;

public final class BasicHeader implements Header2, Cloneable {
    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        // A null name becomes the placeholder "key", so getName never returns null; the value may
        // still be null.
        if (name == null) {
            this.name = "key";
        } else {
            this.name = name;
        }
        this.value = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
