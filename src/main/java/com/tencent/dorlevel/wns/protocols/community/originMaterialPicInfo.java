/*
 * Pairs a picture URL with a list of word strings and serializes them as JCE tags 0 and 1. Both
 * are skipped on write when null, and readFrom reads each as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;

public final class originMaterialPicInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for decoding the words list at tag 1. The static block adds one String element so
     * the stream knows the element type.
     */
    static ArrayList<String> cache_words = new ArrayList();
    public ArrayList<String> words = null;
    public String pic_url = "";

    public originMaterialPicInfo() {
    }

    public originMaterialPicInfo(String pic_url) {
        this.pic_url = pic_url;
    }

    public originMaterialPicInfo(String pic_url, ArrayList<String> words) {
        this.pic_url = pic_url;
        this.words = words;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pic_url != null) {
            _os.write(this.pic_url, 0);
        }
        if (this.words != null) {
            _os.write((Collection) this.words, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pic_url = _is.readString(0, false);
        this.words = (ArrayList) _is.read(cache_words, 1, false);
    }

    static {
        cache_words.add("");
    }
}
