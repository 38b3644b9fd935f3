// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.model;

public class AcPicture {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
