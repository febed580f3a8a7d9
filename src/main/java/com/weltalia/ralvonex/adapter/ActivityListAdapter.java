/*
 * Feeds a RecyclerView from a shared list of Activity items, where a null entry stands for a
 * loading row. getItemViewType maps non-null entries to type 1 and null entries to type 0.
 * onCreateViewHolder inflates the matching layout and holder for that type. onBindViewHolder fills
 * an activity row with cover image, title, start date, city and publisher avatar, or sets a
 * loading row's spinner to indeterminate. Each activity holder gets the same list object, so the
 * adapter and its click listeners read from one list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Activity> activities;
    /**
     * Set once in the constructor from AgHttp.getInstance and reused on every bind for both the
     * cover image and the avatar.
     */
    HttpRequester imageLoader;

    public ActivityListAdapter(Context context, ArrayList<Activity> activities){
        this.context = context;
        this.activities = activities;
        imageLoader = AgHttp.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Null placeholder entries are counted too, so a loading row takes up a real position. A
        // null list throws here.
        return activities.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 is an activity row and type 0 is a loading row. onCreateViewHolder branches on
        // these exact values, so the two methods must stay in step.
        if (activities.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_list, parent, false);
            viewHolder = new ActivityListAdapter$ViewHolder(context, v, activities);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ActivityListAdapter$ProgressViewHolder(context, v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("ActivityListAdapter", "Element " + position + " set.");

        // 检查，看看这是否是应该完成的一个ViewHolder
        if (holder instanceof ActivityListAdapter$ViewHolder) {
            // The branch is chosen by the holder's class rather than by the view type, so a holder
            // of any other class is left unbound.
            ActivityListAdapter$ViewHolder genericHolder = (ActivityListAdapter$ViewHolder) holder;
            // 绑定数据
            Activity data = activities.get(position);
            // A null or empty img shows the default drawable directly and skips the loader. The
            // loader is also given the same default as its fallback image.
            if(data.img != null && !"".equals(data.img)) {
                imageLoader.loadImage(data.img, genericHolder.activityImageRi, R.drawable.default_activity_img);
            } else {
                genericHolder.activityImageRi.setImageResource(R.drawable.default_activity_img);
            }
            // 绑定主题
            genericHolder.activityThemeTv.setText(data.title);

            // starttime must match "yyyy-MM-dd HH:mm:ss". A value in March, day 8, shows as
            // "03月08日", and the year and clock time are dropped. If parsing fails, the trace is
            // printed and the time text is cleared.
            try {
                // 开始时间
                Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(data.starttime);
                // Only month and day are written, around Chinese literals. The parse pattern above
                // uses the device default locale, while this output uses Locale.CHINA.
                String timeAndDate = (new SimpleDateFormat("MM月dd日", Locale.CHINA)).format(date);
                genericHolder.activityTimeTv.setText(timeAndDate);
            } catch (ParseException e) {
                e.printStackTrace();
                genericHolder.activityTimeTv.setText("");
            }
            // 绑定地点
            genericHolder.activityLocationTv.setText(data.city);
            // 绑定发起者头像
            if(data.avastr != null && !"".equals(data.avastr)) {
                // As with the cover image, a null or empty avatar path skips the loader and shows
                // the default user drawable.
                imageLoader.loadImage(data.avastr, genericHolder.publishImgBiv, R.drawable.default_user_img);
            } else {
                genericHolder.publishImgBiv.setImageResource(R.drawable.default_user_img);
            }

        } else if(holder instanceof ActivityListAdapter$ProgressViewHolder) {
            // 显示进度条
            ActivityListAdapter$ProgressViewHolder progressViewHolder = (ActivityListAdapter$ProgressViewHolder) holder;
            // This is set on every bind because the loading row has no data. Indeterminate mode
            // shows an endless spinner instead of a progress value.
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }
}
