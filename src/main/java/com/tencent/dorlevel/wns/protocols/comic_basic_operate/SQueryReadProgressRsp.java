/*
 * Response message for a reading-progress query. It carries comic and section identifiers and
 * names, several int position values, a 64-bit timestamp, a list of SSectionReaded entries, a
 * result code with its message, and two further strings. writeTo emits each field under a fixed
 * JCE tag from 0 to 15 in ascending order and skips only null references; readFrom reads the same
 * tags back in that order, all as optional. The telescoping constructors take their parameters in
 * the same tag order. Decoding the list at tag 9 relies on the static cache_sectionReaded
 * prototype, which the static block fills once before any instance exists.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryReadProgressRsp extends JceStruct {
    /**
     * Type template for decoding tag 9, shared across all instances of this class. It holds one
     * default SSectionReaded so the stream knows what element type to create, and it is separate
     * from the request class's cache of the same shape.
     */
    static ArrayList<SSectionReaded> cache_sectionReaded = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * String fields start as empty strings rather than null, so a default instance still writes
     * every string tag; only a caller assigning null drops a tag from the encoding.
     */
    public String cloudUrl = "";
    public String comicId = "";
    public String comicName = "";
    public String comicPicId = "";
    public String comicSectionId = "";
    public String comicSectionName = "";
    public String errmsg = "";
    /**
     * Numeric fields are always written, even when zero, because writeTo has no guard for
     * primitives; readTs is the one 64-bit field and goes out at tag 6.
     */
    public int offset_y = 0;
    public int picSeq = 0;
    public int player = 0;
    public long readTs = 0;
    public int ret = 0;
    /**
     * Unlike the strings, the list defaults to null, so tag 9 is omitted unless a caller sets it
     * or readFrom fills it.
     */
    public ArrayList<SSectionReaded> sectionReaded = null;
    public String sectionImgUrl = "";
    public int sectionSeq = 0;
    public int type = 0;

    public SQueryReadProgressRsp() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order and leaves the rest at their
     * defaults. For example, the two-argument form leaves comicSectionId as an empty string, which
     * writeTo still emits at tag 2, and offset_y as 0 at tag 5.
     */
    public SQueryReadProgressRsp(String comicId) {
        this.comicId = comicId;
    }

    public SQueryReadProgressRsp(String comicId, String comicName) {
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
    }

    /**
     * From here on, the list argument is stored by reference as given; passing null keeps tag 9
     * out of the encoding, the same as the default.
     */
    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
    }

    /**
     * ret and errmsg sit at positions 12 and 13 of this parameter list because the parameters
     * mirror wire tags 11 and 12.
     */
    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq, int ret) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq, int ret, String errmsg) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq, int ret, String errmsg, int player) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
        this.errmsg = errmsg;
        this.player = player;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq, int ret, String errmsg, int player, String cloudUrl) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
        this.errmsg = errmsg;
        this.player = player;
        this.cloudUrl = cloudUrl;
    }

    public SQueryReadProgressRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int sectionSeq, int ret, String errmsg, int player, String cloudUrl, String sectionImgUrl) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.comicPicId = comicPicId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.picSeq = picSeq;
        this.type = type;
        this.sectionReaded = sectionReaded;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
        this.errmsg = errmsg;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.sectionImgUrl = sectionImgUrl;
    }

    /**
     * Writes fields in strictly ascending tag order, 0 through 15, and readFrom reads them in that
     * same order; a new field needs a fresh higher tag in both methods, because reusing or
     * reordering existing tags changes what the peer decodes.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped entirely rather than written as empty, so the peer sees that
        // tag as absent.
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        if (this.comicName != null) {
            _os.write(this.comicName, 1);
        }
        if (this.comicSectionId != null) {
            _os.write(this.comicSectionId, 2);
        }
        if (this.comicSectionName != null) {
            _os.write(this.comicSectionName, 3);
        }
        if (this.comicPicId != null) {
            _os.write(this.comicPicId, 4);
        }
        _os.write(this.offset_y, 5);
        _os.write(this.readTs, 6);
        _os.write(this.picSeq, 7);
        _os.write(this.type, 8);
        if (this.sectionReaded != null) {
            _os.write(this.sectionReaded, 9);
        }
        // Field declarations do not follow tag order, so only these tag numbers fix the layout;
        // here sectionSeq goes at 10, right after the list at 9.
        _os.write(this.sectionSeq, 10);
        _os.write(this.ret, 11);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 12);
        }
        _os.write(this.player, 13);
        if (this.cloudUrl != null) {
            _os.write(this.cloudUrl, 14);
        }
        if (this.sectionImgUrl != null) {
            _os.write(this.sectionImgUrl, 15);
        }
    }

    static {
        // Runs once at class load, after the field initializer has created the empty list, so
        // cache_sectionReaded holds exactly one prototype element before any readFrom call.
        SSectionReaded tmp_elem1 = new SSectionReaded();
        cache_sectionReaded.add(tmp_elem1);
    }

    /**
     * Every tag is read as optional (false), so a message missing any field still decodes.
     * Primitive reads pass the current field value as the fallback the stream returns when the tag
     * is absent, which on a fresh instance is 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String reads pass no default, so whatever the stream yields for a missing tag replaces
        // the empty-string default.
        this.comicId = _is.readString(0, false);
        this.comicName = _is.readString(1, false);
        this.comicSectionId = _is.readString(2, false);
        this.comicSectionName = _is.readString(3, false);
        this.comicPicId = _is.readString(4, false);
        this.offset_y = _is.read(this.offset_y, 5, false);
        this.readTs = _is.read(this.readTs, 6, false);
        this.picSeq = _is.read(this.picSeq, 7, false);
        this.type = _is.read(this.type, 8, false);
        // Passes the shared prototype only to identify the element type, then assigns the returned
        // list after an unchecked raw cast.
        this.sectionReaded = (ArrayList) _is.read((Object) cache_sectionReaded, 9, false);
        this.sectionSeq = _is.read(this.sectionSeq, 10, false);
        this.ret = _is.read(this.ret, 11, false);
        this.errmsg = _is.readString(12, false);
        this.player = _is.read(this.player, 13, false);
        this.cloudUrl = _is.readString(14, false);
        this.sectionImgUrl = _is.readString(15, false);
    }
}
