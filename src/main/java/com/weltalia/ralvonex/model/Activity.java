package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * An event ("activity") as the backend sends it; carried in Intents as "activity_info".
 */
public class Activity implements Parcelable {
    public String aid, uid, title, img, price, starttime;
    public String endtime, city, address, lat, lng, status;
    public String acbmstatus, weburl, file, file_duration, num, cpnum;
    public String bmnum, avastr, username, realname, birth, sex;
    public String is_check;
    public ArrayList<ActivityImg> activeimg;
    public ArrayList<ActivityModel> model;
    public ArrayList<ActivityApplyUser> bm;

    public Activity() {
    }

    Activity(Parcel in) {
        aid = in.readString();
        uid = in.readString();
        title = in.readString();
        img = in.readString();
        price = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        city = in.readString();
        address = in.readString();
        lat = in.readString();
        lng = in.readString();
        status = in.readString();
        acbmstatus = in.readString();
        weburl = in.readString();
        file = in.readString();
        file_duration = in.readString();
        num = in.readString();
        cpnum = in.readString();
        bmnum = in.readString();
        avastr = in.readString();
        username = in.readString();
        realname = in.readString();
        birth = in.readString();
        sex = in.readString();
        is_check = in.readString();
        activeimg = in.createTypedArrayList(ActivityImg.CREATOR);
        model = in.createTypedArrayList(ActivityModel.CREATOR);
        bm = in.createTypedArrayList(ActivityApplyUser.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(price);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(status);
        dest.writeString(acbmstatus);
        dest.writeString(weburl);
        dest.writeString(file);
        dest.writeString(file_duration);
        dest.writeString(num);
        dest.writeString(cpnum);
        dest.writeString(bmnum);
        dest.writeString(avastr);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(birth);
        dest.writeString(sex);
        dest.writeString(is_check);
        dest.writeTypedList(activeimg);
        dest.writeTypedList(model);
        dest.writeTypedList(bm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Activity> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<Activity> {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    }
}
