/*
 * Holds one medal entry as ten public fields and converts it to and from the JCE tagged binary
 * format by extending JceStruct. writeTo emits each field under a fixed tag from 0 to 9, in
 * declaration order. readFrom reads the same tags back into the same fields, so the two tag lists
 * must stay in step for a round trip to keep every value in its field. Every field starts at 0 or
 * the empty string. The constructors fill a leading run of fields in declaration order and leave
 * the rest at those defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsUserMedal extends JceStruct {
	private static final long serialVersionUID = 0L;
	public int medal_lv_id = 0;
	public int medal_count = 0;
	public int growth_value = 0;
	public int page_img = 0;
	public String medal_name = "";
	public String medal_type = "";
	public int grant_rank = 0;
	public int grant_ts = 0;
	public String medal_lv_img = "";
	public String medal_detail_url = "";

	/**
	 * Leaves every field at its declared default, so readFrom can then overwrite the fields from a
	 * stream.
	 */
	public SFeedsUserMedal() {
	}
	
	public SFeedsUserMedal(int medal_lv_id) {
		this.medal_lv_id = medal_lv_id;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
		this.page_img = page_img;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
		this.page_img = page_img;
		this.medal_name = medal_name;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
		this.page_img = page_img;
		this.medal_name = medal_name;
		this.medal_type = medal_type;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
		this.page_img = page_img;
		this.medal_name = medal_name;
		this.medal_type = medal_type;
		this.grant_rank = grant_rank;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts) {
		this.medal_lv_id = medal_lv_id;
		this.medal_count = medal_count;
		this.growth_value = growth_value;
		this.page_img = page_img;
		this.medal_name = medal_name;
		this.medal_type = medal_type;
		this.grant_rank = grant_rank;
		this.grant_ts = grant_ts;
	}
	
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts, String medal_lv_img) {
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
	 * Sets all ten fields, and each shorter constructor takes a prefix of this argument list. For
	 * example, the three-argument form sets medal_lv_id, medal_count and growth_value and leaves
	 * page_img, grant_rank and grant_ts at 0.
	 */
	public SFeedsUserMedal(int medal_lv_id, int medal_count, int growth_value, int page_img, String medal_name, String medal_type, int grant_rank, int grant_ts, String medal_lv_img, String medal_detail_url) {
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
	 * Writes the four leading ints under tags 0 to 3, the two name strings under 4 and 5, the
	 * grant ints under 6 and 7, and the image and URL strings under 8 and 9. The ints are always
	 * written, but a null string is skipped, so its tag is missing from the output instead of
	 * carrying a value.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.medal_lv_id, 0);
		_os.write(this.medal_count, 1);
		_os.write(this.growth_value, 2);
		_os.write(this.page_img, 3);
		// Only null drops tag 4; an empty medal_name is still written as a present, empty value.
		if (null != this.medal_name) {
			_os.write(this.medal_name, 4);
		}
		if (null != this.medal_type) {
			_os.write(this.medal_type, 5);
		}
		_os.write(this.grant_rank, 6);
		_os.write(this.grant_ts, 7);
		if (null != this.medal_lv_img) {
			_os.write(this.medal_lv_img, 8);
		}
		if (null != this.medal_detail_url) {
			_os.write(this.medal_detail_url, 9);
		}
	}

	/**
	 * Reads every tag as optional because of the false argument, so a missing tag does not fail
	 * the read. For each int the field's current value is passed as the fallback, so an absent tag
	 * 1 leaves medal_count as it was, which is 0 on a fresh object.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.medal_lv_id = _is.read(this.medal_lv_id, 0, false);
		this.medal_count = _is.read(this.medal_count, 1, false);
		this.growth_value = _is.read(this.growth_value, 2, false);
		this.page_img = _is.read(this.page_img, 3, false);
		// Unlike the int reads, no prior value is passed here, so the field is overwritten with
		// whatever readString returns.
		this.medal_name = _is.readString(4, false);
		this.medal_type = _is.readString(5, false);
		this.grant_rank = _is.read(this.grant_rank, 6, false);
		this.grant_ts = _is.read(this.grant_ts, 7, false);
		this.medal_lv_img = _is.readString(8, false);
		this.medal_detail_url = _is.readString(9, false);
	}
}
