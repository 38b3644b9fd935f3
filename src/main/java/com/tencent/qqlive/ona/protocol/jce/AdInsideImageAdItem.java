/*
 * Bundles an order record, an image description, an expiry number and a title string for JCE
 * transfer. writeTo puts them under tags 0 to 3, skipping null objects and a null title. readFrom
 * reads the same four tags as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideImageAdItem extends JceStruct {
    static AdInsideImageInfo cache_imageInfo = new AdInsideImageInfo();
    static AdOrderItem cache_orderItem = new AdOrderItem();
    public String adTitle = "";
    public long expiredTime = 0;
    public AdInsideImageInfo imageInfo = null;
    public AdOrderItem orderItem = null;

    public AdInsideImageAdItem() {
    }

    public AdInsideImageAdItem(AdOrderItem orderItem, AdInsideImageInfo imageInfo, long expiredTime, String adTitle) {
        this.orderItem = orderItem;
        this.imageInfo = imageInfo;
        this.expiredTime = expiredTime;
        this.adTitle = adTitle;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.orderItem != null) {
            _os.write(this.orderItem, 0);
        }
        if (this.imageInfo != null) {
            _os.write(this.imageInfo, 1);
        }
        // expiredTime is a primitive, so tag 2 is written even when it is 0.
        _os.write(this.expiredTime, 2);
        if (this.adTitle != null) {
            _os.write(this.adTitle, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.orderItem = (AdOrderItem) _is.read(cache_orderItem, 0, false);
        this.imageInfo = (AdInsideImageInfo) _is.read(cache_imageInfo, 1, false);
        this.expiredTime = _is.read(this.expiredTime, 2, false);
        // Strings are read with readString rather than a prototype, since the reader needs no
        // class to decode text.
        this.adTitle = _is.readString(3, false);
    }
}
