/*
 * Loads the cities off the main thread and hands them to the owning fragment. doInBackground calls
 * loadCities, which builds a list holding one fixed city with id 320100. onPostExecute runs on the
 * UI thread and passes that result through onCitiesLoaded to bindCityList. The Context argument is
 * not stored.
 */
package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.os.AsyncTask;

import com.weltalia.ralvonex.model.City;

import java.util.ArrayList;

/**
 * Builds the city list in the background and hands it to the fragment.
 */
class LoadCitiesTask extends AsyncTask<Void, Void, ArrayList<City>> {

    final CitylistActivity$CitylistFrg fragment;

    public LoadCitiesTask(CitylistActivity$CitylistFrg fragment, Context ctx) {
        this.fragment = fragment;
    }

    protected ArrayList<City> loadCities(Void... params) {
        ArrayList<City> cities = new ArrayList<City>();
        City city = new City();
        city.cityId = String.valueOf(320100);
        city.cityName = "南京";
        cities.add(city);
        return cities;
    }

    @Override
    protected ArrayList<City> doInBackground(Void... params) {
        ArrayList<City> cities = loadCities(params);

        return cities;
    }

    @Override
    protected void onPostExecute(ArrayList<City> result) {
        onCitiesLoaded(result);
    }

    protected void onCitiesLoaded(ArrayList<City> result) {
        fragment.bindCityList(result);
    }
}
