package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.ModelListAdapter;
import com.weltalia.ralvonex.model.ActivityModel;

import java.util.ArrayList;

/**
 * 活动模特列表: 发布活动时添加/删除模特 (左滑显示删除), 活动详情中只查看
 */
public class PaManageModelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(android.R.id.content) == null) {
            fm.beginTransaction().add(android.R.id.content, new PaManageModelFragment()).commit();
        }
    }

    public static class PaManageModelFragment extends BaseFragment implements View.OnClickListener {

        ArrayList<ActivityModel> models;
        ModelListAdapter adapter;
        RecyclerView modelList;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Intent intent = getActivity().getIntent();
            boolean fromDetail = intent.getBooleanExtra("from_act_detail", false);
            models = intent.getParcelableArrayListExtra("models");
            if (models == null) {
                models = new ArrayList<ActivityModel>();
            }
            View v = inflater.inflate(R.layout.fragment_pa_manage_model, container, false);
            setRootView(v);
            Toolbar toolbar = setupDefaultToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_action_back);
                toolbar.setNavigationOnClickListener(new PaManageModelConfirmListener(this));
                ((TextView) v.findViewById(R.id.toolbar_label_tv)).setText(fromDetail ? "活动模特" : "添加模特");
            }

            modelList = (RecyclerView) v.findViewById(R.id.model_list);
            modelList.setLayoutManager(new LinearLayoutManager(getActivity()));
            modelList.setItemAnimator(new DefaultItemAnimator());
            modelList.addItemDecoration(new PaManageModelItemDecoration(this,
                    (int) getResources().getDimension(R.dimen.activity_list_divide), 0));
            adapter = new ModelListAdapter(getActivity(), models);
            adapter.setSwipedPosition(-1);
            modelList.setAdapter(adapter);

            View addBtn = v.findViewById(R.id.model_add_btn);
            View confirmBtn = v.findViewById(R.id.model_confirm_btn);
            if (fromDetail) {
                addBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
            } else {
                addBtn.setOnClickListener(this);
                confirmBtn.setOnClickListener(new PaManageModelConfirmListener(this));
                new ItemTouchHelper(new SwipeCallback()).attachToRecyclerView(modelList);
            }
            return v;
        }

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(getActivity(), PaAddModelActivity.class), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
                ActivityModel model = data.getParcelableExtra("model");
                if (model != null) {
                    models.add(model);
                    adapter.notifyItemInserted(models.size() - 1);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

        /** 左滑一行: 该行显示删除按钮 (行本身不移走) */
        class SwipeCallback extends ItemTouchHelper.SimpleCallback {

            SwipeCallback() {
                super(0, ItemTouchHelper.LEFT);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.setSwipedPosition(viewHolder.getAdapterPosition());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
