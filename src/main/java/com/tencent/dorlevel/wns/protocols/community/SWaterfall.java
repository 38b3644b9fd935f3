/*
 * Carries an image base URL and a list of SPicResize entries, and converts them to and from the
 * JCE tagged binary format. writeTo emits urlPrefix as tag 0 and resizes as tag 1, and readFrom
 * reads the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWaterfall extends JceStruct {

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
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the output entirely, so a reader finds that tag absent.
        if (this.urlPrefix != null) {
            _os.write(this.urlPrefix, 0);
        }
        if (this.resizes != null) {
            _os.write(this.resizes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.urlPrefix = _is.readString(0, false);
        this.resizes = (ArrayList<SPicResize>) _is.read((Object) cache_resizes, 1, false);
    }

    static ArrayList<SPicResize> cache_resizes = new ArrayList<>();

    static {
        // The single placeholder element tells the decoder which type to build for each element of
        // tag 1.
        cache_resizes.add(new SPicResize());
    }
}
