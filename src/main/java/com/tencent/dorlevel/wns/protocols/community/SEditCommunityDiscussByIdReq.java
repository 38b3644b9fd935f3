/*
 * Carries a request to edit one community discussion, chosen by id, along with the admin login
 * info and the display fields to set, and converts it to and from tagged JCE binary form. Callers
 * fill the public fields directly or through a constructor. writeTo then writes each field under a
 * fixed numeric tag, and readFrom restores the fields by the same tags. The static cache objects
 * serve only as type templates for decoding the nested struct and the list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Fields follow tag order 0 to 17, except that tag 8 is never used. A new field therefore needs a
 * fresh tag that both writeTo and readFrom agree on.
 */
public final class SEditCommunityDiscussByIdReq extends JceStruct {
	private static final long serialVersionUID = 0L;

	/**
	 * May be null. In that case writeTo leaves tag 0 out of the output instead of writing an empty
	 * struct.
	 */
	public SAdminLoginInfo loginInfo = null;

	public long id = 0L;

	public int type = 0;

	public String title = "";

	public String desc = "";

	public String imgUrl = "";

	public int status = 0;

	public int permission = 0;

	public long beginTs = 0L;

	public long endTs = 0L;

	public String searchImgUrl = "";

	public String subTitle = "";

	public String prizeImgUrl = "";

	public int showStyle = 0;

	/**
	 * Starts null, unlike the string fields. An instance built with fewer than fifteen constructor
	 * arguments therefore sends no tag 15 until a list is assigned.
	 */
	public ArrayList<Long> topPostId = null;

	public String figureUrl = "";

	public int iconType = 0;

	/**
	 * Keeps every default: empty strings, zero numbers, and null for loginInfo and topPostId. This
	 * is the usual target instance for readFrom.
	 */
	public SEditCommunityDiscussByIdReq() {
	}

	/**
	 * Each constructor below takes one more field in declaration order and leaves the rest at
	 * their defaults. For example, the (loginInfo, id, type) form gives a request with an empty
	 * title, zero status and a null topPostId.
	 */
	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id) {
		this.loginInfo = loginInfo;
		this.id = id;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle, String prizeImgUrl) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
		this.prizeImgUrl = prizeImgUrl;
	}

	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle, String prizeImgUrl, int showStyle) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
		this.prizeImgUrl = prizeImgUrl;
		this.showStyle = showStyle;
	}


	/**
	 * The list is stored by reference, not copied, so changes the caller makes afterwards show up
	 * when writeTo runs.
	 */
	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle, String prizeImgUrl, int showStyle, ArrayList<Long> topPostId) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
		this.prizeImgUrl = prizeImgUrl;
		this.showStyle = showStyle;
		this.topPostId = topPostId;
	}


	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle, String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
		this.prizeImgUrl = prizeImgUrl;
		this.showStyle = showStyle;
		this.topPostId = topPostId;
		this.figureUrl = figureUrl;
	}


	public SEditCommunityDiscussByIdReq(SAdminLoginInfo loginInfo, long id, int type, String title, String desc, String imgUrl, int status, int permission, long beginTs, long endTs, String searchImgUrl, String subTitle, String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, int iconType) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.type = type;
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.status = status;
		this.permission = permission;
		this.beginTs = beginTs;
		this.endTs = endTs;
		this.searchImgUrl = searchImgUrl;
		this.subTitle = subTitle;
		this.prizeImgUrl = prizeImgUrl;
		this.showStyle = showStyle;
		this.topPostId = topPostId;
		this.figureUrl = figureUrl;
		this.iconType = iconType;
	}

	/**
	 * Tags are written in ascending order. Primitive fields are always written, even when zero.
	 * Struct, string and list fields are skipped when null, so their tag is simply absent from the
	 * output.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.loginInfo) {
			_os.write(this.loginInfo, 0);
		}
		_os.write(this.id, 1);
		_os.write(this.type, 2);
		if (null != this.title) {
			_os.write(this.title, 3);
		}
		if (null != this.desc) {
			_os.write(this.desc, 4);
		}
		if (null != this.imgUrl) {
			_os.write(this.imgUrl, 5);
		}
		_os.write(this.status, 6);
		_os.write(this.permission, 7);
		// Tag 8 is skipped here and in readFrom, so the numbering jumps from 7 to 9. Both methods
		// must keep identical tags for a write followed by a read to round-trip.
		_os.write(this.beginTs, 9);
		_os.write(this.endTs, 10);
		if (null != this.searchImgUrl) {
			_os.write(this.searchImgUrl, 11);
		}
		if (null != this.subTitle) {
			_os.write(this.subTitle, 12);
		}
		if (null != this.prizeImgUrl) {
			_os.write(this.prizeImgUrl, 13);
		}
		_os.write(this.showStyle, 14);
		if (null != this.topPostId) {
			_os.write(this.topPostId, 15);
		}
		if (null != this.figureUrl) {
			_os.write(this.figureUrl, 16);
		}
		_os.write(this.iconType, 17);
	}

	/**
	 * Every read passes false as the required flag, so input missing a tag is tolerated. Primitive
	 * reads receive the current field as their fallback, so an absent id keeps its present value.
	 * String, struct and list reads take no such fallback, and their result replaces the field
	 * either way.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// cache_loginInfo only tells the stream which struct type to build. The decoded value
		// comes back as Object and is cast.
		this.loginInfo = (SAdminLoginInfo)_is.read(cache_loginInfo, 0, false);
		this.id = _is.read(this.id, 1, false);
		this.type = _is.read(this.type, 2, false);
		this.title = _is.readString(3, false);
		this.desc = _is.readString(4, false);
		this.imgUrl = _is.readString(5, false);
		this.status = _is.read(this.status, 6, false);
		this.permission = _is.read(this.permission, 7, false);
		this.beginTs = _is.read(this.beginTs, 9, false);
		this.endTs = _is.read(this.endTs, 10, false);
		this.searchImgUrl = _is.readString(11, false);
		this.subTitle = _is.readString(12, false);
		this.prizeImgUrl = _is.readString(13, false);
		this.showStyle = _is.read(this.showStyle, 14, false);
		// The cast is unchecked because Java erases the list's element type. The single Long
		// inside cache_topPostId is what shows the stream how to decode each element.
		this.topPostId = (ArrayList<Long>) _is.read((java.lang.Object) cache_topPostId, 15, false);
		this.figureUrl = _is.readString(16, false);
		this.iconType = _is.read(this.iconType, 17, false);
	}

	/**
	 * Shared by all instances as a read template; this class never writes it to a stream or
	 * returns it.
	 */
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();

	static int cache_showStyle = 0;

	static ArrayList<Long> cache_topPostId = new ArrayList<Long>();

	static {
		Long l = 0L;
		cache_topPostId.add(l);
	}
}
