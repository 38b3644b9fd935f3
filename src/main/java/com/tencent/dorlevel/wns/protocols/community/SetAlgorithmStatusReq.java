/*
 * Carries an admin request that sets four int flags on one item named by id, along with an
 * optional list of SReason entries and a topicType value, using the JCE tagged binary encoding.
 * Callers fill the public fields, either directly or through the telescoping constructors, and
 * writeTo then emits them under tags 0 to 7. readFrom decodes the same tags back into the fields.
 * The two static prototypes are built once when the class loads and tell the decoder which struct
 * type and which list element type to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetAlgorithmStatusReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Decode prototype for tag 0, passed to the stream reader so it knows which struct type to
     * produce.
     */
    static SAdminLoginInfo cachedLoginInfo;
    /**
     * Holds exactly one SReason so the list reader has an element to take the element type from
     * when decoding tag 6.
     */
    static ArrayList<SReason> cachedReasonList;
    public String id = "";
    public SAdminLoginInfo loginInfo = null;
    /**
     * The four is* flags are plain ints with no range check in this class and start at 0.
     */
    public int isAlgorithmRec = 0;
    public int isRecommend = 0;
    public int isTagShow = 0;
    public int isBoutique = 0;
    public ArrayList<SReason> reasonList = null;
    public int topicType = 0;

    public SetAlgorithmStatusReq() {
    }

    /**
     * Each longer constructor sets one more field, and any field a constructor does not take keeps
     * its initializer.
     */
    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec, int isRecommend) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isRecommend = isRecommend;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec, int isRecommend, int isTagShow) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isRecommend = isRecommend;
        this.isTagShow = isTagShow;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec, int isRecommend, int isTagShow, int isBoutique) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isRecommend = isRecommend;
        this.isTagShow = isTagShow;
        this.isBoutique = isBoutique;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec, int isRecommend, int isTagShow, int isBoutique, ArrayList<SReason> reasonList) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isRecommend = isRecommend;
        this.isTagShow = isTagShow;
        this.isBoutique = isBoutique;
        this.reasonList = reasonList;
    }

    public SetAlgorithmStatusReq(SAdminLoginInfo loginInfo, String id, int isAlgorithmRec, int isRecommend, int isTagShow, int isBoutique, ArrayList<SReason> reasonList, int topicType) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isRecommend = isRecommend;
        this.isTagShow = isTagShow;
        this.isBoutique = isBoutique;
        this.reasonList = reasonList;
        this.topicType = topicType;
    }

    /**
     * Object fields (loginInfo, id, reasonList) are left out of the stream when null, so the peer
     * sees those tags as absent. The int fields are always written, even when 0. Renumbering any
     * tag breaks decoding by peers that use the old numbers.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.loginInfo != null) {
            outputStream.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            outputStream.write(this.id, 1);
        }
        outputStream.write(this.isAlgorithmRec, 2);
        outputStream.write(this.isRecommend, 3);
        outputStream.write(this.isTagShow, 4);
        outputStream.write(this.isBoutique, 5);
        if (this.reasonList != null) {
            outputStream.write(this.reasonList, 6);
        }
        outputStream.write(this.topicType, 7);
    }

    /**
     * Every tag is read as not required, so a stream that lacks one does not fail. For the ints,
     * the field's current value is passed as the fallback.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
        this.id = inputStream.readString(1, false);
        this.isAlgorithmRec = inputStream.read(this.isAlgorithmRec, 2, false);
        this.isRecommend = inputStream.read(this.isRecommend, 3, false);
        this.isTagShow = inputStream.read(this.isTagShow, 4, false);
        this.isBoutique = inputStream.read(this.isBoutique, 5, false);
        // This is a raw unchecked cast, and the element type comes from the single prototype held
        // in cachedReasonList.
        this.reasonList = (ArrayList) inputStream.read((Object) cachedReasonList, 6, false);
        this.topicType = inputStream.read(this.topicType, 7, false);
    }

    static {
        // Runs once at class load, so the prototypes exist before any readFrom call uses them.
        SAdminLoginInfo sAdminLoginInfo = new SAdminLoginInfo();
        cachedLoginInfo = sAdminLoginInfo;
        SReason sReason = new SReason();
        cachedReasonList = new ArrayList();
        cachedReasonList.add(sReason);
    }
}
