/*
 * Mutable bundle of SPA ad parameters, a type code plus three strings, passed between components
 * via Parcel or Java serialization. Callers use the no-argument constructor and then fill the
 * public fields directly. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.tencent.qqlive.qadcore.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

// spa相关参数
public class SpaParams implements Parcelable, Serializable {
    public static final int TYPE_NOT_SPA = 0;
    public static final int TYPE_SPA_EXTERNAL_LINK = 1;
    public static final int TYPE_SPA_DOWNLOAD = 2;
    public static final int TYPE_SPA_OPEN_APP = 3;

    /**
     * Left at 0, which equals TYPE_NOT_SPA, when the no-argument constructor is used and nothing
     * is assigned.
     */
    public int spaType;
    public String spaAid;
    public String spaEffectUrl;
    public String spaPosId;

    public static final Parcelable.Creator<SpaParams> CREATOR = new Parcelable.Creator<SpaParams>() {
        @Override
        public SpaParams createFromParcel(Parcel in) {
            return new SpaParams(in);
        }

        @Override
        public SpaParams[] newArray(int size) {
            return new SpaParams[size];
        }
    };

    public SpaParams() {
    }

    /**
     * The order is spaType, spaEffectUrl, spaAid, spaPosId, which mirrors writeToParcel rather
     * than the declaration order. It is protected so subclasses can chain to it.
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
        StringBuilder s = StringOptimizer.obtainStringBuilder();
        s.append("spaType: ").append(spaType)
                .append(", spaAid: ").append(spaAid)
                .append(", spaPosId: ").append(spaPosId)
                .append(", spaEffectUrl: ").append(spaEffectUrl);
        StringOptimizer.recycleStringBuilder(s);
        return s.toString();
    }
}
