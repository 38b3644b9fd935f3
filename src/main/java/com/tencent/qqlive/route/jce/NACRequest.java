/*
 * JCE-serialized request that carries a single page-context string under tag 0.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NACRequest extends JceStruct {
    public String pageContext = "";

    public NACRequest() {}

    public NACRequest(String pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String str = pageContext;
        // A null pageContext writes nothing and yields an empty struct, which readFrom accepts
        // because tag 0 is optional.
        if (str != null) {
            outputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        pageContext = inputStream.readString(0, false);
    }
}
