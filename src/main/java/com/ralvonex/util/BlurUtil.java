/*
 * Blurs the part of a source bitmap that lies under an ImageView: it draws that part 50 times
 * smaller, blurs it in place with RenderScript and sets the result as the view's background.
 */
package com.ralvonex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

public class BlurUtil {
	public static void blurBackground(Context context,Bitmap bitmap,ImageView v){
		int scaleRatio = 50;
		// The view must already be measured; a side under 50 px rounds to 0, which
		// Bitmap.createBitmap rejects, while a 1000x500 view gives a 20x10 bitmap.
		Bitmap b = Bitmap.createBitmap((int) (v.getMeasuredWidth() / (float) scaleRatio),
				(int) (v.getMeasuredHeight() / (float) scaleRatio), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		// Translating by the scaled view offset and then scaling by 1/50 puts source coordinates
		// at the view's left and top onto the small bitmap's origin.
		canvas.translate(-v.getLeft() / (float) scaleRatio, -v.getTop() / (float) scaleRatio);
		canvas.scale(1 / (float) scaleRatio, 1 / (float) scaleRatio);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.drawColor(0);
		// 在缩小后的图上做模糊
		RenderScript rs = RenderScript.create(context);
		Allocation overlayAlloc = Allocation.createFromBitmap(rs, b);
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
				rs, overlayAlloc.getElement());
		blur.setInput(overlayAlloc);
		blur.setRadius(12);// 模糊度，最大25
		// Input and output are the same allocation, so the blur overwrites the pixels that copyTo
		// then writes back into b.
		blur.forEach(overlayAlloc);
		overlayAlloc.copyTo(b);
		v.setBackgroundDrawable(new BitmapDrawable(context.getResources(), b));
		rs.destroy();
	}
}
