/*
 * Describes the calling app with four strings, appVersion, qua, productId and appid, at JCE tags 0
 * to 3. Having no numeric fields, the struct writes each tag only when its string is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    public String appVersion;
    public String qua;
    public String productId;
    public String appid;
    
    /**
     * All four strings start empty, so every tag is written unless a caller stores null.
     */
    public AppInfo() {
        this.appVersion = "";
        this.qua = "";
        this.productId = "";
        this.appid = "";
    }
    
    public AppInfo(final String appVersion) {
        this.appVersion = "";
        this.qua = "";
        this.productId = "";
        this.appid = "";
        this.appVersion = appVersion;
    }
    
    public AppInfo(final String appVersion, final String qua) {
        this.appVersion = "";
        this.qua = "";
        this.productId = "";
        this.appid = "";
        this.appVersion = appVersion;
        this.qua = qua;
    }
    
    public AppInfo(final String appVersion, final String qua, final String productId) {
        this.appVersion = "";
        this.qua = "";
        this.productId = "";
        this.appid = "";
        this.appVersion = appVersion;
        this.qua = qua;
        this.productId = productId;
    }
    
    /**
     * Arguments map to tags in parameter order, from appVersion at tag 0 through appid at tag 3.
     */
    public AppInfo(final String appVersion, final String qua, final String productId, final String appid) {
        this.appVersion = "";
        this.qua = "";
        this.productId = "";
        this.appid = "";
        this.appVersion = appVersion;
        this.qua = qua;
        this.productId = productId;
        this.appid = appid;
    }
    
    /**
     * Each field is guarded by a null check, so with all four fields null the struct writes
     * nothing.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        if (this.appVersion != null) {
            _os.write(this.appVersion, 0);
        }
        if (this.qua != null) {
            _os.write(this.qua, 1);
        }
        if (this.productId != null) {
            _os.write(this.productId, 2);
        }
        if (this.appid != null) {
            _os.write(this.appid, 3);
        }
    }
    
    /**
     * Fields are matched by tag rather than by position, so a sender that omits qua does not shift
     * productId or appid.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.appVersion = _is.readString(0, false);
        this.qua = _is.readString(1, false);
        this.productId = _is.readString(2, false);
        this.appid = _is.readString(3, false);
    }
}
