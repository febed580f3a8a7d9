/*
 * Copies view references out of an inflated layout into the fields of a ProductDetailFrg, and
 * clears them again. inject looks up each view by its resource id through the ButterKnife finder,
 * casts it to the field's declared type and assigns it directly to the fragment field. reset nulls
 * the same thirty fields. ButterKnife.inject(this, view) in the fragment's onCreateView drives
 * inject, so every id listed here must exist in the view tree inflated from frag_product_detail.
 * Because the fields are written directly from this class, they are package-private in the
 * fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

/**
 * ButterKnife finds this injector from the target's binary class name plus the $$ViewInjector
 * suffix, so this class name must keep matching ProductDetailActivity$ProductDetailFrg.
 */
public class ProductDetailActivity$ProductDetailFrg$$ViewInjector<T extends com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg> implements
		ButterKnife.Injector<T> {

	/**
	 * source is the root view passed to ButterKnife.inject, and the finder searches under it.
	 * Every lookup is required, so a missing id stops injection with an error that names the
	 * field, instead of leaving a null that fails later. Fields are assigned in the order listed,
	 * so a failure partway through leaves the earlier fields already set.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView returns a plain View, and castView then converts it to the field type,
		// here TextView. The "field ..." text is used only in the error message if either step
		// fails.
		target.toolbarLabelTv = finder.castView(finder.findRequiredView(
				source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"),
				R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
		target.commentViewLl = finder.castView(
				finder.findRequiredView(source, R.id.comment_view,
						"field 'commentViewLl'"), R.id.comment_view,
				"field 'commentViewLl'");
		target.publisherInfoRl = finder.castView(
				finder.findRequiredView(source, R.id.publisher_info_rl,
						"field 'publisherInfoRl'"), R.id.publisher_info_rl,
				"field 'publisherInfoRl'");
		target.publisherImageBiv = finder.castView(
				finder.findRequiredView(source, R.id.pi_publisher_img,
						"field 'publisherImageBiv'"), R.id.pi_publisher_img,
				"field 'publisherImageBiv'");
		target.publisherNameTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_publisher_nickname_tv,
						"field 'publisherNameTv'"),
				R.id.pi_publisher_nickname_tv, "field 'publisherNameTv'");
		target.publisherTimeTv = finder.castView(finder.findRequiredView(
				source, R.id.pi_public_time_tv, "field 'publisherTimeTv'"),
				R.id.pi_public_time_tv, "field 'publisherTimeTv'");
		target.productCoverFri = finder.castView(finder.findRequiredView(
				source, R.id.pi_product_cover_fri, "field 'productCoverFri'"),
				R.id.pi_product_cover_fri, "field 'productCoverFri'");
		target.productNumTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_product_num_tv,
						"field 'productNumTv'"), R.id.pi_product_num_tv,
				"field 'productNumTv'");
		target.productTitleTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_product_title_tv,
						"field 'productTitleTv'"), R.id.pi_product_title_tv,
				"field 'productTitleTv'");
		target.productDescTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_product_desc_tv,
						"field 'productDescTv'"), R.id.pi_product_desc_tv,
				"field 'productDescTv'");
		target.productLookNumTv = finder.castView(finder.findRequiredView(
				source, R.id.pi_product_look_num_tv, "field 'productLookNumTv'"),
				R.id.pi_product_look_num_tv, "field 'productLookNumTv'");
		target.doLikeIb = finder.castView(
				finder.findRequiredView(source, R.id.pi_do_like,
						"field 'doLikeIb'"), R.id.pi_do_like, "field 'doLikeIb'");
		target.productLikeNumTv = finder.castView(finder.findRequiredView(
				source, R.id.pi_product_like_num_tv, "field 'productLikeNumTv'"),
				R.id.pi_product_like_num_tv, "field 'productLikeNumTv'");
		target.doShareIb = finder.castView(
				finder.findRequiredView(source, R.id.pi_do_share,
						"field 'doShareIb'"), R.id.pi_do_share, "field 'doShareIb'");
		target.commentNumTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_comment_num_tv,
						"field 'commentNumTv'"), R.id.pi_comment_num_tv,
				"field 'commentNumTv'");
		target.doContactTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_do_contact_tv,
						"field 'doContactTv'"), R.id.pi_do_contact_tv,
				"field 'doContactTv'");
		// There is no castView here because doDivideView is declared as a plain View, so the found
		// view needs no conversion.
		target.doDivideView = finder.findRequiredView(source,
				R.id.pi_do_divide_v, "field 'doDivideView'");
		target.doCommentTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_do_comment_tv,
						"field 'doCommentTv'"), R.id.pi_do_comment_tv,
				"field 'doCommentTv'");
		// The one... and two... groups below bind two parallel comment rows, each with a
		// container, avatar, nickname, text, time and reply button. Their ids differ only by the
		// one/two prefix, so a change to one row's ids in the layout must be matched here field by
		// field.
		target.oneCommentRl = finder.castView(
				finder.findRequiredView(source, R.id.pi_one_comment_rl,
						"field 'oneCommentRl'"), R.id.pi_one_comment_rl,
				"field 'oneCommentRl'");
		target.onePublishImgBiv = finder.castView(finder.findRequiredView(
				source, R.id.pi_one_publish_img_biv, "field 'onePublishImgBiv'"),
				R.id.pi_one_publish_img_biv, "field 'onePublishImgBiv'");
		target.onePublishNicknameTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_one_publish_nickname,
						"field 'onePublishNicknameTv'"),
				R.id.pi_one_publish_nickname, "field 'onePublishNicknameTv'");
		target.oneCotentTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_one_cotent_tv,
						"field 'oneCotentTv'"), R.id.pi_one_cotent_tv,
				"field 'oneCotentTv'");
		target.oneCommentTimeTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_one_comment_time_tv,
						"field 'oneCommentTimeTv'"),
				R.id.pi_one_comment_time_tv, "field 'oneCommentTimeTv'");
		target.oneDoCommentIb = finder.castView(
				finder.findRequiredView(source, R.id.pi_one_do_comment,
						"field 'oneDoCommentIb'"), R.id.pi_one_do_comment,
				"field 'oneDoCommentIb'");
		target.twoCommentRl = finder.castView(
				finder.findRequiredView(source, R.id.pi_two_comment_rl,
						"field 'twoCommentRl'"), R.id.pi_two_comment_rl,
				"field 'twoCommentRl'");
		target.twoPublishImgBiv = finder.castView(finder.findRequiredView(
				source, R.id.pi_two_publish_img_biv, "field 'twoPublishImgBiv'"),
				R.id.pi_two_publish_img_biv, "field 'twoPublishImgBiv'");
		target.twoPublishNicknameTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_two_publish_nickname,
						"field 'twoPublishNicknameTv'"),
				R.id.pi_two_publish_nickname, "field 'twoPublishNicknameTv'");
		target.twoCotentTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_two_cotent_tv,
						"field 'twoCotentTv'"), R.id.pi_two_cotent_tv,
				"field 'twoCotentTv'");
		target.twoCommentTimeTv = finder.castView(
				finder.findRequiredView(source, R.id.pi_two_comment_time_tv,
						"field 'twoCommentTimeTv'"),
				R.id.pi_two_comment_time_tv, "field 'twoCommentTimeTv'");
		target.twoDoCommentIb = finder.castView(
				finder.findRequiredView(source, R.id.pi_two_do_comment,
						"field 'twoDoCommentIb'"), R.id.pi_two_do_comment,
				"field 'twoDoCommentIb'");
	}

	/**
	 * Drops every view reference that inject set, so the fragment no longer holds the old view
	 * tree. The fields then stay null until the next inject.
	 */
	@Override
	public void reset(T target) {
		target.toolbarLabelTv = null;
		target.commentViewLl = null;
		target.publisherInfoRl = null;
		target.publisherImageBiv = null;
		target.publisherNameTv = null;
		target.publisherTimeTv = null;
		target.productCoverFri = null;
		target.productNumTv = null;
		target.productTitleTv = null;
		target.productDescTv = null;
		target.productLookNumTv = null;
		target.doLikeIb = null;
		target.productLikeNumTv = null;
		target.doShareIb = null;
		target.commentNumTv = null;
		target.doContactTv = null;
		target.doDivideView = null;
		target.doCommentTv = null;
		target.oneCommentRl = null;
		target.onePublishImgBiv = null;
		target.onePublishNicknameTv = null;
		target.oneCotentTv = null;
		target.oneCommentTimeTv = null;
		target.oneDoCommentIb = null;
		target.twoCommentRl = null;
		target.twoPublishImgBiv = null;
		target.twoPublishNicknameTv = null;
		target.twoCotentTv = null;
		target.twoCommentTimeTv = null;
		target.twoDoCommentIb = null;
	}

}
