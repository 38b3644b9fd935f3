/*
 * Describes one photo for JCE encoding: a URL and image identifiers as strings, an optional list
 * of SImageCrop entries and an optional SImageRawInfo. writeTo emits each non-null field under
 * tags 0 to 5 in declaration order and readFrom reads the same tags back, so a field's tag must
 * change in both methods together. The static prototypes tell the decoder which types to build for
 * the list and the nested struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhotoDesc extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SImageCrop> cache_imageCrop;
    /**
     * Prototype for tag 3, built in the static block below together with the crop list prototype.
     */
    static SImageRawInfo cache_rawinfo;
    /**
     * String fields start as empty strings, so a default-constructed photo writes all four
     * strings; only the list and raw info start null and are omitted.
     */
    public String url = "";
    public String imgId = "";
    public ArrayList<SImageCrop> imageCrop = null;
    public SImageRawInfo rawinfo = null;
    public String imgIdSrc = "";
    public String imgIdExt = "";

    static {
        // Sample element that tells the decoder the list's element type
        ArrayList<SImageCrop> list = new ArrayList<>();
        cache_imageCrop = list;
        list.add(new SImageCrop());
        cache_rawinfo = new SImageRawInfo();
    }

    public SPhotoDesc() {
    }

    /**
     * Each longer constructor sets one more field in declaration order; fields it does not take
     * keep their defaults.
     */
    public SPhotoDesc(String url) {
        this.url = url;
    }

    public SPhotoDesc(String url, String imgId) {
        this.url = url;
        this.imgId = imgId;
    }

    public SPhotoDesc(String url, String imgId, ArrayList<SImageCrop> imageCrop) {
        this.url = url;
        this.imgId = imgId;
        this.imageCrop = imageCrop;
    }

    public SPhotoDesc(String url, String imgId, ArrayList<SImageCrop> imageCrop, SImageRawInfo rawinfo) {
        this.url = url;
        this.imgId = imgId;
        this.imageCrop = imageCrop;
        this.rawinfo = rawinfo;
    }

    public SPhotoDesc(String url, String imgId, ArrayList<SImageCrop> imageCrop, SImageRawInfo rawinfo, String imgIdSrc) {
        this.url = url;
        this.imgId = imgId;
        this.imageCrop = imageCrop;
        this.rawinfo = rawinfo;
        this.imgIdSrc = imgIdSrc;
    }

    public SPhotoDesc(String url, String imgId, ArrayList<SImageCrop> imageCrop, SImageRawInfo rawinfo, String imgIdSrc, String imgIdExt) {
        this.url = url;
        this.imgId = imgId;
        this.imageCrop = imageCrop;
        this.rawinfo = rawinfo;
        this.imgIdSrc = imgIdSrc;
        this.imgIdExt = imgIdExt;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String url = this.url;
        if (url != null) {
            out.write(url, 0);
        }
        String imgId = this.imgId;
        if (imgId != null) {
            out.write(imgId, 1);
        }
        ArrayList<SImageCrop> imageCrop = this.imageCrop;
        if (imageCrop != null) {
            out.write(imageCrop, 2);
        }
        SImageRawInfo rawinfo = this.rawinfo;
        if (rawinfo != null) {
            out.write(rawinfo, 3);
        }
        String imgIdSrc = this.imgIdSrc;
        if (imgIdSrc != null) {
            out.write(imgIdSrc, 4);
        }
        String imgIdExt = this.imgIdExt;
        if (imgIdExt != null) {
            out.write(imgIdExt, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All six tags are read as optional, so an encoding carrying only some of them still
        // decodes.
        this.url = in.readString(0, false);
        this.imgId = in.readString(1, false);
        this.imageCrop = (ArrayList) in.read((Object) cache_imageCrop, 2, false);
        this.rawinfo = (SImageRawInfo) in.read(cache_rawinfo, 3, false);
        this.imgIdSrc = in.readString(4, false);
        this.imgIdExt = in.readString(5, false);
    }
}
