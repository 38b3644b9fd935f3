/*
 * Holds one comic's detail record and converts it to and from the JCE tagged binary format, where
 * each of its nineteen fields travels under a fixed numeric tag from 0 to 18. writeTo always emits
 * the primitive fields, and emits the string and list fields only when they are non-null. readFrom
 * asks for the same tags in the same ascending order and treats every tag as optional. The three
 * static one-element cache lists are built once when the class loads and shared by all instances;
 * they are passed to the input stream as templates that tell it what element type each list field
 * holds. The chained constructors let callers fill a prefix of the fields in declaration order and
 * leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Tag numbers are the wire contract: a peer identifies each value only by its tag, not by the
 * field name. Changing a number, or reusing one for another field, breaks decoding of data
 * exchanged with that peer.
 */
public final class SQueryComicDetailBodyComicInfo extends JceStruct {
	/** 是否分章节，默认true*/
	public boolean chapterSplit = true;
	/** 漫画章节数 */
	public int comicChapterCount = 0;
	/** 每个章节的划分，默认为空*/
	public ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit = null;
	/** 封面图类型，默认为0*/
	public int comicCoverType = 0;
	/** 封面图url*/
	public String comicCoverUrl = "";
	/** 漫画id*/
	public String comicId = "";
	/** 漫画名*/
	public String comicName = "";
	/** 漫画section信息，默认为空*/
	public ArrayList<SQueryComicDetailBodySectionInfo> comicSection = null;
	/** 漫画section数量 */
	public int comicSectionCount = 0;
	/** 漫画大小*/
	public long comicSize = 0;
	/**
	 * Written and read at tag 10 like the other int fields; an absent tag on read leaves the value
	 * the field already had.
	 */
	public int comicStatus = 0;
	/** 背景图*/
	public String deskTopPicUrl = "";
	/** 第一个付费section id*/
	public String firstPaySectionId = "";
	/** vip免费标记*/
	public int ieg_vipfreestate = 0;
	/** 图片最大高度*/
	public int maxPicHeight = 0;
	/** 图片最大宽度*/
	public int maxPicWidth = 0;
	/** 境内外区分*/
	public int nationState = 0;
	/** section id列表，可为空*/
	public ArrayList<String> sectionIds = null;
	/** 漫画的类型*/
	public int type = 0;

	/**
	 * Leaves every field at its declared default, which is the usual starting point before
	 * readFrom. Because readFrom falls back to current values, a fresh instance decodes a missing
	 * tag 0 as true and missing int tags as 0.
	 */
	public SQueryComicDetailBodyComicInfo() {
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit) {
		this.chapterSplit = chapterSplit;
	}

	/**
	 * Each longer constructor adds the next field in declaration order, and fields past the last
	 * argument keep their declared defaults. For example, this two-argument form leaves
	 * comicCoverUrl as the empty string and all three lists null.
	 */
	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
	}

	/**
	 * The list is stored by reference, not copied. Later changes the caller makes to it show up in
	 * this object and in what writeTo sends.
	 */
	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate, int maxPicHeight) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.maxPicHeight = maxPicHeight;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate, int maxPicHeight, int maxPicWidth) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.maxPicHeight = maxPicHeight;
		this.maxPicWidth = maxPicWidth;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate, int maxPicHeight, int maxPicWidth, int nationState) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.maxPicHeight = maxPicHeight;
		this.maxPicWidth = maxPicWidth;
		this.nationState = nationState;
	}

	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate, int maxPicHeight, int maxPicWidth, int nationState, ArrayList<String> sectionIds) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.maxPicHeight = maxPicHeight;
		this.maxPicWidth = maxPicWidth;
		this.nationState = nationState;
		this.sectionIds = sectionIds;
	}

	/**
	 * Sets all nineteen fields. Argument order follows field declaration order, which is also
	 * ascending tag order, so the nth argument lands at tag n-1.
	 */
	public SQueryComicDetailBodyComicInfo(boolean chapterSplit, int comicChapterCount, ArrayList<SQueryComicDetailBodyChapterInfo> comicChapterSplit, int comicCoverType, String comicCoverUrl, String comicId, String comicName, ArrayList<SQueryComicDetailBodySectionInfo> comicSection, int comicSectionCount, long comicSize, int comicStatus, String deskTopPicUrl, String firstPaySectionId, int ieg_vipfreestate, int maxPicHeight, int maxPicWidth, int nationState, ArrayList<String> sectionIds, int type) {
		this.chapterSplit = chapterSplit;
		this.comicChapterCount = comicChapterCount;
		this.comicChapterSplit = comicChapterSplit;
		this.comicCoverType = comicCoverType;
		this.comicCoverUrl = comicCoverUrl;
		this.comicId = comicId;
		this.comicName = comicName;
		this.comicSection = comicSection;
		this.comicSectionCount = comicSectionCount;
		this.comicSize = comicSize;
		this.comicStatus = comicStatus;
		this.deskTopPicUrl = deskTopPicUrl;
		this.firstPaySectionId = firstPaySectionId;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.maxPicHeight = maxPicHeight;
		this.maxPicWidth = maxPicWidth;
		this.nationState = nationState;
		this.sectionIds = sectionIds;
		this.type = type;
	}

	/**
	 * Writes fields in ascending tag order 0 to 18, the same order readFrom asks for them in.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		// Primitive fields are always emitted, even at their defaults, so the output always
		// contains tags 0, 1, 3, 8, 9, 10, 13 to 16 and 18.
		_os.write(this.chapterSplit, 0);
		_os.write(this.comicChapterCount, 1);
		// A null list is skipped and its tag is absent from the output, while an empty but
		// non-null list is still written.
		if (this.comicChapterSplit != null) {
			_os.write(this.comicChapterSplit, 2);
		}
		_os.write(this.comicCoverType, 3);
		// Only a null string is omitted. The default empty string is non-null, so an untouched
		// instance still writes tags 4, 5, 6, 11 and 12.
		if (this.comicCoverUrl != null) {
			_os.write(this.comicCoverUrl, 4);
		}
		if (this.comicId != null) {
			_os.write(this.comicId, 5);
		}
		if (this.comicName != null) {
			_os.write(this.comicName, 6);
		}
		if (this.comicSection != null) {
			_os.write(this.comicSection, 7);
		}
		_os.write(this.comicSectionCount, 8);
		// comicSize goes through the long overload because the field is declared long.
		_os.write(this.comicSize, 9);
		_os.write(this.comicStatus, 10);
		if (this.deskTopPicUrl != null) {
			_os.write(this.deskTopPicUrl, 11);
		}
		if (this.firstPaySectionId != null) {
			_os.write(this.firstPaySectionId, 12);
		}
		_os.write(this.ieg_vipfreestate, 13);
		_os.write(this.maxPicHeight, 14);
		_os.write(this.maxPicWidth, 15);
		_os.write(this.nationState, 16);
		if (this.sectionIds != null) {
			_os.write(this.sectionIds, 17);
		}
		// This is the last tag; readFrom stops after reading it, so any higher tags a peer sends
		// are not read into this object.
		_os.write(this.type, 18);
	}

	/**
	 * Every read passes false as the required flag, so a missing tag does not throw. Each
	 * primitive read passes the field's current value as the default, and the field keeps that
	 * value when the tag is absent.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.chapterSplit = _is.read(this.chapterSplit, 0, false);
		this.comicChapterCount = _is.read(this.comicChapterCount, 1, false);
		// The cache list is passed as a template, and the stream takes the element type from its
		// single entry. The cast restores the generic list type that the raw Object read does not
		// carry.
		this.comicChapterSplit = (ArrayList<SQueryComicDetailBodyChapterInfo>) _is.read((Object) cache_comicChapterSplit, 2, false);
		this.comicCoverType = _is.read(this.comicCoverType, 3, false);
		// Strings are read by tag alone, unlike the int fields, so the current comicCoverUrl is
		// not passed along as a fallback.
		this.comicCoverUrl = _is.readString(4, false);
		this.comicId = _is.readString(5, false);
		this.comicName = _is.readString(6, false);
		// Same template pattern as tag 2, here with cache_comicSection describing the section
		// element type.
		this.comicSection = (ArrayList<SQueryComicDetailBodySectionInfo>) _is.read((Object) cache_comicSection, 7, false);
		this.comicSectionCount = _is.read(this.comicSectionCount, 8, false);
		this.comicSize = _is.read(this.comicSize, 9, false);
		this.comicStatus = _is.read(this.comicStatus, 10, false);
		this.deskTopPicUrl = _is.readString(11, false);
		this.firstPaySectionId = _is.readString(12, false);
		this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 13, false);
		this.maxPicHeight = _is.read(this.maxPicHeight, 14, false);
		this.maxPicWidth = _is.read(this.maxPicWidth, 15, false);
		this.nationState = _is.read(this.nationState, 16, false);
		// cache_sectionIds marks tag 17 as a list of strings for the reader.
		this.sectionIds = (ArrayList<String>) _is.read((Object) cache_sectionIds, 17, false);
		this.type = _is.read(this.type, 18, false);
	}

	/**
	 * Class-wide template used in readFrom as the type hint for tag 2; all instances share this
	 * one list.
	 */
	static ArrayList<SQueryComicDetailBodyChapterInfo> cache_comicChapterSplit;

	static ArrayList<SQueryComicDetailBodySectionInfo> cache_comicSection;

	static ArrayList<String> cache_sectionIds;

	static {
		// Runs once when the class loads, so the templates exist before any readFrom call. Each
		// list gets one default-constructed element because the stream takes the element type from
		// that entry.
		cache_comicChapterSplit = new ArrayList<SQueryComicDetailBodyChapterInfo>();
		SQueryComicDetailBodyChapterInfo _tmp0 = new SQueryComicDetailBodyChapterInfo();
		cache_comicChapterSplit.add(_tmp0);
		cache_comicSection = new ArrayList<SQueryComicDetailBodySectionInfo>();
		SQueryComicDetailBodySectionInfo _tmp1 = new SQueryComicDetailBodySectionInfo();
		cache_comicSection.add(_tmp1);
		cache_sectionIds = new ArrayList<String>();
		// An empty string suffices here, since only its type, String, is what the reader uses.
		cache_sectionIds.add("");
	}

	/**
	 * Pins the Java serialization version identifier to 0 instead of letting it be computed from
	 * the class shape.
	 */
	private static final long serialVersionUID = 0L;
}
