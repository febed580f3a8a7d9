package com.ralvonex.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    /**
     * dp转px
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
