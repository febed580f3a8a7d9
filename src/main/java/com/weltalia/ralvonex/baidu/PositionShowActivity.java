package com.weltalia.ralvonex.baidu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

import java.util.Locale;

/**
 * 查看位置: shows the place "location_info" {lat,lng}. There is no map here, so it shows the coordinates.
 */
public class PositionShowActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_position_show);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_label_tv)).setText("位置");
        double[] latLng = getIntent().getDoubleArrayExtra("location_info");
        if (latLng != null) {
            ((TextView) findViewById(R.id.position_latlng_tv)).setText(
                    String.format(Locale.US, "%.6f, %.6f", latLng[0], latLng[1]));
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
