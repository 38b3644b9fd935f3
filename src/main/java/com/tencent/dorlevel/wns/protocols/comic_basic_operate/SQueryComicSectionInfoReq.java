/*
 * Encodes and decodes a section query request as four JCE tags: comicId (0, required), sectionId
 * (1), requestAdStrategy (2) and jumpTipStrategy (3). Constructors set defaults and then a leading
 * subset of the fields. Decoding keeps the primitive defaults for optional tags the stream lacks.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicSectionInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId;
    public int jumpTipStrategy;
    public boolean requestAdStrategy;
    public String sectionId;

    /**
     * requestAdStrategy defaults to true rather than false. Because writeTo always emits tag 2,
     * that default reaches the receiver unless a caller overrides it.
     */
    public SQueryComicSectionInfoReq() {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.jumpTipStrategy = 0;
    }

    public SQueryComicSectionInfoReq(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
    }

    public SQueryComicSectionInfoReq(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SQueryComicSectionInfoReq(String comicId, String sectionId, boolean requestAdStrategy) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.requestAdStrategy = requestAdStrategy;
    }

    public SQueryComicSectionInfoReq(String comicId, String sectionId, boolean requestAdStrategy, int jumpTipStrategy) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.requestAdStrategy = requestAdStrategy;
        this.jumpTipStrategy = jumpTipStrategy;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // As in the buy-info request, comicId is written without a null check and read back as
        // required, so it must be non-null before encoding.
        _os.write(this.comicId, 0);
        if (this.sectionId != null) {
            _os.write(this.sectionId, 1);
        }
        _os.write(this.requestAdStrategy, 2);
        // jumpTipStrategy sits at tag 3 here but at tag 4 in the buy-info request, where tag 3
        // holds the item list. The two request types therefore cannot be swapped on the wire.
        _os.write(this.jumpTipStrategy, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sectionId = _is.readString(1, false);
        this.requestAdStrategy = _is.read(this.requestAdStrategy, 2, false);
        this.jumpTipStrategy = _is.read(this.jumpTipStrategy, 3, false);
    }
}
