/*
 * Carries a comic's purchase state in the JCE tag format: an identifier, an auto-buy flag and two
 * lists of per-section records. writeTo emits each field under a fixed numeric tag and skips the
 * string and either list when it is null. readFrom pulls the same tags back as optional values, so
 * the tag numbers must stay in step with whatever peer decodes this struct. The two static
 * one-element lists are shared prototypes that tell the decoder which element type to build for
 * tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicBuyInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId = "";
    public int isAutoBuy = 0;
    /**
     * Both lists start as null, so an instance built without them writes neither tag 2 nor tag 3.
     */
    public ArrayList<SSectionBuyStatus> sectionBuyStatusList = null;
    public ArrayList<SSectionPermission> sectionPermission = null;

    public SComicBuyInfo() {
    }

    public SComicBuyInfo(String comicId) {
        this.comicId = comicId;
    }

    public SComicBuyInfo(String comicId, int isAutoBuy) {
        this.comicId = comicId;
        this.isAutoBuy = isAutoBuy;
    }

    public SComicBuyInfo(String comicId, int isAutoBuy, ArrayList<SSectionBuyStatus> sectionBuyStatusList) {
        this.comicId = comicId;
        this.isAutoBuy = isAutoBuy;
        this.sectionBuyStatusList = sectionBuyStatusList;
    }

    public SComicBuyInfo(String comicId, int isAutoBuy, ArrayList<SSectionBuyStatus> sectionBuyStatusList, ArrayList<SSectionPermission> sectionPermission) {
        this.comicId = comicId;
        this.isAutoBuy = isAutoBuy;
        this.sectionBuyStatusList = sectionBuyStatusList;
        this.sectionPermission = sectionPermission;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        _os.write(this.isAutoBuy, 1);
        if (this.sectionBuyStatusList != null) {
            _os.write(this.sectionBuyStatusList, 2);
        }
        if (this.sectionPermission != null) {
            _os.write(this.sectionPermission, 3);
        }
    }

    /**
     * Shared by every instance and only read by readFrom; its single element is the type sample
     * the JCE list decoder needs, so it must keep that element.
     */
    static ArrayList<SSectionBuyStatus> cache_sectionBuyStatusList = new ArrayList<>();

    static {
        cache_sectionBuyStatusList.add(new SSectionBuyStatus());
    }

    static ArrayList<SSectionPermission> cache_sectionPermission = new ArrayList<>();

    static {
        cache_sectionPermission.add(new SSectionPermission());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        // The field's current value is the fallback when tag 1 is absent, so an instance made with
        // the no-arg constructor reads back 0.
        this.isAutoBuy = _is.read(this.isAutoBuy, 1, false);
        this.sectionBuyStatusList = (ArrayList) _is.read((Object) cache_sectionBuyStatusList, 2, false);
        this.sectionPermission = (ArrayList) _is.read((Object) cache_sectionPermission, 3, false);
    }
}
