/*
 * Request holding a list of TopImgInfo items and the string opr_user as a JCE struct, with the
 * list at tag 0 and opr_user at tag 1. writeTo writes both fields with no null checks, and
 * readFrom requires both.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EditTopImgInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Template list whose single element tells the decoder the item type.
    static ArrayList<TopImgInfo> cache_vList = new ArrayList<>();
    public String opr_user;
    public ArrayList<TopImgInfo> vList;

    static {
        cache_vList.add(new TopImgInfo());
    }

    /**
     * vList starts null while opr_user starts as ""; only the list constructors supply items.
     */
    public EditTopImgInfoReq() {
        this.vList = null;
        this.opr_user = "";
    }

    public EditTopImgInfoReq(ArrayList<TopImgInfo> vList) {
        this.vList = null;
        this.opr_user = "";
        this.vList = vList;
    }

    public EditTopImgInfoReq(ArrayList<TopImgInfo> vList, String oprUser) {
        this.vList = null;
        this.opr_user = "";
        this.vList = vList;
        this.opr_user = oprUser;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.vList, 0);
        out.write(this.opr_user, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Both reads pass true, so a stream lacking tag 0 or tag 1 fails to decode instead of
        // leaving defaults in place.
        this.vList = (ArrayList) in.read((Object) cache_vList, 0, true);
        this.opr_user = in.readString(1, true);
    }
}
