// Stand-in for the WNS SDK's UserId (not in the tree; outside code), written from its callers
// (AccountInfo, the auth helpers, OAuthClient): a user's uid, open id and uin, carried across
// processes as a Parcelable.
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserId implements Parcelable {
    public String uid;
    public String openId;
    public long uin;

    public UserId() {
    }

    public UserId(String uid, long uin) {
        this.uid = uid;
        this.uin = uin;
    }

    protected UserId(Parcel in) {
        uid = in.readString();
        openId = in.readString();
        uin = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(openId);
        dest.writeLong(uin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel in) {
            return new UserId(in);
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
