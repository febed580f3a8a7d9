package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who signed up to an event.
 */
public class ActivityApplyUser implements Parcelable {
    public String uid, avastr, username, realname;

    public ActivityApplyUser() {
    }

    ActivityApplyUser(Parcel in) {
        uid = in.readString();
        avastr = in.readString();
        username = in.readString();
        realname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(avastr);
        dest.writeString(username);
        dest.writeString(realname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityApplyUser> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<ActivityApplyUser> {
        @Override
        public ActivityApplyUser createFromParcel(Parcel in) {
            return new ActivityApplyUser(in);
        }

        @Override
        public ActivityApplyUser[] newArray(int size) {
            return new ActivityApplyUser[size];
        }
    }
}
