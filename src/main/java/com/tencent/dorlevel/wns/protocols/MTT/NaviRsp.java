/*
 * Wraps a list of Navigation entries between two ints as a JCE struct: id under tag 0, vNavigation
 * under tag 1 and iNaviTime under tag 2. The two ints are always written and the list only when it
 * is non-null. Every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class NaviRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype list that tells the decoder which element type to read.
    static ArrayList<Navigation> cache_vNavigation;

    public int id;

    public ArrayList<Navigation> vNavigation;

    public int iNaviTime;

    /**
     * id starts at -1 rather than 0. Because readFrom falls back to the current value, a message
     * without tag 0 read into a fresh instance leaves id at -1.
     */
    public NaviRsp() {
        this.id = -1;
        this.vNavigation = null;
        this.iNaviTime = 0;
    }

    public NaviRsp(int id) {
        this.id = -1;
        this.vNavigation = null;
        this.iNaviTime = 0;
        this.id = id;
    }

    public NaviRsp(int id, ArrayList<Navigation> vNavigation) {
        this.id = -1;
        this.vNavigation = null;
        this.iNaviTime = 0;
        this.id = id;
        this.vNavigation = vNavigation;
    }

    public NaviRsp(int id, ArrayList<Navigation> vNavigation, int iNaviTime) {
        this.id = -1;
        this.vNavigation = null;
        this.iNaviTime = 0;
        this.id = id;
        this.vNavigation = vNavigation;
        this.iNaviTime = iNaviTime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        if (this.vNavigation != null) {
            jceOutputStream.write(this.vNavigation, 1);
        }
        // iNaviTime is written even when it is 0, so tag 2 is present in every encoded instance.
        jceOutputStream.write(this.iNaviTime, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.vNavigation = (ArrayList<Navigation>) jceInputStream.read((Object) cache_vNavigation, 1, false);
        this.iNaviTime = jceInputStream.read(this.iNaviTime, 2, false);
    }

    static {
        (NaviRsp.cache_vNavigation = new ArrayList<Navigation>()).add(new Navigation());
    }
}
