/*
 * Carries a query word, keyword and apk-name string lists, a query flag, a session id and
 * extension bytes, encoded as JCE tags 0 to 4 and 6. writeTo omits any null field and always
 * writes the int flag. readFrom reads the same tags, all optional, using static sample values to
 * decode the two string lists and the byte array.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchWords extends JceStruct {

	/**
	 * 搜索热词查询关键字
	 */
	public String sQueryWord;

	/**
	 * 搜索热词
	 */
	public ArrayList<String> vKeywords;

	/**
	 * apk列表
	 */
	public ArrayList<String> vApknames;

	/**
	 * Query word flag on tag 3. It is written even when 0, and readFrom leaves it unchanged if the
	 * tag is absent.
	 */
	public int iQueryWordFlag;

	/**
	 * 会话id
	 */
	public String sSessionId;

	/**
	 * 扩展的信息
	 */
	public byte[] vExtInfo;

	/**
	 * Strings default to empty and the lists and byte array to null, so a default instance writes
	 * only tags 0, 3 and 4.
	 */
	public SearchWords() {
		this.sQueryWord = "";
		this.vKeywords = null;
		this.vApknames = null;
		this.iQueryWordFlag = 0;
		this.sSessionId = "";
		this.vExtInfo = null;
	}

	public SearchWords(String sQueryWord) {
		this();
		this.sQueryWord = sQueryWord;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag, String sSessionId) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
		this.sSessionId = sSessionId;
	}

	public SearchWords(String sQueryWord, ArrayList<String> vKeywords,
			ArrayList<String> vApknames, int iQueryWordFlag, String sSessionId,
			byte[] vExtInfo) {
		this();
		this.sQueryWord = sQueryWord;
		this.vKeywords = vKeywords;
		this.vApknames = vApknames;
		this.iQueryWordFlag = iQueryWordFlag;
		this.sSessionId = sSessionId;
		this.vExtInfo = vExtInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sQueryWord) {
			_os.write(this.sQueryWord, 0);
		}
		if (null != this.vKeywords) {
			_os.write(this.vKeywords, 1);
		}
		if (null != this.vApknames) {
			_os.write(this.vApknames, 2);
		}
		_os.write(this.iQueryWordFlag, 3);
		if (null != this.sSessionId) {
			_os.write(this.sSessionId, 4);
		}
		if (null != this.vExtInfo) {
			// No field here uses tag 5. The extension bytes sit on tag 6, and readFrom must read
			// that same tag.
			_os.write(this.vExtInfo, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.sQueryWord = _is.readString(0, false);
		this.vKeywords = (ArrayList<String>) _is.read(
				(Object) SearchWords.cache_vKeywords, 1, false);
		this.vApknames = (ArrayList<String>) _is.read(
				(Object) SearchWords.cache_vApknames, 2, false);
		this.iQueryWordFlag = _is.read(this.iQueryWordFlag, 3, false);
		this.sSessionId = _is.readString(4, false);
		this.vExtInfo = (byte[]) _is
				.read(SearchWords.cache_vExtInfo, 6, false);
	}

	/**
	 * Each string sample list holds one empty string, and the byte sample holds one zero byte.
	 * These static samples only tell read which type to decode and are shared by every instance.
	 */
	static ArrayList<String> cache_vKeywords;
	static {
		(SearchWords.cache_vKeywords = new ArrayList<String>())
				.add("");
	}

	static ArrayList<String> cache_vApknames;
	static {
		(SearchWords.cache_vApknames = new ArrayList<String>())
				.add("");
	}

	static byte[] cache_vExtInfo;
	static {
		SearchWords.cache_vExtInfo = new byte[1];
		SearchWords.cache_vExtInfo[0] = 0;
	}

	private static final long serialVersionUID = 0L;
}
