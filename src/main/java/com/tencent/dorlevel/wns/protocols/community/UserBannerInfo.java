/*
 * Holds one banner's id, title, content, type, image and link and encodes them as JCE tags 0 to 5.
 * Constructors fill a prefix of the fields in tag order, leaving the others at their defaults of 0
 * or the empty string.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserBannerInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Field declaration order here does not match the wire order; banner_img is tag 4 and url is
     * tag 5, as set in writeTo and readFrom.
     */
    public String banner_img = "";
    public int banner_id = 0;
    public String content = "";
    public String title = "";
    public String type = "";
    public String url = "";

    public UserBannerInfo(int banner_id, String title, String content, String type, String banner_img, String url) {
        this.banner_id = banner_id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.banner_img = banner_img;
        this.url = url;
    }

    public UserBannerInfo() {
    }

    public UserBannerInfo(int banner_id) {
        this.banner_id = banner_id;
    }

    public UserBannerInfo(int banner_id, String title) {
        this.banner_id = banner_id;
        this.title = title;
    }

    public UserBannerInfo(int banner_id, String title, String content) {
        this.banner_id = banner_id;
        this.title = title;
        this.content = content;
    }

    public UserBannerInfo(int banner_id, String title, String content, String type) {
        this.banner_id = banner_id;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public UserBannerInfo(int banner_id, String title, String content, String type, String banner_img) {
        this.banner_id = banner_id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.banner_img = banner_img;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // banner_id is a primitive and is always written, while each string is written only when
        // non-null, so setting a string field to null drops its tag from the output.
        os.write(this.banner_id, 0);
        String titleValue = this.title;
        if (titleValue != null) {
            os.write(titleValue, 1);
        }
        String contentValue = this.content;
        if (contentValue != null) {
            os.write(contentValue, 2);
        }
        String typeValue = this.type;
        if (typeValue != null) {
            os.write(typeValue, 3);
        }
        String bannerImgValue = this.banner_img;
        if (bannerImgValue != null) {
            os.write(bannerImgValue, 4);
        }
        String urlValue = this.url;
        if (urlValue != null) {
            os.write(urlValue, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Passing the current banner_id as the default keeps the value it already has when tag 0
        // is absent; the strings have no such default and are replaced by whatever readString
        // returns.
        this.banner_id = is.read(this.banner_id, 0, false);
        this.title = is.readString(1, false);
        this.content = is.readString(2, false);
        this.type = is.readString(3, false);
        this.banner_img = is.readString(4, false);
        this.url = is.readString(5, false);
    }
}
