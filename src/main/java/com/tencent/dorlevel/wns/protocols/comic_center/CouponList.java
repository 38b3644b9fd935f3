/*
 * Carries one coupon entry as a JCE struct, with six fields bound to tags 0 through 5. writeTo
 * encodes them and readFrom decodes them in the same tag order. The constructors fill a leading
 * run of fields in that order, and any field not passed keeps its declared default of 0 or an
 * empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 券信息
 */
public final class CouponList extends JceStruct {
    /**
     * 张数
     */
    public int count = 0;
    
    public int iconType = 0;
    
    public int price = 0;
    
    public String prompt = "";
    
    public String productId = "";
    /**
     * 是否是赠送
     */
    public int present = 0;
    
    public CouponList() {
    }
    
    /**
     * Each longer constructor adds the next field in tag order. For example, new CouponList(3, 1)
     * sets count to 3 and iconType to 1, while price stays 0 and prompt stays empty.
     */
    public CouponList(int count) {
        this.count = count;
    }
    
    public CouponList(int count, int iconType) {
        this.count = count;
        this.iconType = iconType;
    }
    
    public CouponList(int count, int iconType, int price) {
        this.count = count;
        this.iconType = iconType;
        this.price = price;
    }
    
    public CouponList(int count, int iconType, int price, String prompt) {
        this.count = count;
        this.iconType = iconType;
        this.price = price;
        this.prompt = prompt;
    }
    
    public CouponList(int count, int iconType, int price, String prompt, String productId) {
        this.count = count;
        this.iconType = iconType;
        this.price = price;
        this.prompt = prompt;
        this.productId = productId;
    }
    
    public CouponList(int count, int iconType, int price, String prompt, String productId, int present) {
        this.count = count;
        this.iconType = iconType;
        this.price = price;
        this.prompt = prompt;
        this.productId = productId;
        this.present = present;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.count, 0);
        _os.write(this.iconType, 1);
        _os.write(this.price, 2);
        // A null prompt or productId is left out of the stream instead of being written, so the
        // reader sees that tag as absent.
        if (this.prompt != null) {
            _os.write(this.prompt, 3);
        }
        if (this.productId != null) {
            _os.write(this.productId, 4);
        }
        _os.write(this.present, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional here. The int fields fall back to their current value when a tag
        // is missing, while the two strings come from readString, which is given no fallback
        // value.
        this.count = _is.read(this.count, 0, false);
        this.iconType = _is.read(this.iconType, 1, false);
        this.price = _is.read(this.price, 2, false);
        this.prompt = _is.readString(3, false);
        this.productId = _is.readString(4, false);
        this.present = _is.read(this.present, 5, false);
    }
    
    private static final long serialVersionUID = 0L;
}
