/*
 * Creates MediaCodec encoders and decoders with device-specific adjustments. A static initializer
 * scans the platform codec list once, at class load, and records every encoder and decoder that
 * supports video/avc. buildDecoder checks that record and a fixed device list to decide whether to
 * use the software AVC decoder. buildEncoder builds a surface-input format with a bitrate from
 * getBitrate, then lets profileSetup raise the profile and lower the bitrate before configuring,
 * unless banProfileLazy reports the device as banned.
 */
package com.tencent.aekit.target.utils;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.SparseArray;

import com.tencent.ttpic.baseutils.log.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CodecBuilder {
    private static final String AVC_MIME = "video/avc";
    private static final String SAFE_DECODER = "OMX.google.h264.decoder";
    private static final String SAFE_ENCODER = "OMX.google.h264.encoder";
    public static final CodecBuilder INSTANCE = new CodecBuilder();
    /**
     * Device IDs in Build.MANUFACTURER-Build.MODEL form for which buildDecoder picks the software
     * AVC decoder instead of the platform default.
     */
    private static final List<String> mCodecBlackList;
    private static final ArrayList<String> mAVCEncoder = new ArrayList<>();
    /**
     * Filled by the static scan; buildDecoder only uses the software decoder if its name was found
     * here.
     */
    private static final ArrayList<String> mAVCDecoder = new ArrayList<>();
    /**
     * Device IDs, in the same form as mCodecBlackList, for which profileSetup leaves profile,
     * level and bitrate untouched.
     */
    static final ArrayList<String> profileBanList;
    /**
     * Computed on the first getBanProfile call and then cached, so the list lookup runs at most
     * once.
     */
    private static final Lazy<Boolean> banProfileLazy;

    private CodecBuilder() {
    }

    public final MediaCodec buildEncoder(String mime, int w, int h, int gop) throws IOException {
        MediaCodec codec;
        LogUtils.d("CodecBuilder", "buildEncoder: " + mime + ", " + w + ", " + h + ", " + gop);
        MediaFormat format = MediaFormat.createVideoFormat(mime, w, h);
        // COLOR_FormatSurface: input comes from a Surface
        format.setInteger("color-format", 2130708361);
        format.setInteger("bitrate", getBitrate(w * h));
        // The gop argument is stored as the frame rate, and the key-frame interval is one second,
        // so a key frame comes about every gop frames.
        format.setInteger("frame-rate", gop);
        format.setInteger("i-frame-interval", 1);
        codec = MediaCodec.createEncoderByType(mime);
        // Must run before configure, because configure reads the profile, level and bitrate that
        // profileSetup may write into format.
        profileSetup(codec, format, w, h);
        // CONFIGURE_FLAG_ENCODE
        codec.configure(format, null, null, 1);
        return codec;
    }

    public final int getBitrate(int pixelCount) {
        // Two tiers by pixel count: 1280x720 is 921600, at or under 1440000, giving 15728640;
        // 1920x1080 is 2073600, giving 20971520.
        return pixelCount <= 1440000 ? 15728640 : 20971520;
    }

    private final boolean getBanProfile() {
        return banProfileLazy.getValue();
    }

    private final void profileSetup(MediaCodec codec, MediaFormat format, int w, int h) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("profileSetup: ");
        stringBuilder.append(Build.MANUFACTURER);
        stringBuilder.append('-');
        stringBuilder.append(Build.MODEL);
        stringBuilder.append(", api level ");
        stringBuilder.append(Build.VERSION.SDK_INT);
        LogUtils.d("CodecBuilder", stringBuilder.toString());
        // Profiles are only set above API 23 on devices not in profileBanList; otherwise the
        // format keeps the base bitrate and no profile.
        if (Build.VERSION.SDK_INT > 23 && !getBanProfile()) {
            CodecCapabilities codecCapabilities = codec.getCodecInfo().getCapabilitiesForType("video/avc");
            SparseArray profileLevelMap = new SparseArray();
            CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
            if (profileLevels != null) {
                for (CodecProfileLevel codecProfileLevel : profileLevels) {
                    profileLevelMap.put(codecProfileLevel.profile, codecProfileLevel);
                }
            }
            // 8 = AVCProfileHigh, 2 = AVCProfileMain
            if (profileLevelMap.get(8) != null) {
                format.setInteger("profile", 8);
                format.setInteger("level", ((CodecProfileLevel) profileLevelMap.get(8)).level);
                // High profile divides the base bitrate by 1.3 twice, so 15728640 becomes about
                // 9.3 million.
                format.setInteger("bitrate", (int) ((((float) getBitrate(w * h)) / 1.3f) / 1.3f));
                LogUtils.d("CodecBuilder", "profileSetup: high");
                return;
            } else if (profileLevelMap.get(2) != null) {
                format.setInteger("profile", 2);
                format.setInteger("level", ((CodecProfileLevel) profileLevelMap.get(2)).level);
                // Main divides once, so 15728640 becomes about 12.1 million; with neither profile
                // the format stays as built.
                format.setInteger("bitrate", (int) (((float) getBitrate(w * h)) / 1.3f));
                LogUtils.d("CodecBuilder", "profileSetup: main");
                return;
            } else {
                return;
            }
        }
        LogUtils.w("CodecBuilder", "profileSetup: banded");
    }

    public final MediaCodec buildDecoder(String mime) throws IOException {
        String deviceID = Build.MANUFACTURER + "-" + Build.MODEL;
        MediaCodec decoder;
        // The mime match ignores case, and all three conditions must hold; otherwise the platform
        // picks its default decoder for the type.
        if (StringsKt.equals(AVC_MIME, mime, true) && mCodecBlackList.contains(deviceID) && mAVCDecoder.contains(SAFE_DECODER)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("buildDecoder: create safe decoder OMX.google.h264.decoder for ");
            stringBuilder.append(deviceID);
            LogUtils.e("CodecBuilder", stringBuilder.toString());
            decoder = MediaCodec.createByCodecName(SAFE_DECODER);
            return decoder;
        }
        decoder = MediaCodec.createDecoderByType(mime);
        return decoder;
    }

    static {
        mCodecBlackList = CollectionsKt.listOf("Meitu-MP1701", "Meitu-MP1709", "Meitu-MP1605");
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            String[] types = mci.getSupportedTypes();
            for (String type : types) {
                if (Intrinsics.areEqual("video/avc", type)) {
                    if (mci.isEncoder()) {
                        mAVCEncoder.add(mci.getName());
                    } else {
                        mAVCDecoder.add(mci.getName());
                    }
                    // each codec is recorded only once
                    break;
                }
            }
        }
        profileBanList = CollectionsKt.arrayListOf("Xiaomi-MI 5", "vivo-vivo X6S A");
        banProfileLazy = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return CodecBuilder.profileBanList.contains(Build.MANUFACTURER + "-" + Build.MODEL);
            }
        });
    }
}
