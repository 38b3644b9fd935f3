/*
 * Hot patch report request in the JCE struct format. It carries the patch type and ID together
 * with an event key and result, plus client identity fields. writeTo emits tags 0 to 10, and
 * readFrom reads those same tags back. The tag-to-field mapping must stay identical in both
 * methods for the other side to decode it.
 */
package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 热补丁上报请求
 */
public final class SHotpatchReportReq extends JceStruct {

    /**
     * 热补丁类型
     */
    public int type = 0;
    /**
     * 补丁ID
     */
    public int patch_id = 0;
    /**
     * 事件标识
     */
    public int event_key = 0;
    /**
     * 事件结果
     */
    public int event_result = 0;
    /**
     * 客户端渠道号
     */
    public String channel = "";
    /**
     * 客户端appid
     */
    public String appid = "";
    /**
     * 进程
     */
    public String process = "";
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
     * Leaves all fields at their declared defaults, so readFrom can fill an empty instance.
     */
    public SHotpatchReportReq() {
    }

    /**
     * Argument order follows tag order: type is 0, patch_id 1, event_key 2, event_result 3, and so
     * on through app_info_ver_code at 10.
     */
    public SHotpatchReportReq(int type, int patch_id, int event_key, int event_result, String channel, String appid, String process, long uid, String app_info_imei, String app_info_ver_name, long app_info_ver_code) {
        this.type = type;
        this.patch_id = patch_id;
        this.event_key = event_key;
        this.event_result = event_result;
        this.channel = channel;
        this.appid = appid;
        this.process = process;
        this.uid = uid;
        this.app_info_imei = app_info_imei;
        this.app_info_ver_name = app_info_ver_name;
        this.app_info_ver_code = app_info_ver_code;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The four int fields at tags 0-3 are always written, even when zero.
        _os.write(type, 0);
        _os.write(patch_id, 1);
        _os.write(event_key, 2);
        _os.write(event_result, 3);
        // Each string field is written only when non-null, so a null channel, appid, process, IMEI
        // or version name drops its tag from the output.
        if (null != channel) {
            _os.write(channel, 4);
        }
        if (null != appid) {
            _os.write(appid, 5);
        }
        if (null != process) {
            _os.write(process, 6);
        }
        // uid at tag 7 and app_info_ver_code at tag 10 are longs and are written unconditionally.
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
        // Numeric reads pass the field's current value with its tag and false.
        type = _os.read(type, 0, false);
        patch_id = _os.read(patch_id, 1, false);
        event_key = _os.read(event_key, 2, false);
        event_result = _os.read(event_result, 3, false);
        // String reads use only the tag and the false flag.
        channel = _os.readString(4, false);
        appid = _os.readString(5, false);
        process = _os.readString(6, false);
        uid = _os.read(uid, 7, false);
        app_info_imei = _os.readString(8, false);
        app_info_ver_name = _os.readString(9, false);
        app_info_ver_code = _os.read(app_info_ver_code, 10, false);
    }

    static int cache_type = 0;

}
