/*
 * Caches a row's name TextView so recycled rows skip findViewById.
 */
package com.weltalia.ralvonex.citylist;

import android.widget.TextView;

class CityViewHolder
{
    TextView title;
}
