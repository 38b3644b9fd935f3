/*
 * Immutable holder for four share strings (logo, title, subtitle, url) that can cross Android
 * component boundaries through Parcel and also through Java serialization. Values are set once in
 * the public constructor and read back through getters. CREATOR rebuilds an instance with the
 * private Parcel constructor, which must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.tencent.qqlive.qadcore.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class AdShareInfo implements Parcelable, Serializable {
    private String logo;
    private String title;
    private String subtitle;
    private String url;

    /**
     * Required by Parcelable: createFromParcel delegates to the private Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AdShareInfo> CREATOR =
            new Parcelable.Creator<AdShareInfo>() {
                @Override
                public AdShareInfo createFromParcel(Parcel source) {
                    return new AdShareInfo(source);
                }

                @Override
                public AdShareInfo[] newArray(int size) {
                    return new AdShareInfo[size];
                }
            };

    public AdShareInfo(String logo, String title, String subtitle, String url) {
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    /**
     * Reads title, subtitle, logo, url, matching writeToParcel rather than the public
     * constructor's argument order, so any new field must be added to both methods in the same
     * position.
     */
    private AdShareInfo(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        logo = in.readString();
        url = in.readString();
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        StringBuilder s = StringOptimizer.obtainStringBuilder();
        s.append("title: ").append(title)
                .append(", subTitle: ").append(subtitle)
                .append(", logo: ").append(logo)
                .append(", url: ").append(url);
        StringOptimizer.recycleStringBuilder(s);
        return s.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(logo);
        dest.writeString(url);
    }
}
