package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a shoot order.
 */
public class OrderImg implements Parcelable {
    public String ypiid, img;

    public OrderImg() {
    }

    OrderImg(Parcel in) {
        ypiid = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ypiid);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderImg> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<OrderImg> {
        @Override
        public OrderImg createFromParcel(Parcel in) {
            return new OrderImg(in);
        }

        @Override
        public OrderImg[] newArray(int size) {
            return new OrderImg[size];
        }
    }
}
