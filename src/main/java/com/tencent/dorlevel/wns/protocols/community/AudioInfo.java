/*
 * Holds an int type and two strings, words and audioUrl, and encodes them as JCE tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AudioInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    public int type;
    public String words;
    public String audioUrl;
    
    /**
     * Both strings start empty, so all three tags are written by default.
     */
    public AudioInfo() {
        this.type = 0;
        this.words = "";
        this.audioUrl = "";
    }
    
    public AudioInfo(final int type) {
        this.type = 0;
        this.words = "";
        this.audioUrl = "";
        this.type = type;
    }
    
    public AudioInfo(final int type, final String words) {
        this.type = 0;
        this.words = "";
        this.audioUrl = "";
        this.type = type;
        this.words = words;
    }
    
    public AudioInfo(final int type, final String words, final String audioUrl) {
        this.type = 0;
        this.words = "";
        this.audioUrl = "";
        this.type = type;
        this.words = words;
        this.audioUrl = audioUrl;
    }
    
    /**
     * type is always written. words and audioUrl are dropped from the output when null, so a
     * reader sees those tags as missing.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.words != null) {
            _os.write(this.words, 1);
        }
        if (this.audioUrl != null) {
            _os.write(this.audioUrl, 2);
        }
    }
    
    /**
     * All tags are optional. A missing tag 0 keeps the type value already held, which is 0 for a
     * default instance.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.words = _is.readString(1, false);
        this.audioUrl = _is.readString(2, false);
    }
}
