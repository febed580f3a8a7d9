package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the photo gallery, built from the other picture models.
 */
public class ImageInfo implements Parcelable {
    public String id, img, likeNum, addTime;

    public ImageInfo() {
    }

    ImageInfo(Parcel in) {
        id = in.readString();
        img = in.readString();
        likeNum = in.readString();
        addTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(likeNum);
        dest.writeString(addTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ImageInfo> {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    }
}
