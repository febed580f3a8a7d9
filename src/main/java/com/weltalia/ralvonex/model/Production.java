package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A photo work; carried in Intents as "product_info".
 */
public class Production implements Parcelable {
    public String acid, uid, name, des, icon, nums;
    public String num, clicknum, addtime, avastr, username, realname;
    public String role, shallurl;
    public ArrayList<ProductImg> carmens;

    public Production() {
    }

    Production(Parcel in) {
        acid = in.readString();
        uid = in.readString();
        name = in.readString();
        des = in.readString();
        icon = in.readString();
        nums = in.readString();
        num = in.readString();
        clicknum = in.readString();
        addtime = in.readString();
        avastr = in.readString();
        username = in.readString();
        realname = in.readString();
        role = in.readString();
        shallurl = in.readString();
        carmens = in.createTypedArrayList(ProductImg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acid);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(des);
        dest.writeString(icon);
        dest.writeString(nums);
        dest.writeString(num);
        dest.writeString(clicknum);
        dest.writeString(addtime);
        dest.writeString(avastr);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(role);
        dest.writeString(shallurl);
        dest.writeTypedList(carmens);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Production> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<Production> {
        @Override
        public Production createFromParcel(Parcel in) {
            return new Production(in);
        }

        @Override
        public Production[] newArray(int size) {
            return new Production[size];
        }
    }
}
