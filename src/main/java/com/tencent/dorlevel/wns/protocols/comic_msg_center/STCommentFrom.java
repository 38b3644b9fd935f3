/*
 * Carries the source of a comment and converts it to and from JCE tagged binary form. The fields
 * are a string id, two int flags isDeleted and isHideReply, and seven more strings. writeTo and
 * readFrom use tags 0 through 9 in field declaration order, so a field's tag equals its position
 * in the list. The constructors fill a leading run of fields in that order and leave the rest at 0
 * or the empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommentFrom extends JceStruct {
	private static final long serialVersionUID = 0L;
	public String id = "";
	public int isDeleted = 0;
	public String type = "";
	public String from = "";
	public String name = "";
	public String url = "";
	public String desc = "";
	public String pic = "";
	public String title = "";
	public int isHideReply = 0;

	public STCommentFrom() {
	}
	
	public STCommentFrom(String id) {
		this.id = id;
	}
	
	public STCommentFrom(String id, int isDeleted) {
		this.id = id;
		this.isDeleted = isDeleted;
	}
	
	public STCommentFrom(String id, int isDeleted, String type) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from, String name) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from, String name, String url) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
		this.url = url;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from, String name, String url, String desc) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
		this.url = url;
		this.desc = desc;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from, String name, String url, String desc, String pic) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
		this.url = url;
		this.desc = desc;
		this.pic = pic;
	}
	
	public STCommentFrom(String id, int isDeleted, String type, String from, String name, String url, String desc, String pic, String title) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
		this.url = url;
		this.desc = desc;
		this.pic = pic;
		this.title = title;
	}
	
	/**
	 * Full constructor; isHideReply is the only argument that the nine-argument form does not
	 * take.
	 */
	public STCommentFrom(String id, int isDeleted, String type, String from, String name, String url, String desc, String pic, String title, int isHideReply) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.type = type;
		this.from = from;
		this.name = name;
		this.url = url;
		this.desc = desc;
		this.pic = pic;
		this.title = title;
		this.isHideReply = isHideReply;
	}
	
	/**
	 * Only the two ints, under tags 1 and 9, are written unconditionally. Each of the eight
	 * strings is written only when it is non-null, so an object whose from field is null produces
	 * output with no tag 3.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.id) {
			_os.write(this.id, 0);
		}
		_os.write(this.isDeleted, 1);
		if (null != this.type) {
			_os.write(this.type, 2);
		}
		if (null != this.from) {
			_os.write(this.from, 3);
		}
		if (null != this.name) {
			_os.write(this.name, 4);
		}
		if (null != this.url) {
			_os.write(this.url, 5);
		}
		if (null != this.desc) {
			_os.write(this.desc, 6);
		}
		if (null != this.pic) {
			_os.write(this.pic, 7);
		}
		if (null != this.title) {
			_os.write(this.title, 8);
		}
		_os.write(this.isHideReply, 9);
	}

	/**
	 * Every tag is read as optional. isDeleted and isHideReply fall back to their current values
	 * when their tag is missing, while each string field is replaced by what readString returns.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.id = _is.readString(0, false);
		this.isDeleted = _is.read(this.isDeleted, 1, false);
		this.type = _is.readString(2, false);
		this.from = _is.readString(3, false);
		this.name = _is.readString(4, false);
		this.url = _is.readString(5, false);
		this.desc = _is.readString(6, false);
		this.pic = _is.readString(7, false);
		this.title = _is.readString(8, false);
		this.isHideReply = _is.read(this.isHideReply, 9, false);
	}
}
