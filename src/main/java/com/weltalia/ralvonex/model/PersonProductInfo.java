package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a user's own works.
 */
public class PersonProductInfo implements Parcelable {
    public String acsid, img;

    public PersonProductInfo() {
    }

    PersonProductInfo(Parcel in) {
        acsid = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acsid);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonProductInfo> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<PersonProductInfo> {
        @Override
        public PersonProductInfo createFromParcel(Parcel in) {
            return new PersonProductInfo(in);
        }

        @Override
        public PersonProductInfo[] newArray(int size) {
            return new PersonProductInfo[size];
        }
    }
}
