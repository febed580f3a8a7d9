/*
 * Chat screen with one other user: the activity only makes sure one ChatFragment sits in the
 * content container, and the fragment does the work. It loads conversation pages from
 * /aapi/chatnotice into a reversed list, sends text, voice, image and location messages to
 * /aapi/sendchatnotice, and switches the input row between text, voice and an extra-input grid.
 * Paging state (currentPage, pageCount, loadState and the inherited loading flag) is shared by
 * onLoadMore, onChatResponse and onErrorResponse. A null entry at the end of chatMessages stands
 * for the load-more footer.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MsgChatListAdapter;
import com.weltalia.ralvonex.adapter.OtherInputGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.ralvonex.media.RecordVoiceBtn;
import com.ralvonex.media.RecordedListener;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.ChatMessage;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.ui.widget.SpanGridLayoutManager;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgChatActivity extends BaseActivity {
    /**
     * Request codes matched in ChatFragment.onActivityResult: GALLERY brings picked image paths,
     * LOCATION brings coordinates, a place name and a snapshot path.
     */
    public static final int GALLERY = 100;
    public static final int LOCATION = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a configuration change the fragment manager restores the fragment it already holds
        // in android.R.id.content, so a new ChatFragment is added only when none is found;
        // otherwise two would stack.
        FragmentManager fm = getSupportFragmentManager();
        Fragment mainFragment = fm.findFragmentById(android.R.id.content);
        if (mainFragment == null) {
            mainFragment = new ChatFragment();
            fm.beginTransaction().add(android.R.id.content, mainFragment).commit();
        }
    }

    /**
     * Acts as click listener for the input buttons, as both Volley callbacks for page requests, as
     * error listener for sends and as the record button's listener, so all of these act on this
     * one object's state.
     */
    public static class ChatFragment extends BaseFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener, RecordedListener {
        @InjectView(R.id.fragment_content)
        RecyclerView mMsgList;

        LinearLayoutManager msgLayoutManager;
        MsgChatListAdapter msgAdapter;

        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;

        @InjectView(R.id.input_other_divider)
        public View mOtherInputDivider;

        @InjectView(R.id.input_other_grid)
        public RecyclerView mOtherInputGrid;

        SpanGridLayoutManager otherInputLayoutManager;
        OtherInputGridAdapter otherInputAdapter;

        ArrayList<String> selectedImagePaths;
        /**
         * Backing list shared with msgAdapter. Index 0 is the newest message, which the reversed
         * layout draws at the bottom; older pages are appended at the end.
         */
        ArrayList<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
        ArrayList<String> otherInputItems = new ArrayList<String>();

        private Message message;

        /**
         * Set false after the first onActivityCreated load, so a later call on the same instance
         * does not reload from page 1.
         */
        private boolean needsInitialRefresh = true;

        /**
         * currentPage is 1-based; pageCount is the page total from the last status "1" reply;
         * pageSize goes out as the num header.
         */
        private int currentPage;
        private int pageCount;
        private String pageSize = "12";

        /**
         * Chooses how onChatResponse applies a reply: REFRESH replaces the list, LOAD_MORE appends
         * to it, and NONE, the start value, applies nothing.
         */
        private FooterLoadState loadState = FooterLoadState.NONE;
        /**
         * Set by sendMessage, which drops any further send while it is true; onErrorResponse
         * clears it.
         */
        boolean sending = false;

        @InjectView(R.id.chat_input_audio)
        ImageButton inputSelectIb; // 文字,音频输入切换

        @InjectView(R.id.chat_input_text)
        EditText textInputEt; // 文字输入

        @InjectView(R.id.chat_input_other)
        Button inputOtherIb; // 发送,其他输入切换

        @InjectView(R.id.chat_audio_btn)
        RecordVoiceBtn audioInputBtn; // 音频输入



        /**
         * When true the text field is showing and the next tap on chat_input_audio switches to the
         * record button; onClick flips it on each tap.
         */
        private boolean voiceMode = true;
        private boolean otherInputShown = false;

        /**
         * Read by onClick: when true the chat_input_other button sends the typed text instead of
         * toggling the extra-input grid.
         */
        boolean sendEnabled = false;

        private double[] positionLatLng; // coordinates of the shared location
        private String positionName; // address of the shared location


        /**
         * Fetches one page of the conversation; agHttp is created on first use, and with no
         * message from the intent nothing is sent. Parameters travel as headers. Example: stored
         * uid "7", fuid "7", tuid "9" gives uid header "9"; with stored uid "9" it would be "7".
         */
        private void requestChatPage(int page, boolean firstPage) {
            if (agHttp == null) {
                agHttp = AgHttp.getInstance(getActivity());
            }
            if (message != null) {
                // Only its runtime class is used below; Group.class and ChatMessage.class are
                // passed alongside because generic arguments are erased at runtime.
                AgResponse<Group<ChatMessage>> response = new AgResponse<Group<ChatMessage>>();

                Map<String, String> headers = new HashMap<String, String>();
                String token = PreferenceUtil.getString2(getActivity(), "token", "");
                // 请求聊天对象的uid为当前用户的uid以外的那一个uid
                String uid = PreferenceUtil.getString2(getActivity(), "uid", "").equals(message.fuid) ? message.tuid : message.fuid;
                headers.put("token", token);
                headers.put("page", String.valueOf(page));
                headers.put("num", pageSize);
                headers.put("uid", uid);

                agHttp.requestData(firstPage, response.getClass(), ServerAddress.url("/aapi/chatnotice"), null, headers,
                        this, this, Group.class, ChatMessage.class);

            }
        }


        /**
         * 发送文字到另一个用户 :
         *
         * @param type "1"
         * @param content 发送文字消息的内容
         */
        private void sendTextMessage(String type, String content) {
            sendMessage(type, content, null, null);
        }

        /**
         * 发送消息到另一个用户 :
         *
         * @param type 消息类型
         * @param content 发送文字消息的内容
         * @param file 发送的文件
         * @param fileDuration 若文件为音频的话,可以fileDuration,
         *
         */

        final void sendMessage(String type, String content, String file, String fileDuration) {
            sendMessage(type, content, file, fileDuration, null);
        }

        /** The same, with the place of a location message ({lat, lng}) when latLng is given. */
        final void sendMessage(String type, String content, String file, String fileDuration, double[] latLng) {
            // Returns without sending when the network is down or a send is outstanding. Blank
            // content, file and duration are left out of the headers, and latLng is read as index
            // 0 latitude, index 1 longitude. The reply goes to a MsgChatSendListener, while errors
            // come back to this fragment's onErrorResponse.
            if (!NetworkUtils.isNetworkAvailable(getActivity()) || sending) return;
            sending = true;
            Map<String, String> headers = new HashMap<String, String>();
            String token = PreferenceUtil.getString2(this.getActivity(), "token", "");
            // 请求聊天对象的uid为当前用户的uid以外的那一个uid
            String uid = PreferenceUtil.getString2(getActivity(), "uid", "").equals(message.fuid) ? message.tuid : message.fuid;
            headers.put("token", token);
            headers.put("uid", uid);
            headers.put("type", type);

            if (!ViewUtil.isBlank(content))
                headers.put("content", content);
            if (!ViewUtil.isBlank(file))
                headers.put("file", file);
            if (!ViewUtil.isBlank(fileDuration))
                headers.put("file_duration", fileDuration);
            if (latLng != null) {
                headers.put("lat", String.valueOf(latLng[0]));
                headers.put("lng", String.valueOf(latLng[1]));
            }
            agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/sendchatnotice"), null, headers,
                    new MsgChatSendListener(this), this);
        }

        private void refreshMessages(List<ChatMessage> items) {
            Log.i("ChatFragment", "onRefreshComplete");
            chatMessages.clear();
            msgAdapter.notifyDataSetChanged();
            if (items != null) {
                chatMessages.addAll(items);
                msgAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Loads the given page and appends it to the list.
         * @param page
         *         the page loaded  from server
         */
        private void loadMore(int page) {
            // Marks the pending reply for appending before the request goes out, since
            // onChatResponse reads loadState only when the reply arrives.
            loadState = FooterLoadState.LOAD_MORE;
            requestPage(page);
        }

        /**
         * Removes the footer null that onLoadMore put last, then adds the page after the remaining
         * messages. Example: 12 messages plus footer is 13 entries; removing index 12 leaves size
         * 12, the index reported as removed.
         */
        private void appendMessages(List<ChatMessage> items) {
            Log.i("ChatFragment", "onLoadMoreComplete");
            chatMessages.remove(chatMessages.size() - 1);
            msgAdapter.notifyItemRemoved(chatMessages.size());
            chatMessages.addAll(items);
            msgAdapter.notifyDataSetChanged();
        }

        /**
         * Undoes an unfinished load-more only when the last entry is the footer null: it is
         * removed and currentPage steps back one, so the next onLoadMore asks for the same page
         * again. An empty list or one without a footer is left as it is.
         */
        private void cancelLoadMore() {
            if (!chatMessages.isEmpty() && chatMessages.get(chatMessages.size() - 1) == null) {
                chatMessages.remove(chatMessages.size() - 1);
                msgAdapter.notifyItemRemoved(chatMessages.size());
                currentPage--;
            }
        }

        /**
         * Every page request here, refresh or load-more, passes true as requestData's first flag.
         */
        private void requestPage(int page) {
            requestChatPage(page, true);
        }

        /**
         * Fills the keys the extra-input grid shows, an image entry and a location entry; it only
         * appends to otherInputItems.
         */
        private void refreshData() {
            otherInputItems.add("input_img");
            otherInputItems.add("input_location");
        }

        /**
         * Starts a full reload from page 1, turning on the inherited swipeRefresh spinner if it
         * exists and is idle, and raising loading so onLoadMore stays idle until the reply.
         */
        private void setLocationOption() {
            Log.i("ChatFragment", "Manual Refresh");
            if (swipeRefresh != null && !swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(true);
            loading = true;
            refreshFromStart();
        }

        private void refreshFromStart() {
            loadState = FooterLoadState.REFRESH;
            currentPage = 1;
            requestPage(currentPage);
        }

        /**
         * Shows the typed text before the server answers: a local type "1" ChatMessage from the
         * stored uid to the peer, stamped with the device's local time as yyyy-MM-dd HH:mm:ss and
         * the stored username, realname and icon, goes in at index 0, the bottom of the list, and
         * then the text is sent. Blank input does nothing.
         */
        private void sendTextInput() {
            String input = textInputEt.getText().toString();
            if (!ViewUtil.isBlank(input)) {
                PreferenceUtil.getString2(getActivity(), "token", "");
                String uid = PreferenceUtil.getString2(getActivity(), "uid", "");
                String suid = uid.equals(message.fuid) ? message.tuid : message.fuid;
                ChatMessage msg = new ChatMessage();
                msg.fuid = uid;
                msg.tuid = suid;
                msg.type = "1";
                msg.content = input;
                msg.is_read = "1";
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                msg.addtime = ft.format(new Date());
                msg.username = PreferenceUtil.getString2(getActivity(), "username", "");
                msg.realname = PreferenceUtil.getString2(getActivity(), "realname", "");
                msg.avastr = PreferenceUtil.getString2(getActivity(), "icon", "");

                msg.status = 3;
                chatMessages.add(0, msg);
                msgAdapter.notifyDataSetChanged();

                sendTextMessage("1", input);
            }
        }

        /**
         * loading is cleared first, even for a null reply. Status "1" stores pages as pageCount
         * and replaces or appends by loadState; status "2" empties the list on refresh or drops
         * the footer on load-more; other statuses change nothing else. Example: pages "3" after
         * page 1 lets onLoadMore run twice more.
         */
        public void onChatResponse(AgResponse<Group<ChatMessage>> response) {
            loading = false;
            if (response == null) return;
            if ("1".equals(response.status)) {
                Group<ChatMessage> cgrp = response.data;
                pageCount = Integer.valueOf(response.pages);
                switch (loadState) {
                    case REFRESH:
                        refreshMessages(cgrp);
                        break;
                    case LOAD_MORE:
                        appendMessages(cgrp);
                        break;
                }
            } else if ("2".equals(response.status)) { // 查询无结果
                switch (loadState) {
                    case REFRESH:
                        refreshMessages(null);
                        break;
                    case LOAD_MORE:
                        cancelLoadMore();
                        break;
                }
            }
        }

        @Override
        public void onRecorded(String path, int duration) {
            try {
                MsgChatUriLoadTask task = new MsgChatUriLoadTask(this, duration);
                task.execute(path);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Loads the next page while more pages remain.
         */

        @Override
        public void onLoadMore() {
            // Runs only when no load is in flight and more pages remain. The footer and the page
            // increment come before the request so cancelLoadMore can undo both. Example:
            // currentPage 2, pageCount 3 adds the footer and requests page 3; the next call sees 3
            // > 3 false.
            super.onLoadMore();
            if (!loading && pageCount > currentPage) {
                // add a footer view
                chatMessages.add(null);
                msgAdapter.notifyItemInserted(chatMessages.size() - 1);
                currentPage++;
                loading = true;
                loadMore(currentPage);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Runs after onCreateView, so the injected views are set; it hooks the input buttons
            // and text watcher, attaches the inherited top-scroll listener and starts the first
            // load once.
            super.onActivityCreated(savedInstanceState);
            inputSelectIb.setOnClickListener(this);
            inputOtherIb.setOnClickListener(this);
            textInputEt.addTextChangedListener(new MsgChatInputWatcher(this));

            attachLinearTopListener(mMsgList);
            if (needsInitialRefresh) {
                setLocationOption();

                needsInitialRefresh = false;
            }

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The extra-input grid is hidden for every returning request, resultCode is not
            // checked, and a null data intent sends nothing.
            mOtherInputDivider.setVisibility(View.GONE);
            mOtherInputGrid.setVisibility(View.GONE);
            switch (requestCode) {
                case GALLERY:
                    if (data != null) {
                        // Only the first picked path is sent; an empty or missing list ends in an
                        // exception that the catch below prints.
                        selectedImagePaths = data.getStringArrayListExtra("seleted_image_paths");
                        try {
                            MsgChatSendUriTask task = new MsgChatSendUriTask(this);
                            task.execute(selectedImagePaths.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case LOCATION:
                    if (data != null) {
                        // The coordinates and place name are also kept in fields, but a snapshot
                        // path is needed for anything to be sent; MsgChatSendImageTask carries the
                        // coordinates and name along with it.
                        positionLatLng = data.getDoubleArrayExtra("position_latlng");
                        positionName = data.getStringExtra("position_name");
                        String snap = data.getStringExtra("snapshot");
                        if (snap != null) {
                            try {
                                MsgChatSendImageTask task = new MsgChatSendImageTask(this, positionLatLng, positionName);
                                task.execute(snap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onClick(View v) {
            // chat_input_audio hides the grid and swaps text field and record button with the
            // matching icon; chat_input_other sends typed text when sendEnabled is set and
            // otherwise toggles the grid and otherInputShown. The break in the send branch keeps a
            // send from also toggling the grid.
            switch (v.getId()) {
                case R.id.chat_input_audio:
                    mOtherInputDivider.setVisibility(View.GONE);
                    mOtherInputGrid.setVisibility(View.GONE);
                    if (voiceMode) { // change to voice input mode
                        ViewUtil.hideKeyboard(getActivity());
                        inputSelectIb.setImageResource(R.drawable.ic_input_msg_keyboard);
                        textInputEt.setVisibility(View.GONE);
                        audioInputBtn.setVisibility(View.VISIBLE);
                        voiceMode = false;
                    } else { // change to normal input mode
                        inputSelectIb.setImageResource(R.drawable.ic_input_msg_voice);
                        audioInputBtn.setVisibility(View.GONE);
                        textInputEt.setVisibility(View.VISIBLE);
                        voiceMode = true;
                    }
                    break;
                case R.id.chat_input_other:
                    if (sendEnabled) {
                        sendTextInput();
                        break;
                    }
                    // 其他输入
                    if (!otherInputShown) {
                        mOtherInputDivider.setVisibility(View.VISIBLE);
                        mOtherInputGrid.setVisibility(View.VISIBLE);
                        otherInputShown = true;
                    } else {
                        mOtherInputDivider.setVisibility(View.GONE);
                        mOtherInputGrid.setVisibility(View.GONE);
                        otherInputShown = false;
                    }
                    break;
            }
        }


        /**
         * Views are bound by ButterKnife.inject before any injected field is touched; when the
         * intent carries no message the toolbar label is empty.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // 获取聊天进入时的消息与方式
            message = (Message) getActivity().getIntent().getParcelableExtra(
                    "msg_info");
            View view = inflater.inflate(R.layout.msg_chat_fragment, container, false);
            ButterKnife.inject(this, view);
            setRootView(view);

            initBaiduLocation();
            requestLocation();

            Toolbar toolbar = setupDefaultToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
                toolbar.setNavigationOnClickListener(new MsgChatBackListener(this));

                toolbarLabelTv.setText(message != null ? message.username : "");
            }
            // 设置列表UI
            mMsgList.setHasFixedSize(true);
            msgLayoutManager = new LinearLayoutManager(getActivity());
            // Reverse layout puts item 0 at the bottom, next to the input row, where the newest
            // message is kept.
            msgLayoutManager.setReverseLayout(true);
            mMsgList.setLayoutManager(msgLayoutManager);

            mMsgList.setItemAnimator(new DefaultItemAnimator());
            msgAdapter = new MsgChatListAdapter(getActivity(), chatMessages);
            mMsgList.setAdapter(msgAdapter);

            // 设置附加输入选项
            mOtherInputGrid.setHasFixedSize(true);
            otherInputLayoutManager = new SpanGridLayoutManager(getActivity(), 2);
            mOtherInputGrid.setLayoutManager(otherInputLayoutManager);
            mOtherInputGrid.setItemAnimator(new DefaultItemAnimator());
            mOtherInputGrid.addItemDecoration(new MsgChatSpacingDecoration(this, 68, 68));

            // 初始化附加输入选项
            refreshData();
            otherInputAdapter = new OtherInputGridAdapter(getActivity(), otherInputItems, this);
            mOtherInputGrid.setAdapter(otherInputAdapter);

            audioInputBtn.setOnRecordedListener(this);
            return view;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (loading && loadState == FooterLoadState.LOAD_MORE) {
                cancelLoadMore();
            }
            loading = false;
            sending = false;
            Log.v("ChatFragment", "onErrorResponse" + error.getMessage());
        }

        @Override
        public void onResponse(Object response) {
            onChatResponse((AgResponse<Group<ChatMessage>>) response);
        }
    }

}
