/*
 * Holds an ad's open-app settings, native URL and mini program settings, and carries them between
 * components as a Parcelable; it also declares Serializable. The fields are public and also have
 * getters and setters, except spaParams, which is reachable only as a field. isOpenAppEnable adds
 * a completeness check on top of the stored flag.
 */
package com.tencent.qqlive.qadcore.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class AdCoreItem implements Parcelable, Serializable {
    public boolean openAppEnable;
    public String openAppScheme;
    public String openAppPackage;
    public String openAppName;
    public String nativeUrl;
    public String miniProgramPath;
    public String miniProgramUsername;
    public int miniProgramEnv;
    public SpaParams spaParams;

    public AdCoreItem() {

    }

    public boolean isOpenAppEnable() {
        // Name, scheme and package must all be non-empty; for example, a flag of true with an
        // empty openAppName still returns false.
        if (TextUtils.isEmpty(openAppName) || TextUtils.isEmpty(openAppScheme) || TextUtils.isEmpty(openAppPackage)) {
           return false;
        }

        return openAppEnable;
    }

    public void setOpenAppEnable(boolean openAppEnable) {
        this.openAppEnable = openAppEnable;
    }

    public String getOpenAppScheme() {
        return openAppScheme;
    }

    public void setOpenAppScheme(String openAppScheme) {
        this.openAppScheme = openAppScheme;
    }

    public String getOpenAppPackage() {
        return openAppPackage;
    }

    public void setOpenAppPackage(String openAppPackage) {
        this.openAppPackage = openAppPackage;
    }

    public String getOpenAppName() {
        return openAppName;
    }

    public void setOpenAppName(String openAppName) {
        this.openAppName = openAppName;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramUsername() {
        return miniProgramUsername;
    }

    public void setMiniProgramUsername(String miniProgramUsername) {
        this.miniProgramUsername = miniProgramUsername;
    }

    public int getMiniProgramEnv() {
        return miniProgramEnv;
    }

    public void setMiniProgramEnv(int miniProgramEnv) {
        this.miniProgramEnv = miniProgramEnv;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with miniProgramUsername
     * before miniProgramPath in both, so adding or moving a field means changing both methods
     * together.
     */
    protected AdCoreItem(Parcel in) {
        // The boolean travels as one byte, and any non-zero byte reads as true.
        openAppEnable = in.readByte() != 0;
        openAppScheme = in.readString();
        openAppPackage = in.readString();
        openAppName = in.readString();
        nativeUrl = in.readString();
        miniProgramUsername = in.readString();
        miniProgramPath = in.readString();
        miniProgramEnv = in.readInt();
        // spaParams may be null and is restored with its own class's loader.
        spaParams = in.readParcelable(SpaParams.class.getClassLoader());
    }

    /**
     * Parcelable requires this creator to rebuild items from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<AdCoreItem> CREATOR = new Creator<AdCoreItem>() {
        @Override
        public AdCoreItem createFromParcel(Parcel in) {
            return new AdCoreItem(in);
        }

        @Override
        public AdCoreItem[] newArray(int size) {
            return new AdCoreItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (openAppEnable ? 1 : 0));
        dest.writeString(openAppScheme);
        dest.writeString(openAppPackage);
        dest.writeString(openAppName);
        dest.writeString(nativeUrl);
        dest.writeString(miniProgramUsername);
        dest.writeString(miniProgramPath);
        dest.writeInt(miniProgramEnv);
        dest.writeParcelable(spaParams,flags);
    }
}
