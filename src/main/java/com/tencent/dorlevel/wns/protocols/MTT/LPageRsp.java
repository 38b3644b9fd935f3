/*
 * Carries two strings, an int and a string list in JCE tags 0 to 3. writeTo leaves a tag out when
 * its reference field is null, but always writes the int at tag 1. readFrom reads the four tags in
 * the same order, all as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LPageRsp extends JceStruct {
    /**
     * Template list holding one empty string, so the stream decodes tag 3 as a list of strings.
     */
    static ArrayList<String> cache_vEnableDomain;
    private static final long serialVersionUID = 0;
    public int iLoginPageTime = 0;
    public String sLoginPage = "";
    public String sSwitchQuickLogin = "";
    public ArrayList<String> vEnableDomain = null;

    public LPageRsp() {
    }

    public LPageRsp(String sLoginPage) {
        this.sLoginPage = sLoginPage;
    }

    public LPageRsp(String sLoginPage, int iLoginPageTime) {
        this.sLoginPage = sLoginPage;
        this.iLoginPageTime = iLoginPageTime;
    }

    public LPageRsp(String sLoginPage, int iLoginPageTime, String sSwitchQuickLogin) {
        this.sLoginPage = sLoginPage;
        this.iLoginPageTime = iLoginPageTime;
        this.sSwitchQuickLogin = sSwitchQuickLogin;
    }

    public LPageRsp(String sLoginPage, int iLoginPageTime, String sSwitchQuickLogin, ArrayList<String> vEnableDomain) {
        this.sLoginPage = sLoginPage;
        this.iLoginPageTime = iLoginPageTime;
        this.sSwitchQuickLogin = sSwitchQuickLogin;
        this.vEnableDomain = vEnableDomain;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Only non-null values are written. For example, an instance built with just sLoginPage
        // still writes tag 1 as 0 and tag 2 as an empty string, but omits tag 3 because
        // vEnableDomain defaults to null.
        String str = this.sLoginPage;
        if (str != null) {
            baseAdapterPlugin.write(str, 0);
        }
        baseAdapterPlugin.write(this.iLoginPageTime, 1);
        String str2 = this.sSwitchQuickLogin;
        if (str2 != null) {
            baseAdapterPlugin.write(str2, 2);
        }
        ArrayList<String> arrayList = this.vEnableDomain;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 3);
        }
    }

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        cache_vEnableDomain = arrayList;
        arrayList.add("");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream baseData) {
        this.sLoginPage = baseData.readString(0, false);
        // The current int is passed as the default, so a missing tag 1 leaves iLoginPageTime
        // unchanged.
        this.iLoginPageTime = baseData.read(this.iLoginPageTime, 1, false);
        this.sSwitchQuickLogin = baseData.readString(2, false);
        this.vEnableDomain = (ArrayList) baseData.read((Object) cache_vEnableDomain, 3, false);
    }
}
