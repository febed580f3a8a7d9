/*
 * Backs a city ListView and builds an alphabetical section index for it. The constructor stores
 * the list and runs buildIndex once. That fills two mirror maps between section letters and
 * positions, plus the ordered letter array an index bar can read. getView recycles rows through
 * CityViewHolder and sets only the name and padding.
 */
package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.City;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListAdapter extends BaseAdapter {

    private ArrayList<City> cities;
    private Context context;
    private HashMap<String, Integer> letterToIndex;
    private HashMap<Integer, String> indexToLetter;
    private String[] sectionLetters;

    public CityListAdapter(Context context, ArrayList<City> cities) {

        this.context = context;
        this.cities = cities;
        buildIndex();
    }

    /**
     * Each initial is the upper-cased first character of preLetter, so every preLetter must be
     * non-empty. Only the first city with a given initial creates a section, at its list position
     * plus three. Example: preLetters an, bei, bao map A to 3 and B to 4, and the section letters
     * become #, $, A, B.
     */
    private void buildIndex() {

        letterToIndex = new HashMap<String, Integer>();
        indexToLetter = new HashMap<Integer, String>();
        StringBuffer sbLetters = new StringBuffer();
        // "#" and "$" always come first, then the first letter of each new initial
        letterToIndex.put("#", 0);
        indexToLetter.put(0, "#");
        sbLetters.append("#");

        letterToIndex.put("$", 1);
        indexToLetter.put(1, "$");
        sbLetters.append(",$");

        for (int i = 0, length = cities.size(); i < length; i++) {
            String l = cities.get(i).preLetter.toString().substring(0, 1)
                    .toUpperCase();
            if (!letterToIndex.containsKey(l)) {
                letterToIndex.put(l, i + 3);
                indexToLetter.put(i + 3, l);
                sbLetters.append("," + l);
            }
        }
        // Splitting on the commas appended above gives one entry per section, in the order the
        // sections were added.
        sectionLetters =sbLetters.toString().split(",");
    }

    /**
     * Replaces the list and uses an empty one for null. It does not rerun buildIndex, so the
     * letter maps and section letters still describe the earlier list.
     */
    public void setCities(ArrayList<City> cityArray) {

        if (cityArray == null) {
            cities = new ArrayList<City>();
        } else
            cities = cityArray;
    }

    public String[] getSectionLetters() {
        return sectionLetters;
    }

    public HashMap<String, Integer> getLetterToIndex() {
        return letterToIndex;
    }

    public HashMap<Integer, String> getIndexToLetter() {
        return indexToLetter;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (cities.size() == 0)
            return null;

        CityViewHolder cityHolder;
        // Only a fresh row is inflated and searched for its name view; a recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.citylist_item, null);

            cityHolder = new CityViewHolder();
            cityHolder.title = (TextView) convertView
                    .findViewById(R.id.citylist_item_name);
            convertView.setTag(cityHolder);
        } else {
            cityHolder = (CityViewHolder) convertView.getTag();
        }
        cityHolder.title.setPadding(20, 20, 0, 20);
        cityHolder.title.setText(cities.get(position).cityName);
        return convertView;
    }
}
