/*
 * Holds one page of search results as six lists (SSearchComicVideoInfo, SSearchTopicInfo,
 * SSearchLabelInfo, SSearchUserInfo, SSearchGameInfo and SFeeds elements) plus integer counters,
 * and encodes them in the JCE tagged format. writeTo emits each field under a fixed numeric tag
 * and skips null lists. readFrom pulls the same tags back into the fields. The tag numbers are the
 * contract with the peer, so both methods and the other side must agree on them. The static
 * prototype lists are shared by all instances and are only handed to the decoder as type
 * templates.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

import java.util.ArrayList;

public final class SSearchListRsp extends JceStruct {

	private static final long serialVersionUID = 0L;

	/**
	 * Prototype lists used only by readFrom. Each holds a single default element (added in the
	 * static block) so the decoder can learn the element class, which erased generics would
	 * otherwise hide. They are static and shared, so changing their contents would affect every
	 * decode in the process.
	 */
	static ArrayList<SSearchComicVideoInfo> cache_comicVideoInfoList = new ArrayList<SSearchComicVideoInfo>();

	static ArrayList<SSearchTopicInfo> cache_topicInfoList;

	static ArrayList<SSearchLabelInfo> cache_labelInfoList;

	static ArrayList<SSearchUserInfo> cache_userInfoList;

	static ArrayList<SSearchGameInfo> cache_gameInfoList;

	static ArrayList<SFeeds> cache_feedList;

	/**
	 * Each list defaults to null, which means it is left out on write. Nothing in this class keeps
	 * a *Num counter equal to the size of its list, so callers set both.
	 */
	public ArrayList<SSearchComicVideoInfo> comicVideoInfoList = null;
	public ArrayList<SSearchTopicInfo> topicInfoList = null;
	public ArrayList<SSearchLabelInfo> labelInfoList = null;
	public ArrayList<SSearchUserInfo> userInfoList = null;
	/**
	 * The counters use tags 4 to 7 and are written regardless of value, so zero is sent as zero
	 * rather than omitted.
	 */
	public int comicVideoNum = 0;
	public int topicNum = 0;
	public int labelNum = 0;
	public int userNum = 0;
	public int isEnd = 0;
	/**
	 * gameInfoList, gameNum and feedList use tags 9, 10 and 11. Any added field needs an unused
	 * tag so the existing tags keep their meaning for both sides.
	 */
	public ArrayList<SSearchGameInfo> gameInfoList = null;
	public int gameNum = 0;
	public ArrayList<SFeeds> feedList = null;

	public SSearchListRsp() {
	}

	/**
	 * Constructors grow one field at a time in tag order up to feedList, and any field not passed
	 * keeps its default. For example, the five-argument form leaves topicNum through gameNum at 0
	 * and gameInfoList and feedList null. writeTo then sends tags 5 to 8 and 10 as zeros and omits
	 * tags 9 and 11.
	 */
	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList) {
		this.comicVideoInfoList = comicVideoInfoList;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
		this.userNum = userNum;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
		this.userNum = userNum;
		this.isEnd = isEnd;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
		this.userNum = userNum;
		this.isEnd = isEnd;
		this.gameInfoList = gameInfoList;
	}

	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
		this.userNum = userNum;
		this.isEnd = isEnd;
		this.gameInfoList = gameInfoList;
		this.gameNum = gameNum;
	}

	/**
	 * Full form: sets every field, matching tags 0 through 11 in order.
	 */
	public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, ArrayList<SFeeds> feedList) {
		this.comicVideoInfoList = comicVideoInfoList;
		this.topicInfoList = topicInfoList;
		this.labelInfoList = labelInfoList;
		this.userInfoList = userInfoList;
		this.comicVideoNum = comicVideoNum;
		this.topicNum = topicNum;
		this.labelNum = labelNum;
		this.userNum = userNum;
		this.isEnd = isEnd;
		this.gameInfoList = gameInfoList;
		this.gameNum = gameNum;
		this.feedList = feedList;
	}

	/**
	 * Writes fields in ascending tag order. A null list is skipped entirely, so the reader sees
	 * that tag as absent, while the int fields are always written. Example: with only
	 * comicVideoInfoList set and every counter 0, the output holds tag 0, then tags 4 to 8 and tag
	 * 10, each with value 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.comicVideoInfoList) {
			_os.write(comicVideoInfoList, 0);
		}
		if (null != this.topicInfoList) {
			_os.write(topicInfoList, 1);
		}
		if (null != this.labelInfoList) {
			_os.write(labelInfoList, 2);
		}
		if (null != this.userInfoList) {
			_os.write(userInfoList, 3);
		}
		_os.write(comicVideoNum, 4);
		_os.write(topicNum, 5);
		_os.write(labelNum, 6);
		_os.write(userNum, 7);
		_os.write(isEnd, 8);
		if (null != this.gameInfoList) {
			_os.write(gameInfoList, 9);
		}
		_os.write(gameNum, 10);
		if (null != this.feedList) {
			_os.write(feedList, 11);
		}
	}

	/**
	 * Reads every tag as optional (false), so a message missing any field does not fail here. Each
	 * list call passes the matching static prototype so the library knows what to build. Each int
	 * call passes the current field value as the fallback for a missing tag. The casts are
	 * unchecked and rely on each prototype holding the declared element type.
	 */
	public void readFrom(JceInputStream _is) {
		comicVideoInfoList = (ArrayList<SSearchComicVideoInfo>) _is.read(cache_comicVideoInfoList, 0, false);
		topicInfoList = (ArrayList<SSearchTopicInfo>) _is.read(cache_topicInfoList, 1, false);
		labelInfoList = (ArrayList<SSearchLabelInfo>) _is.read(cache_labelInfoList, 2, false);
		userInfoList = (ArrayList<SSearchUserInfo>) _is.read(cache_userInfoList, 3, false);
		comicVideoNum = _is.read(comicVideoNum, 4, false);
		topicNum = _is.read(topicNum, 5, false);
		labelNum = _is.read(labelNum, 6, false);
		userNum = _is.read(userNum, 7, false);
		isEnd = _is.read(isEnd, 8, false);
		gameInfoList = (ArrayList<SSearchGameInfo>) _is.read(cache_gameInfoList, 9, false);
		gameNum = _is.read(gameNum, 10, false);
		feedList = (ArrayList<SFeeds>) _is.read(cache_feedList, 11, false);
	}

	static {
		// Runs once at class load, before any readFrom, and puts one default-constructed element
		// into each prototype. cache_comicVideoInfoList was already created at its declaration;
		// the other five lists are created here before being filled.
		SSearchComicVideoInfo tmpSSearchComicVideoInfo = new SSearchComicVideoInfo();
		cache_comicVideoInfoList.add (tmpSSearchComicVideoInfo);

		cache_topicInfoList = new ArrayList<SSearchTopicInfo>();
		SSearchTopicInfo tmpSSearchTopicInfo = new SSearchTopicInfo();
		cache_topicInfoList.add (tmpSSearchTopicInfo);

		cache_labelInfoList = new ArrayList<SSearchLabelInfo>();
		SSearchLabelInfo tmpSSearchLabelInfo = new SSearchLabelInfo();
		cache_labelInfoList.add (tmpSSearchLabelInfo);

		cache_userInfoList = new ArrayList<SSearchUserInfo>();
		SSearchUserInfo tmpSSearchUserInfo = new SSearchUserInfo();
		cache_userInfoList.add (tmpSSearchUserInfo);

		cache_gameInfoList = new ArrayList<SSearchGameInfo>();
		SSearchGameInfo tmpSSearchGameInfo = new SSearchGameInfo();
		cache_gameInfoList.add (tmpSSearchGameInfo);

		cache_feedList = new ArrayList<SFeeds>();
		SFeeds tmpSFeeds = new SFeeds();
		cache_feedList.add (tmpSFeeds);
	}
}
