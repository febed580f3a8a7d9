package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A work of an order's publisher.
 */
public class OrderPublisherImg implements Parcelable {
    public String acid, icon;

    public OrderPublisherImg() {
    }

    OrderPublisherImg(Parcel in) {
        acid = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acid);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderPublisherImg> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<OrderPublisherImg> {
        @Override
        public OrderPublisherImg createFromParcel(Parcel in) {
            return new OrderPublisherImg(in);
        }

        @Override
        public OrderPublisherImg[] newArray(int size) {
            return new OrderPublisherImg[size];
        }
    }
}
