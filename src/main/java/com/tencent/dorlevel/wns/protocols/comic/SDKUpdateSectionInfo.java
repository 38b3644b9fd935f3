/*
 * Groups the pictures of one section under a section id, sitting between SDKUpdateComicInfo and
 * SDKUpdatePictureInfo in the nested update data; tag 0 holds the id and tag 1 the picture list.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDKUpdateSectionInfo extends JceStruct {
    /**
     * The single empty SDKUpdatePictureInfo added in the static block is the element sample the
     * reader uses to decode the list at tag 1.
     */
    static ArrayList<SDKUpdatePictureInfo> cache_pictureList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SDKUpdatePictureInfo> pictureList;
    public String sectionId;

    static {
        cache_pictureList.add(new SDKUpdatePictureInfo());
    }

    public SDKUpdateSectionInfo() {
        this.sectionId = "";
        this.pictureList = null;
    }

    public SDKUpdateSectionInfo(String sectionId) {
        this.sectionId = "";
        this.pictureList = null;
        this.sectionId = sectionId;
    }

    public SDKUpdateSectionInfo(String sectionId, ArrayList<SDKUpdatePictureInfo> pictureList) {
        this.sectionId = "";
        this.pictureList = null;
        this.sectionId = sectionId;
        this.pictureList = pictureList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sectionId != null) {
            _os.write(this.sectionId, 0);
        }
        // A null list omits tag 1, so the section is sent with its id alone.
        if (this.pictureList != null) {
            _os.write(this.pictureList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sectionId = _is.readString(0, false);
        this.pictureList = (ArrayList) _is.read(cache_pictureList, 1, false);
    }
}
