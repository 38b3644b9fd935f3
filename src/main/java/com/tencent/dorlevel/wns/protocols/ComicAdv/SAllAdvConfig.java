/*
 * Bundles nine optional ad configuration structs, one per tag 0 to 8, into a single JCE message
 * and converts it to and from the tagged binary form. writeTo emits each non-null slot under its
 * fixed tag. readFrom pulls the same tags back, using the static cache_ instances to tell the
 * stream which struct type each tag holds. The tag numbers are the wire contract shared with
 * whatever produces or reads this message, so writeTo and readFrom must keep the same field-to-tag
 * mapping.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAllAdvConfig extends JceStruct {
    /**
     * Type templates handed to readFrom, one per tag; they are static, so all instances share
     * them, and this class only passes them to the stream and never stores one in an instance
     * field. Three are built in their declarations and the other six in the static block, so all
     * nine are non-null before readFrom can run.
     */
    static SAdvConfig cache_AppAndroidConfig = null;
    static SAdvConfig cache_AppAndroidPicFeedsConfig = null;
    static SAdvConfig cache_AppAndroidVideoFeedsConfig = null;
    static SAdvConfig cache_AppIosConfig = new SAdvConfig();
    static SAdvConfig cache_AppIosPicFeedsConfig = null;
    static SAdvConfig cache_AppIosVideoFeedsConfig = null;
    static SAdvConfig cache_DefaultConfig = null;
    static SAdvConfig cache_MqAndroidConfig = new SAdvConfig();
    static SAdvConfig cache_MqIosConfig = new SAdvConfig();
    private static final long serialVersionUID = 0;
    /**
     * Each slot starts null and stays null unless it is set by a constructor, by the caller, or by
     * readFrom.
     */
    public SAdvConfig AppAndroidConfig = null;
    public SAdvConfig AppAndroidPicFeedsConfig = null;
    public SAdvConfig AppAndroidVideoFeedsConfig = null;
    public SAdvConfig AppIosConfig = null;
    public SAdvConfig AppIosPicFeedsConfig = null;
    public SAdvConfig AppIosVideoFeedsConfig = null;
    public SAdvConfig DefaultConfig = null;
    public SAdvConfig MqAndroidConfig = null;
    public SAdvConfig MqIosConfig = null;

    static {
        cache_AppAndroidConfig = new SAdvConfig();
        cache_DefaultConfig = new SAdvConfig();
        cache_AppIosPicFeedsConfig = new SAdvConfig();
        cache_AppIosVideoFeedsConfig = new SAdvConfig();
        cache_AppAndroidPicFeedsConfig = new SAdvConfig();
        cache_AppAndroidVideoFeedsConfig = new SAdvConfig();
    }

    public SAllAdvConfig() {
    }

    /**
     * The constructors take arguments in tag order, and each longer one adds the next tag; for
     * example, the three-argument form fills tags 0, 1 and 2 (MqIosConfig, AppIosConfig,
     * MqAndroidConfig) and leaves tags 3 to 8 null.
     */
    public SAllAdvConfig(SAdvConfig sMqIosConfig) {
        this.MqIosConfig = sMqIosConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig, SAdvConfig sDefaultConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
        this.DefaultConfig = sDefaultConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig, SAdvConfig sDefaultConfig, SAdvConfig sAppIosPicFeedsConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
        this.DefaultConfig = sDefaultConfig;
        this.AppIosPicFeedsConfig = sAppIosPicFeedsConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig, SAdvConfig sDefaultConfig, SAdvConfig sAppIosPicFeedsConfig, SAdvConfig sAppIosVideoFeedsConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
        this.DefaultConfig = sDefaultConfig;
        this.AppIosPicFeedsConfig = sAppIosPicFeedsConfig;
        this.AppIosVideoFeedsConfig = sAppIosVideoFeedsConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig, SAdvConfig sDefaultConfig, SAdvConfig sAppIosPicFeedsConfig, SAdvConfig sAppIosVideoFeedsConfig, SAdvConfig sAppAndroidPicFeedsConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
        this.DefaultConfig = sDefaultConfig;
        this.AppIosPicFeedsConfig = sAppIosPicFeedsConfig;
        this.AppIosVideoFeedsConfig = sAppIosVideoFeedsConfig;
        this.AppAndroidPicFeedsConfig = sAppAndroidPicFeedsConfig;
    }

    public SAllAdvConfig(SAdvConfig sMqIosConfig, SAdvConfig sAppIosConfig, SAdvConfig sMqAndroidConfig, SAdvConfig sAppAndroidConfig, SAdvConfig sDefaultConfig, SAdvConfig sAppIosPicFeedsConfig, SAdvConfig sAppIosVideoFeedsConfig, SAdvConfig sAppAndroidPicFeedsConfig, SAdvConfig sAppAndroidVideoFeedsConfig) {
        this.MqIosConfig = sMqIosConfig;
        this.AppIosConfig = sAppIosConfig;
        this.MqAndroidConfig = sMqAndroidConfig;
        this.AppAndroidConfig = sAppAndroidConfig;
        this.DefaultConfig = sDefaultConfig;
        this.AppIosPicFeedsConfig = sAppIosPicFeedsConfig;
        this.AppIosVideoFeedsConfig = sAppIosVideoFeedsConfig;
        this.AppAndroidPicFeedsConfig = sAppAndroidPicFeedsConfig;
        this.AppAndroidVideoFeedsConfig = sAppAndroidVideoFeedsConfig;
    }

    /**
     * Writes slots in ascending tag order and skips any null one, so an unset slot adds nothing to
     * the output; for example, an object built with the two-argument constructor emits only tags 0
     * and 1.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.MqIosConfig != null) {
            outputStream.write(this.MqIosConfig, 0);
        }
        if (this.AppIosConfig != null) {
            outputStream.write(this.AppIosConfig, 1);
        }
        if (this.MqAndroidConfig != null) {
            outputStream.write(this.MqAndroidConfig, 2);
        }
        if (this.AppAndroidConfig != null) {
            outputStream.write(this.AppAndroidConfig, 3);
        }
        if (this.DefaultConfig != null) {
            outputStream.write(this.DefaultConfig, 4);
        }
        if (this.AppIosPicFeedsConfig != null) {
            outputStream.write(this.AppIosPicFeedsConfig, 5);
        }
        if (this.AppIosVideoFeedsConfig != null) {
            outputStream.write(this.AppIosVideoFeedsConfig, 6);
        }
        if (this.AppAndroidPicFeedsConfig != null) {
            outputStream.write(this.AppAndroidPicFeedsConfig, 7);
        }
        if (this.AppAndroidVideoFeedsConfig != null) {
            outputStream.write(this.AppAndroidVideoFeedsConfig, 8);
        }
    }

    /**
     * Reads every tag from 0 to 8 as optional (false), so a message that lacks a tag does not fail
     * here. Each field is overwritten with whatever the stream returns for its tag, decoded with
     * the matching cache_ template.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.MqIosConfig = (SAdvConfig) inputStream.read(cache_MqIosConfig, 0, false);
        this.AppIosConfig = (SAdvConfig) inputStream.read(cache_AppIosConfig, 1, false);
        this.MqAndroidConfig = (SAdvConfig) inputStream.read(cache_MqAndroidConfig, 2, false);
        this.AppAndroidConfig = (SAdvConfig) inputStream.read(cache_AppAndroidConfig, 3, false);
        this.DefaultConfig = (SAdvConfig) inputStream.read(cache_DefaultConfig, 4, false);
        this.AppIosPicFeedsConfig = (SAdvConfig) inputStream.read(cache_AppIosPicFeedsConfig, 5, false);
        this.AppIosVideoFeedsConfig = (SAdvConfig) inputStream.read(cache_AppIosVideoFeedsConfig, 6, false);
        this.AppAndroidPicFeedsConfig = (SAdvConfig) inputStream.read(cache_AppAndroidPicFeedsConfig, 7, false);
        this.AppAndroidVideoFeedsConfig = (SAdvConfig) inputStream.read(cache_AppAndroidVideoFeedsConfig, 8, false);
    }
}
