/*
 * Describes one plugin as a JCE struct with eight fields: an ID, a name, a minimum and maximum
 * version, a URL, a uid and two flags. Each constructor applies the defaults and then copies a
 * leading run of these fields from its arguments. writeTo encodes the fields at tags 0 through 7,
 * and readFrom decodes the same tags, each required, so both sides must agree on the numbering.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PluginInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Both boolean flags stay true after construction unless the caller passes them explicitly.
     */
    public boolean bAbandon;
    public boolean bManaged;
    public int iMaxVersion;
    public int iMinVersion;
    public int iPluginID;
    public int iUid;
    public String sPluginName;
    public String sPluginURL;

    /**
     * The defaults are zero for the four ints, empty strings for the name and URL, and true for
     * both flags, so a fresh instance encodes without null strings.
     */
    public PluginInfo() {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
    }

    /**
     * Each overloaded constructor first applies the same defaults as the no-argument one. It then
     * overwrites only the parameters it takes, in field order starting from iPluginID.
     */
    public PluginInfo(int iPluginID) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
    }

    public PluginInfo(int iPluginID, String sPluginName) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
    }

    /**
     * For example, PluginInfo(5, "a", 2) ends with iPluginID 5, sPluginName "a", iMinVersion 2,
     * iMaxVersion 0, sPluginURL "", iUid 0 and both flags true.
     */
    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
    }

    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion, int iMaxVersion) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
        this.iMaxVersion = iMaxVersion;
    }

    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion, int iMaxVersion, String sPluginURL) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
        this.iMaxVersion = iMaxVersion;
        this.sPluginURL = sPluginURL;
    }

    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion, int iMaxVersion, String sPluginURL, int iUid) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
        this.iMaxVersion = iMaxVersion;
        this.sPluginURL = sPluginURL;
        this.iUid = iUid;
    }

    /**
     * Because bAbandon is left out here, it keeps its default of true while bManaged takes the
     * argument.
     */
    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion, int iMaxVersion, String sPluginURL, int iUid, boolean bManaged) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
        this.iMaxVersion = iMaxVersion;
        this.sPluginURL = sPluginURL;
        this.iUid = iUid;
        this.bManaged = bManaged;
    }

    /**
     * This is the only overload that sets all eight fields from arguments, and nothing checks
     * iMinVersion against iMaxVersion.
     */
    public PluginInfo(int iPluginID, String sPluginName, int iMinVersion, int iMaxVersion, String sPluginURL, int iUid, boolean bManaged, boolean bAbandon) {
        this.iPluginID = 0;
        this.sPluginName = "";
        this.iMinVersion = 0;
        this.iMaxVersion = 0;
        this.sPluginURL = "";
        this.iUid = 0;
        this.bManaged = true;
        this.bAbandon = true;
        this.iPluginID = iPluginID;
        this.sPluginName = sPluginName;
        this.iMinVersion = iMinVersion;
        this.iMaxVersion = iMaxVersion;
        this.sPluginURL = sPluginURL;
        this.iUid = iUid;
        this.bManaged = bManaged;
        this.bAbandon = bAbandon;
    }

    /**
     * Tag numbers 0 to 7 identify each field on the wire and must match readFrom and the peer's
     * definition. Renumbering or swapping them changes the encoded form.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iPluginID, 0);
        out.write(this.sPluginName, 1);
        out.write(this.iMinVersion, 2);
        out.write(this.iMaxVersion, 3);
        out.write(this.sPluginURL, 4);
        out.write(this.iUid, 5);
        out.write(this.bManaged, 6);
        out.write(this.bAbandon, 7);
    }

    /**
     * Every field is read as required, so input missing any of tags 0 to 7 fails to decode instead
     * of keeping a default.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // For the int and boolean reads, the current field value is passed only to pick the
        // overload and type; the decoded value replaces it.
        this.iPluginID = in.read(this.iPluginID, 0, true);
        this.sPluginName = in.readString(1, true);
        this.iMinVersion = in.read(this.iMinVersion, 2, true);
        this.iMaxVersion = in.read(this.iMaxVersion, 3, true);
        this.sPluginURL = in.readString(4, true);
        this.iUid = in.read(this.iUid, 5, true);
        this.bManaged = in.read(this.bManaged, 6, true);
        this.bAbandon = in.read(this.bAbandon, 7, true);
    }
}
