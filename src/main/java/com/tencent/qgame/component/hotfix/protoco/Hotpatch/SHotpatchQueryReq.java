/*
 * Hot patch query request in the JCE struct format. writeTo emits each field under a fixed numeric
 * tag from 0 to 10, and readFrom reads the same tags back in the same order. The tag numbers are
 * the wire contract shared with the other side, so both methods must change together, and a new
 * field needs an unused tag.
 */
package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 热补丁请求
 */
public final class SHotpatchQueryReq extends JceStruct {

    /**
     * 拉取时间
     */
    public int tt = 0;
    /**
     * 客户端当前补丁ID
     */
    public int cur_ver = 0;
    /**
     * 热补丁类型
     */
    public int type = 0;
    /**
     * 客户端SDK版本
     */
    public int sdk_ver = 0;
    /**
     * 客户端设备机型型号
     */
    public String model = "";
    /**
     * 客户端APK版本
     */
    public String release_frame_ver = "";
    /**
     * 客户端appid
     */
    public String appid = "";
    /**
     * 用户账号
     */
    public long uid = 0;
    /**
     * 设备IMEI号
     */
    public String app_info_imei = "";
    /**
     * 客户端软件版本名称
     */
    public String app_info_ver_name = "";
    /**
     * 客户端软件版本号
     */
    public long app_info_ver_code = 0;

    /**
     * Leaves every field at its declared default, so an empty instance can be created and then
     * filled by readFrom.
     */
    public SHotpatchQueryReq() {
    }

    /**
     * Stores each argument as given, including null strings, which writeTo then omits.
     */
    public SHotpatchQueryReq(int tt, int cur_ver, int type, int sdk_ver, String model, String release_frame_ver, String appid, long uid, String app_info_imei, String app_info_ver_name, long app_info_ver_code) {
        this.tt = tt;
        this.cur_ver = cur_ver;
        this.type = type;
        this.sdk_ver = sdk_ver;
        this.model = model;
        this.release_frame_ver = release_frame_ver;
        this.appid = appid;
        this.uid = uid;
        this.app_info_imei = app_info_imei;
        this.app_info_ver_name = app_info_ver_name;
        this.app_info_ver_code = app_info_ver_code;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(tt, 0);
        _os.write(cur_ver, 1);
        _os.write(type, 2);
        _os.write(sdk_ver, 3);
        // String fields are written only when non-null, so a null drops that tag from the output;
        // numeric fields are always written, even when zero.
        if (null != model) {
            _os.write(model, 4);
        }
        if (null != release_frame_ver) {
            _os.write(release_frame_ver, 5);
        }
        if (null != appid) {
            _os.write(appid, 6);
        }
        // uid and app_info_ver_code are longs at tags 7 and 10, so they must be read back into
        // long fields.
        _os.write(uid, 7);
        if (null != app_info_imei) {
            _os.write(app_info_imei, 8);
        }
        if (null != app_info_ver_name) {
            _os.write(app_info_ver_name, 9);
        }
        _os.write(app_info_ver_code, 10);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Each numeric read passes the field's current value, its tag and false.
        tt = _os.read(tt, 0, false);
        cur_ver = _os.read(cur_ver, 1, false);
        type = _os.read(type, 2, false);
        sdk_ver = _os.read(sdk_ver, 3, false);
        // String reads take only the tag and the flag, with no current value passed in.
        model = _os.readString(4, false);
        release_frame_ver = _os.readString(5, false);
        appid = _os.readString(6, false);
        uid = _os.read(uid, 7, false);
        app_info_imei = _os.readString(8, false);
        app_info_ver_name = _os.readString(9, false);
        app_info_ver_code = _os.read(app_info_ver_code, 10, false);
    }

    static int cache_type = 0;

}
