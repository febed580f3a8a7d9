package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltalia.ralvonex.model.City;

import java.util.ArrayList;

/**
 *
 * Opens the city database and queries it.
 * 
 */
public class CityQuery {

	/**
	 * The cursor readers below rely on this order: index 0 is cityid, 1 is city, 4 is pre_letter.
	 */
	public static final String[] COLUMNS = { "cityid", "city", "provinceid", "tel_code",
			"pre_letter" };
	public static final String DEFAULT_SELECTION = null;
	private SQLiteDatabase database;

	private Context context;

	public ObtainCityListDBData dbData;

	public CityQuery(Context context) {
		this.context = context;
	}
	
	/**
	 * Search the cities whose name or first letter contains the key.
	 */
	public final ArrayList<City> searchCities(String schKey) {

		ArrayList<City> resultList = new ArrayList<City>();
		// The key is wrapped as "%key%", so "ab" matches anywhere in the name or pre_letter. It is
		// bound as an argument, not spliced into the SQL.
		Cursor cursor = database.query("cities", COLUMNS,
				"city like ? or pre_letter like ?",
				new String[] { "%" + schKey + "%", "%" + schKey + "%" }, null, null,
				"pre_letter ASC");	


		if (cursor != null && cursor.moveToFirst()) {

			do {
				City modelCity = new City();
				modelCity.cityId = cursor.getString(0);
				modelCity.cityName = cursor.getString(1);
				modelCity.preLetter = cursor.getString(4);

				resultList.add(modelCity);
			} while (cursor.moveToNext());
			cursor.close();
			return resultList;
		}

		if (cursor!= null && !cursor.isClosed()) {
			cursor.close();
		}

		// No matching rows gives null, not an empty list, and callers must check for it. The other
		// two queries behave the same way.
		return null;
	}
	
	
	/**
	 * Open a database connection.
	 */
	public final void open() {
		// The bundled database is copied first. Opening the path before the copy would create an
		// empty file, and copyDatabase skips any path that already exists.
		dbData = new ObtainCityListDBData(context);
		dbData.initDatabase();
		// The handle opened by the copy is closed; this class keeps its own handle, opened below.
		dbData.closeDatabase();
		database = SQLiteDatabase.openOrCreateDatabase(
				ObtainCityListDBData.DB_DIR + "/" + "city.db", null);
	}
	

	/**
	 * Find the cities whose name is a prefix of the given name.
	 */
	public final ArrayList<City> findCitiesMatching(String cityname) {
		ArrayList<City> cityList = new ArrayList<City>();
		// Matches cities whose name is a prefix of the argument: "南京市" matches "南京" because
		// substr("南京市", 1, 2) is "南京".
		String sql = "substr(?, 1, length(city)) = city";
		Cursor cur = database.query("cities", COLUMNS, sql, new String[] { cityname }, null, null, null);
		if (cur != null && cur.moveToFirst()) {
			do {
				City city = new City();
				city.cityId = cur.getString(0);
				city.cityName = cur.getString(1);
				city.preLetter = cur.getString(4);
				cityList.add(city);
			} while (cur.moveToNext());
			cur.close();
			return cityList;
		}

		if (cur != null && !cur.isClosed()) {
			cur.close();
		}

		return null;
	}


	
	
	public final void close() {
		database.close();
	}
	
	/* Query all the cities, ordered by their first letter */
	public final ArrayList<City> getAllCities(){
		// 480 is only an initial capacity; the list grows past it.
		ArrayList<City> resultList = new ArrayList<City>(480);

		Cursor cursor = database.query("cities", COLUMNS,
				DEFAULT_SELECTION, null, null, null,
				"pre_letter ASC");	


		if (cursor != null && cursor.moveToFirst()) {

			do {
				City modelCity = new City();
				modelCity.cityId = cursor.getString(0);
				modelCity.cityName = cursor.getString(1);
				modelCity.preLetter = cursor.getString(4);
				resultList.add(modelCity);
			} while (cursor.moveToNext());
			cursor.close();
			return resultList;
		}

		if (cursor!= null && !cursor.isClosed()) {
			cursor.close();
		}

		return null;
	}

}
