package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Picture settings sent as a tagged struct: urlPrefix under tag 0, resizes under tag 1. writeTo
 * and readFrom must keep the same tag numbers.
 */
public final class SWaterfall extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    /**
     * 图片基础url
     */
    public String urlPrefix = "";

    /**
     * 图片尺寸
     */
    public ArrayList<SPicResize> resizes = null;

    public SWaterfall() {
    }

    public SWaterfall(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public SWaterfall(String urlPrefix, ArrayList<SPicResize> resizes) {
        this.urlPrefix = urlPrefix;
        this.resizes = resizes;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null field is left out of the stream rather than written as empty.
        if (this.urlPrefix != null) {
            _os.O000000o(this.urlPrefix, 0);
        }
        if (this.resizes != null) {
            _os.O000000o(this.resizes, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.urlPrefix = _is.O000000o(0, false);
        this.resizes = (ArrayList<SPicResize>) _is.O000000o((Object) cache_resizes, 1, false);
    }

    /**
     * Shared sample handed to the reader for tag 1. Its one SPicResize element gives the list's
     * element type, so it must not be emptied.
     */
    static ArrayList<SPicResize> cache_resizes = new ArrayList<>();

    static {
        cache_resizes.add(new SPicResize());
    }
}
