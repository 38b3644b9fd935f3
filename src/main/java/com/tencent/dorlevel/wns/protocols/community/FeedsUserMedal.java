/*
 * Carries one user's medal record as a JCE struct with ten tagged fields. The tags run 0 to 9 in
 * the order of the longest constructor's parameters, not in the order the fields are declared.
 * Constructors build an instance locally, writeTo serialises it tag by tag, and readFrom fills an
 * existing instance from a stream. Every field is optional on the wire: writeTo omits null strings
 * and readFrom accepts any tag being absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Field declaration order has no effect on the encoding; only the tag numbers used in writeTo and
 * readFrom fix the wire layout.
 */
public final class FeedsUserMedal extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * String fields start as empty strings in every constructor, but a caller or readFrom may
     * leave them null, and writeTo treats null as an absent tag.
     */
    public String medal_detail_url;
    public String medal_lv_img;
    /**
     * Integer fields are always written, so a value of 0 is sent explicitly rather than omitted.
     */
    public int medal_lv_id;
    public int medal_count;
    public String medal_name;
    public String medal_type;
    public int grant_rank;
    public int grant_ts;
    public int growth_value;
    public int page_img;

    /**
     * Sets every int to 0 and every string to the empty string, so a freshly built instance
     * encodes all ten tags.
     */
    public FeedsUserMedal() {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
    }

    /**
     * Each longer constructor repeats the full reset to defaults and then overwrites a prefix of
     * the fields in tag order. For example, the two-argument form sets tags 0 and 1 and leaves
     * tags 2 to 9 at 0 or empty.
     */
    public FeedsUserMedal(int medal_lv_id) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        // A null medal_name passed here is stored as given and later dropped from the encoding by
        // writeTo.
        this.medal_name = medal_name;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.medal_name = medal_name;
        this.medal_type = medal_type;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.medal_name = medal_name;
        this.medal_type = medal_type;
        this.grant_rank = grant_rank;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.medal_name = medal_name;
        this.medal_type = medal_type;
        this.grant_rank = grant_rank;
        this.grant_ts = grant_ts;
    }

    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts, String medal_lv_img) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.medal_name = medal_name;
        this.medal_type = medal_type;
        this.grant_rank = grant_rank;
        this.grant_ts = grant_ts;
        this.medal_lv_img = medal_lv_img;
    }

    /**
     * Full form: the parameter order is exactly the tag order 0 to 9 used by writeTo and readFrom.
     */
    public FeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts, String medal_lv_img, String medal_detail_url) {
        this.medal_lv_id = 0;
        this.medal_count = 0;
        this.growth_value = 0;
        this.page_img = 0;
        this.medal_name = "";
        this.medal_type = "";
        this.grant_rank = 0;
        this.grant_ts = 0;
        this.medal_lv_img = "";
        this.medal_detail_url = "";
        this.medal_lv_id = medal_lv_id;
        this.medal_count = medal_count;
        this.growth_value = growth_value;
        this.page_img = page_img;
        this.medal_name = medal_name;
        this.medal_type = medal_type;
        this.grant_rank = grant_rank;
        this.grant_ts = grant_ts;
        this.medal_lv_img = medal_lv_img;
        this.medal_detail_url = medal_detail_url;
    }

    /**
     * Writes the fields in ascending tag order, which is the order readFrom reads them. The ints
     * at tags 0 to 3, 6 and 7 are written unconditionally, and each string goes out only when
     * non-null. A medal whose medal_type is null therefore produces tags 0 to 4 and 6 to 9 with no
     * tag 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.medal_lv_id, 0);
        _os.write(this.medal_count, 1);
        _os.write(this.growth_value, 2);
        _os.write(this.page_img, 3);
        // Skipping null here is what makes tag 4 optional on the wire; readFrom reads it with
        // isRequire false to match.
        if (this.medal_name != null) {
            _os.write(this.medal_name, 4);
        }
        if (this.medal_type != null) {
            _os.write(this.medal_type, 5);
        }
        _os.write(this.grant_rank, 6);
        _os.write(this.grant_ts, 7);
        if (this.medal_lv_img != null) {
            _os.write(this.medal_lv_img, 8);
        }
        if (this.medal_detail_url != null) {
            _os.write(this.medal_detail_url, 9);
        }
    }

    /**
     * Reads tags in the same ascending order, all with isRequire false, so a message missing any
     * tag still decodes. For int tags the current field value is passed as the fallback. Decoding
     * a message without tag 1 into an object whose medal_count is 5 leaves it at 5, so reusing an
     * instance can carry old values forward.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.medal_lv_id = _is.read(this.medal_lv_id, 0, false);
        this.medal_count = _is.read(this.medal_count, 1, false);
        this.growth_value = _is.read(this.growth_value, 2, false);
        this.page_img = _is.read(this.page_img, 3, false);
        // String reads pass no fallback value, so an absent tag 4 does not restore the
        // constructor's empty string; the field gets whatever readString returns for a missing
        // optional tag.
        this.medal_name = _is.readString(4, false);
        this.medal_type = _is.readString(5, false);
        this.grant_rank = _is.read(this.grant_rank, 6, false);
        this.grant_ts = _is.read(this.grant_ts, 7, false);
        this.medal_lv_img = _is.readString(8, false);
        this.medal_detail_url = _is.readString(9, false);
    }
}
