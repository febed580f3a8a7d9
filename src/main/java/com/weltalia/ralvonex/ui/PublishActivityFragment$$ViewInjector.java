/*
 * Binds the eighteen views that PublishActivityFragment declares from its inflated layout. inject
 * looks up each required id in source, casts the view to the field's declared type and assigns it;
 * reset sets every one of those fields back to null so the fragment holds no views once its layout
 * is gone. Each call passes the field name as text so a lookup or cast failure names the field it
 * was filling.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishActivityFragment$$ViewInjector<T extends PublishActivityFragment>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    // The button and the panel it reveals come first; the fragment's onClick hides the button and
    // shows mMoreRl.
    target.mGetMoreDetailBtn = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.ypmt_gen_bt, "field 'mGetMoreDetailBtn'"), R.id.ypmt_gen_bt, "field 'mGetMoreDetailBtn'"));
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'"));
    target.mMoreRl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.ypot_more_detail_rl, "field 'mMoreRl'"), R.id.ypot_more_detail_rl, "field 'mMoreRl'"));
    // An ImageButton because the first chosen picture is later loaded into it as a thumbnail.
    target.addSpecImgIb = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.ypmt_add_gallery, "field 'addSpecImgIb'"), R.id.ypmt_add_gallery, "field 'addSpecImgIb'"));
    target.themeEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.ypmt_pre_topic_et, "field 'themeEt'"), R.id.ypmt_pre_topic_et, "field 'themeEt'"));
    // dateTimeLl is the row whose click opens the date picker in the fragment.
    target.dateTimeLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_date_time_choose_ll, "field 'dateTimeLl'"), R.id.ypadd_date_time_choose_ll, "field 'dateTimeLl'"));
    target.dateTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_date_tv, "field 'dateTv'"), R.id.ypadd_date_tv, "field 'dateTv'"));
    target.timeTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_time_tv, "field 'timeTv'"), R.id.ypadd_time_tv, "field 'timeTv'"));
    target.locationSelectBtn = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_location_select_btn, "field 'locationSelectBtn'"), R.id.ypadd_location_select_btn, "field 'locationSelectBtn'"));
    target.locationTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_location_tv, "field 'locationTv'"), R.id.ypadd_location_tv, "field 'locationTv'"));
    // buggetEt keeps its spelling; the fragment reads it by this name for the price parameter.
    target.buggetEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.yppd_budget_et, "field 'buggetEt'"), R.id.yppd_budget_et, "field 'buggetEt'"));
    target.durationLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_end_time_ll, "field 'durationLl'"), R.id.ypadd_end_time_ll, "field 'durationLl'"));
    // Despite the Tv suffix, durationTv and suggestNumTv are cast to EditText, so the layout must
    // hold editable text fields at these ids or the cast fails.
    target.durationTv = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_end_time_tv, "field 'durationTv'"), R.id.ypadd_end_time_tv, "field 'durationTv'"));
    target.modelLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.l_model, "field 'modelLl'"), R.id.l_model, "field 'modelLl'"));
    target.modelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_model, "field 'modelTv'"), R.id.tv_model, "field 'modelTv'"));
    target.suggestNumLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_suggesting_num_ll, "field 'suggestNumLl'"), R.id.ypadd_suggesting_num_ll, "field 'suggestNumLl'"));
    target.suggestNumTv = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.ypadd_suggesting_num_tv, "field 'suggestNumTv'"), R.id.ypadd_suggesting_num_tv, "field 'suggestNumTv'"));
    target.mOtherReqLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ypot_other_req_ll, "field 'mOtherReqLl'"), R.id.ypot_other_req_ll, "field 'mOtherReqLl'"));
  }

  @Override
  public void reset(T target)
  {
    // Clears the same fields inject filled, one for one; a field added to inject needs a matching
    // line here.
    target.mGetMoreDetailBtn = null;
    target.toolbarLabelTv = null;
    target.mMoreRl = null;
    target.addSpecImgIb = null;
    target.themeEt = null;
    target.dateTimeLl = null;
    target.dateTv = null;
    target.timeTv = null;
    target.locationSelectBtn = null;
    target.locationTv = null;
    target.buggetEt = null;
    target.durationLl = null;
    target.durationTv = null;
    target.modelLl = null;
    target.modelTv = null;
    target.suggestNumLl = null;
    target.suggestNumTv = null;
    target.mOtherReqLl = null;
  }
}
