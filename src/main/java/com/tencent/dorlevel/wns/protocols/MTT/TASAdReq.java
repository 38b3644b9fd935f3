/*
 * Defines an ad request record that the JCE library turns into tagged binary and back. writeTo
 * emits each field under a fixed numeric tag from 0 to 15, and readFrom looks up the same tags, so
 * the two methods must stay in step tag by tag. The constructors only fill fields: each one takes
 * a longer run of fields in tag order and leaves the rest at their defaults. Two static
 * one-element lists serve as type templates that readFrom hands to the stream when it decodes the
 * two list fields. Null strings and lists are left out of the output, while the three numeric
 * fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TASAdReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for tag 7. readFrom passes this list to the stream, and its single TASAdItemInfo
     * element tells the stream which element type to decode. It is static and shared by every
     * instance, so it must keep exactly that one element for tag 7 to keep decoding as it does
     * now.
     */
    static ArrayList<TASAdItemInfo> cacheVstItem;
    /**
     * Template for tag 14. It holds one String, so the stream decodes tag 14 as a list of strings.
     * Like cacheVstItem, it is filled once in the static block.
     */
    static ArrayList<String> cacheVRejectAdIds;
    /**
     * Tag 0. Like every String field in this class, it starts as an empty string, is written only
     * when non-null, and is read as optional.
     */
    public String sGUID;
    /**
     * Tag 1. It is written even when zero. On read, the current value is kept if the tag is
     * absent.
     */
    public int iChannelID;
    public String sQUA;
    public String sIP;
    public String sUrl;
    public String sKeyword;
    public String sSubject;
    /**
     * Tag 7. It is null by default, so it is left out of the output unless a caller supplies a
     * list. readFrom assigns it whatever the stream returns for that tag.
     */
    public ArrayList<TASAdItemInfo> vstItem;
    public String sSexFreq;
    public String sAuthor;
    /**
     * Tag 10. This int is written every time, like tags 1 and 11.
     */
    public int nMaxADCount;
    /**
     * Tag 11. This long follows the same missing-tag rule as the int fields.
     */
    public long lQQ;
    public String sAPN;
    public String sIMEI;
    /**
     * Tag 14. It is null by default and so is omitted until a caller sets it.
     */
    public ArrayList<String> vRejectAdIds;
    /**
     * Tag 15, the highest tag in use. A new field needs its own unused tag added to both writeTo
     * and readFrom.
     */
    public String sGameCPId;
    
    static {
        // Runs once when the class is initialized, before any instance exists that could call
        // readFrom. It builds each template with exactly one element.
        TASAdItemInfo info;
        cacheVstItem = new ArrayList<TASAdItemInfo>();
        info = new TASAdItemInfo();
        // The element is a freshly built TASAdItemInfo whose field values are never used here.
        // Only its type matters to readFrom.
        cacheVstItem.add(info);
        
        cacheVRejectAdIds = new ArrayList<String>();
        // The String type of this element is what marks tag 14 as a list of strings when it is
        // read.
        cacheVRejectAdIds.add("");
    }
    
    /**
     * Strings become empty, numbers zero and both lists null. Every other constructor sets this
     * same starting state before it applies its arguments.
     */
    public TASAdReq() {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
    }
    /**
     * Each longer constructor repeats the full default block and then overwrites a leading run of
     * fields in tag order. A null argument replaces the empty-string default, so writeTo then
     * skips that tag.
     */
    public TASAdReq(String sGUID) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
    }
    /**
     * Example: new TASAdReq("g", 3) leaves sGUID as "g" and iChannelID as 3. Both lists stay null,
     * so writeTo emits 14 of the 16 tags and skips tags 7 and 14.
     */
    public TASAdReq(String sGUID, int iChannelID) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
    }
    /**
     * First constructor that can set a list. The list reference is stored as given, so changes the
     * caller makes to it later show up in what writeTo emits.
     */
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
    }
    /**
     * nMaxADCount has no null state. From this constructor onward, an explicit 0 and the default
     * produce the same bytes for tag 10.
     */
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount, long lQQ) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
        this.lQQ = lQQ;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount, long lQQ, String sAPN) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
    }
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount, long lQQ, String sAPN, String sIMEI) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
    }
    /**
     * Sets tag 14. Passing null here keeps that tag out of the output.
     */
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount, long lQQ, String sAPN, String sIMEI, ArrayList<String> vRejectAdIds) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.vRejectAdIds = vRejectAdIds;
    }
    /**
     * Covers all sixteen fields, in the same order writeTo and readFrom use.
     */
    public TASAdReq(String sGUID, int iChannelID, String sQUA, String sIP, String sUrl, String sKeyword, String sSubject, ArrayList<TASAdItemInfo> vstItem, String sSexFreq, String sAuthor, int nMaxADCount, long lQQ, String sAPN, String sIMEI, ArrayList<String> vRejectAdIds, String sGameCPId) {
        this.sGUID = "";
        this.iChannelID = 0;
        this.sQUA = "";
        this.sIP = "";
        this.sUrl = "";
        this.sKeyword = "";
        this.sSubject = "";
        this.vstItem = null;
        this.sSexFreq = "";
        this.sAuthor = "";
        this.nMaxADCount = 0;
        this.lQQ = 0L;
        this.sAPN = "";
        this.sIMEI = "";
        this.vRejectAdIds = null;
        this.sGameCPId = "";
        this.sGUID = sGUID;
        this.iChannelID = iChannelID;
        this.sQUA = sQUA;
        this.sIP = sIP;
        this.sUrl = sUrl;
        this.sKeyword = sKeyword;
        this.sSubject = sSubject;
        this.vstItem = vstItem;
        this.sSexFreq = sSexFreq;
        this.sAuthor = sAuthor;
        this.nMaxADCount = nMaxADCount;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.vRejectAdIds = vRejectAdIds;
        this.sGameCPId = sGameCPId;
    }
    
    /**
     * Writes the fields in ascending tag order. Strings and lists each pass a null check because a
     * constructor or readFrom can leave them null. The int and long fields are written as they
     * are.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // A null sGUID leaves tag 0 out entirely. readFrom treats that tag as optional, so the
        // record still decodes.
        if (null != this.sGUID) {
            os.write(this.sGUID, 0);
        }
        
        // Primitives cannot be null, so tag 1 is present in every output.
        os.write(this.iChannelID, 1);
        if (null != this.sQUA) {
            os.write(this.sQUA, 2);
        }
        
        if (null != this.sIP) {
            os.write(this.sIP, 3);
        }
        
        if (null != this.sUrl) {
            os.write(this.sUrl, 4);
        }
        
        if (null != this.sKeyword) {
            os.write(this.sKeyword, 5);
        }
        
        if (null != this.sSubject) {
            os.write(this.sSubject, 6);
        }
        
        // vstItem stays null unless a caller sets it, so by default tag 7 is absent.
        if (null != this.vstItem) {
            os.write(this.vstItem, 7);
        }
        
        if (null != this.sSexFreq) {
            os.write(this.sSexFreq, 8);
        }
        
        if (null != this.sAuthor) {
            os.write(this.sAuthor, 9);
        }
        
        // Tags 10 and 11 are written every time, whether or not they are zero.
        os.write(this.nMaxADCount, 10);
        os.write(this.lQQ, 11);
        if (null != this.sAPN) {
            os.write(this.sAPN, 12);
        }
        
        if (null != this.sIMEI) {
            os.write(this.sIMEI, 13);
        }
        
        // Same null rule as tag 7. A default instance has no tag 14.
        if (null != this.vRejectAdIds) {
            os.write(this.vRejectAdIds, 14);
        }
        
        if (null != this.sGameCPId) {
            os.write(this.sGameCPId, 15);
        }
        
    }
    
    /**
     * Reads every tag with required set to false, so a payload missing any of them still decodes.
     * Every field is assigned, replacing anything set before the call.
     */
    @Override
    public void readFrom(JceInputStream is) {
        // For a missing string tag, the field takes whatever readString returns in that case, not
        // the constructor's empty-string default.
        this.sGUID = is.readString(0, false);
        // The current value is passed as the fallback, so if tag 1 is absent iChannelID keeps what
        // it held before the call.
        this.iChannelID = is.read(this.iChannelID, 1, false);
        this.sQUA = is.readString(2, false);
        this.sIP = is.readString(3, false);
        this.sUrl = is.readString(4, false);
        this.sKeyword = is.readString(5, false);
        this.sSubject = is.readString(6, false);
        // cacheVstItem is passed only as an element-type template. The raw ArrayList cast is
        // unchecked, so the element type depends on that template holding a TASAdItemInfo.
        this.vstItem = (ArrayList) is.read((Object) cacheVstItem, 7, false);
        this.sSexFreq = is.readString(8, false);
        this.sAuthor = is.readString(9, false);
        this.nMaxADCount = is.read(this.nMaxADCount, 10, false);
        // Tags 10 and 11 follow the same fallback rule as tag 1.
        this.lQQ = is.read(this.lQQ, 11, false);
        this.sAPN = is.readString(12, false);
        this.sIMEI = is.readString(13, false);
        // Decoded against the String template, so tag 14 comes back as a list of strings.
        this.vRejectAdIds = (ArrayList) is.read((Object) cacheVRejectAdIds, 14, false);
        this.sGameCPId = is.readString(15, false);
    }
}
