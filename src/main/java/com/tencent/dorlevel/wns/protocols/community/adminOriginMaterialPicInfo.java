/*
 * Describes one picture by a URL, a list of word strings and a name, as a JCE struct with tags 0
 * to 2. Each field is skipped on write when null and is optional on read. cache_words is seeded
 * with one empty string at class load and only tells the decoder the list's element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class adminOriginMaterialPicInfo extends JceStruct
{
    static ArrayList<String> cache_words = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public String pic_url = "";
    /**
     * Defaults to null, so instances built by the zero- or one-argument constructors send no tag
     * 1.
     */
    public ArrayList<String> words = null;
    public String pic_name = "";

    public adminOriginMaterialPicInfo()
    {
    }

    public adminOriginMaterialPicInfo(String pic_url_) {
        pic_url = pic_url_;
    }

    public adminOriginMaterialPicInfo(String pic_url_, ArrayList<String> words_) {
        pic_url = pic_url_;
        words = words_;
    }

    public adminOriginMaterialPicInfo(String pic_url_, ArrayList<String> words_, String pic_name_) {
        pic_url = pic_url_;
        words = words_;
        pic_name = pic_name_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != pic_url) {
            _os.write(pic_url, 0);
        }
        if (null != words) {
            _os.write(words, 1);
        }
        if (null != pic_name) {
            _os.write(pic_name, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        pic_url = _is.readString(0, false);
        words = (ArrayList)_is.read(cache_words, 1, false);
        pic_name = _is.readString(2, false);
    }

    static {
        cache_words.add("");
    }
}
