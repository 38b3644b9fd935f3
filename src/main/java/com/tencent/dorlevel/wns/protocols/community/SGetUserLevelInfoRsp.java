/*
 * Carries a user level response in the JCE format: ret, errmsg, exp, level, level_name,
 * next_level, is_pass_exam, and a list of SUserLevelRecord under tags 0 to 7. Defaults come from
 * field initializers, which run before any constructor body. Each constructor then sets errmsg and
 * a leading run of fields. writeTo skips the three reference fields when they are null, and
 * readFrom reads every tag as optional, using the shared cache_growth_records as the list sample.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetUserLevelInfoRsp extends JceStruct {
    /**
     * Static sample list for decoding tag 7. It is shared by every instance, so changing it
     * affects all later reads.
     */
    static ArrayList<SUserLevelRecord> cache_growth_records = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * These initializers give each instance its defaults before the constructor runs. For example,
     * new SGetUserLevelInfoRsp(3) ends with ret 3, exp 0, level_name "" and growth_records null.
     */
    public int ret = 0;
    public String errmsg;
    public ArrayList<SUserLevelRecord> growth_records = null;
    public long exp = 0;
    public int level = 0;
    public String level_name = "";
    public int next_level = 0;
    public int is_pass_exam = 0;

    static {
        // One record supplies the element type that erasure hides from the reader.
        cache_growth_records.add(new SUserLevelRecord());
    }

    /**
     * With all defaults, writeTo emits tags 0 to 6 and leaves out tag 7 because growth_records is
     * null.
     */
    public SGetUserLevelInfoRsp() {
        this.errmsg = "";
    }

    public SGetUserLevelInfoRsp(int ret) {
        this.errmsg = "";
        this.ret = ret;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp, int level) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
        this.level = level;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp, int level, String level_name) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
        this.level = level;
        this.level_name = level_name;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp, int level, String level_name, int next_level) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
        this.level = level;
        this.level_name = level_name;
        this.next_level = next_level;
    }

    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp, int level, String level_name, int next_level, int is_pass_exam) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
        this.level = level;
        this.level_name = level_name;
        this.next_level = next_level;
        this.is_pass_exam = is_pass_exam;
    }

    /**
     * growth_records is stored by reference, so later changes to the caller's list are seen here.
     */
    public SGetUserLevelInfoRsp(int ret, String errmsg, long exp, int level, String level_name, int next_level, int is_pass_exam, ArrayList<SUserLevelRecord> growth_records) {
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.exp = exp;
        this.level = level;
        this.level_name = level_name;
        this.next_level = next_level;
        this.is_pass_exam = is_pass_exam;
        this.growth_records = growth_records;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        outputStream.write(this.exp, 2);
        outputStream.write(this.level, 3);
        if (this.level_name != null) {
            outputStream.write(this.level_name, 4);
        }
        outputStream.write(this.next_level, 5);
        outputStream.write(this.is_pass_exam, 6);
        if (this.growth_records != null) {
            outputStream.write(this.growth_records, 7);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
        this.exp = inputStream.read(this.exp, 2, false);
        this.level = inputStream.read(this.level, 3, false);
        this.level_name = inputStream.readString(4, false);
        this.next_level = inputStream.read(this.next_level, 5, false);
        this.is_pass_exam = inputStream.read(this.is_pass_exam, 6, false);
        // The result is cast to a raw ArrayList, with the element type given by the shared sample.
        this.growth_records = (ArrayList) inputStream.read((Object) cache_growth_records, 7, false);
    }
}
