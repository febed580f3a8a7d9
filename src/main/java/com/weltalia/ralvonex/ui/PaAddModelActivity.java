package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvonex.util.FormValidator;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.AddModelImgListAdapter;
import com.weltalia.ralvonex.model.ActivityModel;
import com.weltalia.ralvonex.model.ActivityModelImg;

import java.util.ArrayList;

/**
 * 添加一个活动模特: 名称, 介绍, 图片; 保存后把模特 ("model") 交回
 */
public class PaAddModelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(android.R.id.content) == null) {
            fm.beginTransaction().add(android.R.id.content, new PaAddModelFragment()).commit();
        }
    }

    public static class PaAddModelFragment extends BaseFragment implements View.OnClickListener {

        EditText nameEt;
        EditText desEt;
        ArrayList<String> imagePaths = new ArrayList<String>();
        AddModelImgListAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_pa_add_model, container, false);
            setRootView(v);
            Toolbar toolbar = setupDefaultToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_action_close);
                toolbar.setNavigationOnClickListener(new PaAddModelCloseListener(this));
                ((TextView) v.findViewById(R.id.toolbar_label_tv)).setText("添加模特");
            }
            nameEt = (EditText) v.findViewById(R.id.model_name_et);
            desEt = (EditText) v.findViewById(R.id.model_des_et);
            RecyclerView imageList = (RecyclerView) v.findViewById(R.id.model_img_list);
            imageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            imageList.addItemDecoration(new PaAddModelItemDecoration(this));
            adapter = new AddModelImgListAdapter(getActivity(), imagePaths);
            imageList.setAdapter(adapter);
            v.findViewById(R.id.model_add_img_btn).setOnClickListener(this);
            v.findViewById(R.id.model_save_btn).setOnClickListener(this);
            return v;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.model_add_img_btn:
                startActivityForResult(new Intent(getActivity(), PickPictureActivity.class), 100);
                break;
            case R.id.model_save_btn:
                if (!FormValidator.checkNotEmpty(getActivity(), nameEt.getText().toString(), "请输入模特名称")) {
                    break;
                }
                if (imagePaths.size() == 0) {
                    Toast.makeText(getActivity(), "请添加模特图片", Toast.LENGTH_SHORT).show();
                    break;
                }
                ActivityModel model = new ActivityModel();
                model.name = nameEt.getText().toString();
                model.des = desEt.getText().toString();
                model.modelimg = new ArrayList<ActivityModelImg>();
                for (String path : imagePaths) {
                    ActivityModelImg img = new ActivityModelImg();
                    img.img = path;
                    model.modelimg.add(img);
                }
                Intent data = new Intent();
                data.putExtra("model", model);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 100 && data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("seleted_image_paths");
                if (paths != null) {
                    imagePaths.addAll(paths);
                    adapter.notifyDataSetChanged();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
