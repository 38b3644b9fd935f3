/*
 * Carries a reply of a status code, a message and a map from Integer keys to SColdStartTags,
 * encoded under JCE tags 0, 1 and 2. writeTo skips a null message or a null map, and readFrom
 * reads all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/** 
 * 获取新用户首次使用漫画时的cold start tags回播
 */
public final class SGetColdStartTagsRsp extends JceStruct {

	public int ret = 0;

	public String errmsg = "";

	public Map<Integer, SColdStartTags> tag_list = null;

	public SGetColdStartTagsRsp()
	{
	}

	public SGetColdStartTagsRsp(int ret)
	{
		this.ret=ret;
	}

	public SGetColdStartTagsRsp(int ret, String errmsg)
	{
		this.ret=ret;
		this.errmsg=errmsg;
	}

	public SGetColdStartTagsRsp(int ret, String errmsg, Map<Integer, SColdStartTags> tag_list)
	{
		this.ret=ret;
		this.errmsg=errmsg;
		this.tag_list=tag_list;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errmsg) {
			_os.write(this.errmsg, 1);
		}
		if (null != this.tag_list) {
			_os.write(this.tag_list, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret = (int) _is.read(this.ret, 0, false);
		this.errmsg = _is.readString(1, false);
		this.tag_list = (Map<Integer, SColdStartTags>) _is.read(cache_tag_list, 2, false);
	}

	/**
	 * This one-entry map, holding key 0 and an empty SColdStartTags, is built once when the class
	 * loads and is shared by every instance. Its only job is to show the reader the key and value
	 * types for tag 2.
	 */
	static Map<Integer, SColdStartTags> cache_tag_list;
	static {
		cache_tag_list = new HashMap<Integer, SColdStartTags>();
		Integer key = Integer.valueOf(0);
		SColdStartTags tags = new SColdStartTags();
		cache_tag_list.put(key, tags);
	}
	private static final long serialVersionUID = 0L;
}
