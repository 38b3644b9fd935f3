/*
 * Pairs an image url and id with a list of SImageCrop entries and encodes them under JCE tags 0 to
 * 2, writing each field only when it is non-null. The crop list is decoded through
 * cache_imageCrop, whose single empty SImageCrop tells the stream the element type.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhotoDesc extends JceStruct {
    static ArrayList<SImageCrop> cache_imageCrop = null;

    public String url = "";
    public String imgId = "";
    public ArrayList<SImageCrop> imageCrop = null;

    public SPhotoDesc() {
    }

    public SPhotoDesc(String url, String imgId, ArrayList<SImageCrop> imageCrop) {
        this.url = url;
        this.imgId = imgId;
        this.imageCrop = imageCrop;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.url != null) {
            jos.write(this.url, 0);
        }
        if (this.imgId != null) {
            jos.write(this.imgId, 1);
        }
        if (this.imageCrop != null) {
            jos.write(this.imageCrop, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.url = jis.readString(0, false);
        this.imgId = jis.readString(1, false);
        // The list may hold any number of crops. Its size comes from the stream, not from the
        // one-element prototype.
        this.imageCrop = (ArrayList) jis.read(cache_imageCrop, 2, false);
    }

    static {
        cache_imageCrop = new ArrayList<>();
        cache_imageCrop.add(new SImageCrop());
    }
}
