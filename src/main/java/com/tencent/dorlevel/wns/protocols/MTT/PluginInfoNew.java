/*
 * Describes one plugin entry and converts it to and from the JCE tagged binary format. The entry
 * holds identity strings, download and page URLs, a boot-load flag, a status byte, a tip and a
 * file size. Each field travels under a fixed numeric tag from 0 to 14; writeTo emits them in
 * ascending tag order and readFrom reads them back in the same order. Tags 0 to 4 are required on
 * decode, so a buffer missing any of them fails to read, while all later tags are optional. The
 * constructors each set a leading run of fields and leave the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Instances are plain mutable holders with no validation; the wire layout lives entirely in
 * writeTo and readFrom, and PluginRspNew carries these entries as a list.
 */
public final class PluginInfoNew extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Tag 0 and required. writeTo emits it with no null check, and readFrom makes decoding fail if
     * tag 0 is absent; the same holds for sVersion, sType, sName and sDllName at tags 1 to 4.
     */
    public String sID = "";

    public String sVersion = "";

    public String sType = "";

    public String sName = "";

    public String sDllName = "";

    /**
     * Fields from here through sIconUrl (tags 5 to 10), plus sTip (tag 13), are optional: a null
     * value is left out of the encoded output. Their empty-string defaults are not null, so an
     * object built with a short constructor still emits every one of them.
     */
    public String sDescription = "";

    public String sCreator = "";

    public String sDownloadUrl = "";

    public String sHomepageUrl = "";

    public String sUpdatepageUrl = "";

    public String sIconUrl = "";

    /**
     * The three primitive fields (tags 11, 12 and 14) are always written, but readFrom treats them
     * as optional. When a tag is missing it keeps the current value, so a fresh instance decodes
     * to false, 0 and 0.
     */
    public boolean bBootLoad = false;

    public byte iStatus = 0;

    public String sTip = "";

    public long iFileSize = 0;

    public PluginInfoNew() {
    }

    /**
     * Each overload assigns one more field than the previous one, in declaration order. For
     * example, PluginInfoNew("a", "1") sets sID and sVersion and leaves sType through sTip as
     * empty strings, bBootLoad false, and iStatus and iFileSize 0.
     */
    public PluginInfoNew(String sID) {
        this.sID = sID;
    }

    public PluginInfoNew(String sID, String sVersion) {
        this.sID = sID;
        this.sVersion = sVersion;
    }

    public PluginInfoNew(String sID, String sVersion, String sType) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl, String sIconUrl) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
        this.sIconUrl = sIconUrl;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl,
                         String sIconUrl, boolean bBootLoad) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
        this.sIconUrl = sIconUrl;
        this.bBootLoad = bBootLoad;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl,
                         String sIconUrl, boolean bBootLoad, byte iStatus) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
        this.sIconUrl = sIconUrl;
        this.bBootLoad = bBootLoad;
        this.iStatus = iStatus;
    }

    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl,
                         String sIconUrl, boolean bBootLoad, byte iStatus, String sTip) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
        this.sIconUrl = sIconUrl;
        this.bBootLoad = bBootLoad;
        this.iStatus = iStatus;
        this.sTip = sTip;
    }

    /**
     * The only overload that sets every field; its argument order matches the tag order 0 to 14
     * used by writeTo and readFrom.
     */
    public PluginInfoNew(String sID, String sVersion, String sType, String sName, String sDllName, String sDescription,
                         String sCreator, String sDownloadUrl, String sHomepageUrl, String sUpdatepageUrl,
                         String sIconUrl, boolean bBootLoad, byte iStatus, String sTip, long iFileSize) {
        this.sID = sID;
        this.sVersion = sVersion;
        this.sType = sType;
        this.sName = sName;
        this.sDllName = sDllName;
        this.sDescription = sDescription;
        this.sCreator = sCreator;
        this.sDownloadUrl = sDownloadUrl;
        this.sHomepageUrl = sHomepageUrl;
        this.sUpdatepageUrl = sUpdatepageUrl;
        this.sIconUrl = sIconUrl;
        this.bBootLoad = bBootLoad;
        this.iStatus = iStatus;
        this.sTip = sTip;
        this.iFileSize = iFileSize;
    }

    /**
     * Writes tags in ascending order, the same order readFrom expects. Null checks guard only the
     * optional strings; the required strings at tags 0 to 4 and the primitives are written with no
     * check.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.sID, 0);
        os.write(this.sVersion, 1);
        os.write(this.sType, 2);
        os.write(this.sName, 3);
        os.write(this.sDllName, 4);
        // A null description is skipped rather than written, so the reader sees tag 5 as absent.
        if (null != this.sDescription) {
            os.write(this.sDescription, 5);
        }
        if (null != this.sCreator) {
            os.write(this.sCreator, 6);
        }
        if (null != this.sDownloadUrl) {
            os.write(this.sDownloadUrl, 7);
        }
        if (null != this.sHomepageUrl) {
            os.write(this.sHomepageUrl, 8);
        }
        if (null != this.sUpdatepageUrl) {
            os.write(this.sUpdatepageUrl, 9);
        }
        if (null != this.sIconUrl) {
            os.write(this.sIconUrl, 10);
        }
        // Primitives cannot be null, so these go out on every call.
        os.write(this.bBootLoad, 11);
        os.write(this.iStatus, 12);
        if (null != this.sTip) {
            os.write(this.sTip, 13);
        }
        os.write(this.iFileSize, 14);
    }

    /**
     * Reads tags in the same ascending order as writeTo; the true flag on tags 0 to 4 makes
     * decoding fail when any of them is missing. When an optional string's tag is absent,
     * readString returns null, so the field holds null instead of its empty-string default. For
     * example, encoding with sTip null omits tag 13, and the decoded copy also has sTip null.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.sID = is.readString(0, true);
        this.sVersion = is.readString(1, true);
        this.sType = is.readString(2, true);
        this.sName = is.readString(3, true);
        this.sDllName = is.readString(4, true);
        this.sDescription = is.readString(5, false);
        this.sCreator = is.readString(6, false);
        this.sDownloadUrl = is.readString(7, false);
        this.sHomepageUrl = is.readString(8, false);
        this.sUpdatepageUrl = is.readString(9, false);
        this.sIconUrl = is.readString(10, false);
        // Passing the current field value as the default means an absent tag 11 leaves bBootLoad
        // as it was instead of resetting it; iStatus and iFileSize below behave the same way.
        this.bBootLoad = is.read(this.bBootLoad, 11, false);
        this.iStatus = is.read(this.iStatus, 12, false);
        this.sTip = is.readString(13, false);
        this.iFileSize = is.read(this.iFileSize, 14, false);
    }
}
