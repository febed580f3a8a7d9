/*
 * Binds PublishOrderFragment's view fields to the views of an inflated layout and clears them
 * again, as a ButterKnife Injector. inject looks up each id in source through the Finder, casts
 * the view to the field's type and stores it on the target; reset sets the same 22 fields back to
 * null. Fifteen ids are required and seven are optional. The optional ones match the fields
 * PublishOrderFragment marks @Optional and null-checks, because the layout it inflates may lack
 * them.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishOrderFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishOrderFragment> implements Injector<T> {
  /**
   * Reached through ButterKnife.inject(this, v) in PublishOrderFragment.onCreateView, with v as
   * source; the single view local is reused by each lookup and cast pair.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error; castView uses the same text if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ypmt_gen_bt, "field 'mGetMoreDetailBtn'");
    target.mGetMoreDetailBtn = finder.castView(view, R.id.ypmt_gen_bt, "field 'mGetMoreDetailBtn'");
    view = finder.findRequiredView(source, R.id.ypmt_hint, "field 'moreHintTv'");
    target.moreHintTv = finder.castView(view, R.id.ypmt_hint, "field 'moreHintTv'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.ypot_more_detail_rl, "field 'mMoreRl'");
    target.mMoreRl = finder.castView(view, R.id.ypot_more_detail_rl, "field 'mMoreRl'");
    view = finder.findRequiredView(source, R.id.ypadd_location_select_btn, "field 'locationSelectBtn'");
    target.locationSelectBtn = finder.castView(view, R.id.ypadd_location_select_btn, "field 'locationSelectBtn'");
    view = finder.findRequiredView(source, R.id.ypadd_location_tv, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.ypadd_location_tv, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.ypmt_add_gallery, "field 'addSpecImgIb'");
    target.addSpecImgIb = finder.castView(view, R.id.ypmt_add_gallery, "field 'addSpecImgIb'");
    view = finder.findRequiredView(source, R.id.ypadd_date_time_choose_ll, "field 'dateTimeLl'");
    target.dateTimeLl = finder.castView(view, R.id.ypadd_date_time_choose_ll, "field 'dateTimeLl'");
    view = finder.findRequiredView(source, R.id.ypadd_date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.ypadd_date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.ypadd_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.ypadd_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.ypadd_end_time_ll, "field 'durationLl'");
    target.durationLl = finder.castView(view, R.id.ypadd_end_time_ll, "field 'durationLl'");
    view = finder.findRequiredView(source, R.id.ypadd_end_time_tv, "field 'durationTv'");
    target.durationTv = finder.castView(view, R.id.ypadd_end_time_tv, "field 'durationTv'");
    // Optional lookups pass no description and yield null when the id is absent. castView then
    // stores null, so the fragment must check these seven fields before use.
    view = finder.findOptionalView(source, R.id.ypot_appointment_ll, null);
    target.appointmentLl = finder.castView(view, R.id.ypot_appointment_ll, "field 'appointmentLl'");
    view = finder.findOptionalView(source, R.id.ypot_is_provide_film_ll, null);
    target.refinementLl = finder.castView(view, R.id.ypot_is_provide_film_ll, "field 'refinementLl'");
    view = finder.findOptionalView(source, R.id.ypadd_suggesting_num_ll, null);
    target.suggestNumLl = finder.castView(view, R.id.ypadd_suggesting_num_ll, "field 'suggestNumLl'");
    view = finder.findOptionalView(source, R.id.ypot_appointment_tv, null);
    target.appointmentTv = finder.castView(view, R.id.ypot_appointment_tv, "field 'appointmentTv'");
    view = finder.findOptionalView(source, R.id.ypot_is_provide_film_st, null);
    target.isProvideFilmSt = finder.castView(view, R.id.ypot_is_provide_film_st, "field 'isProvideFilmSt'");
    view = finder.findOptionalView(source, R.id.ypot_desired_picture_number_tv, null);
    target.refinementTv = finder.castView(view, R.id.ypot_desired_picture_number_tv, "field 'refinementTv'");
    view = finder.findOptionalView(source, R.id.ypadd_suggesting_num_tv, null);
    target.suggestNumTv = finder.castView(view, R.id.ypadd_suggesting_num_tv, "field 'suggestNumTv'");
    view = finder.findRequiredView(source, R.id.ypot_other_req_ll, "field 'mOtherReqLl'");
    target.mOtherReqLl = finder.castView(view, R.id.ypot_other_req_ll, "field 'mOtherReqLl'");
    view = finder.findRequiredView(source, R.id.ypmt_pre_topic_et, "field 'themeEt'");
    target.themeEt = finder.castView(view, R.id.ypmt_pre_topic_et, "field 'themeEt'");
    view = finder.findRequiredView(source, R.id.yppd_budget_et, "field 'budgetEt'");
    target.budgetEt = finder.castView(view, R.id.yppd_budget_et, "field 'budgetEt'");
  }

  /**
   * Clears every field that inject set, including the optional ones, so any use of them after
   * reset sees null.
   */
  @Override public void reset(T target) {
    target.mGetMoreDetailBtn = null;
    target.moreHintTv = null;
    target.toolbarLabelTv = null;
    target.mMoreRl = null;
    target.locationSelectBtn = null;
    target.locationTv = null;
    target.addSpecImgIb = null;
    target.dateTimeLl = null;
    target.dateTv = null;
    target.timeTv = null;
    target.durationLl = null;
    target.durationTv = null;
    target.appointmentLl = null;
    target.refinementLl = null;
    target.suggestNumLl = null;
    target.appointmentTv = null;
    target.isProvideFilmSt = null;
    target.refinementTv = null;
    target.suggestNumTv = null;
    target.mOtherReqLl = null;
    target.themeEt = null;
    target.budgetEt = null;
  }
}
