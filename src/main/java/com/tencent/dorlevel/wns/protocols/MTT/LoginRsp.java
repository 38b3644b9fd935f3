/*
 * Holds a login response record and converts it to and from the Jce tagged binary format. writeTo
 * emits each field under a fixed numeric tag, in ascending order, and leaves out most fields from
 * tag 6 on when they are null. readFrom decodes the same tags in the same order, using static
 * prototype objects to tell the stream what type each tag holds. The constructors each fill a
 * prefix of the fields in tag order and leave the rest at their defaults. The tag numbers are the
 * contract between the two methods and whatever produced or will read the bytes, so a field's tag
 * must match in both.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and mutable, so callers may set fields directly instead of through a
 * constructor; writeTo serializes whatever the fields hold at the moment it runs.
 */
public final class LoginRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Tags 0 to 5 (sGUID through stUpdateRsp) are the fields readFrom treats as required; every
     * later field is read as optional. Reference fields default to null, so on a fresh instance
     * writeTo has nothing to emit for the optional fields it guards with a null check.
     */
    public byte[] sGUID = null;
    public byte[] vAuth = null;
    /**
     * Tag 2, a primitive that writeTo always emits, so an instance that never sets it writes 0.
     */
    public int iTime = 0;
    public ArrayList<String> vProxyList = null;
    public ArrayList<String> vRelayList = null;
    public UpdateRsp stUpdateRsp = null;
    public VerifyRspExt stVerifyRspExt = null;
    /**
     * Tag 7 is written on every call even though readFrom reads it as optional, passing the
     * field's current value as the default argument.
     */
    public int iStatValue = 0;
    /**
     * Held as raw bytes rather than as a list of strings, unlike the other fields whose names end
     * in List; it uses tag 8.
     */
    public byte[] vRelayHttpsList = null;
    /**
     * Tag 10; no field uses tag 9 in either writeTo or readFrom.
     */
    public byte[] vCharSetKey = null;
    public byte[] vMidCharSetKey = null;
    public byte[] vBigCharSetKey = null;
    /**
     * Tag 13, a list of STSingleMD5 structs whose elements are decoded by following the single
     * prototype element in cache_vCharSetMD5Group.
     */
    public ArrayList<STSingleMD5> vCharSetMD5Group = null;
    /**
     * Tag 14, always written, including when it is still 0.
     */
    public int iHttpProxySession = 0;
    public ArrayList<String> vQProxyList = null;
    /**
     * A single byte at tag 16, always written.
     */
    public byte cProtocolFlag = 0;
    public ArrayList<String> vWupSocketList = null;
    public ArrayList<String> vPushSocketList = null;
    public ArrayList<JoinIPInfo> vJoinIPInfo = null;
    /**
     * Defaults to the empty string rather than null, so writeTo's null check passes and tag 20 is
     * emitted unless a caller assigns null.
     */
    public String sChannel = "";

    /**
     * Leaves every field at its declared default; this is the form to create before calling
     * readFrom, which overwrites each field it decodes.
     */
    public LoginRsp() {
    }

    /**
     * Each constructor from here on takes one more argument than the previous one, always in tag
     * order, and assigns only those arguments; fields past the last argument keep their declared
     * defaults.
     */
    public LoginRsp(byte[] sGUID) {
        this.sGUID = sGUID;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
    }

    /**
     * Example: new LoginRsp(g, a, 30) sets sGUID, vAuth and iTime to 30, while vProxyList,
     * vRelayList and stUpdateRsp stay null even though writeTo emits those three with no null
     * check.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
    }

    /**
     * The first constructor that covers all six fields readFrom reads as required (tags 0 to 5).
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
    }

    /**
     * stVerifyRspExt is the first field that writeTo omits when null, so passing null here drops
     * tag 6 from the output.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
    }

    /**
     * vRelayHttpsList is the ninth argument but goes to tag 8, because tags start at 0.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
    }

    /**
     * From vCharSetKey on, a field's tag equals its argument position rather than one less,
     * because tag 9 is not used.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
    }

    /**
     * iHttpProxySession is a primitive, so unlike the reference arguments around it there is no
     * null value that would make writeTo leave it out.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
    }

    /**
     * cProtocolFlag is passed as a byte, matching the byte overload used for tag 16 in writeTo and
     * readFrom.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList,
                    byte cProtocolFlag) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
        this.cProtocolFlag = cProtocolFlag;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList,
                    byte cProtocolFlag, ArrayList<String> vWupSocketList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
        this.cProtocolFlag = cProtocolFlag;
        this.vWupSocketList = vWupSocketList;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList,
                    byte cProtocolFlag, ArrayList<String> vWupSocketList, ArrayList<String> vPushSocketList) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
        this.cProtocolFlag = cProtocolFlag;
        this.vWupSocketList = vWupSocketList;
        this.vPushSocketList = vPushSocketList;
    }

    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList,
                    byte cProtocolFlag, ArrayList<String> vWupSocketList, ArrayList<String> vPushSocketList,
                    ArrayList<JoinIPInfo> vJoinIPInfo) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
        this.cProtocolFlag = cProtocolFlag;
        this.vWupSocketList = vWupSocketList;
        this.vPushSocketList = vPushSocketList;
        this.vJoinIPInfo = vJoinIPInfo;
    }

    /**
     * The only constructor that sets all twenty fields; passing null for sChannel makes writeTo
     * omit tag 20.
     */
    public LoginRsp(byte[] sGUID, byte[] vAuth, int iTime, ArrayList<String> vProxyList,
                    ArrayList<String> vRelayList, UpdateRsp stUpdateRsp, VerifyRspExt stVerifyRspExt, int iStatValue,
                    byte[] vRelayHttpsList, byte[] vCharSetKey, byte[] vMidCharSetKey, byte[] vBigCharSetKey,
                    ArrayList<STSingleMD5> vCharSetMD5Group, int iHttpProxySession, ArrayList<String> vQProxyList,
                    byte cProtocolFlag, ArrayList<String> vWupSocketList, ArrayList<String> vPushSocketList,
                    ArrayList<JoinIPInfo> vJoinIPInfo, String sChannel) {
        this.sGUID = sGUID;
        this.vAuth = vAuth;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.stUpdateRsp = stUpdateRsp;
        this.stVerifyRspExt = stVerifyRspExt;
        this.iStatValue = iStatValue;
        this.vRelayHttpsList = vRelayHttpsList;
        this.vCharSetKey = vCharSetKey;
        this.vMidCharSetKey = vMidCharSetKey;
        this.vBigCharSetKey = vBigCharSetKey;
        this.vCharSetMD5Group = vCharSetMD5Group;
        this.iHttpProxySession = iHttpProxySession;
        this.vQProxyList = vQProxyList;
        this.cProtocolFlag = cProtocolFlag;
        this.vWupSocketList = vWupSocketList;
        this.vPushSocketList = vPushSocketList;
        this.vJoinIPInfo = vJoinIPInfo;
        this.sChannel = sChannel;
    }

    /**
     * Writes fields in ascending tag order. The primitive tags 2, 7, 14 and 16 are always written.
     * The reference fields at tags 0, 1 and 3 to 5 are written with no null check, while every
     * reference field from tag 6 on is written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // sGUID, vAuth, vProxyList, vRelayList and stUpdateRsp are the fields readFrom reads as
        // required, and here they are written on every call.
        _os.write(this.sGUID, 0);
        _os.write(this.vAuth, 1);
        _os.write(this.iTime, 2);
        _os.write(this.vProxyList, 3);
        _os.write(this.vRelayList, 4);
        _os.write(this.stUpdateRsp, 5);
        // Tag 6 is optional on read, so leaving it out when it is null still produces bytes that
        // readFrom can decode.
        if (null != this.stVerifyRspExt) {
            _os.write(this.stVerifyRspExt, 6);
        }
        // Written on every call even though readFrom treats tag 7 as optional.
        _os.write(this.iStatValue, 7);
        if (null != this.vRelayHttpsList) {
            _os.write(this.vRelayHttpsList, 8);
        }
        // The jump from tag 8 to tag 10 matches readFrom; a new field given tag 9 would have to be
        // added in both methods.
        if (null != this.vCharSetKey) {
            _os.write(this.vCharSetKey, 10);
        }
        if (null != this.vMidCharSetKey) {
            _os.write(this.vMidCharSetKey, 11);
        }
        if (null != this.vBigCharSetKey) {
            _os.write(this.vBigCharSetKey, 12);
        }
        if (null != this.vCharSetMD5Group) {
            _os.write(this.vCharSetMD5Group, 13);
        }
        // Written even when it is 0, because a primitive has no null value to test.
        _os.write(this.iHttpProxySession, 14);
        if (null != this.vQProxyList) {
            _os.write(this.vQProxyList, 15);
        }
        _os.write(this.cProtocolFlag, 16);
        if (null != this.vWupSocketList) {
            _os.write(this.vWupSocketList, 17);
        }
        if (null != this.vPushSocketList) {
            _os.write(this.vPushSocketList, 18);
        }
        if (null != this.vJoinIPInfo) {
            _os.write(this.vJoinIPInfo, 19);
        }
        // This check normally passes because sChannel starts as the empty string; it fails only if
        // a caller has assigned null.
        if (null != this.sChannel) {
            _os.write(this.sChannel, 20);
        }
    }

    // Prototype values handed to the reader so it knows which types to decode.
    static UpdateRsp cache_stUpdateRsp;
    /**
     * Created once in the static initializer and shared by every instance; readFrom passes them to
     * the stream only as type examples and never assigns to them.
     */
    static byte[] cache_sGUID;
    static byte[] cache_vAuth;
    static ArrayList<String> cache_vProxyList;
    static ArrayList<String> cache_vRelayList;
    static VerifyRspExt cache_stVerifyRspExt;
    static byte[] cache_vRelayHttpsList;
    static byte[] cache_vCharSetKey;
    static byte[] cache_vMidCharSetKey;
    static byte[] cache_vBigCharSetKey;
    static ArrayList<STSingleMD5> cache_vCharSetMD5Group;
    static ArrayList<String> cache_vQProxyList;
    static ArrayList<String> cache_vWupSocketList;
    static ArrayList<String> cache_vPushSocketList;
    static ArrayList<JoinIPInfo> cache_vJoinIPInfo;

    static {
        // A one-element byte array gives the reader a byte[] example; tags 0, 1, 8 and 10 to 12
        // each get their own array of this shape.
        cache_sGUID = new byte[1];
        cache_sGUID[0] = 0;

        cache_vAuth = new byte[1];
        cache_vAuth[0] = 0;

        // Each list holds one element so the reader can see the element type; an empty list would
        // offer none, because Java erases generic types at run time.
        cache_vProxyList = new ArrayList<String>();
        cache_vProxyList.add("");

        cache_vRelayList = new ArrayList<String>();
        cache_vRelayList.add("");

        cache_stUpdateRsp = new UpdateRsp();

        cache_stVerifyRspExt = new VerifyRspExt();

        cache_vRelayHttpsList = new byte[1];
        cache_vRelayHttpsList[0] = 0;

        cache_vCharSetKey = new byte[1];
        cache_vCharSetKey[0] = 0;

        cache_vMidCharSetKey = new byte[1];
        cache_vMidCharSetKey[0] = 0;

        cache_vBigCharSetKey = new byte[1];
        cache_vBigCharSetKey[0] = 0;

        cache_vCharSetMD5Group = new ArrayList<STSingleMD5>();
        // A default STSingleMD5 serves as the element example for the tag 13 list.
        STSingleMD5 _object_ = new STSingleMD5();
        cache_vCharSetMD5Group.add(_object_);

        cache_vQProxyList = new ArrayList<String>();
        cache_vQProxyList.add("");

        cache_vWupSocketList = new ArrayList<String>();
        cache_vWupSocketList.add("");

        cache_vPushSocketList = new ArrayList<String>();
        cache_vPushSocketList.add("");

        cache_vJoinIPInfo = new ArrayList<JoinIPInfo>();
        // A default JoinIPInfo serves as the element example for the tag 19 list.
        JoinIPInfo _object_1 = new JoinIPInfo();
        cache_vJoinIPInfo.add(_object_1);
    }

    /**
     * Decodes in the same ascending tag order that writeTo uses. Tags 0 to 5 are passed true,
     * marking them required, and every later tag is passed false. Each object field takes the
     * value the stream returns, cast to the field's type; the list casts are unchecked because the
     * element type is not known at run time.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Required; the stream uses cache_sGUID only to learn that tag 0 holds a byte array.
        this.sGUID = (byte[]) _is.read(cache_sGUID, 0, true);
        this.vAuth = (byte[]) _is.read(cache_vAuth, 1, true);
        // The current field value is passed in, which selects the int overload and supplies the
        // value argument for tag 2.
        this.iTime = _is.read(this.iTime, 2, true);
        // The cast to Object selects the generic read overload, which decodes the list by
        // following the prototype's single String element.
        this.vProxyList = (ArrayList<String>) _is.read((Object) cache_vProxyList, 3, true);
        this.vRelayList = (ArrayList<String>) _is.read((Object) cache_vRelayList, 4, true);
        this.stUpdateRsp = (UpdateRsp) _is.read(cache_stUpdateRsp, 5, true);
        // The first optional tag, matching writeTo, which omits tag 6 when stVerifyRspExt is null.
        this.stVerifyRspExt = (VerifyRspExt) _is.read(cache_stVerifyRspExt, 6, false);
        // As with iTime, the current value selects the int overload and is passed as the default
        // for this optional tag.
        this.iStatValue = _is.read(this.iStatValue, 7, false);
        this.vRelayHttpsList = (byte[]) _is.read(cache_vRelayHttpsList, 8, false);
        // Reads tag 10 directly after tag 8, matching the gap left in writeTo.
        this.vCharSetKey = (byte[]) _is.read(cache_vCharSetKey, 10, false);
        this.vMidCharSetKey = (byte[]) _is.read(cache_vMidCharSetKey, 11, false);
        this.vBigCharSetKey = (byte[]) _is.read(cache_vBigCharSetKey, 12, false);
        // Element decoding follows the STSingleMD5 prototype held in cache_vCharSetMD5Group.
        this.vCharSetMD5Group = (ArrayList<STSingleMD5>) _is.read((Object) cache_vCharSetMD5Group, 13, false);
        this.iHttpProxySession = _is.read(this.iHttpProxySession, 14, false);
        this.vQProxyList = (ArrayList<String>) _is.read((Object) cache_vQProxyList, 15, false);
        // Passing a byte selects the byte overload, so tag 16 is decoded as a single byte.
        this.cProtocolFlag = _is.read(this.cProtocolFlag, 16, false);
        this.vWupSocketList = (ArrayList<String>) _is.read((Object) cache_vWupSocketList, 17, false);
        this.vPushSocketList = (ArrayList<String>) _is.read((Object) cache_vPushSocketList, 18, false);
        // Decoded through the JoinIPInfo prototype; it is the last list in the record.
        this.vJoinIPInfo = (ArrayList<JoinIPInfo>) _is.read((Object) cache_vJoinIPInfo, 19, false);
        // Strings need no prototype, so tag 20 uses readString directly instead of a cache field.
        this.sChannel = _is.readString(20, false);
    }
}
