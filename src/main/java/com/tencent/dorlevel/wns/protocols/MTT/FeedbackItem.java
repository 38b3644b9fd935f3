/*
 * Records one feedback entry as eleven fields mapped to JCE tags 0 to 10 in declaration order: two
 * strings, a list of HitwordItem, a fail reason code, three floats, a long timestamp, two more
 * strings and a type. The constructors form a telescoping chain. Each takes the fields in that
 * same order up to some point, after first setting every field to its default, so later fields are
 * left as empty strings, a null list or zero. writeTo always emits numeric fields and emits
 * reference fields only when non-null. readFrom reads all eleven tags as optional, using the
 * static cache list as the element template for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FeedbackItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sAdId;
    public String sQuery;
    /**
     * Written at tag 2 only when non-null. It is the only field whose default leaves its tag out
     * of a freshly built object's output.
     */
    public ArrayList<HitwordItem> vHitwordItem;
    /**
     * Fields 515 to 519 have no write guard, so they always go on the wire, even when zero.
     */
    public int iFailReason;
    public float fAdIdCost;
    public float fWinAdIdCost;
    public float fCtrRatio;
    /**
     * Held as a long and written at tag 7 as a long, so it is not narrowed to int on the wire.
     */
    public long iTimestamp;
    public String sTraceId;
    public String sViewId;
    public int iType;
    /**
     * Holds one blank HitwordItem so the reader at tag 2 knows which element type to build.
     */
    static ArrayList<HitwordItem> cache_vHitwordItem;
    
    /**
     * Defaults: the four strings are "", so they are written as empty; vHitwordItem is null, so
     * tag 2 is skipped; and the numbers are zero, which is still written.
     */
    public FeedbackItem() {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
    }
    
    public FeedbackItem(final String sAdId) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
    }
    
    /**
     * The list is kept by reference as passed, so later changes to the caller's list affect what
     * writeTo sends.
     */
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
    }
    
    /**
     * For example, new FeedbackItem("a", "q", null, 2, 1.5f) leaves fWinAdIdCost and fCtrRatio at
     * 0.0f, iTimestamp at 0L and iType at 0. writeTo then emits tags 0, 1 and 3 to 10, skipping
     * only tag 2 for the null list.
     */
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost, final float fCtrRatio) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
        this.fCtrRatio = fCtrRatio;
    }
    
    /**
     * iTimestamp arrives as the eighth argument and lands at tag 7, matching the position-to-tag
     * rule of the whole chain.
     */
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost, final float fCtrRatio, final long iTimestamp) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
        this.fCtrRatio = fCtrRatio;
        this.iTimestamp = iTimestamp;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost, final float fCtrRatio, final long iTimestamp, final String sTraceId) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
        this.fCtrRatio = fCtrRatio;
        this.iTimestamp = iTimestamp;
        this.sTraceId = sTraceId;
    }
    
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost, final float fCtrRatio, final long iTimestamp, final String sTraceId, final String sViewId) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
        this.fCtrRatio = fCtrRatio;
        this.iTimestamp = iTimestamp;
        this.sTraceId = sTraceId;
        this.sViewId = sViewId;
    }
    
    /**
     * The only constructor that sets every field. Argument position n, counting from 1, ends up at
     * tag n - 1, so iType, the eleventh argument, goes to tag 10.
     */
    public FeedbackItem(final String sAdId, final String sQuery, final ArrayList<HitwordItem> vHitwordItem, final int iFailReason, final float fAdIdCost, final float fWinAdIdCost, final float fCtrRatio, final long iTimestamp, final String sTraceId, final String sViewId, final int iType) {
        this.sAdId = "";
        this.sQuery = "";
        this.vHitwordItem = null;
        this.iFailReason = 0;
        this.fAdIdCost = 0.0f;
        this.fWinAdIdCost = 0.0f;
        this.fCtrRatio = 0.0f;
        this.iTimestamp = 0L;
        this.sTraceId = "";
        this.sViewId = "";
        this.iType = 0;
        this.sAdId = sAdId;
        this.sQuery = sQuery;
        this.vHitwordItem = vHitwordItem;
        this.iFailReason = iFailReason;
        this.fAdIdCost = fAdIdCost;
        this.fWinAdIdCost = fWinAdIdCost;
        this.fCtrRatio = fCtrRatio;
        this.iTimestamp = iTimestamp;
        this.sTraceId = sTraceId;
        this.sViewId = sViewId;
        this.iType = iType;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // Null strings and lists are skipped rather than written as empty, which the optional
        // reads in readFrom tolerate.
        if (this.sAdId != null) {
            baseAdapterPlugin.write(this.sAdId, 0);
        }
        if (this.sQuery != null) {
            baseAdapterPlugin.write(this.sQuery, 1);
        }
        if (this.vHitwordItem != null) {
            baseAdapterPlugin.write(this.vHitwordItem, 2);
        }
        // From here the writes alternate between unconditional numbers and guarded strings. Any
        // renumbering or reordering must be matched in readFrom, or values land in the wrong
        // fields.
        baseAdapterPlugin.write(this.iFailReason, 3);
        baseAdapterPlugin.write(this.fAdIdCost, 4);
        baseAdapterPlugin.write(this.fWinAdIdCost, 5);
        baseAdapterPlugin.write(this.fCtrRatio, 6);
        baseAdapterPlugin.write(this.iTimestamp, 7);
        if (this.sTraceId != null) {
            baseAdapterPlugin.write(this.sTraceId, 8);
        }
        if (this.sViewId != null) {
            baseAdapterPlugin.write(this.sViewId, 9);
        }
        // iType closes the message at tag 10 and is always present in the output.
        baseAdapterPlugin.write(this.iType, 10);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        // Each read names the same tag as the matching write in writeTo. With isRequire false, a
        // missing tag raises no error.
        this.sAdId = baseData.readString(0, false);
        this.sQuery = baseData.readString(1, false);
        // Raw cast from the Object that read returns; the element type is taken from
        // cache_vHitwordItem, not from the field's generic type.
        this.vHitwordItem = (ArrayList) baseData.read((Object) FeedbackItem.cache_vHitwordItem, 2, false);
        // Numeric reads pass the field's current value as the default. On an object reused for
        // decoding, a missing tag keeps the previous message's value rather than going back to
        // zero.
        this.iFailReason = baseData.read(this.iFailReason, 3, false);
        this.fAdIdCost = baseData.read(this.fAdIdCost, 4, false);
        this.fWinAdIdCost = baseData.read(this.fWinAdIdCost, 5, false);
        this.fCtrRatio = baseData.read(this.fCtrRatio, 6, false);
        this.iTimestamp = baseData.read(this.iTimestamp, 7, false);
        // Unlike the numeric reads, readString takes no default, so a missing tag 8 replaces
        // sTraceId with whatever readString returns rather than keeping the old value.
        this.sTraceId = baseData.readString(8, false);
        this.sViewId = baseData.readString(9, false);
        // Last tag read; tags beyond 10 in the input are not mapped to any field.
        this.iType = baseData.read(this.iType, 10, false);
    }
    
    static {
        (FeedbackItem.cache_vHitwordItem = new ArrayList<HitwordItem>()).add(new HitwordItem());
    }
}
