package com.weltalia.ralvonex.baidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 选择位置。There is no map here: the screen shows the place it was given ("location_info" {lat,lng},
 * "location_name"), then the current fix of the location client, and "确定" returns the shown place as its
 * callers read it: "position_latlng" {lat,lng}, "position_name", "position_province", "position_city",
 * and "snapshot", the path of a picture of the screen (the chat sends it).
 */
public class PositionSelectActivity extends BaseActivity implements BaiduLocationListener, View.OnClickListener {

    TextView nameTv, latLngTv;
    LocationClient locationClient;
    double[] latLng;
    String name, province, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_position_select);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_label_tv)).setText("选择位置");
        nameTv = (TextView) findViewById(R.id.position_name_tv);
        latLngTv = (TextView) findViewById(R.id.position_latlng_tv);
        findViewById(R.id.position_confirm_btn).setOnClickListener(this);

        latLng = getIntent().getDoubleArrayExtra("location_info");
        name = getIntent().getStringExtra("location_name");
        showPosition();

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BaiduLocationAdapter(this));
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void handleLocation(BDLocation location) {
        if (location != null) {
            latLng = new double[]{location.getLatitude(), location.getLongitude()};
            name = location.getAddrStr();
            province = location.getProvince();
            city = location.getCity();
            showPosition();
        }
    }

    private void showPosition() {
        nameTv.setText(name == null ? "" : name);
        latLngTv.setText(latLng == null ? "" : String.format(Locale.US, "%.6f, %.6f", latLng[0], latLng[1]));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.position_confirm_btn) {
            if (latLng == null) {
                Toast.makeText(this, R.string.error_get_location, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("position_latlng", latLng);
            data.putExtra("position_name", name);
            data.putExtra("position_province", province);
            data.putExtra("position_city", city);
            data.putExtra("snapshot", saveSnapshot());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** Draws the screen into a PNG in the cache folder; null when it can't. */
    private String saveSnapshot() {
        View root = getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(getCacheDir(), "position_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
