package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.baidu.BaiduLocationAdapter;
import com.weltalia.ralvonex.baidu.BaiduLocationListener;
import com.weltalia.ralvonex.model.City;

import java.util.ArrayList;

/**
 * Resolves the device's city through the location client. It then writes the matching city name
 * from the local database into a label.
 */
public class GetCurrentCity implements BaiduLocationListener {
	private LocationClient locationClient;
	BaiduLocationAdapter locationListener;
	TextView cityLabel;

	private Context context;
	private String cityName;
	private CityQuery cityQuery;

	private boolean optionsReady;

	public GetCurrentCity(Context context) {
		this.context = context;
		initClient();
	}

	/** Initialize the client and add the listener. */
	private void initClient() {
		locationClient = new LocationClient(context);
		locationListener = new BaiduLocationAdapter(this); // listener for callback
		locationClient.registerLocationListener(locationListener);
	}

	/** Configure and launch the client. */
	private void launchLocation() {
		configureClient();

		// optionsReady is false when configuring threw. In that case the client is not started and
		// a toast reports the error.
		if (locationClient != null && optionsReady) {
			locationClient.start();
		} else {
			Toast.makeText(context, R.string.error_get_location, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void configureClient() {
		try {
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy); // high accuracy
			option.setCoorType("bd09ll"); // Baidu lat/lng coordinates
			// Without the address the location carries no city, and handleLocation then does
			// nothing.
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true); // include the device direction

			locationClient.setLocOption(option);
			optionsReady = true;
		} catch (Exception e) {
			e.printStackTrace();

			optionsReady = false;
		}
	}

	public void stopLocating() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	public void startLocating(TextView label) {
		// The label must be set before launching, because handleLocation writes to it.
		cityLabel = label;
		launchLocation();
	}

	@Override
	public void handleLocation(BDLocation location) {
		if (location != null) {
			cityName = location.getCity();
			if (cityName != null && !"".equals(cityName)) {
				// Opens its own database for each fix and closes it after the lookup. The label
				// shows the database's name for the first prefix match, for example "南京" for
				// "南京市".
				cityQuery = new CityQuery(context);
				cityQuery.open();

				ArrayList<City> result = cityQuery.findCitiesMatching(cityName);
				if (result != null) {
					cityLabel.setText(result.get(0).cityName);
				}
				cityQuery.close();
			}
		}

	}

}
