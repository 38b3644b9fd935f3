/*
 * Represents one reply in a comment thread and encodes it as JCE tags 0 to 14. It holds the ids of
 * the comment, its parent and grandparent, the text, time, flags and counts, the author and
 * parent-author details, a map of STComicPicDetail, and a postId. writeTo omits null strings, null
 * structs and a null map, and always writes the numbers. readFrom reads every tag as optional,
 * using static templates for the struct and map tags.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STUserInfoDetail;

import java.util.HashMap;
import java.util.Map;

public final class STReplyCommentInfo extends JceStruct {

	/**
	 * Decode templates for tags 7 and 13. Both are STUserInfoDetail but are kept as separate
	 * shared instances, one per field.
	 */
	static STUserInfoDetail cache_userInfo = new STUserInfoDetail();

	/**
	 * Map template for tag 11. The static block puts one entry in it so the decoder can see both
	 * the String key class and the STComicPicDetail value class.
	 */
	static Map<String, STComicPicDetail> cache_comicPic = new HashMap<String, STComicPicDetail>();

	static STUserInfoDetail cache_parentUserInfo = new STUserInfoDetail();

	public String commentId = "";
	public String parentId = "";
	public String grandparentId = "";
	public String content = "";
	public long time = 0;
	public int isSelf = 0;
	public int isLike = 0;
	public STUserInfoDetail userInfo = null;
	public String parentNick = "";
	public int likeNum = 0;
	public int replyNum = 0;
	/**
	 * Null means tag 11 is not written at all, while a non-null empty map is still written under
	 * tag 11.
	 */
	public Map<String, STComicPicDetail> comicPic = null;
	public int isAuthorLike = 0;
	public STUserInfoDetail parentUserInfo = null;
	public String postId = "";

	public STReplyCommentInfo() {
	}

	public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, String postId) {
		this.commentId = commentId;
		this.parentId = parentId;
		this.grandparentId = grandparentId;
		this.content = content;
		this.time = time;
		this.isSelf = isSelf;
		this.isLike = isLike;
		this.userInfo = userInfo;
		this.parentNick = parentNick;
		this.likeNum = likeNum;
		this.replyNum = replyNum;
		this.comicPic = comicPic;
		this.isAuthorLike = isAuthorLike;
		this.parentUserInfo = parentUserInfo;
		this.postId = postId;
	}

	/**
	 * Example: a default instance writes tags 0 to 3, 8 and 14 as empty strings, plus every int
	 * and the long time. It leaves out tags 7, 11 and 13 because those fields start null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.commentId) {
			_os.write(commentId, 0);
		}
		if (null != this.parentId) {
			_os.write(parentId, 1);
		}
		if (null != this.grandparentId) {
			_os.write(grandparentId, 2);
		}
		if (null != this.content) {
			_os.write(content, 3);
		}
		_os.write(time, 4);
		_os.write(isSelf, 5);
		_os.write(isLike, 6);
		if (null != this.userInfo) {
			_os.write(userInfo, 7);
		}
		if (null != this.parentNick) {
			_os.write(parentNick, 8);
		}
		_os.write(likeNum, 9);
		_os.write(replyNum, 10);
		if (null != this.comicPic) {
			_os.write(comicPic, 11);
		}
		_os.write(isAuthorLike, 12);
		if (null != this.parentUserInfo) {
			_os.write(parentUserInfo, 13);
		}
		if (null != this.postId) {
			_os.write(postId, 14);
		}
	}

	public void readFrom(JceInputStream _is) {
		commentId = _is.readString(0, false);
		parentId = _is.readString(1, false);
		grandparentId = _is.readString(2, false);
		content = _is.readString(3, false);
		time = _is.read(time, 4, false);
		isSelf = _is.read(isSelf, 5, false);
		isLike = _is.read(isLike, 6, false);
		userInfo = (STUserInfoDetail) _is.read(cache_userInfo, 7, false);
		parentNick = _is.readString(8, false);
		likeNum = _is.read(likeNum, 9, false);
		replyNum = _is.read(replyNum, 10, false);
		comicPic = (Map<String, STComicPicDetail>) _is.read(cache_comicPic, 11, false);
		isAuthorLike = _is.read(isAuthorLike, 12, false);
		parentUserInfo = (STUserInfoDetail) _is.read(cache_parentUserInfo, 13, false);
		postId = _is.readString(14, false);
	}

	static {
		// Runs once at class load. The single entry only gives the decoder the key and value types
		// for comicPic.
		String tmpKey0 = "";
		STComicPicDetail tmpVal0 = new STComicPicDetail();
		cache_comicPic.put (tmpKey0, tmpVal0);
	}
}
