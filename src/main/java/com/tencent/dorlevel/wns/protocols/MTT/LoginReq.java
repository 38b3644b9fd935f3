/*
 * Holds one login request and converts it to and from the JCE tagged binary format, with its 27
 * instance fields carried under tags 0 through 26. A caller fills the fields through one of the
 * constructors or by direct assignment, then writeTo passes each field to the output stream under
 * its tag in ascending order, skipping the null-guarded objects. readFrom takes the reverse path:
 * it pulls each tag from the input stream and overwrites every field, handing the static default
 * values to the stream as models for the non-primitive tags. Only tags 0 to 4 and 6 are read as
 * required, so a message that lacks any of the later tags can still be decoded.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extending JceStruct is what lets the JCE streams encode and decode this type through the writeTo
 * and readFrom overrides below, so the tag numbers used in those two methods must stay identical
 * for each field.
 */
public final class LoginReq extends JceStruct {
    // Prototype values that readFrom passes to the input stream to decode each tag
    static UserBase defaultStUB = new UserBase();
    /**
     * Each byte-array prototype ends up as a one-element array holding a zero byte; this one is
     * sized here and the rest are sized in the static block.
     */
    static byte[] defaultSOrigGUID = new byte[1];
    static byte[] defaultVCrypt;
    static int defaultERelayProtoVer;
    static byte[] defaultSMark;
    static byte[] defaultVCharSet;
    static byte[] defaultVMidCharSet;
    static byte[] defaultVBigCharSet;
    static byte[] defaultVCharSetMD5;
    static ArrayList<STSingleMD5> defaultVCharSetMD5Group;
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared grouped by type and name, not by wire tag, so the declaration order says
     * nothing about the encoding; only the numbers in writeTo and readFrom fix it, for example
     * bCrashTag is tag 15 and tbs_channel is tag 26.
     */
    public byte bCrashTag = 0;
    public byte bHttpProxy = 0;
    public byte cJoinIPProtocolType = 0;
    public byte cTriggerType = 0;
    public int eRelayProtoVer = 0;
    public int iHeight = 0;
    public int iInstallType = 0;
    public int iVerifyId = 0;
    public int iWidth = 0;
    /**
     * Byte arrays, the list and stUB start as null, so a newly built request skips tags 7 and 9 to
     * 13 in writeTo until they are set, while sOrigGUID (tag 1) and vCrypt (tag 2) are passed to
     * write with no guard at all.
     */
    public byte[] sMark = null;
    public byte[] sOrigGUID = null;
    /**
     * String fields start as the empty string rather than null, so their null guards in writeTo
     * pass and tags 5, 18 to 24 and 26 are written as empty strings unless a null is assigned, for
     * example through a constructor argument.
     */
    public String sAdrID = "";
    public String sAuth = "";
    public String sCh_Pos = "";
    public String sChannel = "";
    public String sFChannel = "";
    public String sPrevBuild = "";
    public String sQIMEI = "";
    public String sTbsInstaller = "";
    /**
     * Tag 0 and required on read, so every decoded request must carry it.
     */
    public UserBase stUB = null;
    public String tbs_channel = "";
    public byte[] vBigCharSet = null;
    public byte[] vCharSet = null;
    public byte[] vCharSetMD5 = null;
    public ArrayList<STSingleMD5> vCharSetMD5Group = null;
    public byte[] vCrypt = null;
    public byte[] vMidCharSet = null;

    static {
        // The static block runs once when the class loads, so the prototypes are fully built
        // before any readFrom call can use them.
        defaultSOrigGUID[0] = 0;
        defaultVCrypt = new byte[1];
        defaultVCrypt[0] = 0;
        defaultERelayProtoVer = 0;
        defaultSMark = new byte[1];
        defaultSMark[0] = 0;
        defaultVCharSet = new byte[1];
        defaultVCharSet[0] = 0;
        defaultVMidCharSet = new byte[1];
        defaultVMidCharSet[0] = 0;
        defaultVBigCharSet = new byte[1];
        defaultVBigCharSet[0] = 0;
        defaultVCharSetMD5 = new byte[1];
        defaultVCharSetMD5[0] = 0;
        // The list prototype gets exactly one STSingleMD5 instance, giving the decoder an element
        // of the right type for the items of tag 13.
        defaultVCharSetMD5Group = new ArrayList<>();
        defaultVCharSetMD5Group.add(new STSingleMD5());
    }

    /**
     * Leaves every field at its declared default; the usual decode path is to build with this
     * constructor and then call readFrom to fill the fields.
     */
    public LoginReq() {
    }

    /**
     * The constructors grow by one argument at a time in tag order: one taking n arguments sets
     * the fields for tags 0 to n-1 and leaves the rest at their defaults. With only stUB set,
     * writeTo calls write for tags 0 to 6, 8 and 14 to 26 and skips 7 and 9 to 13, whose fields
     * are still null.
     */
    public LoginReq(UserBase uBase) {
        this.stUB = uBase;
    }

    /**
     * Arrays are stored by reference, not copied, so any later change the caller makes to the
     * sOrigGUID array shows up in what writeTo encodes.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
    }

    /**
     * vCrypt is tag 2, the last of the three leading objects that writeTo passes on without a null
     * check.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
    }

    /**
     * iWidth and iHeight are tags 3 and 4; both are required by readFrom, and any int value is
     * accepted here without a range check.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    /**
     * Passing null for sChannel replaces the empty-string default and makes writeTo skip tag 5
     * entirely.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
    }

    /**
     * eRelayProtoVer is tag 6, the last required tag in readFrom, and writeTo writes it even when
     * it is 0.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
    }

    /**
     * sMark is tag 7, the first optional tag; leaving it null keeps it out of the output.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
    }

    /**
     * iVerifyId is tag 8, written every time by writeTo but optional when read.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
    }

    /**
     * vCharSet is tag 9 and, like tags 10 to 12 in the next constructors, is written only when
     * non-null.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
    }

    /**
     * vCharSetMD5 is tag 12; the array reference is kept as given.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
    }

    /**
     * The list is tag 13 and is stored by reference, so items added to it after construction are
     * encoded too; null skips the tag.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
    }

    /**
     * bHttpProxy is the first of four byte fields, tags 14 to 17, all written every time by
     * writeTo.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
    }

    /**
     * cJoinIPProtocolType and cTriggerType are tags 16 and 17; they are plain bytes, so values
     * from -128 to 127 pass through unchanged.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
    }

    /**
     * From here on each added String takes the next tag, starting with sTbsInstaller at 18 and
     * running through sAuth at 24; a null argument drops that tag from the output.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI, String sAdrID) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI, String sAdrID, String sCh_Pos) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
        this.sCh_Pos = sCh_Pos;
    }

    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI, String sAdrID, String sCh_Pos, String sAuth) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
        this.sCh_Pos = sCh_Pos;
        this.sAuth = sAuth;
    }

    /**
     * iInstallType is tag 25, the only int after tag 8, and writeTo writes it unconditionally.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI, String sAdrID, String sCh_Pos, String sAuth, int iInstallType) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
        this.sCh_Pos = sCh_Pos;
        this.sAuth = sAuth;
        this.iInstallType = iInstallType;
    }

    /**
     * The full form sets all 27 fields, one for each tag from 0 to 26, so nothing is left at its
     * declared default.
     */
    public LoginReq(UserBase uBase, byte[] sOrigGUID, byte[] vCrypt, int iWidth, int iHeight, String sChannel, int eRelayProtoVer, byte[] sMark, int iVerifyId, byte[] vCharSet, byte[] vMidCharSet, byte[] vBigCharSet, byte[] vCharSetMD5, ArrayList<STSingleMD5> vCharSetMD5Group, byte bHttpProxy, byte bCrashTag, byte cJoinIPProtocolType, byte cTriggerType, String sTbsInstaller, String sPrevBuild, String sFChannel, String sQIMEI, String sAdrID, String sCh_Pos, String sAuth, int iInstallType, String tbs_channel) {
        this.stUB = uBase;
        this.sOrigGUID = sOrigGUID;
        this.vCrypt = vCrypt;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sChannel = sChannel;
        this.eRelayProtoVer = eRelayProtoVer;
        this.sMark = sMark;
        this.iVerifyId = iVerifyId;
        this.vCharSet = vCharSet;
        this.vMidCharSet = vMidCharSet;
        this.vBigCharSet = vBigCharSet;
        this.vCharSetMD5 = vCharSetMD5;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.bHttpProxy = bHttpProxy;
        this.bCrashTag = bCrashTag;
        this.cJoinIPProtocolType = cJoinIPProtocolType;
        this.cTriggerType = cTriggerType;
        this.sTbsInstaller = sTbsInstaller;
        this.sPrevBuild = sPrevBuild;
        this.sFChannel = sFChannel;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
        this.sCh_Pos = sCh_Pos;
        this.sAuth = sAuth;
        this.iInstallType = iInstallType;
        this.tbs_channel = tbs_channel;
    }

    /**
     * Writes the fields in ascending tag order from 0 to 26. Primitives and tags 0 to 2 go to the
     * stream every time, while every other object is written only when non-null, so an unset
     * optional field adds nothing to the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // stUB is a nested struct under tag 0, and readFrom requires it back.
        _os.write(this.stUB, 0);
        _os.write(this.sOrigGUID, 1);
        _os.write(this.vCrypt, 2);
        _os.write(this.iWidth, 3);
        _os.write(this.iHeight, 4);
        // Tag 5 is the first null-guarded write; readFrom reads it as optional, so omitting it
        // here still decodes.
        if (this.sChannel != null) {
            _os.write(this.sChannel, 5);
        }
        _os.write(this.eRelayProtoVer, 6);
        if (this.sMark != null) {
            _os.write(this.sMark, 7);
        }
        _os.write(this.iVerifyId, 8);
        if (this.vCharSet != null) {
            _os.write(this.vCharSet, 9);
        }
        if (this.vMidCharSet != null) {
            _os.write(this.vMidCharSet, 10);
        }
        if (this.vBigCharSet != null) {
            _os.write(this.vBigCharSet, 11);
        }
        if (this.vCharSetMD5 != null) {
            _os.write(this.vCharSetMD5, 12);
        }
        // Tag 13 carries the whole list of STSingleMD5 items as one field.
        if (this.vCharSetMD5Group != null) {
            _os.write(this.vCharSetMD5Group, 13);
        }
        // Tags 14 to 17 are written through the byte overload because the fields are bytes, and
        // readFrom reads them back with the same type.
        _os.write(this.bHttpProxy, 14);
        _os.write(this.bCrashTag, 15);
        _os.write(this.cJoinIPProtocolType, 16);
        _os.write(this.cTriggerType, 17);
        if (this.sTbsInstaller != null) {
            _os.write(this.sTbsInstaller, 18);
        }
        if (this.sPrevBuild != null) {
            _os.write(this.sPrevBuild, 19);
        }
        if (this.sFChannel != null) {
            _os.write(this.sFChannel, 20);
        }
        if (this.sQIMEI != null) {
            _os.write(this.sQIMEI, 21);
        }
        if (this.sAdrID != null) {
            _os.write(this.sAdrID, 22);
        }
        if (this.sCh_Pos != null) {
            _os.write(this.sCh_Pos, 23);
        }
        if (this.sAuth != null) {
            _os.write(this.sAuth, 24);
        }
        // Tag 25 is an int written every time; when it is 0 the encoded value is still present.
        _os.write(this.iInstallType, 25);
        // tbs_channel is the highest tag; any new field has to take a tag above 26 and be added at
        // the same number here and in readFrom.
        if (this.tbs_channel != null) {
            _os.write(this.tbs_channel, 26);
        }
    }

    /**
     * Reads the tags in the same ascending order writeTo uses and overwrites every field,
     * including any value a constructor set. The third argument marks a tag as required; only tags
     * 0 to 4 and 6 are, and each of those is among the tags writeTo always writes, so its own
     * output meets that requirement.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is passed instead of the field, so decoding does not depend on stUB
        // being set first; the result is cast back to UserBase.
        this.stUB = (UserBase) _is.read(defaultStUB, 0, true);
        this.sOrigGUID = (byte[]) _is.read(defaultSOrigGUID, 1, true);
        this.vCrypt = (byte[]) _is.read(defaultVCrypt, 2, true);
        // For primitives the field's current value goes in the value argument, which also picks
        // the Java overload and so the decoded type: int here, byte for tags 14 to 17.
        this.iWidth = _is.read(this.iWidth, 3, true);
        this.iHeight = _is.read(this.iHeight, 4, true);
        // Strings use readString, which takes only the tag and the required flag, with no
        // prototype.
        this.sChannel = _is.readString(5, false);
        this.eRelayProtoVer = _is.read(this.eRelayProtoVer, 6, true);
        // Tag 7 is optional although it sits between the required tags 4 and 6.
        this.sMark = (byte[]) _is.read(defaultSMark, 7, false);
        // Tag 8 is optional here even though writeTo always writes it.
        this.iVerifyId = _is.read(this.iVerifyId, 8, false);
        this.vCharSet = (byte[]) _is.read(defaultVCharSet, 9, false);
        this.vMidCharSet = (byte[]) _is.read(defaultVMidCharSet, 10, false);
        this.vBigCharSet = (byte[]) _is.read(defaultVBigCharSet, 11, false);
        this.vCharSetMD5 = (byte[]) _is.read(defaultVCharSetMD5, 12, false);
        // The (Object) cast picks the read overload that takes an Object, passing the one-element
        // prototype list; the result is cast to ArrayList and stored as the tag 13 list.
        this.vCharSetMD5Group = (ArrayList) _is.read((Object) defaultVCharSetMD5Group, 13, false);
        this.bHttpProxy = _is.read(this.bHttpProxy, 14, false);
        this.bCrashTag = _is.read(this.bCrashTag, 15, false);
        this.cJoinIPProtocolType = _is.read(this.cJoinIPProtocolType, 16, false);
        this.cTriggerType = _is.read(this.cTriggerType, 17, false);
        // Tags 18 to 24 are consecutive optional strings, read in the same order writeTo emits
        // them.
        this.sTbsInstaller = _is.readString(18, false);
        this.sPrevBuild = _is.readString(19, false);
        this.sFChannel = _is.readString(20, false);
        this.sQIMEI = _is.readString(21, false);
        this.sAdrID = _is.readString(22, false);
        this.sCh_Pos = _is.readString(23, false);
        this.sAuth = _is.readString(24, false);
        // Tag 25 falls back to the int overload like the other primitives, using the field's
        // current value as the argument.
        this.iInstallType = _is.read(this.iInstallType, 25, false);
        // Tag 26 is the last field read, matching the last write in writeTo.
        this.tbs_channel = _is.readString(26, false);
    }
}
