/*
 * Displays a chat conversation from a list of ChatMessage, choosing one of eight row layouts from
 * the sender and the message type, then filling the row. getItemViewType maps each message to a
 * view type, and createMessageViewHolder inflates the matching layout. bindMessage sets avatar and
 * time, then dispatches on type to the text, audio, picture or location binder. Whether a message
 * is the user's own is decided by comparing its fuid with the stored "uid" preference, read afresh
 * on each call. Images load through the HttpRequester from AgHttp.getInstance.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.ChatMessage;
import com.weltalia.ralvonex.ui.AudioPlayClickListener2;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.TimeFormatter;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class MsgChatListAdapter extends RecyclerView.Adapter {
    private ArrayList<ChatMessage> messages;
    private Context context;
    /**
     * Cast to AgHttp in bindPicMessage to reach its Volley ImageLoader, and used directly for
     * avatar and location images.
     */
    HttpRequester imageLoader;

    public MsgChatListAdapter(Context context, ArrayList<ChatMessage> cmessages) {
        this.context = context;
        this.messages = cmessages;
        imageLoader = AgHttp.getInstance(this.context);
    }

    /**
     * Starts the spin on the sending icon and hides the retry button, so only one send-state view
     * shows; both views must exist in the row's layout.
     */
    private void showSending(final MsgChatListAdapter$ViewHolder vh, Animation rotate) {
        vh.chatSendingIv.setVisibility(View.VISIBLE);
        vh.chatSendingIv.startAnimation(rotate);
        vh.chatSendFailIb.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Read on each call, so the own-or-other decision always uses the currently stored uid.
        String my_uid = PreferenceUtil.getString2(context, "uid", "");

        // A null entry maps to 0, which createMessageViewHolder turns into the own-text layout.
        if (message == null) return 0;

        // equals is false for a null fuid, so such a message counts as another user's.
        if (my_uid.equals(message.fuid)) {
            //My message
            if (!ViewUtil.isBlank(message.type)) {
                // A non-blank type that is not a decimal integer makes Integer.valueOf throw
                // NumberFormatException. Own messages use 5 to 8, e.g. type "3" (picture) gives 6,
                // inflating list_item_chat_myself_msg_pic.
                switch (Integer.valueOf(message.type)) {
                    case 1:
                        return 5;
                    case 2:
                        return 8;
                    case 3:
                        return 6;
                    case 4:
                        return 7;
                }
            }
        } else {
            //Other's Message
            if (!ViewUtil.isBlank(message.type)) {
                // Other users' messages use 1 to 4, e.g. type "3" gives 2, inflating
                // list_item_chat_msg_pic; a type outside 1 to 4 falls through to 0.
                switch (Integer.valueOf(message.type)) {
                    case 1:
                        return 1;
                    case 2:
                        return 4;
                    case 3:
                        return 2;
                    case 4:
                        return 3;
                }
            }
        }

        return 0;
    }

    @Override
    public
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage(((MsgChatListAdapter$ViewHolder) holder), position);
    }

    private void bindTextMessage(final MsgChatListAdapter$ViewHolder vh, ChatMessage message, int position) {
        if (vh.chatTextMsgTv != null) {
            vh.chatTextMsgTv.setText(message.content);
        }

        String my_uid = PreferenceUtil.getString2(context, "uid", "");
        // Send state is shown only for the user's own messages; other users' text rows skip this
        // block.
        if (my_uid.equals(message.fuid)) {
            Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
            rotate.setInterpolator(new LinearInterpolator());
            // A status other than 1, 2 or 3 changes nothing, so a recycled holder keeps the send
            // state of the message it showed before.
            switch (message.status) {
                case 1:
                    // success, hide everything
                    if (rotate != null) {
                        // Stops a spin left over from a sending message this recycled holder
                        // showed earlier.
                        vh.chatSendingIv.clearAnimation();
                        vh.chatSendingIv.setVisibility(View.GONE);
                    }
                    vh.chatSendFailIb.setVisibility(View.GONE);
                    break;
                case 2:
                    // failed, show retry
                    if (rotate != null) {
                        vh.chatSendingIv.clearAnimation();
                        vh.chatSendingIv.setVisibility(View.GONE);
                    }
                    vh.chatSendFailIb.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // sending, show sending icon
                    showSending(vh, rotate);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Sizes imageView from the picture's pixel size. Images narrower than 100dp are scaled up to
     * 100dp wide, keeping the aspect ratio. Example: density 2.0 and an 80x120 picture give a
     * 200px minimum, ratio 2.5, so 200x300. Wider images keep their pixel size.
     */
    private void resizeImage(Bitmap bitmap, ImageView imageView) {
        // context must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        BaseActivity act = (BaseActivity) context;
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float scaleFactor = metrics.density;

        double width = bitmap.getWidth();
        double height = bitmap.getHeight();

        if (width < 100 * scaleFactor) {
            double ratio = 100 * scaleFactor / width;
            width = 100 * scaleFactor;
            height *= ratio;
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The int casts truncate: density 1.5 and a 70x45 picture give ratio 150/70 and height
        // 96.43, set as 150x96.
        params.width = (int) width;
        params.height = (int) height;
        imageView.setLayoutParams(params);
    }

    private void bindAudioMessage(final MsgChatListAdapter$ViewHolder vh, ChatMessage message, int position) {
        if (vh.chatAudioMsgIv != null) {
            // A new listener each bind carries this message's file, replacing the listener of the
            // holder's previous message.
            vh.chatAudioMsgIv.setOnClickListener(new AudioPlayClickListener2(message.file));
        }

        // With a blank duration the length text is left as it was, possibly from an earlier
        // message on this holder.
        if (!ViewUtil.isBlank(message.file_duration) && vh.chatAudioLengthMsgIv!=null) {
            vh.chatAudioLengthMsgIv.setText(String.format(context.getString(R.string.second), message.file_duration));
        }

        if (vh.chatAudioStatusMsgIv != null) {
            // The status icon is hidden on every bind.
            vh.chatAudioStatusMsgIv.setVisibility(View.GONE);
        }

    }

    private void bindPicMessage(final MsgChatListAdapter$ViewHolder vh, ChatMessage message, int position) {
        // The view is sized from the picture at file once it has loaded. When file is null or
        // empty, the thumbnail drawable is shown instead.
        if (vh.chatPicMsgIv != null) {
            if (message.file != null && !"".equals(message.file)) {
                // Volley's stock listener sets the bitmap on the view, the thumbnail while none is
                // available, and the thumbnail on error.
                final ImageLoader.ImageListener show = ImageLoader.getImageListener(vh.chatPicMsgIv,
                        R.drawable.bg_profile_thumbnail, R.drawable.bg_profile_thumbnail);
                final String url = message.file;
                // The tag records the url the view now waits for; it is set before get because
                // Volley may call onResponse during get itself.
                vh.chatPicMsgIv.setTag(url);
                ((AgHttp) imageLoader).getImageLoader().get(message.file, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // A callback for an earlier url on this recycled holder returns without
                        // touching the view, so a slow load cannot overwrite the current picture.
                        // Volley's first, immediate call may carry a null bitmap, so resizing
                        // waits for a real one.
                        if (!url.equals(vh.chatPicMsgIv.getTag())) return;
                        if (response.getBitmap() != null) {
                            resizeImage(response.getBitmap(), vh.chatPicMsgIv);
                        }
                        show.onResponse(response, isImmediate);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!url.equals(vh.chatPicMsgIv.getTag())) return;
                        show.onErrorResponse(error);
                    }
                });
            } else {
                // Clearing the tag makes any pending callback for an older url return without
                // effect.
                vh.chatPicMsgIv.setTag(null);
                vh.chatPicMsgIv.setImageResource(R.drawable.bg_profile_thumbnail);
            }
        }
    }

    private void bindLocationMessage(final MsgChatListAdapter$ViewHolder vh, ChatMessage message, int position) {
        if (vh.chatLocationMsgIv != null) {
            if (message.file != null && !"".equals(message.file)) {
                imageLoader.loadImage(message.file, vh.chatLocationMsgIv, R.drawable.ic_picture_loading);
            } else {
                vh.chatLocationMsgIv.setImageResource(R.drawable.ic_picture_loading);
            }
        }
        if (vh.chatLocationAddressMsgTv != null) {
            vh.chatLocationAddressMsgTv.setText(message.content);
        }
    }

    public void bindMessage(MsgChatListAdapter$ViewHolder holder, int position) {
        Log.d("MsgChatListAdapter", "Element " + position + " set.");

        ChatMessage message = messages.get(position);
        // A null entry returns early, leaving the recycled row's avatar, time and content as they
        // were.
        if (message == null) {
            return;
        }

        if (message.avastr != null && !"".equals(message.avastr)) {
            imageLoader.loadImage(message.avastr, holder.imageBiv, R.drawable.chat_default_avatar);
        } else {
            holder.imageBiv.setImageResource(R.drawable.chat_default_avatar);
        }

        // A blank addtime leaves the time text from the holder's previous message.
        if (!ViewUtil.isBlank(message.addtime)) {
            try {
                // A time that fails to parse is logged and clears the time text.
                holder.chatTimeTv.setText(new TimeFormatter(context, message.addtime).format());
            } catch (ParseException e) {
                e.printStackTrace();
                holder.chatTimeTv.setText("");
            }
        }

        // Show Message
        if (!ViewUtil.isBlank(message.type)) {
            // Types outside 1 to 4 get only avatar and time; a non-numeric type throws
            // NumberFormatException here as in getItemViewType.
            switch (Integer.valueOf(message.type)) {
                case 1:
                    bindTextMessage(holder, message, position);
                    break;
                case 2:
                    bindAudioMessage(holder, message, position);
                    break;
                case 3:
                    bindPicMessage(holder, message, position);
                    break;
                case 4:
                    bindLocationMessage(holder, message, position);
                    break;
            }
        }

    }

    /**
     * viewType 1 to 4 inflate the other-user layouts and 5 to 8 the user's own; any other value,
     * including 0, falls to the default branch and the own-text layout.
     */
    public MsgChatListAdapter$ViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {

        View msgLayout;
        switch (viewType) {
            case 1:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_msg, parent, false);
                break;
            case 2:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_msg_pic, parent, false);
                break;
            case 3:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_msg_location, parent, false);
                break;
            case 4:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_msg_audio, parent, false);
                break;
            case 5:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_myself_msg, parent, false);
                break;
            case 6:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_myself_msg_pic, parent, false);
                break;
            case 7:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_myself_msg_location, parent, false);
                break;
            case 8:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_myself_msg_audio, parent, false);
                break;
            default:
                msgLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_chat_myself_msg, parent, false);

        }

        MsgChatListAdapter$ViewHolder modelVH = new MsgChatListAdapter$ViewHolder(msgLayout);
        return modelVH;
    }

}
