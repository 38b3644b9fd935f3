/*
 * Carries the data for an immersive ad and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a numeric tag and readFrom reads the same tags back, so the tag
 * numbers, not field order, define the wire layout and must stay in step between the two methods.
 * The static cache_ objects are templates that tell the stream which nested struct type to decode.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ImmersiveAdInfo extends JceStruct {
    public AdFormInfo formInfo = null;
    public boolean isValid = false;
    public int stayTime = 0;
    public int immersiveAdType = 0;
    public AdOrderItem orderItem = null;
    public int actionButtonShowTime = 0;
    public int cardShowTime = 0;
    public AdAdvertiserInfo advertiserInfo = null;
    public AdInsideTitleInfo adTitle = null;

    /**
     * Shared by all instances and handed to the stream in readFrom only to name the nested struct
     * type for each tag.
     */
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdInsideTitleInfo cache_adTitle = new AdInsideTitleInfo();
    static AdFormInfo cache_formInfo = new AdFormInfo();
    static AdAdvertiserInfo cache_advertiserInfo = new AdAdvertiserInfo();

    public ImmersiveAdInfo(boolean isValid, AdOrderItem orderItem, AdInsideTitleInfo adTitle, int stayTime, int immersiveAdType, AdFormInfo formInfo, int actionButtonShowTime, int cardShowTime, AdAdvertiserInfo advertiserInfo) {
        this.isValid = isValid;
        this.orderItem = orderItem;
        this.adTitle = adTitle;
        this.stayTime = stayTime;
        this.immersiveAdType = immersiveAdType;
        this.formInfo = formInfo;
        this.actionButtonShowTime = actionButtonShowTime;
        this.cardShowTime = cardShowTime;
        this.advertiserInfo = advertiserInfo;
    }

    @Override
    public final void writeTo(JceOutputStream out) {
        // Tag 0 is always written and is the one tag readFrom requires. Nested structs that are
        // null are skipped, so their tags are absent from the output; the int tags always appear.
        out.write(this.isValid, 0);
        if (this.orderItem != null) {
            out.write(this.orderItem, 1);
        }
        if (this.adTitle != null) {
            out.write(this.adTitle, 2);
        }
        out.write(this.stayTime, 3);
        out.write(this.immersiveAdType, 4);
        if (this.formInfo != null) {
            out.write(this.formInfo, 5);
        }
        out.write(this.actionButtonShowTime, 6);
        out.write(this.cardShowTime, 7);
        if (this.advertiserInfo != null) {
            out.write(this.advertiserInfo, 8);
        }
    }

    @Override
    public final void readFrom(JceInputStream in) {
        // This is the only read with required set to true; every other tag passes false, so input
        // may leave it out.
        this.isValid = in.read(this.isValid, 0, true);
        this.orderItem = (AdOrderItem) in.read(cache_orderItem, 1, false);
        this.adTitle = (AdInsideTitleInfo) in.read(cache_adTitle, 2, false);
        // For primitive tags, the current field value is passed as the fallback, so a missing tag
        // keeps 0 or whatever was set before.
        this.stayTime = in.read(this.stayTime, 3, false);
        this.immersiveAdType = in.read(this.immersiveAdType, 4, false);
        this.formInfo = (AdFormInfo) in.read(cache_formInfo, 5, false);
        this.actionButtonShowTime = in.read(this.actionButtonShowTime, 6, false);
        this.cardShowTime = in.read(this.cardShowTime, 7, false);
        this.advertiserInfo = (AdAdvertiserInfo) in.read(cache_advertiserInfo, 8, false);
    }

    public ImmersiveAdInfo() {
    }
}
