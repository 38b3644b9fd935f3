/*
 * Describes how a push notification is presented on the device, as a JCE struct of eleven fields.
 * These cover the notification layout, ring, vibration, lights, whether it can be cleared, the
 * notification id, sound file, icons and style. writeTo emits them under tags 0 to 10 in
 * declaration order, and readFrom reads them back under the same tags. The telescoping
 * constructors fill a leading run of fields and leave the rest at defaults. lights and style_id
 * default to 1, every other int to 0 and every String to the empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送通知栏样式
 */
public final class SXGStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_n_id = 0;

    /**
     * An n-argument constructor sets the first n fields in tag order. For example, new SXGStyle(2,
     * 1) sets builder_id to 2 and ring to 1, leaving vibrate at 0, lights at 1 and style_id at 1.
     * lights and style_id are the two fields whose default is not 0 or the empty string.
     */
    public SXGStyle(int builder_id) {
        this.builder_id = builder_id;
    }

    public SXGStyle(int builder_id, int ring) {
        this.builder_id = builder_id;
        this.ring = ring;
    }

    public SXGStyle(int builder_id, int ring, int vibrate) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
    }

    /**
     * ring_raw is the first String parameter. Passing null here means writeTo leaves tag 5 out of
     * the stream instead of writing an empty string.
     */
    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw, int lights) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
        this.lights = lights;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw, int lights, int icon_type) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
        this.lights = lights;
        this.icon_type = icon_type;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw, int lights, int icon_type, String icon_res) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
        this.lights = lights;
        this.icon_type = icon_type;
        this.icon_res = icon_res;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw, int lights, int icon_type, String icon_res, int style_id) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
        this.lights = lights;
        this.icon_type = icon_type;
        this.icon_res = icon_res;
        this.style_id = style_id;
    }

    public SXGStyle(int builder_id, int ring, int vibrate, int clearable, int n_id, String ring_raw, int lights, int icon_type, String icon_res, int style_id, String small_icon) {
        this.builder_id = builder_id;
        this.ring = ring;
        this.vibrate = vibrate;
        this.clearable = clearable;
        this.n_id = n_id;
        this.ring_raw = ring_raw;
        this.lights = lights;
        this.icon_type = icon_type;
        this.icon_res = icon_res;
        this.style_id = style_id;
        this.small_icon = small_icon;
    }

    /**
     * Keeps all declared defaults: zeros, empty strings, and 1 for lights and style_id. readFrom
     * then replaces any of these that the stream carries.
     */
    public SXGStyle() {

    }

    /**
     * 通知栏样式id
     */
    public int builder_id = 0;

    /**
     * 收到通知时是否响铃
     */
    public int ring = 0;

    /**
     * 收到通知时是否震动
     */
    public int vibrate = 0;

    /**
     * 是否可清除
     */
    public int clearable = 0;

    /**
     * 通知栏ID
     */
    public int n_id = 0;

    /**
     * 响铃音频文件
     */
    public String ring_raw = "";

    /**
     * 收到通知时是否响灯
     */
    public int lights = 1;

    /**
     * 图标类型
     */
    public int icon_type = 0;

    /**
     * 图标资源
     */
    public String icon_res = "";

    /**
     * 样式ID
     */
    public int style_id = 1;

    /**
     * 小icon
     */
    public String small_icon = "";

    /**
     * The eight int fields are written unconditionally, even when 0. The three String fields,
     * under tags 5, 8 and 10, are skipped only when null, so an empty string is still encoded.
     * Tags go out in ascending order, 0 to 10, matching readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.builder_id, 0);
        _os.write(this.ring, 1);
        _os.write(this.vibrate, 2);
        _os.write(this.clearable, 3);
        _os.write(this.n_id, 4);
        if (this.ring_raw != null) {
            _os.write(this.ring_raw, 5);
        }
        // lights is written even when it still holds its default of 1. A receiver therefore sees
        // an explicit 1 unless the caller changed it.
        _os.write(this.lights, 6);
        _os.write(this.icon_type, 7);
        if (this.icon_res != null) {
            _os.write(this.icon_res, 8);
        }
        _os.write(this.style_id, 9);
        if (this.small_icon != null) {
            _os.write(this.small_icon, 10);
        }
    }

    /**
     * Every tag is optional, and each int read falls back to the field's current value. On a
     * default-built object, a stream without tag 6 leaves lights at 1 and one without tag 9 leaves
     * style_id at 1, rather than 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.builder_id = _is.read(this.builder_id, 0, false);
        this.ring = _is.read(this.ring, 1, false);
        this.vibrate = _is.read(this.vibrate, 2, false);
        this.clearable = _is.read(this.clearable, 3, false);
        this.n_id = _is.read(this.n_id, 4, false);
        // The String reads take no fallback argument, unlike the int reads around them, so they do
        // not receive the field's current value.
        this.ring_raw = _is.readString(5, false);
        this.lights = _is.read(this.lights, 6, false);
        this.icon_type = _is.read(this.icon_type, 7, false);
        this.icon_res = _is.readString(8, false);
        this.style_id = _is.read(this.style_id, 9, false);
        this.small_icon = _is.readString(10, false);
    }
}
