package dualsim.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the king-card SDK's result (outside code, not served): kingcard 1 yes, -1 no, 0 unknown. */
public class OrderCheckResult implements Parcelable {
    public int kingcard;
    public int product;
    public int operator;
    public String phoneNum;
    public String activationUrl;

    public OrderCheckResult() {
    }

    protected OrderCheckResult(Parcel in) {
        kingcard = in.readInt();
        product = in.readInt();
        operator = in.readInt();
        phoneNum = in.readString();
        activationUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kingcard);
        dest.writeInt(product);
        dest.writeInt(operator);
        dest.writeString(phoneNum);
        dest.writeString(activationUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderCheckResult> CREATOR = new Creator<OrderCheckResult>() {
        @Override
        public OrderCheckResult createFromParcel(Parcel in) {
            return new OrderCheckResult(in);
        }

        @Override
        public OrderCheckResult[] newArray(int size) {
            return new OrderCheckResult[size];
        }
    };
}
