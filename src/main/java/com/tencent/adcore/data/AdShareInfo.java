/*
 * Holds share content (logo, title, subtitle and link URL) as an immutable object that can be
 * passed as a Parcelable or Java-serialized. The parcel constructor reads the four strings in the
 * order writeToParcel writes them: title, subtitle, logo, url. That order differs from the
 * argument order of the public constructor, which takes the logo first.
 */
package com.tencent.adcore.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class AdShareInfo implements Parcelable, Serializable {

    private String title;
    private String subtitle;
    private String logo;
    private String url;

    public AdShareInfo(String logo, String title, String subtitle, String url) {
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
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

    /**
     * Used only by CREATOR. Reordering these reads without also changing writeToParcel would swap
     * fields, for example reading the title into subtitle.
     */
    private AdShareInfo(Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        logo = parcel.readString();
        url = parcel.readString();
    }


    public static final Parcelable.Creator<AdShareInfo> CREATOR = new Parcelable.Creator<AdShareInfo>() {
        @Override
        public AdShareInfo createFromParcel(Parcel source) {
            return new AdShareInfo(source);
        }

        @Override
        public AdShareInfo[] newArray(int size) {
            return new AdShareInfo[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("title: ").append(title)
                .append(", subTitle: ").append(subtitle)
                .append(", logo: ").append(logo)
                .append(", url: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout that the private constructor reads back. Null
        // fields are written and restored as null.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(logo);
        dest.writeString(url);
    }
}
