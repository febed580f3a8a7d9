/*
 * Lets the user pick local photos from a three-column grid and then either return them to the
 * caller or upload them. onCreateView reads three mode flags from the launching intent and binds
 * the views, and onActivityCreated builds the grid and its adapter. Each onResume starts a
 * LoadImagesTask, and onStop cancels it along with any upload task. The confirm button's handler
 * chooses by mode whether to upload the selection, return at least three paths or return at least
 * one. selectedPaths is shared with the adapter, which also receives the confirm button.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.PickPictureAdapter;
import com.weltalia.ralvonex.model.AgResponse;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PickPictureActivity$PickPictureFragment extends BaseFragment implements View.OnClickListener, Response.ErrorListener {
    private final static String TAG = "PickPictureFragment";

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.toolbar_sure_btn)
    Button toolbarSureBtn;

    @InjectView(R.id.photo_grid)
    RecyclerView photoGridRv;


    PickPictureAdapter adapter;
    GridLayoutManager layoutManager;

    LoadImagesTask loadTask;
    UploadImagesTask uploadTask;

    /**
     * Handed to the adapter at construction; the confirm handler reads the selection back through
     * adapter.getSelectedPaths.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * These flags are filled in onCreateView, before refreshData passes isChat and isUserInfo to
     * the adapter.
     */
    boolean isChat = false;
    boolean isUserInfo = false;
    boolean isPersonProduct = false; // 是否是个人作品

    /**
     * Joins the string form of each URI and adds a trailing comma after each one, so a, b becomes
     * "a,b,", and a null list sends an empty zp value. The token comes from preferences and
     * defaults to empty. Success goes to UploadResponseListener and failure goes to
     * onErrorResponse on this fragment.
     */
    void uploadPhotos(ArrayList<Uri> imageUris) {
        StringBuffer sb = new StringBuffer();
        if (imageUris != null) {
            for (Uri uri : imageUris) {
                sb.append(uri.toString());
                sb.append(",");
            }
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
        params.put("zp", sb.toString());
        agHttp.requestIfCached(
                AgResponse.class,
                ServerAddress.url("/aapi/addzp"),
                null,
                params,
                new UploadResponseListener(this), this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    private void refreshData() {
        photoGridRv.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        photoGridRv.setLayoutManager(layoutManager);
        photoGridRv.setItemAnimator(new DefaultItemAnimator());
        photoGridRv.addItemDecoration(new PickPictureItemDecoration(this));

        adapter = new PickPictureAdapter(getActivity(), selectedPaths, toolbarSureBtn, isChat, isUserInfo);
        photoGridRv.setAdapter(adapter);

        toolbarSureBtn.setOnClickListener(this);
    }

    /**
     * Runs on every onResume, so each return to the screen starts a fresh LoadImagesTask and
     * replaces the previous reference.
     */
    private void setLocationOption() {
        loadTask = new LoadImagesTask(this);
        loadTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_sure_btn:
                // isPersonProduct is checked first, so it wins when several flags are set. In this
                // mode an empty selection does nothing and shows no toast.
                if (isPersonProduct) {
                    if (adapter.getSelectedPaths() != null && adapter.getSelectedPaths().size() > 0) {
                        uploadTask = new UploadImagesTask(this);
                        // The selection is copied into an array so it can be passed as the task's
                        // varargs parameters.
                        String[] paths = adapter.getSelectedPaths().toArray(new String[adapter.getSelectedPaths().size()]);
                        uploadTask.execute(paths);
                    }
                } else if (isUserInfo) {
                    // User-info mode needs at least three photos. For example, with two selected
                    // the least-three toast appears and the activity stays open.
                    if (adapter.getSelectedPaths() != null && adapter.getSelectedPaths().size() >= 3) {
                        Intent intent = new Intent();
                        // The result key is seleted_image_paths exactly as written, so whatever
                        // reads the result must use the same spelling.
                        intent.putExtra("seleted_image_paths", adapter.getSelectedPaths());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else
                        Toast.makeText(getActivity(), getString(R.string.tips_least_three_photo), Toast.LENGTH_SHORT).show();
                } else {
                    if (adapter.getSelectedPaths() != null && adapter.getSelectedPaths().size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("seleted_image_paths", adapter.getSelectedPaths());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else
                        Toast.makeText(getActivity(), getString(R.string.tips_least_one_photo), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isChat = getActivity().getIntent().getBooleanExtra("is_chat",false);
        isUserInfo = getActivity().getIntent().getBooleanExtra("is_user_info",false);
        isPersonProduct = getActivity().getIntent().getBooleanExtra("is_person_product",false);

        View mRootView = inflater.inflate(R.layout.pick_picture_frg, container, false);
        ButterKnife.inject(this, mRootView);
        setRootView(mRootView);
        Toolbar toolBar = setupDefaultToolbar();
        if (toolBar != null) {
            toolBar.setNavigationIcon(R.drawable.btn_close);
            toolBar.setNavigationOnClickListener(new PickPictureFinishListener(this));
            toolbarLabelTv.setText("相册");
        }
        return mRootView;
    }


    /**
     * Only logs the failure of the uploadPhotos request; the user sees no message.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.v(TAG, "onErrorResponse" + volleyError.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        setLocationOption();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Passing true lets a running task be interrupted, and the isCancelled check skips a task
        // that was already cancelled.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
        if (uploadTask != null && !uploadTask.isCancelled()) {
            uploadTask.cancel(true);
        }
    }
}
