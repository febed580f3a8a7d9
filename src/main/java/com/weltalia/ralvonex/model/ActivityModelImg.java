package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of an event model.
 */
public class ActivityModelImg implements Parcelable {
    public String amcid, img;

    public ActivityModelImg() {
    }

    ActivityModelImg(Parcel in) {
        amcid = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amcid);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityModelImg> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ActivityModelImg> {
        @Override
        public ActivityModelImg createFromParcel(Parcel in) {
            return new ActivityModelImg(in);
        }

        @Override
        public ActivityModelImg[] newArray(int size) {
            return new ActivityModelImg[size];
        }
    }
}
