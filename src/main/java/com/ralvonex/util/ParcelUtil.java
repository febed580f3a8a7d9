/*
 * Writes and reads values on a Parcel, putting a leading 1 or 0 flag before nullable strings and
 * string lists so that null survives the round trip; readers must run in the same order as the
 * writers.
 */
package com.ralvonex.util;

import android.os.Parcel;

import java.util.ArrayList;

public class ParcelUtil {
	public static void writeNullableString(Parcel dest, String str) {
		if (str != null) {
			dest.writeInt(1);
			dest.writeString(str);
		} else {
			dest.writeInt(0);
		}
	}

	public static String readNullableString(Parcel in) {
		// Any flag other than 1 reads as null and consumes nothing more, matching the single 0
		// that writeNullableString writes for null.
		return in.readInt() == 1 ? in.readString() : null;
	}
	
	public static void writeStringList(Parcel dest, ArrayList<String> list){
		if(list != null){
			dest.writeInt(1);
			dest.writeStringList(list);
		}else{
			dest.writeInt(0);
		}
	}
	
	public static ArrayList<String> readStringList(Parcel in){
		ArrayList<String> list = null;
		if(in.readInt() == 1){
			list = new ArrayList<String>();
			in.readStringList(list);
		}
		return list;
	}
	
	public static void writeDouble(Parcel dest, double value) {
		dest.writeDouble(value);
	}
	
	public static double readDouble(Parcel in){
		return in.readDouble();
	}
	
	public static  void writeInt(Parcel dest,int value){
		dest.writeInt(value);
	}
	
	public static int readInt(Parcel in){
		return in.readInt();
	}
}
