/*
 * Pairs a comic id with a cover image string as a two-field JCE struct, with tag 0 for the id and
 * tag 1 for the cover image.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNewRankComicInfo extends JceStruct {
    public String id = "";

    public String coverImg = "";

    public SNewRankComicInfo() {
    }

    public SNewRankComicInfo(String id) {
        this.id = id;
    }

    public SNewRankComicInfo(String id, String coverImg) {
        this.id = id;
        this.coverImg = coverImg;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Null strings are skipped, so the encoded message may hold either tag alone or neither.
        if (null != this.id) {
            outputStream.write(this.id, 0);
        }
        if (null != this.coverImg) {
            outputStream.write(this.coverImg, 1);
        }

    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Both reads are optional and use the same tag numbers as writeTo.
        this.id = inputStream.readString(0, false);

        this.coverImg = inputStream.readString(1, false);


    }

}
