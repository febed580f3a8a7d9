package com.weltalia.ralvonex.citylist;

import android.content.Context;

public class ProvinceQuery {

	/**
	 * Column names of the province table; this class runs no query itself.
	 */
	public static final String[] COLUMNS = {"provinceid", "province" };
	public static final String DEFAULT_SELECTION = null;
	private Context context;

	public ProvinceQuery(Context context) {
		this.context = context;
	}

}
