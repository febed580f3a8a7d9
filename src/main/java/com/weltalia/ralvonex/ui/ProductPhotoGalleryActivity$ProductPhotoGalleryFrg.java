/*
 * Pages through a set of full-screen images described by the launching intent. The "type" extra
 * chooses which of five parcelable lists is converted into the shared images list that feeds the
 * pager adapter. currentPosition follows the selected page and is the index used by the like and
 * comment actions. The grid button opens ProductPhotoGridActivity with the images for request
 * 1001, and a result from it moves the pager to the returned position.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.PhotoGalleryAdapter;
import com.weltalia.ralvonex.model.ActivityImg;
import com.weltalia.ralvonex.model.ActivityModelImg;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.ImageInfo;
import com.weltalia.ralvonex.model.OrderImg;
import com.weltalia.ralvonex.model.PersonProductInfo;
import com.weltalia.ralvonex.model.ProductImg;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ResourceKeyUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductPhotoGalleryActivity$ProductPhotoGalleryFrg extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener, Response.ErrorListener{

    @InjectView(R.id.photo_gallery_pager)
    ViewPager mImagePager;

    @InjectView(R.id.toolbar_label_tv)
    TextView mPageNumTv;

    @Optional
    @InjectView(R.id.bottom_rl)
    RelativeLayout bottomRl;

    @Optional
    @InjectView(R.id.photo_like_ib)
    ImageButton photoLikeIb;

    @Optional
    @InjectView(R.id.photo_comment_ib)
    ImageButton photoCommentIb;

    @Optional
    @InjectView(R.id.photo_grid)
    ImageButton photoGridIb;


    PhotoGalleryAdapter adapter;

    ArrayList<ProductImg> productImages;
    ArrayList<ActivityImg> activityImages;
    ArrayList<OrderImg> orderImages;
    ArrayList<PersonProductInfo> personProducts;
    ArrayList<ActivityModelImg> modelImages;
    ArrayList<ImageInfo> images = new ArrayList<>();

    /**
     * Stays -1 when the intent carries no type. No branch in setLocationOption matches that value,
     * so the gallery is then empty.
     */
    private int imageType = -1;

    /**
     * A zero-based index into images, first taken from the intent and then updated by
     * onPageSelected.
     */
    private int currentPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // All five lists are read whatever the type, so the ones the caller did not send are null;
        // only the list matching the type is iterated.
        imageType = getActivity().getIntent().getIntExtra("type", -1);
        productImages = getActivity().getIntent().getParcelableArrayListExtra("product_images");
        activityImages = getActivity().getIntent().getParcelableArrayListExtra("act_images");
        orderImages = getActivity().getIntent().getParcelableArrayListExtra("order_images");
        personProducts = getActivity().getIntent().getParcelableArrayListExtra("person_product");
        modelImages = getActivity().getIntent().getParcelableArrayListExtra("model_images");
        currentPosition = getActivity().getIntent().getIntExtra("position", 0);

        View rootView = inflater.inflate(R.layout.fragment_product_photo_gallery, container, false);
        // Types 3 and 4 inflate the alternate layout in place of the first one, which is then
        // discarded.
        if (imageType == 3
                || imageType == 4) {
            // 个人作品与模特图片使用另一布局
            rootView = inflater.inflate(R.layout.no_bottom_fragment_product_photo_gallery, container, false);
        }
        ButterKnife.inject(this, rootView);
        setRootView(rootView);

        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_top_close);
            toolbar.setNavigationOnClickListener(new ProductPhotoGalleryCloseListener(this));
        }

        refreshData();

        return rootView;
    }

    /**
     * images must be filled before the adapter is built and the page count is shown. The label
     * starts at page 1, but setCurrentItem then reports the starting page to the listener set just
     * before it, so the label is updated to match.
     */
    private void refreshData(){
        // 图片浏览
        setLocationOption();


        adapter = new PhotoGalleryAdapter(getFragmentManager(), images);

        mImagePager.setAdapter(adapter);
        mImagePager.setOnPageChangeListener(this);
        mPageNumTv.setText(String.format(getString(R.string.text_page_num), 1, images.size()));
        mImagePager.setCurrentItem(currentPosition);

        // The bottom buttons are optional bindings and are null in the alternate layout, so
        // listeners are attached only when they exist.
        if (photoLikeIb != null){
            photoLikeIb.setOnClickListener(this);
        }

        if (photoCommentIb != null){
            photoCommentIb.setOnClickListener(this);
        }
        if (photoGridIb != null){
            photoGridIb.setOnClickListener(this);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 将相应的图片列表转成ImageInfo，供ViewPager使用
     */
    private void setLocationOption(){

        // Each type copies its own id field into ImageInfo.id. Only type 0 keeps a like count and
        // only type 1 keeps an add time.
        if (imageType == 0) {
            // 作品图片浏览
            for(ProductImg productImg : productImages){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = productImg.acsid;
                imageInfo.img = productImg.img;
                imageInfo.likeNum = productImg.num;
                images.add(imageInfo);
            }
        } else if (imageType == 1) {
            // 活动图片浏览
            for(ActivityImg activityImg : activityImages){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = activityImg.aiid;
                imageInfo.img = activityImg.img;
                imageInfo.addTime = activityImg.addtime;
                images.add(imageInfo);

                // For types 1 and 2 the like and comment buttons are hidden inside the loop, so
                // they are hidden only when the list has at least one entry.
                photoLikeIb.setVisibility(View.GONE);
                photoCommentIb.setVisibility(View.GONE);
            }
        } else if (imageType == 2) {
            // 订单图片浏览
            for(OrderImg orderImg : orderImages){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = orderImg.ypiid;
                imageInfo.img = orderImg.img;
                images.add(imageInfo);
                photoLikeIb.setVisibility(View.GONE);
                photoCommentIb.setVisibility(View.GONE);
            }
        }  else if (imageType == 3) {
            // 个人图片浏览
            for(PersonProductInfo personProduct : personProducts){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = personProduct.acsid;
                imageInfo.img = personProduct.img;
                images.add(imageInfo);
            }
        } else if (imageType == 4) {
            // 模特图片浏览
            for(ActivityModelImg modelImg : modelImages){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = modelImg.amcid;
                imageInfo.img = modelImg.img;
                images.add(imageInfo);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based and the label is one-based; for example, index 2 of 5 images
        // shows 3 and 5.
        currentPosition = position;
        mPageNumTv.setText(String.format(getString(R.string.text_page_num), position + 1, images.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1001 is the request code onClick uses to open the grid. A missing position extra
            // falls back to the first image.
            case 1001:
                if(resultCode == Activity.RESULT_OK && data != null){
                    // 图片组网格浏览，回传选中图片位置
                    int position = data.getIntExtra("position", 0);
                    mImagePager.setCurrentItem(position);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.photo_like_ib:
                favorite(currentPosition);
                break;
            case R.id.photo_comment_ib:
                // 切换到评论界面
                comment(currentPosition);
                break;
            case R.id.photo_grid:
                // The grid is opened only when there is at least one image to show.
                if(images!= null && images.size() > 0){
                    // 切换到网格界面
                    Intent intent = new Intent(getActivity(), ProductPhotoGridActivity.class);
                    intent.putParcelableArrayListExtra("images", images);
                    startActivityForResult(intent, 1001);
                }
                break;
        };
    }

    /**
     * 点赞操作
     * @param position
     */
    private void favorite(int position){
        HashMap<String, String> formParams = new HashMap<String, String>();
        // The token is read from preferences with an empty default. The image id is sent as acsid
        // whatever the image type.
        String token = PreferenceUtil.getString2(getActivity(), "token", "");
        formParams.put("token", token);
        formParams.put("acsid", images.get(position).id);

        showProgress("正在提交");

        // LikeResponseListener receives successes, while errors come back to this fragment's
        // onErrorResponse, which only logs them.
        agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/adduserfav"), null, formParams, new LikeResponseListener(this), this);
    }

    /**
     * 评论操作
     * @param position
     */
    private void comment(int position){
        // With no access token, a dialog shows a positive button wired to CancelClickListener and
        // a negative button wired to LoginClickListener.
        if (cyanSdk.getAccessToken() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("用户登录").setMessage("账号尚未登录，请先登录")
                    .setPositiveButton("取消", new CancelClickListener(this))
                    .setNegativeButton("确定", new LoginClickListener(this));
            builder.create().show();
        } else {
            // The comment topic is looked up under a key that ResourceKeyUtil builds from the
            // current image's id.
            cyanSdk.loadTopic(ResourceKeyUtil.imgKey(images.get(position).id), "", "", null, 1, 1, null, "", 0, 0, new CommentTopicListener(this));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("ProductPhotoGalleryFrg", "onErrorResponse"
                + error.getMessage());
    }
}
