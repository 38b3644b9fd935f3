/*
 * Describes one entry of a batch collect response: comic identity and display strings, a nested
 * SBatchCollectComicRspProgress, several long timestamps and status values, and a section name,
 * serialized as JCE tags 0 through 15. Constructors set a growing prefix of these fields in tag
 * order and leave the rest at empty string, null or zero. writeTo emits the tags in ascending
 * order, skipping null strings and a null lastReadSection, and readFrom decodes the same tags in
 * the same order, using a shared static template for the nested struct.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Final and made only of public fields: callers read and assign fields directly, with no getters
 * or validation.
 */
public final class SBatchCollectComicRspParam extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * String fields default to empty, so unless set to null they are written on every call.
     */
    public String comicId = "";
    public String comicName = "";
    public String comicCoverUrl = "";
    public String updateSectionId = "";
    /**
     * The only nested struct field; it starts as null, so a default-built entry carries no tag 4
     * until a value is assigned.
     */
    public com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspProgress lastReadSection = null;
    /**
     * readTs through type are longs with no null case; writeTo writes them every time, zero
     * included.
     */
    public long readTs = 0L;
    public long collectTs = 0L;
    public long status = 0L;
    /**
     * status at tag 7 and opt at tag 8 are separate longs that this class only copies and never
     * interprets.
     */
    public long opt = 0L;
    public long maxTs = 0L;
    /**
     * sectionName sits at tag 10, between the long at tag 9 and the long at tag 11, so the tag
     * order is not grouped by type.
     */
    public String sectionName = "";
    public long picSeq = 0L;
    public long attenctionUpdateOpt = 0L;
    public long iegComicStatus = 0L;
    public long updateTs = 0L;
    public long type = 0L;

    /**
     * Leaves every field at its default: empty strings, a null lastReadSection and zero longs.
     */
    public SBatchCollectComicRspParam(){}

    /**
     * The fifteen wider constructors each repeat all earlier assignments and add the next field by
     * tag order; for example the five-argument form sets tags 0 to 4 and leaves readTs through
     * type at zero.
     */
    public SBatchCollectComicRspParam(String comicId){
        this.comicId = comicId;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName){
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
    }

    /**
     * lastReadSection is stored as passed, with no copy or check, so a null here means tag 4 is
     * omitted on write.
     */
    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName, long picSeq){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
        this.picSeq = picSeq;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName, long picSeq, long attenctionUpdateOpt){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
        this.picSeq = picSeq;
        this.attenctionUpdateOpt = attenctionUpdateOpt;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName, long picSeq, long attenctionUpdateOpt, long iegComicStatus){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
        this.picSeq = picSeq;
        this.attenctionUpdateOpt = attenctionUpdateOpt;
        this.iegComicStatus = iegComicStatus;
    }

    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName, long picSeq, long attenctionUpdateOpt, long iegComicStatus, long updateTs){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
        this.picSeq = picSeq;
        this.attenctionUpdateOpt = attenctionUpdateOpt;
        this.iegComicStatus = iegComicStatus;
        this.updateTs = updateTs;
    }

    /**
     * The full constructor takes all sixteen fields in tag order 0 to 15; argument order has to
     * match that order because several adjacent parameters share the long type and would swap
     * silently if reordered.
     */
    public SBatchCollectComicRspParam(String comicId, String comicName, String comicCoverUrl, String updateSectionId, SBatchCollectComicRspProgress lastReadSection, long readTs, long collectTs, long status, long opt, long maxTs, String sectionName, long picSeq, long attenctionUpdateOpt, long iegComicStatus, long updateTs, long type){
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCoverUrl = comicCoverUrl;
        this.updateSectionId = updateSectionId;
        this.lastReadSection = lastReadSection;
        this.readTs = readTs;
        this.collectTs = collectTs;
        this.status = status;
        this.opt = opt;
        this.maxTs = maxTs;
        this.sectionName = sectionName;
        this.picSeq = picSeq;
        this.attenctionUpdateOpt = attenctionUpdateOpt;
        this.iegComicStatus = iegComicStatus;
        this.updateTs = updateTs;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are strings and are skipped when null.
        if (null != comicId) {
            _os.write(comicId, 0);
        }
        if (null != comicName) {
            _os.write(comicName, 1);
        }
        if (null != comicCoverUrl) {
            _os.write(comicCoverUrl, 2);
        }
        if (null != updateSectionId) {
            _os.write(updateSectionId, 3);
        }
        // The nested progress struct goes at tag 4 only when present.
        if (null != lastReadSection) {
            _os.write(lastReadSection, 4);
        }
        // Tags 5 to 9 are written unconditionally.
        _os.write(readTs, 5);
        _os.write(collectTs, 6);
        _os.write(status, 7);
        _os.write(opt, 8);
        _os.write(maxTs, 9);
        // sectionName at tag 10 is the only string after the nested struct and follows the same
        // null rule.
        if (null != sectionName) {
            _os.write(sectionName, 10);
        }
        // Tags 11 to 15 are also unconditional, so every encoded entry carries at least ten long
        // tags, 5 to 9 and 11 to 15.
        _os.write(picSeq, 11);
        _os.write(attenctionUpdateOpt, 12);
        _os.write(iegComicStatus, 13);
        _os.write(updateTs, 14);
        _os.write(type, 15);
    }

    /**
     * Shared template handed to the reader for tag 4 so it knows to decode an
     * SBatchCollectComicRspProgress; being static, one object serves every instance and every
     * readFrom call.
     */
    static com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspProgress cache_lastReadSection = new SBatchCollectComicRspProgress();
    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read with isRequired false, so missing fields do not abort decoding; the
        // long reads pass the current field value as the default for an absent tag.
        this.comicId = _is.readString(0, false);
        this.comicName = _is.readString(1, false);
        this.comicCoverUrl = _is.readString(2, false);
        this.updateSectionId = _is.readString(3, false);
        // The cast relies on tag 4 holding the type the template names.
        this.lastReadSection = (SBatchCollectComicRspProgress) _is.read(cache_lastReadSection, 4, false);
        // Reads follow the ascending tag order of writeTo, 5 through 15 here, so both methods have
        // to change together when a field is added or renumbered.
        this.readTs = _is.read(this.readTs, 5, false);
        this.collectTs = _is.read(this.collectTs, 6, false);
        this.status = _is.read(this.status, 7, false);
        this.opt = _is.read(this.opt, 8, false);
        this.maxTs = _is.read(this.maxTs, 9, false);
        this.sectionName = _is.readString(10, false);
        this.picSeq = _is.read(this.picSeq, 11, false);
        this.attenctionUpdateOpt = _is.read(this.attenctionUpdateOpt, 12, false);
        this.iegComicStatus = _is.read(this.iegComicStatus, 13, false);
        this.updateTs = _is.read(this.updateTs, 14, false);
        // type at tag 15 is the highest tag read; any field added after it needs matching tag
        // numbers in writeTo, readFrom and the constructors.
        this.type = _is.read(this.type, 15, false);
    }
}
