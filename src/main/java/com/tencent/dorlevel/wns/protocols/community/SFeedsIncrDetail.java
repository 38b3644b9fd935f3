/*
 * Pairs two strings and an int with an optional nested SFeedsIncrDaily as a JCE struct with tags 0
 * to 3. The strings and the nested struct are written only when non-null, and the int always.
 * readFrom decodes the nested struct through the static template at tag 3. Instances serve as the
 * elements of SFansSourceInfo's list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsIncrDetail
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public String feeds_id = "";
    
    public String feeds_title = "";
    
    public int publish_time = 0;
    
    /**
     * Null by default, so tag 3 is omitted unless the four-argument constructor or a caller sets
     * this field.
     */
    public SFeedsIncrDaily yday_incr_info = null;
    
    public SFeedsIncrDetail() {
    }
    
    public SFeedsIncrDetail(String feeds_id) {
        this.feeds_id = feeds_id;
    }
    
    public SFeedsIncrDetail(String feeds_id, String feeds_title) {
        this.feeds_id = feeds_id;
        this.feeds_title = feeds_title;
    }
    
    public SFeedsIncrDetail(String feeds_id, String feeds_title, int publish_time) {
        this.feeds_id = feeds_id;
        this.feeds_title = feeds_title;
        this.publish_time = publish_time;
    }
    
    public SFeedsIncrDetail(String feeds_id, String feeds_title, int publish_time, SFeedsIncrDaily yday_incr_info) {
        this.feeds_id = feeds_id;
        this.feeds_title = feeds_title;
        this.publish_time = publish_time;
        this.yday_incr_info = yday_incr_info;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: new SFeedsIncrDetail("a") writes tag 0, tag 1 holding "" and tag 2 holding 0,
        // but not tag 3, because yday_incr_info is still null.
        if (this.feeds_id != null) {
            _os.write(this.feeds_id, 0);
        }
        if (this.feeds_title != null) {
            _os.write(this.feeds_title, 1);
        }
        _os.write(this.publish_time, 2);
        if (this.yday_incr_info != null) {
            _os.write(this.yday_incr_info, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.feeds_id = _is.readString(0, false);
        this.feeds_title = _is.readString(1, false);
        this.publish_time = _is.read(this.publish_time, 2, false);
        // The cast narrows the reader's generic struct result to SFeedsIncrDaily; the template
        // only supplies the type.
        this.yday_incr_info = (SFeedsIncrDaily) _is.read(cachedYdayIncrInfo, 3, false);
    }
    
    // Template instance that tells the reader which type to decode at tag 3.
    static SFeedsIncrDaily cachedYdayIncrInfo;
    
    static {
        // Created at class load, so it is in place before any readFrom runs.
        cachedYdayIncrInfo = new SFeedsIncrDaily();
    }
}
