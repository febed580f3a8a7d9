package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a work; num is its like count.
 */
public class ProductImg implements Parcelable {
    public String acsid, img, num;

    public ProductImg() {
    }

    ProductImg(Parcel in) {
        acsid = in.readString();
        img = in.readString();
        num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acsid);
        dest.writeString(img);
        dest.writeString(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductImg> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ProductImg> {
        @Override
        public ProductImg createFromParcel(Parcel in) {
            return new ProductImg(in);
        }

        @Override
        public ProductImg[] newArray(int size) {
            return new ProductImg[size];
        }
    }
}
