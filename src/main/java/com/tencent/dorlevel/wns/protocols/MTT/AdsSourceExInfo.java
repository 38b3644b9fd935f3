/*
 * Holds a long, an int, a boolean, two strings and two lists (one of String, one of Integer) under
 * tags 0 to 6. Each constructor adds one field in tag order and leaves the trailing fields at
 * their defaults. writeTo always writes the long, the int and the boolean, and skips any null
 * reference. readFrom reads all seven tags as optional in ascending order, with static one-element
 * lists giving the element types for tags 2 and 4.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsSourceExInfo extends JceStruct {
    /**
     * The single Integer 0 marks tag 4 as a list of integers. cache_vsTag does the same for tag 2
     * with a String.
     */
    static ArrayList<Integer> cache_vLdaTopicId;
    static ArrayList<String> cache_vsTag;
    private static final long serialVersionUID = 0;
    public boolean bPrefetch = false;
    public long iCid = 0;
    /**
     * iTagNum is stored and written independently of vsTag, and nothing here keeps it equal to the
     * list's size.
     */
    public int iTagNum = 0;
    public ArrayList<Integer> vLdaTopicId = null;
    public ArrayList<String> vsTag = null;
    public String sSubjectID = "";
    public String sStatCId = "";

    static {
        cache_vsTag = new ArrayList<>();
        cache_vsTag.add("");
        cache_vLdaTopicId = new ArrayList<>();
        cache_vLdaTopicId.add(0);
    }

    public AdsSourceExInfo() {
    }

    public AdsSourceExInfo(long iCid) {
        this.iCid = iCid;
    }

    public AdsSourceExInfo(long iCid, int iTagNum) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
    }

    public AdsSourceExInfo(long iCid, int iTagNum, ArrayList<String> vsTag) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
        this.vsTag = vsTag;
    }

    public AdsSourceExInfo(long iCid, int iTagNum, ArrayList<String> vsTag, String sSubjectID) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
        this.vsTag = vsTag;
        this.sSubjectID = sSubjectID;
    }

    /**
     * The lists are stored by reference, so later edits by the caller are serialized too.
     */
    public AdsSourceExInfo(long iCid, int iTagNum, ArrayList<String> vsTag, String sSubjectID, ArrayList<Integer> vLdaTopicId) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
        this.vsTag = vsTag;
        this.sSubjectID = sSubjectID;
        this.vLdaTopicId = vLdaTopicId;
    }

    public AdsSourceExInfo(long iCid, int iTagNum, ArrayList<String> vsTag, String sSubjectID, ArrayList<Integer> vLdaTopicId, boolean bPrefetch) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
        this.vsTag = vsTag;
        this.sSubjectID = sSubjectID;
        this.vLdaTopicId = vLdaTopicId;
        this.bPrefetch = bPrefetch;
    }

    public AdsSourceExInfo(long iCid, int iTagNum, ArrayList<String> vsTag, String sSubjectID, ArrayList<Integer> vLdaTopicId, boolean bPrefetch, String sStatCId) {
        this.iCid = iCid;
        this.iTagNum = iTagNum;
        this.vsTag = vsTag;
        this.sSubjectID = sSubjectID;
        this.vLdaTopicId = vLdaTopicId;
        this.bPrefetch = bPrefetch;
        this.sStatCId = sStatCId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.iCid, 0);
        output.write(this.iTagNum, 1);
        ArrayList<String> tags = this.vsTag;
        if (tags != null) {
            output.write(tags, 2);
        }
        String subjectId = this.sSubjectID;
        if (subjectId != null) {
            output.write(subjectId, 3);
        }
        // With both lists null and both strings non-null, the output has tags 0, 1, 3, 5 and 6.
        ArrayList<Integer> ldaTopicIds = this.vLdaTopicId;
        if (ldaTopicIds != null) {
            output.write(ldaTopicIds, 4);
        }
        output.write(this.bPrefetch, 5);
        String statCId = this.sStatCId;
        if (statCId != null) {
            output.write(statCId, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // iCid, iTagNum and bPrefetch each pass their current value as the fallback, so a missing
        // tag leaves them unchanged. The two strings are read with readString, which is given no
        // fallback.
        this.iCid = input.read(this.iCid, 0, false);
        this.iTagNum = input.read(this.iTagNum, 1, false);
        this.vsTag = (ArrayList) input.read((Object) cache_vsTag, 2, false);
        this.sSubjectID = input.readString(3, false);
        this.vLdaTopicId = (ArrayList) input.read((Object) cache_vLdaTopicId, 4, false);
        this.bPrefetch = input.read(this.bPrefetch, 5, false);
        this.sStatCId = input.readString(6, false);
    }
}
