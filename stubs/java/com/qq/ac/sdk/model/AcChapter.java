// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.model;

public class AcChapter {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
