/*
 * Describes a single topic search hit: an SBaseUserInfo author, id, title and content strings,
 * counters, photo, video, tag and audio lists, a createTime and a URL, encoded with JCE tags 0 to
 * 13. writeTo and readFrom must keep the same tag for each field. Nested structs and strings are
 * omitted on write when null, while numbers are always sent. The five static instances serve only
 * as type templates for decoding the nested structs.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SAudioList;
import com.tencent.dorlevel.wns.protocols.community.SPhotoList;
import com.tencent.dorlevel.wns.protocols.community.STagList;
import com.tencent.dorlevel.wns.protocols.community.SVideoList;

public final class SSearchTopicInfo extends JceStruct {

	/**
	 * Shared decode templates, one per nested struct field. readFrom passes them so the library
	 * knows which class to build for tags 0, 7, 8, 9 and 13.
	 */
	static SBaseUserInfo cache_baseUserInfo = new SBaseUserInfo();

	static SPhotoList cache_photoList = new SPhotoList();

	static SVideoList cache_videoList = new SVideoList();

	static STagList cache_tagList = new STagList();

	static SAudioList cache_audioList = new SAudioList();

	public SBaseUserInfo baseUserInfo = null;
	public String id = "";
	public String title = "";
	public String content = "";
	public int dataType = 0;
	public long priseCount = 0;
	public long commentCount = 0;
	public SPhotoList photoList = null;
	public SVideoList videoList = null;
	public STagList tagList = null;
	public long createTime = 0;
	public String url = "";
	public int isPrise = 0;
	public SAudioList audioList = null;

	public SSearchTopicInfo() {
	}

	public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id, String title, String content, int dataType, long priseCount, long commentCount, SPhotoList photoList, SVideoList videoList, STagList tagList, long createTime, String url, int isPrise, SAudioList audioList) {
		this.baseUserInfo = baseUserInfo;
		this.id = id;
		this.title = title;
		this.content = content;
		this.dataType = dataType;
		this.priseCount = priseCount;
		this.commentCount = commentCount;
		this.photoList = photoList;
		this.videoList = videoList;
		this.tagList = tagList;
		this.createTime = createTime;
		this.url = url;
		this.isPrise = isPrise;
		this.audioList = audioList;
	}

	/**
	 * Example: a default-constructed instance writes tags 1, 2, 3 and 11 as empty strings and tags
	 * 4, 5, 6, 10 and 12 as zero. It omits tags 0, 7, 8, 9 and 13 because those structs start
	 * null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.baseUserInfo) {
			_os.write(baseUserInfo, 0);
		}
		if (null != this.id) {
			_os.write(id, 1);
		}
		if (null != this.title) {
			_os.write(title, 2);
		}
		if (null != this.content) {
			_os.write(content, 3);
		}
		_os.write(dataType, 4);
		_os.write(priseCount, 5);
		_os.write(commentCount, 6);
		if (null != this.photoList) {
			_os.write(photoList, 7);
		}
		if (null != this.videoList) {
			_os.write(videoList, 8);
		}
		if (null != this.tagList) {
			_os.write(tagList, 9);
		}
		_os.write(createTime, 10);
		if (null != this.url) {
			_os.write(url, 11);
		}
		_os.write(isPrise, 12);
		if (null != this.audioList) {
			_os.write(audioList, 13);
		}
	}

	/**
	 * All tags are optional. Strings come back through readString, numbers fall back to their
	 * current field values, and struct tags are decoded against the static templates.
	 */
	public void readFrom(JceInputStream _is) {
		baseUserInfo = (SBaseUserInfo) _is.read(cache_baseUserInfo, 0, false);
		id = _is.readString(1, false);
		title = _is.readString(2, false);
		content = _is.readString(3, false);
		dataType = _is.read(dataType, 4, false);
		priseCount = _is.read(priseCount, 5, false);
		commentCount = _is.read(commentCount, 6, false);
		photoList = (SPhotoList) _is.read(cache_photoList, 7, false);
		videoList = (SVideoList) _is.read(cache_videoList, 8, false);
		tagList = (STagList) _is.read(cache_tagList, 9, false);
		createTime = _is.read(createTime, 10, false);
		url = _is.readString(11, false);
		isPrise = _is.read(isPrise, 12, false);
		audioList = (SAudioList) _is.read(cache_audioList, 13, false);
	}
}
