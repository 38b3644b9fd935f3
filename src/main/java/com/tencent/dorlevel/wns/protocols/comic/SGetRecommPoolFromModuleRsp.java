/*
 * Holds a result code, a message and an optional nested SWebModuleItem as a JCE struct under tags
 * 0 to 2, and writeTo and readFrom must agree on those tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRecommPoolFromModuleRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public SWebModuleItem webModuleItem = null;

    public SGetRecommPoolFromModuleRsp() {
    }

    public SGetRecommPoolFromModuleRsp(final int ret) {
        this.ret = ret;
    }

    public SGetRecommPoolFromModuleRsp(final int ret, final String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetRecommPoolFromModuleRsp(final int ret, final String errmsg, final SWebModuleItem webModuleItem) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.webModuleItem = webModuleItem;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.ret, 0);
        // Null strings and objects are skipped rather than written, so the receiver finds tags 1
        // and 2 absent. Because ret is a primitive, it is written on every call.
        if (null != this.errmsg) {
            _os .write(this.errmsg, 1);
        }
        if (null != this.webModuleItem) {
            _os .write(this.webModuleItem, 2);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret = _is .read(this.ret, 0, false);
        this.errmsg = _is .readString(1, false);
        // The static prototype tells the stream which struct class to decode for tag 2, and the
        // result is cast back to SWebModuleItem.
        this.webModuleItem = (SWebModuleItem) _is .read(cache_webModuleItem, 2, false);
    }

    /**
     * Created once when the class loads and shared by readFrom in every instance.
     */
    static SWebModuleItem cache_webModuleItem;
    static {
        cache_webModuleItem = new SWebModuleItem();
    }
}
