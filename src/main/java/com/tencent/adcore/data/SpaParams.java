/*
 * Carries third-party SPA ad parameters: a type code from the TYPE_ constants plus an effect URL,
 * an account aid and a position id. The object can be passed as a Parcelable or Java-serialized.
 * Fields are public and are set directly after the no-argument constructor. The parcel constructor
 * and writeToParcel must keep the same order: the type first as an int, then the three strings.
 */
package com.tencent.adcore.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

/**
 * 第三方SPA模式相关参数
 */
public class SpaParams implements Parcelable, Serializable {
    //非SPA模式
    public static final int TYPE_NOT_SPA = 0;
    //第三方落地页模式
    public static final int TYPE_SPA_EXTERNAL_LINK = 1;
    //SPA 下载模式
    public static final int TYPE_SPA_DOWNLOAD = 2;
    //SPA 拉起模式
    public static final int TYPE_SPA_OPEN_APP = 3;

    // SPA 类型
    public int spaType;
    // 第3方URL
    public String spaEffectUrl;
    // 第3方SPA广告账号aid
    public String spaAid;
    // 第3方的广告位信息
    public String spaPosId;

    /**
     * Leaves spaType at 0, which equals TYPE_NOT_SPA, and leaves all three strings null.
     */
    public SpaParams() {
    }

    public static final Creator<SpaParams> CREATOR = new Creator<SpaParams>() {
        @Override
        public SpaParams createFromParcel(Parcel in) {
            return new SpaParams(in);
        }

        @Override
        public SpaParams[] newArray(int size) {
            return new SpaParams[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: the int type, then the effect URL, the aid and the
     * position id.
     */
    protected SpaParams(Parcel in) {
        spaType = in.readInt();
        spaEffectUrl = in.readString();
        spaAid = in.readString();
        spaPosId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(spaType);
        dest.writeString(spaEffectUrl);
        dest.writeString(spaAid);
        dest.writeString(spaPosId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("spaType: ").append(spaType)
                .append(", spaAid: ").append(spaAid)
                .append(", spaPosId: ").append(spaPosId)
                .append(", spaEffectUrl: ").append(spaEffectUrl);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
