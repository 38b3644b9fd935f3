package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * type is tag 0, words is tag 1 and audioUrl is tag 2. Constructors reset to 0 and "" before
 * setting the arguments they receive.
 */
public final class AudioInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0;
    public int type;
    public String words;
    public String audioUrl;
    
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
    
    @Override
    public void writeTo(final O0000OOo _os) {
        // type is always written. A null words or audioUrl leaves tag 1 or 2 out.
        _os.O000000o(this.type, 0);
        if (this.words != null) {
            _os.O000000o(this.words, 1);
        }
        if (this.audioUrl != null) {
            _os.O000000o(this.audioUrl, 2);
        }
    }
    
    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.type = _is.O000000o(this.type, 0, false);
        this.words = _is.O000000o(1, false);
        this.audioUrl = _is.O000000o(2, false);
    }
}
