/*
 * Click handler for city list rows: it reads the row position from the clicked view's tag, looks
 * up that city, and returns its name and id to the calling activity as a RESULT_OK result before
 * finishing it.
 */
package com.weltalia.ralvonex.citylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.model.City;

import java.util.ArrayList;

public class CityItemClickListener implements View.OnClickListener {

    private final Context context;
    private ArrayList<City> cities;

    public CityItemClickListener(Context context, ArrayList<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index into the list given to the constructor; a view with no
        // tag fails this unboxing cast.
        int position = (Integer)v.getTag();
        String cityId = cities.get(position).cityId;
        String cityName = cities.get(position).cityName;
        Intent data = new Intent();
        data.putExtra("cityName", cityName);
        data.putExtra("cityId", cityId);
        ((Activity) context).setResult(Activity.RESULT_OK, data);
        ((Activity) context).finish();
    }
}
