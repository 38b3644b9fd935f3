package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response of ret, errmsg and webModuleItem under numbers 0, 1 and 2, which writeTo and readFrom
 * must keep in step.
 */
public final class SGetRecommPoolFromModuleRsp extends O0000Oo0 {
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
    public void writeTo(final O0000OOo _os) {
        _os .O000000o(this.ret, 0);
        // A null errmsg or webModuleItem is skipped, so the output then lacks number 1 or 2; ret
        // is always written.
        if (null != this.errmsg) {
            _os .O000000o(this.errmsg, 1);
        }
        if (null != this.webModuleItem) {
            _os .O000000o(this.webModuleItem, 2);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.ret = _is .O000000o(this.ret, 0, false);
        this.errmsg = _is .O000000o(1, false);
        this.webModuleItem = (SWebModuleItem) _is .O000000o(cache_webModuleItem, 2, false);
    }

    /**
     * One shared instance is passed to the read of number 2 for every response.
     */
    static SWebModuleItem cache_webModuleItem;
    static {
        cache_webModuleItem = new SWebModuleItem();
    }
}
