/*
 * Hot patch query response in the JCE struct format, with tags 0 through 8 written by writeTo and
 * read back in the same order by readFrom. Each field must keep the same tag in both methods.
 */
package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 热补丁回包
 */
public final class SHotpatchQueryRsp extends JceStruct {

    /**
     * ID
     */
    public int id = 0;
    /**
     * APP 版本
     */
    public int app_ver = 0;
    /**
     * 补丁id
     */
    public int patch_id = 0;
    /**
     * 补丁名称
     */
    public String patch_name = "";
    /**
     * URL
     */
    public String url = "";
    /**
     * MD5
     */
    public String md5 = "";
    /**
     * 生成patch时间戳
     */
    public long patch_ts = 0;
    /**
     * 热补丁类型
     */
    public int type = 0;

    /**
     * Defaults to 5, unlike the other numeric fields, which start at 0; readFrom passes this value
     * along with tag 8.
     */
    public int pro_kill_time = 5;

    /**
     * Creates an instance with defaults, ready for readFrom, with pro_kill_time at 5.
     */
    public SHotpatchQueryRsp() {
    }

    /**
     * Assigns all nine fields directly, so a caller can set pro_kill_time to any value, including
     * 0.
     */
    public SHotpatchQueryRsp(int id, int app_ver, int patch_id, String patch_name, String url, String md5, long patch_ts, int type, int pro_kill_time) {
        this.id = id;
        this.app_ver = app_ver;
        this.patch_id = patch_id;
        this.patch_name = patch_name;
        this.url = url;
        this.md5 = md5;
        this.patch_ts = patch_ts;
        this.type = type;
        this.pro_kill_time = pro_kill_time;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(app_ver, 1);
        _os.write(patch_id, 2);
        // patch_name, url and md5 are written only when non-null; the numeric fields at tags 0-2
        // and 6-8 are always written.
        if (null != patch_name) {
            _os.write(patch_name, 3);
        }
        if (null != url) {
            _os.write(url, 4);
        }
        if (null != md5) {
            _os.write(md5, 5);
        }
        _os.write(patch_ts, 6);
        _os.write(type, 7);
        _os.write(pro_kill_time, 8);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Reads mirror writeTo tag for tag, passing each numeric field's current value and false.
        id = _os.read(id, 0, false);
        app_ver = _os.read(app_ver, 1, false);
        patch_id = _os.read(patch_id, 2, false);
        // The three strings are read by tag alone, with no current value passed.
        patch_name = _os.readString(3, false);
        url = _os.readString(4, false);
        md5 = _os.readString(5, false);
        patch_ts = _os.read(patch_ts, 6, false);
        type = _os.read(type, 7, false);
        pro_kill_time = _os.read(pro_kill_time, 8, false);

    }

    static int cache_type = 0;

}
