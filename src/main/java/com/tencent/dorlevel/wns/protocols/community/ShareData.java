/*
 * Carries one flat record of twenty-one scalar fields (five ints and sixteen strings) and converts
 * it to and from the JCE tagged binary format by overriding JceStruct's writeTo and readFrom. Each
 * field owns a fixed tag from 0 to 20, assigned in the same order as the constructor parameters,
 * and both methods must agree on that mapping for the other side to decode the record. The
 * constructors form a hand-written telescoping series: each first resets every field to 0 or the
 * empty string and then overwrites a leading run of fields with its arguments. Instances are
 * mutable holders with public fields and no shared static state.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShareData
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared alphabetically, not by tag. Only the numbers used in writeTo and
     * readFrom decide where each field sits on the wire, so reordering these declarations changes
     * nothing. action_time travels under tag 13.
     */
    public String action_time;
    /**
     * Int under tag 12. It is written on every call because an int has no null to signal absence.
     */
    public int action_type;
    /**
     * String under tag 7. It is written only when non-null.
     */
    public String app_version;
    /**
     * String under tag 3. It is the first string set by a constructor after the two leading
     * int-and-string pairs.
     */
    public String bid;
    /**
     * Int under tag 9. It is always written, even when 0.
     */
    public int busi_id;
    /**
     * Int under tag 0. It is the first value written and read, and the first parameter of every
     * constructor except the no-argument one.
     */
    public int data_type;
    /**
     * String under tag 6. It is written only when non-null.
     */
    public String device;
    /**
     * String under tag 4. It is written only when non-null.
     */
    public String imei;
    /**
     * String under tag 19. It is the second-to-last field on the wire.
     */
    public String inner_uid;
    /**
     * String under tag 14. It is stored and sent as given, with no check or computation in this
     * class.
     */
    public String md5;
    /**
     * String under tag 16. It is written only when non-null.
     */
    public String network_type;
    /**
     * String under tag 20, the highest tag. Only the longest constructor sets it.
     */
    public String openid;
    /**
     * String under tag 10. It is written only when non-null.
     */
    public String page_id;
    /**
     * String under tag 5. It is written only when non-null.
     */
    public String platform;
    /**
     * String under tag 15. It is written only when non-null.
     */
    public String request_id;
    /**
     * Int under tag 8. It is always written.
     */
    public int report_source;
    /**
     * String under tag 11. It is written only when non-null.
     */
    public String scene_id;
    /**
     * String under tag 17. It is written only when non-null.
     */
    public String source;
    /**
     * String under tag 18. It is written only when non-null.
     */
    public String trace_id;
    /**
     * String under tag 1. It is the only string that the two-argument constructor sets.
     */
    public String uid;
    /**
     * Int under tag 2. It is always written.
     */
    public int uid_type;

    /**
     * Baseline state: every int is 0 and every string is empty rather than null. An instance built
     * this way therefore writes all 21 tags, with the strings as empty values.
     */
    public ShareData()
            {
                // Every constructor in this class opens with this same block of twenty-one default
                // assignments. A new field has to be added to every such block, to writeTo and to
                // readFrom; any constructor that omits a new String field leaves it null, and
                // writeTo then drops that tag.
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
            }

    /**
     * Sets data_type only; the other twenty fields keep their defaults. For example, new
     * ShareData(7) writes 7 under tag 0 and then zeros or empty strings under tags 1 to 20.
     */
    public ShareData(int data_type)
            {
                // Resetting data_type to 0 here is overwritten by the argument at the end. The
                // defaults come first so that argument assignments always win.
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                // Argument assignments follow all the defaults. If the two blocks were swapped,
                // the constructor would discard its argument and keep 0.
                this.data_type = data_type;
            }

    /**
     * Sets data_type and uid. A null uid is stored as null rather than replaced by the empty
     * default, so writeTo later omits tag 1 entirely.
     */
    public ShareData(int data_type, String uid)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
            }

    /**
     * Sets the first three fields, tags 0 to 2; the remaining eighteen keep their defaults. The
     * two int parameters sit on either side of uid, so a swapped pair of arguments is caught by
     * the compiler only if one of them is a String.
     */
    public ShareData(int data_type, String uid, int uid_type)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
            }

    /**
     * Sets tags 0 to 3, ending with bid; the other seventeen fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
            }

    /**
     * Sets tags 0 to 4, ending with imei; the other sixteen fields keep their defaults. Like every
     * constructor here, it stores a null argument as given.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
            }

    /**
     * Sets tags 0 to 5, ending with platform; the other fifteen fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
            }

    /**
     * Sets tags 0 to 6, ending with device; the other fourteen fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
            }

    /**
     * Sets tags 0 to 7, ending with app_version; the other thirteen fields keep their defaults.
     * Its last six parameters are all Strings, so argument order alone decides which field each
     * value reaches.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
            }

    /**
     * Sets tags 0 to 8; report_source is the third int parameter. The remaining twelve fields keep
     * their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
            }

    /**
     * Sets tags 0 to 9. report_source and busi_id are adjacent ints, so passing them in the wrong
     * order compiles and silently exchanges tags 8 and 9. Eleven fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
            }

    /**
     * Sets tags 0 to 10, ending with page_id; the other ten fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
            }

    /**
     * Sets tags 0 to 11, ending with scene_id; the other nine fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
            }

    /**
     * Sets tags 0 to 12, ending with action_type, the fifth and last int; the other eight fields
     * keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
            }

    /**
     * Sets tags 0 to 13, ending with action_time; the other seven fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
            }

    /**
     * Sets tags 0 to 14, ending with md5; the other six fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5)
    {
        this.data_type = 0;
        this.uid = "";
        this.uid_type = 0;
        this.bid = "";
        this.imei = "";
        this.platform = "";
        this.device = "";
        this.app_version = "";
        this.report_source = 0;
        this.busi_id = 0;
        this.page_id = "";
        this.scene_id = "";
        this.action_type = 0;
        this.action_time = "";
        this.md5 = "";
        this.request_id = "";
        this.network_type = "";
        this.source = "";
        this.trace_id = "";
        this.inner_uid = "";
        this.openid = "";
        this.data_type = data_type;
        this.uid = uid;
        this.uid_type = uid_type;
        this.bid = bid;
        this.imei = imei;
        this.platform = platform;
        this.device = device;
        this.app_version = app_version;
        this.report_source = report_source;
        this.busi_id = busi_id;
        this.page_id = page_id;
        this.scene_id = scene_id;
        this.action_type = action_type;
        this.action_time = action_time;
        this.md5 = md5;
    }

    /**
     * Sets tags 0 to 15, ending with request_id; the other five fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
            }

    /**
     * Sets tags 0 to 16, ending with network_type; the other four fields keep their defaults.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
                this.network_type = network_type;
            }

    /**
     * Sets tags 0 to 17, ending with source; trace_id, inner_uid and openid stay empty.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type, String source)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
                this.network_type = network_type;
                this.source = source;
            }

    /**
     * Sets tags 0 to 18, ending with trace_id; inner_uid and openid stay empty.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type, String source, String trace_id)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
                this.network_type = network_type;
                this.source = source;
                this.trace_id = trace_id;

            }

    /**
     * Sets tags 0 to 19, ending with inner_uid; only openid keeps its empty default.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type, String source, String trace_id, String inner_uid)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
                this.network_type = network_type;
                this.source = source;
                this.trace_id = trace_id;
                this.inner_uid = inner_uid;
            }

    /**
     * Sets all twenty-one fields, one argument per tag from 0 to 20 in order. Every default
     * assigned first is overwritten, so the result depends only on the arguments, including any
     * nulls.
     */
    public ShareData(int data_type, String uid, int uid_type, String bid, String imei, String platform, String device, String app_version, int report_source, int busi_id, String page_id, String scene_id, int action_type, String action_time, String md5, String request_id, String network_type, String source, String trace_id, String inner_uid, String openid)
            {
                this.data_type = 0;
                this.uid = "";
                this.uid_type = 0;
                this.bid = "";
                this.imei = "";
                this.platform = "";
                this.device = "";
                this.app_version = "";
                this.report_source = 0;
                this.busi_id = 0;
                this.page_id = "";
                this.scene_id = "";
                this.action_type = 0;
                this.action_time = "";
                this.md5 = "";
                this.request_id = "";
                this.network_type = "";
                this.source = "";
                this.trace_id = "";
                this.inner_uid = "";
                this.openid = "";
                this.data_type = data_type;
                this.uid = uid;
                this.uid_type = uid_type;
                this.bid = bid;
                this.imei = imei;
                this.platform = platform;
                this.device = device;
                this.app_version = app_version;
                this.report_source = report_source;
                this.busi_id = busi_id;
                this.page_id = page_id;
                this.scene_id = scene_id;
                this.action_type = action_type;
                this.action_time = action_time;
                this.md5 = md5;
                this.request_id = request_id;
                this.network_type = network_type;
                this.source = source;
                this.trace_id = trace_id;
                this.inner_uid = inner_uid;
                this.openid = openid;
            }

    /**
     * Writes the fields in ascending tag order from 0 to 20. The five ints are always written,
     * while each string is written only when non-null, so a null string becomes an absent tag. For
     * example, after new ShareData(5, null), tag 0 carries 5, tag 1 is skipped, tag 2 carries 0,
     * and tags 3 to 20 carry zeros or empty strings.
     */
    @Override
    public void writeTo(JceOutputStream out)
            {
                // Tag 0 is present even when data_type is 0, so the reader cannot tell an explicit
                // 0 from the default.
                out.write(this.data_type, 0);
                // The null check keeps a null reference away from the stream. The reader treats
                // tag 1 as optional, so a record without it still decodes.
                if (this.uid != null) {
                    out.write(this.uid, 1);
                }
                out.write(this.uid_type, 2);
                if (this.bid != null) {
                    out.write(this.bid, 3);
                }
                if (this.imei != null) {
                    out.write(this.imei, 4);
                }
                if (this.platform != null) {
                    out.write(this.platform, 5);
                }
                if (this.device != null) {
                    out.write(this.device, 6);
                }
                if (this.app_version != null) {
                    out.write(this.app_version, 7);
                }
                // report_source and busi_id, tags 8 and 9, are ints and so are always written,
                // unlike the optional string tags around them.
                out.write(this.report_source, 8);
                out.write(this.busi_id, 9);
                if (this.page_id != null) {
                    out.write(this.page_id, 10);
                }
                if (this.scene_id != null) {
                    out.write(this.scene_id, 11);
                }
                // action_type is the last unconditional write; every tag after it is a string and
                // may be absent.
                out.write(this.action_type, 12);
                if (this.action_time != null) {
                    out.write(this.action_time, 13);
                }
                if (this.md5 != null) {
                    out.write(this.md5, 14);
                }
                if (this.request_id != null) {
                    out.write(this.request_id, 15);
                }
                if (this.network_type != null) {
                    out.write(this.network_type, 16);
                }
                if (this.source != null) {
                    out.write(this.source, 17);
                }
                if (this.trace_id != null) {
                    out.write(this.trace_id, 18); }
                if (this.inner_uid != null) {
                    out.write(this.inner_uid, 19); }
                // openid goes last under tag 20, matching the last read in readFrom.
                if (this.openid != null) {
                    out.write(this.openid, 20);
                }
            }

    /**
     * Reads every tag from 0 to 20 as optional; the false flag means a missing tag is not an
     * error. Each result is assigned straight back to its field, so it replaces whatever a
     * constructor or an earlier read left there.
     */
    @Override
    public void readFrom(JceInputStream in)
            {
                // For the int tags, the current field value is passed in. JCE uses it to select
                // the integer type and returns it unchanged when the tag is missing.
                this.data_type = in.read(this.data_type, 0, false);
                // readString receives no current value, so for a missing tag the result comes from
                // the stream call alone, not from the uid this object held before.
                this.uid = in.readString(1, false);
                this.uid_type = in.read(this.uid_type, 2, false);
                this.bid = in.readString(3, false);
                this.imei = in.readString(4, false);
                this.platform = in.readString(5, false);
                this.device = in.readString(6, false);
                this.app_version = in.readString(7, false);
                // Tags 8 and 9 must match the numbers in writeTo. If a number changes on only one
                // side, the reader finds a different field or nothing under that tag.
                this.report_source = in.read(this.report_source, 8, false);
                this.busi_id = in.read(this.busi_id, 9, false);
                this.page_id = in.readString(10, false);
                this.scene_id = in.readString(11, false);
                this.action_type = in.read(this.action_type, 12, false);
                this.action_time = in.readString(13, false);
                this.md5 = in.readString(14, false);
                this.request_id = in.readString(15, false);
                this.network_type = in.readString(16, false);
                this.source = in.readString(17, false);
                this.trace_id = in.readString(18, false);
                this.inner_uid = in.readString(19, false);
                // openid, tag 20, is read last, completing the same 0-to-20 sequence that writeTo
                // produces.
                this.openid = in.readString(20, false);
            }
}
