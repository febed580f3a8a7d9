/*
 * Binds the eighteen views of PersonalInfoFragment. inject looks up each id in the source with
 * findRequiredView, which fails with an error naming the field if the layout lacks that id. It
 * then casts the view to the field's declared type. reset sets every field back to null so the
 * fragment no longer references the old view tree.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class PersonalInfoFragment$$ViewInjector<T extends PersonalInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each id is what appears in the error message when the
   * lookup or the cast fails, so it names the field that failed.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    // The row per_img_rl and the image per_img_biv are bound separately because the fragment
    // registers a click listener on each; both open the photo dialog.
    view = finder.findRequiredView(source, R.id.per_img_rl, "field 'perImgRl'");
    target.perImgRl = finder.castView(view, R.id.per_img_rl, "field 'perImgRl'");
    view = finder.findRequiredView(source, R.id.per_nickname_ll, "field 'perNicknameLl'");
    target.perNicknameLl = finder.castView(view, R.id.per_nickname_ll, "field 'perNicknameLl'");
    view = finder.findRequiredView(source, R.id.per_signature_ll, "field 'perSignatureLl'");
    target.perSignatureLl = finder.castView(view, R.id.per_signature_ll, "field 'perSignatureLl'");
    view = finder.findRequiredView(source, R.id.per_birth_ll, "field 'perBirthLl'");
    target.perBirthLl = finder.castView(view, R.id.per_birth_ll, "field 'perBirthLl'");
    view = finder.findRequiredView(source, R.id.per_region_ll, "field 'perRegionLl'");
    target.perRegionLl = finder.castView(view, R.id.per_region_ll, "field 'perRegionLl'");
    view = finder.findRequiredView(source, R.id.per_sex_ll, "field 'perSexLl'");
    target.perSexLl = finder.castView(view, R.id.per_sex_ll, "field 'perSexLl'");
    view = finder.findRequiredView(source, R.id.per_pro_ll, "field 'perProLl'");
    target.perProLl = finder.castView(view, R.id.per_pro_ll, "field 'perProLl'");
    view = finder.findRequiredView(source, R.id.per_img_biv, "field 'perImgBiv'");
    target.perImgBiv = finder.castView(view, R.id.per_img_biv, "field 'perImgBiv'");
    // The value views from perNickname to perPhonenum are TextViews that the fragment fills from
    // preferences. The *_Ll rows above them are the clickable containers.
    view = finder.findRequiredView(source, R.id.per_nickname, "field 'perNickname'");
    target.perNickname = finder.castView(view, R.id.per_nickname, "field 'perNickname'");
    view = finder.findRequiredView(source, R.id.per_sig, "field 'perSig'");
    target.perSig = finder.castView(view, R.id.per_sig, "field 'perSig'");
    view = finder.findRequiredView(source, R.id.per_birth, "field 'perBirth'");
    target.perBirth = finder.castView(view, R.id.per_birth, "field 'perBirth'");
    view = finder.findRequiredView(source, R.id.per_region, "field 'perRegion'");
    target.perRegion = finder.castView(view, R.id.per_region, "field 'perRegion'");
    view = finder.findRequiredView(source, R.id.per_sex, "field 'perSex'");
    target.perSex = finder.castView(view, R.id.per_sex, "field 'perSex'");
    view = finder.findRequiredView(source, R.id.per_pro, "field 'perPro'");
    target.perPro = finder.castView(view, R.id.per_pro, "field 'perPro'");
    view = finder.findRequiredView(source, R.id.per_phonenum, "field 'perPhonenum'");
    target.perPhonenum = finder.castView(view, R.id.per_phonenum, "field 'perPhonenum'");
    // The fragment sets the text of the product row's label at runtime according to the user type.
    view = finder.findRequiredView(source, R.id.per_product_rl, "field 'perProductRl'");
    target.perProductRl = finder.castView(view, R.id.per_product_rl, "field 'perProductRl'");
    view = finder.findRequiredView(source, R.id.per_product_tv, "field 'perProductTV'");
    target.perProductTV = finder.castView(view, R.id.per_product_tv, "field 'perProductTV'");
  }

  /**
   * Only the fields are cleared; the click listeners the fragment set on these views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.perImgRl = null;
    target.perNicknameLl = null;
    target.perSignatureLl = null;
    target.perBirthLl = null;
    target.perRegionLl = null;
    target.perSexLl = null;
    target.perProLl = null;
    target.perImgBiv = null;
    target.perNickname = null;
    target.perSig = null;
    target.perBirth = null;
    target.perRegion = null;
    target.perSex = null;
    target.perPro = null;
    target.perPhonenum = null;
    target.perProductRl = null;
    target.perProductTV = null;
  }
}
