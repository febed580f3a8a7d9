package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A model of an event, with her pictures.
 */
public class ActivityModel implements Parcelable {
    public String name, des;
    public ArrayList<ActivityModelImg> modelimg;

    public ActivityModel() {
    }

    /** The address of her first picture, or null when she has none. */
    public String firstImg() {
        return (modelimg != null && modelimg.size() > 0) ? modelimg.get(0).img : null;
    }

    ActivityModel(Parcel in) {
        name = in.readString();
        des = in.readString();
        modelimg = in.createTypedArrayList(ActivityModelImg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(des);
        dest.writeTypedList(modelimg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityModel> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ActivityModel> {
        @Override
        public ActivityModel createFromParcel(Parcel in) {
            return new ActivityModel(in);
        }

        @Override
        public ActivityModel[] newArray(int size) {
            return new ActivityModel[size];
        }
    }
}
