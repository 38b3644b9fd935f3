/*
 * Describes an available upgrade in JCE form under tags 0 to 8: its VersionID, a platform, prompt
 * title and content, an app link, an md5 string, and three numeric prompt fields. writeTo omits
 * the version and the four strings when they are null but always writes the numeric fields, and
 * readFrom reads them back in the same tag order. CheckAppVersionUpgradeRsp carries it at tag 4,
 * and toString lists every field in one string.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpgradeVersion extends JceStruct {
    public VersionID version = null;
    public int platform = 0;
    public String prompt_title = "";
    public String prompt_content = "";
    public String app_link = "";
    public String app_md5 = "";
    public int should_prompt = 0;
    /**
     * prompt_type and prompt_freq are shorts, which selects the short overloads of write and read
     * at tags 7 and 8.
     */
    public short prompt_type = 0;
    public short prompt_freq = 0;

    public UpgradeVersion() {}

    public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5, int should_prompt, short prompt_type, short prompt_freq) {
        this.version = version;
        this.platform = platform;
        this.prompt_title = prompt_title;
        this.prompt_content = prompt_content;
        this.app_link = app_link;
        this.app_md5 = app_md5;
        this.should_prompt = should_prompt;
        this.prompt_type = prompt_type;
        this.prompt_freq = prompt_freq;
    }

    /**
     * Decode template for tag 0, shared by every UpgradeVersion decode in the process.
     */
    static VersionID cache_version = new VersionID();

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.version != null) {
            jceOutputStream.write(this.version, 0);
        }
        jceOutputStream.write(this.platform, 1);
        if (this.prompt_title != null) {
            jceOutputStream.write(this.prompt_title, 2);
        }
        if (this.prompt_content != null) {
            jceOutputStream.write(this.prompt_content, 3);
        }
        if (this.app_link != null) {
            jceOutputStream.write(this.app_link, 4);
        }
        if (this.app_md5 != null) {
            jceOutputStream.write(this.app_md5, 5);
        }
        jceOutputStream.write(this.should_prompt, 6);
        jceOutputStream.write(this.prompt_type, 7);
        jceOutputStream.write(this.prompt_freq, 8);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.version = (VersionID) jceInputStream.read(cache_version, 0, false);
        this.platform = jceInputStream.read(this.platform, 1, false);
        this.prompt_title = jceInputStream.readString(2, false);
        this.prompt_content = jceInputStream.readString(3, false);
        this.app_link = jceInputStream.readString(4, false);
        this.app_md5 = jceInputStream.readString(5, false);
        this.should_prompt = jceInputStream.read(this.should_prompt, 6, false);
        this.prompt_type = jceInputStream.read(this.prompt_type, 7, false);
        this.prompt_freq = jceInputStream.read(this.prompt_freq, 8, false);
    }

    @Override
    public String toString() {
        // Renders version through VersionID.toString, so VersionID(2,1,0,5) appears as
        // version=2.1.0.5. A null version prints as null.
        return "[version=" + this.version + ", platform=" + this.platform + ", prompt_title=" + this.prompt_title + ", prompt_content=" + this.prompt_content + ", app_link=" + this.app_link + ", app_md5=" + this.app_md5 + ", should_prompt=" + this.should_prompt + ", prompt_type=" + this.prompt_type + ", prompt_freq=" + this.prompt_freq;
    }
}
