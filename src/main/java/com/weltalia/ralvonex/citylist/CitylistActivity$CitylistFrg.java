package com.weltalia.ralvonex.citylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.City;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * City picker. A chosen city goes back to the calling activity as RESULT_OK with "cityName" and
 * "cityId" extras, and the activity then finishes.
 */
public class CitylistActivity$CitylistFrg extends BaseFragment implements
        AlphaChangeListener, AdapterView.OnItemClickListener, View.OnClickListener,
        TextWatcher {
    public static String lastCityName = "";
    public static String lastCityId = "";
    /**
     * Static, so the value outlives this fragment and is shared by every instance.
     */
    public static boolean searchMode = false;

    TextView overlayText;

    private HashMap<String, Integer> alphaIndex;
    private HashMap<Integer, String> positionIndex;
    private WindowManager windowManager;
    private HideOverlayTask hideOverlayTask;
    private Handler handler;

    private ArrayList<City> allCities;
    private ArrayList<City> ss;
    private String[] preLetters;
    private CityListAdapter adapter;
    private CityQuery cityQuery;
    private EditText searchEdit;
    private QuickAlphabeticBar alphaIndexer;

    @InjectView(R.id.tv_toolbar_label)
    TextView toolbarLabelTv;
    private ListView cityListView;

    private GetCurrentCity cls;
    private LinearLayout inflater;
    private LinearLayout inflaterHotCity;
    private LinearLayout cityInflaterHeader;

    private TextView textView;
    private TextView cityListLabel;
    private TextView text_con;
    private TextView text_con2;
    private Button button;
    private TextView textCity;
    private ProgressBar progressBar;

    private static boolean showOverlay = true;

    /**
     * Adds exactly three header views: location, hot cities and the list label. onItemClick
     * subtracts 3 from positions on that basis. They are added before setAdapter is called.
     */
    private void buildHeaders(ArrayList<City> localShowCityList) {

        /** setup city list header views */

        inflater = (LinearLayout) LayoutInflater.from(
                getActivity().getApplicationContext()).inflate(R.layout.city_list, null);
        text_con = (TextView) inflater.findViewById(R.id.text_con);
        text_con2 = (TextView) inflater.findViewById(R.id.text_con2);
        button = (Button) inflater.findViewById(R.id.correct);
        progressBar = (ProgressBar) inflater.findViewById(R.id.text_progressBar);
        setLocationButton();

        cityListView.addHeaderView(inflater);

        inflaterHotCity = (LinearLayout) LayoutInflater.from(
                getActivity().getApplicationContext()).inflate(R.layout.hot_city, null);
        textView = (TextView) inflaterHotCity.findViewById(R.id.textView);
        textView.setText("热门城市");

        if (localShowCityList != null && localShowCityList.size() > 0) {
            int size = localShowCityList.size();
            for (int i = 0; i < size; i++) {
                LinearLayout hotCityOtherView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                        R.layout.hot_city_other, null);
                textCity = (TextView) hotCityOtherView.findViewById(R.id.text_city);
                textCity.setBackgroundResource(R.drawable.hotcitytextviewon);
                textCity.setPadding(20, 20, 0, 20);
                textCity.setText(localShowCityList.get(i).cityName);
                // The tag holds this row's index into localShowCityList for the click listener.
                textCity.setTag(i);
                textCity.setOnClickListener(new CityItemClickListener(getActivity(),
                        localShowCityList));
                // The last hot city's divider is made transparent so that no line trails the
                // group.
                if (i == size - 1) {
                    View line = hotCityOtherView
                            .findViewById(R.id.hot_city_line);
                    line.setBackgroundColor(Color.TRANSPARENT);
                }
                inflaterHotCity.addView(hotCityOtherView);
            }
        }
        cityListView.addHeaderView(inflaterHotCity);
        cityInflaterHeader = (LinearLayout) LayoutInflater.from(
                getActivity().getApplicationContext()).inflate(R.layout.hot_city, null);

        cityListLabel = (TextView) cityInflaterHeader.findViewById(R.id.textView);
        cityListLabel.setText("城市列表");
        cityListView.addHeaderView(cityInflaterHeader);
    }

    void bindCityList(ArrayList<City> localShowCityList) {

        buildHeaders(localShowCityList);
        searchEdit.addTextChangedListener(this);

        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);

        // These maps come from the adapter built in refreshData. Until this runs, alphaIndex is
        // null and onAlphaChanged ignores touches.
        alphaIndex = adapter.getLetterToIndex();
        positionIndex = adapter.getIndexToLetter();
        alphaIndexer.setOnTouchingAlphaChangedListener(this);

        handler = new Handler();
        hideOverlayTask = new HideOverlayTask(this);
        createOverlay();
    }

    private void refreshData() {
        allCities = cityQuery.getAllCities();

        adapter = new CityListAdapter(getActivity(), allCities);

        preLetters = adapter.getSectionLetters();
        alphaIndexer.setAlphas(preLetters);

        // When offline, the list is bound at once with a single fallback hot city. When online,
        // binding is left to LoadCitiesTask.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络出错", Toast.LENGTH_SHORT).show();
            ArrayList<City> localShowCityList = new ArrayList<City>();
            City modelCity = new City();
            modelCity.cityId = String.valueOf(320100);
            modelCity.cityName = "南京";
            localShowCityList.add(modelCity);
            bindCityList(localShowCityList);
        } else {
            new LoadCitiesTask(this, getActivity()).execute();
        }
    }

    /** Hide the location and hot city headers while searching. */
    private void setLocationOption() {
        // Only the children are hidden. The header rows themselves stay in the list, so the
        // three-row offset in onItemClick still holds.
        if (inflater != null) {
            for (int i = 0; i < inflater.getChildCount(); i++) {
                inflater.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (inflaterHotCity != null) {
            for (int i = 0; i < inflaterHotCity.getChildCount(); i++) {
                inflaterHotCity.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void showHeaders() {
        for (int i = 0; i < inflater.getChildCount(); i++) {
            inflater.getChildAt(i).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < inflaterHotCity.getChildCount(); i++) {
            inflaterHotCity.getChildAt(i).setVisibility(View.VISIBLE);
        }
        inflaterHotCity.setVisibility(View.VISIBLE);
    }

    private void setLocationButton() {
        text_con.setText(getString(R.string.text_location));
        text_con2.setText(getString(R.string.cityWarning));
        cls = new GetCurrentCity(getActivity());
        // The button doubles as the location label. GetCurrentCity writes the located city name
        // into it, and onClick reads it back.
        cls.startLocating(button);
        button.setOnClickListener(this);
    }

    private void createOverlay() {
        overlayText = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.list_position, null);
        overlayText.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so touches reach the list and index bar beneath. It
        // starts invisible until a letter is touched.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE);
        try {
            // Adding throws BadTokenException when the activity window is no longer valid.
            windowManager.addView(overlayText, lp);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            windowManager = null;
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onAlphaChanged(String s) {

        // showOverlay is false during search, so the index bar then neither scrolls nor shows the
        // letter.
        if (alphaIndex != null && alphaIndex.get(s) != null && showOverlay) {
            // then scroll to this item
            int position = alphaIndex.get(s);

            cityListView.setSelection(position);
            overlayText.setText(positionIndex.get(position));
            overlayText.setVisibility(View.VISIBLE);
            // The pending hide is cancelled before reposting. This keeps the overlay up for 1500
            // ms after the last letter change rather than the first.
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 1500);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cityQuery = new CityQuery(getActivity());
        // The database must be open before refreshData, which queries it.
        cityQuery.open();
        allCities = new ArrayList<City>();
        ss = new ArrayList<City>();
        searchMode = false;
        showOverlay = true;

        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.correct:
                String cityName1 = button.getText().toString();
                // 判断获取城市是否为null。==null为错误
                if (cityName1 == null || "".equals(cityName1)) {
                    return;
                }
                // 查询获取城市名对应的名称与id。
                ArrayList<City> alcitySelect = cityQuery
                        .findCitiesMatching(cityName1);
                // Only the first match is used. Null means the name matched no row, and the tap is
                // ignored.
                if (alcitySelect != null) {
                    String cityId = alcitySelect.get(0).cityId;
                    String cityName = alcitySelect.get(0).cityName;

                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("cityName", cityName);
                    dataIntent.putExtra("cityId", cityId);

                    getActivity().setResult(Activity.RESULT_OK, dataIntent);
                    getActivity().finish();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_citylist, container, false);

        // Injection must come before toolbarLabelTv is used below.
        ButterKnife.inject(this, v);
        setRootView(v);
        Toolbar toolbar = this.setupDefaultToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            this.toolbarLabelTv.setText("城市列表");
        }

        cityListView = (ListView) v.findViewById(R.id.cityList);
        searchEdit = (EditText) v.findViewById(R.id.searchInput);
        alphaIndexer = (QuickAlphabeticBar) v.findViewById(R.id.alphabet_bar);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first three rows are header views
        if (position >= 3) {
            String cityName = "";
            String cityId = "";
            // In search mode positions index the results in ss, otherwise they index allCities,
            // and searchMode resets after one tap. An out-of-range index leaves the names blank,
            // and the blank check then drops the tap.
            if (searchMode) {
                if (ss != null) {
                    try {
                        cityName = ss.get(position - 3).cityName;
                        cityId = ss.get(position - 3).cityId;
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }
                searchMode = false;
            } else if (allCities != null) {
                cityName = allCities.get(position - 3).cityName;
                cityId = allCities.get(position - 3).cityId;
            }

            if (ViewUtil.isBlank(cityId) || ViewUtil.isBlank(cityName)) {
                return;
            }

            Intent dataIntent = new Intent();
            dataIntent.putExtra("cityName", cityName);
            dataIntent.putExtra("cityId", cityId);

            getActivity().setResult(Activity.RESULT_OK, dataIntent);
            getActivity().finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the database, the location updates and the overlay window acquired while
        // building the list (onActivityCreated, which follows each onCreateView).
        if (cityQuery != null) {
            cityQuery.close();

        }
        if (cls != null) {
            cls.stopLocating();
        }
        if (windowManager != null) {
            windowManager.removeViewImmediate(overlayText);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text switches to search: headers are hidden, the letter overlay is off,
        // and the list shows the searchCities results. Clearing the text restores all cities and
        // the headers.
        if (s.length() != 0) {
            setLocationOption();
            searchMode = true;
            showOverlay = false;

            if (ss != null) {
                // The old results are cleared before being replaced, since the adapter holds that
                // list.
                ss.clear();
            }

            ss = cityQuery.searchCities(s.toString());
            adapter.setCities(ss);
        } else {
            showHeaders();
            searchMode = false;
            showOverlay = true;
            adapter.setCities(allCities);
        }
        adapter.notifyDataSetChanged();
        cityListView.invalidate();
    }

}
