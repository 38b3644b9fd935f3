/*
 * Holds one interaction record and converts it to and from the JCE tagged binary format. The
 * record has string ids, an int deletion flag, a timestamp, text, int type codes, a nested user
 * struct, two user lists each with its own count, a source struct, a medal struct, a url and a
 * sequence value. An object is built empty or with one of the telescoping constructors. The JCE
 * framework then calls writeTo to encode each field under a fixed tag from 0 to 20, and readFrom
 * to decode the same tags back into the fields. readFrom relies on the static template objects at
 * the bottom of the class to learn which struct and list element types to build. Nothing here
 * checks that counts match list sizes or that the ids agree with each other.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STInteractItem extends JceStruct {
	private static final long serialVersionUID = 0L;
	/**
	 * String fields start as empty strings rather than null, so an object that has only been
	 * constructed writes every string tag. After readFrom, each string field holds whatever
	 * readString returns for its tag, including when the tag is absent.
	 */
	public String id = "";
	public int isDeleted = 0;
	public String parentId = "";
	public String targetId = "";
	public String oneLevelCommentId = "";
	public String twoLevelCommentId = "";
	public String postId = "";
	public long time = 0;
	public String content = "";
	public int type = 0;
	/**
	 * Reference fields start as null. writeTo leaves out a null reference entirely, so its tag is
	 * missing from the output rather than encoded as an empty value.
	 */
	public com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo = null;
	/**
	 * likeUserList and likeUserCount are independent. No constructor and neither serialization
	 * method derives one from the other, so a list of 3 users can be sent with a count of 10, and
	 * a reader gets both exactly as written.
	 */
	public ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList = null;
	public int likeUserCount = 0;
	public com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom = null;
	public long postUin = 0;
	public int dataType = 0;
	public long sequence = 0;
	public com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal medal_info = null;
	public String url = "";
	/**
	 * collectedCount and collectedList below it are paired the same loose way as the like count
	 * and list: the count is never computed from the list size.
	 */
	public long collectedCount = 0;
	public ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> collectedList = null;
	/**
	 * Leaves every field at its declared default: empty strings, zero numbers and null references.
	 * These are also the fallbacks that readFrom keeps for numeric tags missing from the input.
	 */
	public STInteractItem() {
	}
	/**
	 * Each longer constructor assigns one more field than the previous one, in declaration order,
	 * and every field after the last argument keeps its default. For example, the three-argument
	 * form leaves targetId as "" and userInfo as null. Arguments are stored as given: a null
	 * String passed here is later skipped by writeTo rather than written as empty, and list
	 * arguments are held by reference, not copied.
	 */
	public STInteractItem(String id) {
		this.id = id;
	}
	public STInteractItem(String id, int isDeleted) {
		this.id = id;
		this.isDeleted = isDeleted;
	}
	public STInteractItem(String id, int isDeleted, String parentId) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType, long sequence) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
		this.sequence = sequence;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType, long sequence, com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal medal_info) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
		this.sequence = sequence;
		this.medal_info = medal_info;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType, long sequence, com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal medal_info, String url) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
		this.sequence = sequence;
		this.medal_info = medal_info;
		this.url = url;
	}
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType, long sequence, com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal medal_info, String url, long collectedCount) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
		this.sequence = sequence;
		this.medal_info = medal_info;
		this.url = url;
		this.collectedCount = collectedCount;
	}
	/**
	 * The full constructor covers all 21 fields. Its parameter order matches the field declaration
	 * order and the tag order 0 to 20 used by writeTo and readFrom, which makes it easy to check a
	 * new field against the wire layout.
	 */
	public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId, String twoLevelCommentId, String postId, long time, String content, int type, com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo userInfo, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> likeUserList, int likeUserCount, com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom commentFrom, long postUin, int dataType, long sequence, com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal medal_info, String url, long collectedCount, ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> collectedList) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.parentId = parentId;
		this.targetId = targetId;
		this.oneLevelCommentId = oneLevelCommentId;
		this.twoLevelCommentId = twoLevelCommentId;
		this.postId = postId;
		this.time = time;
		this.content = content;
		this.type = type;
		this.userInfo = userInfo;
		this.likeUserList = likeUserList;
		this.likeUserCount = likeUserCount;
		this.commentFrom = commentFrom;
		this.postUin = postUin;
		this.dataType = dataType;
		this.sequence = sequence;
		this.medal_info = medal_info;
		this.url = url;
		this.collectedCount = collectedCount;
		this.collectedList = collectedList;
	}
	/**
	 * Encodes each field under its own tag in ascending order from 0 to 20. A peer matches fields
	 * by tag number, not by name, so renumbering, reusing or reordering tags breaks exchange with
	 * existing encoded data. Primitive fields are always written, and references only when
	 * non-null. For a default-constructed item, tags 10, 11, 13, 17 and 20 are left out and the
	 * other 16 tags are written, with the strings as empty text.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		// Even id, tag 0, is optional on the wire: a null id simply produces no tag 0, and
		// readFrom does not require it either.
		if (null != this.id) {
			_os.write(this.id, 0);
		}
		_os.write(this.isDeleted, 1);
		if (null != this.parentId) {
			_os.write(this.parentId, 2);
		}
		if (null != this.targetId) {
			_os.write(this.targetId, 3);
		}
		if (null != this.oneLevelCommentId) {
			_os.write(this.oneLevelCommentId, 4);
		}
		if (null != this.twoLevelCommentId) {
			_os.write(this.twoLevelCommentId, 5);
		}
		if (null != this.postId) {
			_os.write(this.postId, 6);
		}
		// Numeric fields such as time are written even when zero, so a reader of this output
		// always finds tags 1, 7, 9, 12, 14, 15, 16 and 19.
		_os.write(this.time, 7);
		if (null != this.content) {
			_os.write(this.content, 8);
		}
		_os.write(this.type, 9);
		// The nested struct encodes its own fields inside tag 10 through its own writeTo.
		if (null != this.userInfo) {
			_os.write(this.userInfo, 10);
		}
		// The list is written as one tagged collection with each STUserInfo element encoded in
		// turn. An empty but non-null list still emits tag 11, with no elements, which differs
		// from the null case where the tag is absent.
		if (null != this.likeUserList) {
			_os.write(this.likeUserList, 11);
		}
		_os.write(this.likeUserCount, 12);
		if (null != this.commentFrom) {
			_os.write(this.commentFrom, 13);
		}
		_os.write(this.postUin, 14);
		_os.write(this.dataType, 15);
		_os.write(this.sequence, 16);
		if (null != this.medal_info) {
			_os.write(this.medal_info, 17);
		}
		if (null != this.url) {
			_os.write(this.url, 18);
		}
		// The collected count is written unconditionally, just before the optional collected list
		// at tag 20.
		_os.write(this.collectedCount, 19);
		if (null != this.collectedList) {
			_os.write(this.collectedList, 20);
		}
	}
	/**
	 * Decodes by the same tags as writeTo. Every read passes false for required, so input lacking
	 * some tags, such as data from a writer that knows fewer fields, reads without error. For
	 * numeric fields the current value is passed in as the fallback: on a fresh object, a missing
	 * tag 7 leaves time at 0. String, struct and list fields are not offered their old value, so
	 * each is replaced by whatever the stream returns for its tag.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// id is decoded first, but tag order in the stream still has to ascend as writeTo produces
		// it, because each read here asks for its tag in the same ascending sequence.
		this.id = _is.readString(0, false);
		this.isDeleted = _is.read(this.isDeleted, 1, false);
		this.parentId = _is.readString(2, false);
		this.targetId = _is.readString(3, false);
		this.oneLevelCommentId = _is.readString(4, false);
		this.twoLevelCommentId = _is.readString(5, false);
		this.postId = _is.readString(6, false);
		this.time = _is.read(this.time, 7, false);
		this.content = _is.readString(8, false);
		this.type = _is.read(this.type, 9, false);
		// cache_userInfo serves as the type template telling the stream which struct to decode for
		// tag 10. The result comes back as Object and is cast to STUserInfo.
		this.userInfo = (com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo) _is.read(cache_userInfo, 10, false);
		// For a list, the stream takes the element type from the template list's element, which is
		// why cache_likeUserList holds one STUserInfo. The (Object) cast selects the generic read
		// overload, and the unchecked cast restores the list type.
		this.likeUserList = (ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo>) _is.read((Object)cache_likeUserList, 11, false);
		this.likeUserCount = _is.read(this.likeUserCount, 12, false);
		this.commentFrom = (com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom) _is.read(cache_commentFrom, 13, false);
		this.postUin = _is.read(this.postUin, 14, false);
		this.dataType = _is.read(this.dataType, 15, false);
		this.sequence = _is.read(this.sequence, 16, false);
		// Same template approach as tag 10, using the medal struct template for tag 17.
		this.medal_info = (com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal) _is.read(cache_medal_info, 17, false);
		this.url = _is.readString(18, false);
		this.collectedCount = _is.read(this.collectedCount, 19, false);
		// Uses its own single-element template list for tag 20, built the same way as the one for
		// tag 11.
		this.collectedList = (ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo>) _is.read((Object)cache_collectedList, 20, false);
	}
	/**
	 * The static templates are created once at class initialization, before any readFrom can run,
	 * and are shared by all instances and threads. The code shown only passes them to the stream
	 * and never reassigns them.
	 */
	static com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo cache_userInfo = new com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo();
	/**
	 * The two list templates are declared here and filled by the static blocks below. Static
	 * initializers run in source order, so each list holds exactly one element by the time any
	 * instance method runs.
	 */
	static ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> cache_likeUserList;
	static com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom cache_commentFrom = new com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom();
	static com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal cache_medal_info = new com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal();
	static ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> cache_collectedList;
	static {
		cache_likeUserList = new ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo>();
		// The placeholder user gives the decoder the element type for tag 11. Its field values
		// play no part in choosing that type.
		com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo likeUserTemplate = new com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo();
		cache_likeUserList.add(likeUserTemplate);
	}
	static {
		cache_collectedList = new ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo>();
		// Separate placeholder for tag 20, so the collected list's template does not share its
		// list object with the like list's template.
		com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo collectedUserTemplate = new com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo();
		cache_collectedList.add(collectedUserTemplate);
	}
}
