/*
 * Carries one message record and encodes it to and decodes it from the JCE tagged format under
 * tags 0 to 11. The record has a sender number, a creation time, comment id and text, parent and
 * target ids, an extension string, a type code, a list of liker numbers with its own count, and a
 * sequence value. Objects are built empty or through a telescoping constructor, then writeTo emits
 * the fields and readFrom restores them by the same tags. Decoding tag 9 uses the static
 * single-element list as the element-type template.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STMsgItem extends JceStruct {
	private static final long serialVersionUID = 0L;
	public long fromUin = 0;
	public long ctime = 0;
	public String commentId = "";
	public int isDeleted = 0;
	public String commentContent = "";
	public String parentId = "";
	public String targetId = "";
	public String extendInfo = "";
	public int type = 0;
	/**
	 * Starts null, so writeTo skips tag 9 until a list is set. likeUinCount is not derived from
	 * this list's size, and the two can disagree.
	 */
	public ArrayList<Long> vecLikeUinList = null;
	public long likeUinCount = 0;
	public long sequence = 0;
	public STMsgItem() {
	}
	/**
	 * Each longer constructor sets one more field in declaration order, and the rest keep their
	 * defaults. A list argument is stored by reference, not copied.
	 */
	public STMsgItem(long fromUin) {
		this.fromUin = fromUin;
	}
	public STMsgItem(long fromUin, long ctime) {
		this.fromUin = fromUin;
		this.ctime = ctime;
	}
	public STMsgItem(long fromUin, long ctime, String commentId) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId, String extendInfo) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
		this.extendInfo = extendInfo;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId, String extendInfo, int type) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
		this.extendInfo = extendInfo;
		this.type = type;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId, String extendInfo, int type, ArrayList<Long> vecLikeUinList) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
		this.extendInfo = extendInfo;
		this.type = type;
		this.vecLikeUinList = vecLikeUinList;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId, String extendInfo, int type, ArrayList<Long> vecLikeUinList, long likeUinCount) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
		this.extendInfo = extendInfo;
		this.type = type;
		this.vecLikeUinList = vecLikeUinList;
		this.likeUinCount = likeUinCount;
	}
	public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId, String targetId, String extendInfo, int type, ArrayList<Long> vecLikeUinList, long likeUinCount, long sequence) {
		this.fromUin = fromUin;
		this.ctime = ctime;
		this.commentId = commentId;
		this.isDeleted = isDeleted;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.targetId = targetId;
		this.extendInfo = extendInfo;
		this.type = type;
		this.vecLikeUinList = vecLikeUinList;
		this.likeUinCount = likeUinCount;
		this.sequence = sequence;
	}
	/**
	 * Numeric fields at tags 0, 1, 3, 8, 10 and 11 are always written, while strings and the list
	 * are written only if non-null. For example, new STMsgItem(42L, 1000L) writes tags 0 to 8,
	 * with the strings as empty text, plus tags 10 and 11. It skips tag 9 because vecLikeUinList
	 * is still null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.fromUin, 0);
		_os.write(this.ctime, 1);
		if (null != this.commentId) {
			_os.write(this.commentId, 2);
		}
		_os.write(this.isDeleted, 3);
		if (null != this.commentContent) {
			_os.write(this.commentContent, 4);
		}
		if (null != this.parentId) {
			_os.write(this.parentId, 5);
		}
		if (null != this.targetId) {
			_os.write(this.targetId, 6);
		}
		if (null != this.extendInfo) {
			_os.write(this.extendInfo, 7);
		}
		_os.write(this.type, 8);
		if (null != this.vecLikeUinList) {
			_os.write(this.vecLikeUinList, 9);
		}
		_os.write(this.likeUinCount, 10);
		_os.write(this.sequence, 11);
	}
	/**
	 * Reads each tag as optional, in the same ascending order writeTo uses. Numeric fields fall
	 * back to their current value when their tag is absent, so a stream without tag 11 leaves
	 * sequence unchanged. Strings and the list are replaced by whatever the stream returns for
	 * their tags.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.fromUin = _is.read(this.fromUin, 0, false);
		this.ctime = _is.read(this.ctime, 1, false);
		this.commentId = _is.readString(2, false);
		this.isDeleted = _is.read(this.isDeleted, 3, false);
		this.commentContent = _is.readString(4, false);
		this.parentId = _is.readString(5, false);
		this.targetId = _is.readString(6, false);
		this.extendInfo = _is.readString(7, false);
		this.type = _is.read(this.type, 8, false);
		// The template's single Long element tells the stream to decode each list element as a
		// long. The (Object) cast picks the generic overload, and the decoded list replaces the
		// field outright.
		this.vecLikeUinList = (ArrayList<Long>) _is.read((Object)cache_vecLikeUinList, 9, false);
		this.likeUinCount = _is.read(this.likeUinCount, 10, false);
		this.sequence = _is.read(this.sequence, 11, false);
	}
	/**
	 * Created once at class initialization and shared by every instance. It is only passed to the
	 * stream as a type template.
	 */
	static ArrayList<Long> cache_vecLikeUinList;
	static {
		cache_vecLikeUinList = new ArrayList<Long>();
		// The boxed zero only marks the element type as Long. Decoding does not depend on its
		// value.
		long likeUinTemplate = 0;
		cache_vecLikeUinList.add(likeUinTemplate);
	}
}
