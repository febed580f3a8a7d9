package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A user (the logged-in one or one of a list); carried in Intents as "user_info" / "userinfo".
 */
public class User implements Parcelable {
    public String uid, type, pwd, username, icon, realname;
    public String sex, role, is_check, ic_icon, province, city;
    public String mobile, birth, baojiao, price, other_qq, other_weixin;
    public String other_weibo, is_mobile, addtime, status, sign, remark;
    public String school, profession, token, is_zp, opstatus, third_type;
    public String third_openId, is_about, distance, totallikenum;
    public ArrayList<Production> carmen;

    public User() {
    }

    User(Parcel in) {
        uid = in.readString();
        type = in.readString();
        pwd = in.readString();
        username = in.readString();
        icon = in.readString();
        realname = in.readString();
        sex = in.readString();
        role = in.readString();
        is_check = in.readString();
        ic_icon = in.readString();
        province = in.readString();
        city = in.readString();
        mobile = in.readString();
        birth = in.readString();
        baojiao = in.readString();
        price = in.readString();
        other_qq = in.readString();
        other_weixin = in.readString();
        other_weibo = in.readString();
        is_mobile = in.readString();
        addtime = in.readString();
        status = in.readString();
        sign = in.readString();
        remark = in.readString();
        school = in.readString();
        profession = in.readString();
        token = in.readString();
        is_zp = in.readString();
        opstatus = in.readString();
        third_type = in.readString();
        third_openId = in.readString();
        is_about = in.readString();
        distance = in.readString();
        totallikenum = in.readString();
        carmen = in.createTypedArrayList(Production.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(type);
        dest.writeString(pwd);
        dest.writeString(username);
        dest.writeString(icon);
        dest.writeString(realname);
        dest.writeString(sex);
        dest.writeString(role);
        dest.writeString(is_check);
        dest.writeString(ic_icon);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(mobile);
        dest.writeString(birth);
        dest.writeString(baojiao);
        dest.writeString(price);
        dest.writeString(other_qq);
        dest.writeString(other_weixin);
        dest.writeString(other_weibo);
        dest.writeString(is_mobile);
        dest.writeString(addtime);
        dest.writeString(status);
        dest.writeString(sign);
        dest.writeString(remark);
        dest.writeString(school);
        dest.writeString(profession);
        dest.writeString(token);
        dest.writeString(is_zp);
        dest.writeString(opstatus);
        dest.writeString(third_type);
        dest.writeString(third_openId);
        dest.writeString(is_about);
        dest.writeString(distance);
        dest.writeString(totallikenum);
        dest.writeTypedList(carmen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<User> {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    }
}
