package com.weltalia.ralvonex.citylist;

public interface AlphaChangeListener {
    /**
     * Receives the chosen city's name.
     */
    public void onCityChosen(String cityName);
}
