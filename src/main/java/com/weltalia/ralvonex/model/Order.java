package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A shoot order; carried in Intents as "order_info".
 */
public class Order implements Parcelable {
    public String ypid, uid, tuid, title, img, type;
    public String price, starttime, city, avastr, username, realname;
    public String birth, sex, role, is_check, profession, mobile;
    public String is_agree, is_about, ypbmstatus, optype, file, file_duration;
    public String longtime, yuyue, is_dipian, zhangshu, sgnum, ord;
    public String bm;
    public ArrayList<OrderImg> ypimg;
    public ArrayList<OrderPublisherImg> carmen;

    public Order() {
    }

    Order(Parcel in) {
        ypid = in.readString();
        uid = in.readString();
        tuid = in.readString();
        title = in.readString();
        img = in.readString();
        type = in.readString();
        price = in.readString();
        starttime = in.readString();
        city = in.readString();
        avastr = in.readString();
        username = in.readString();
        realname = in.readString();
        birth = in.readString();
        sex = in.readString();
        role = in.readString();
        is_check = in.readString();
        profession = in.readString();
        mobile = in.readString();
        is_agree = in.readString();
        is_about = in.readString();
        ypbmstatus = in.readString();
        optype = in.readString();
        file = in.readString();
        file_duration = in.readString();
        longtime = in.readString();
        yuyue = in.readString();
        is_dipian = in.readString();
        zhangshu = in.readString();
        sgnum = in.readString();
        ord = in.readString();
        bm = in.readString();
        ypimg = in.createTypedArrayList(OrderImg.CREATOR);
        carmen = in.createTypedArrayList(OrderPublisherImg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ypid);
        dest.writeString(uid);
        dest.writeString(tuid);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(starttime);
        dest.writeString(city);
        dest.writeString(avastr);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(birth);
        dest.writeString(sex);
        dest.writeString(role);
        dest.writeString(is_check);
        dest.writeString(profession);
        dest.writeString(mobile);
        dest.writeString(is_agree);
        dest.writeString(is_about);
        dest.writeString(ypbmstatus);
        dest.writeString(optype);
        dest.writeString(file);
        dest.writeString(file_duration);
        dest.writeString(longtime);
        dest.writeString(yuyue);
        dest.writeString(is_dipian);
        dest.writeString(zhangshu);
        dest.writeString(sgnum);
        dest.writeString(ord);
        dest.writeString(bm);
        dest.writeTypedList(ypimg);
        dest.writeTypedList(carmen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<Order> {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    }
}
