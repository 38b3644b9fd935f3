/*
 * Groups a material's music id, picture list, corporate type, comic section id and name, and
 * background-music item, and serializes them as JCE tags 0 to 5. The picture list and bgmInfo are
 * nested structures. writeTo hands each originMaterialPicInfo and the soundAndBGMItem to the
 * stream, which encodes them with their own writeTo, and readFrom decodes them using the static
 * templates built in the static block. Both fields start null and, like the strings, are left out
 * of the output while null, so readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;

public final class originMaterialExtInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list for tag 1. The single empty originMaterialPicInfo added at class load gives
     * the stream the element type to build.
     */
    static ArrayList<originMaterialPicInfo> cache_materialPicList;
    /**
     * Template for tag 5, shared by all instances. The stream uses its type to decode the nested
     * soundAndBGMItem.
     */
    static soundAndBGMItem cache_bgmInfo;
    public String comicSectionName = "";
    public int materialCorporateType = 0;
    public String comicSectionId = "";
    public long musicId = 0;
    public ArrayList<originMaterialPicInfo> materialPicList = null;
    public soundAndBGMItem bgmInfo = null;

    public originMaterialExtInfo() {
    }

    public originMaterialExtInfo(long musicId) {
        this.musicId = musicId;
    }

    public originMaterialExtInfo(long musicId, ArrayList<originMaterialPicInfo> materialPicList) {
        this.musicId = musicId;
        this.materialPicList = materialPicList;
    }

    public originMaterialExtInfo(long musicId, ArrayList<originMaterialPicInfo> materialPicList, int materialCorporateType) {
        this.musicId = musicId;
        this.materialPicList = materialPicList;
        this.materialCorporateType = materialCorporateType;
    }

    public originMaterialExtInfo(long musicId, ArrayList<originMaterialPicInfo> materialPicList, int materialCorporateType, String comicSectionId) {
        this.musicId = musicId;
        this.materialPicList = materialPicList;
        this.materialCorporateType = materialCorporateType;
        this.comicSectionId = comicSectionId;
    }

    public originMaterialExtInfo(long musicId, ArrayList<originMaterialPicInfo> materialPicList, int materialCorporateType, String comicSectionId, String comicSectionName) {
        this.musicId = musicId;
        this.materialPicList = materialPicList;
        this.materialCorporateType = materialCorporateType;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
    }

    public originMaterialExtInfo(long musicId, ArrayList<originMaterialPicInfo> materialPicList, int materialCorporateType, String comicSectionId, String comicSectionName, soundAndBGMItem bgmInfo) {
        this.musicId = musicId;
        this.materialPicList = materialPicList;
        this.materialCorporateType = materialCorporateType;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.bgmInfo = bgmInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // musicId is written at tag 0 on every call. readFrom passes its current value as the
        // default, so an absent tag leaves it unchanged.
        _os.write(this.musicId, 0);
        if (this.materialPicList != null) {
            _os.write((Collection) this.materialPicList, 1);
        }
        _os.write(this.materialCorporateType, 2);
        if (this.comicSectionId != null) {
            _os.write(this.comicSectionId, 3);
        }
        if (this.comicSectionName != null) {
            _os.write(this.comicSectionName, 4);
        }
        if (this.bgmInfo != null) {
            _os.write(this.bgmInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.musicId = _is.read(this.musicId, 0, false);
        // The returned raw list is cast to ArrayList. Its elements are originMaterialPicInfo
        // instances decoded according to cache_materialPicList.
        this.materialPicList = (ArrayList) _is.read(cache_materialPicList, 1, false);
        this.materialCorporateType = _is.read(this.materialCorporateType, 2, false);
        this.comicSectionId = _is.readString(3, false);
        this.comicSectionName = _is.readString(4, false);
        this.bgmInfo = (soundAndBGMItem) _is.read(cache_bgmInfo, 5, false);
    }

    static {
        // The list gets one sample element so the stream has an element to take the type from.
        cache_materialPicList = new ArrayList();
        originMaterialPicInfo info = new originMaterialPicInfo();
        cache_materialPicList.add(info);
        cache_bgmInfo = new soundAndBGMItem();
    }
}
