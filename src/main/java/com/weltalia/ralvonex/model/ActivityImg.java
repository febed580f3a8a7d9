package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of an event.
 */
public class ActivityImg implements Parcelable {
    public String aiid, img, addtime;

    public ActivityImg() {
    }

    ActivityImg(Parcel in) {
        aiid = in.readString();
        img = in.readString();
        addtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aiid);
        dest.writeString(img);
        dest.writeString(addtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityImg> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ActivityImg> {
        @Override
        public ActivityImg createFromParcel(Parcel in) {
            return new ActivityImg(in);
        }

        @Override
        public ActivityImg[] newArray(int size) {
            return new ActivityImg[size];
        }
    }
}
