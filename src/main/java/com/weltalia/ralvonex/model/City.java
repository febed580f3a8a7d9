package com.weltalia.ralvonex.model;

/**
 * A row of the bundled city table.
 */
public class City {
    public String cityId, cityName, preLetter;

    public City() {
    }
}
