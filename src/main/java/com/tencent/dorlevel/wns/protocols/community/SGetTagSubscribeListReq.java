/*
 * Carries a session struct and three integers (sortCmd, pageIndex and pageSize) and maps them to
 * JCE tags 0 to 3 in both writeTo and readFrom. The shared static cache_session is the struct
 * template for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagSubscribeListReq extends JceStruct {
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public int pageIndex;
    public int pageSize;
    public SUinSession session;
    public int sortCmd;

    static {
        cache_session = new SUinSession();
    }

    /**
     * Defaults are a null session and zeros, so a default instance writes only tags 1 to 3.
     */
    public SGetTagSubscribeListReq() {
        this.session = null;
        this.sortCmd = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
    }

    /**
     * Each overload resets all four fields, then assigns its parameters; the session is stored by
     * reference.
     */
    public SGetTagSubscribeListReq(final SUinSession session) {
        this.session = null;
        this.sortCmd = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
        this.session = session;
    }

    public SGetTagSubscribeListReq(final SUinSession session, final int sortCmd) {
        this.session = null;
        this.sortCmd = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
        this.session = session;
        this.sortCmd = sortCmd;
    }

    public SGetTagSubscribeListReq(final SUinSession session, final int sortCmd, final int pageIndex) {
        this.session = null;
        this.sortCmd = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
        this.session = session;
        this.sortCmd = sortCmd;
        this.pageIndex = pageIndex;
    }

    public SGetTagSubscribeListReq(final SUinSession session, final int sortCmd, final int pageIndex, final int pageSize) {
        this.session = null;
        this.sortCmd = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
        this.session = session;
        this.sortCmd = sortCmd;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        if (this.session != null) {
            baseAdapterPlugin.write(this.session, 0);
        }
        baseAdapterPlugin.write(this.sortCmd, 1);
        baseAdapterPlugin.write(this.pageIndex, 2);
        baseAdapterPlugin.write(this.pageSize, 3);
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.session = (SUinSession)baseData.read(SGetTagSubscribeListReq.cache_session, 0, false);
        this.sortCmd = baseData.read(this.sortCmd, 1, false);
        this.pageIndex = baseData.read(this.pageIndex, 2, false);
        this.pageSize = baseData.read(this.pageSize, 3, false);
    }
}
