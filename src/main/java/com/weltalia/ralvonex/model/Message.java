package com.weltalia.ralvonex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message of the message list; carried in Intents as "msg_info".
 */
public class Message implements Parcelable {
    public String nid, messagetype, content, publiser_type, oder_status, jpushnum;
    public String is_agree, mobile, distance, avastr, username, addtime;
    public String is_read, detail, fuid, tuid;
    public Order yp;

    public Message() {
    }

    Message(Parcel in) {
        nid = in.readString();
        messagetype = in.readString();
        content = in.readString();
        publiser_type = in.readString();
        oder_status = in.readString();
        jpushnum = in.readString();
        is_agree = in.readString();
        mobile = in.readString();
        distance = in.readString();
        avastr = in.readString();
        username = in.readString();
        addtime = in.readString();
        is_read = in.readString();
        detail = in.readString();
        fuid = in.readString();
        tuid = in.readString();
        yp = in.readParcelable(Order.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nid);
        dest.writeString(messagetype);
        dest.writeString(content);
        dest.writeString(publiser_type);
        dest.writeString(oder_status);
        dest.writeString(jpushnum);
        dest.writeString(is_agree);
        dest.writeString(mobile);
        dest.writeString(distance);
        dest.writeString(avastr);
        dest.writeString(username);
        dest.writeString(addtime);
        dest.writeString(is_read);
        dest.writeString(detail);
        dest.writeString(fuid);
        dest.writeString(tuid);
        dest.writeParcelable(yp, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Creator<Message> {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    }
}
