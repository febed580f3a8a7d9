package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the annotated fields of PublishOrderFragment to views in whichever layout onCreateView
 * inflated. The field name in each message identifies which binding failed.
 */
public class PublishOrderFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishOrderFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every required id must be present in both
    // publish layouts.
    view = finder.findRequiredView(source, 2131493251, "field 'mGetMoreDetailBtn'");
    target.mGetMoreDetailBtn = finder.castView(view, 2131493251, "field 'mGetMoreDetailBtn'");
    view = finder.findRequiredView(source, 2131493269, "field 'moreHintTv'");
    target.moreHintTv = finder.castView(view, 2131493269, "field 'moreHintTv'");
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493252, "field 'mMoreRl'");
    target.mMoreRl = finder.castView(view, 2131493252, "field 'mMoreRl'");
    view = finder.findRequiredView(source, 2131493246, "field 'locationSelectBtn'");
    target.locationSelectBtn = finder.castView(view, 2131493246, "field 'locationSelectBtn'");
    view = finder.findRequiredView(source, 2131493247, "field 'locationTv'");
    target.locationTv = finder.castView(view, 2131493247, "field 'locationTv'");
    view = finder.findRequiredView(source, 2131493145, "field 'addSpecImgIb'");
    target.addSpecImgIb = finder.castView(view, 2131493145, "field 'addSpecImgIb'");
    view = finder.findRequiredView(source, 2131493241, "field 'dateTimeLl'");
    target.dateTimeLl = finder.castView(view, 2131493241, "field 'dateTimeLl'");
    view = finder.findRequiredView(source, 2131493242, "field 'dateTv'");
    target.dateTv = finder.castView(view, 2131493242, "field 'dateTv'");
    view = finder.findRequiredView(source, 2131493243, "field 'timeTv'");
    target.timeTv = finder.castView(view, 2131493243, "field 'timeTv'");
    view = finder.findRequiredView(source, 2131493254, "field 'durationLl'");
    target.durationLl = finder.castView(view, 2131493254, "field 'durationLl'");
    view = finder.findRequiredView(source, 2131493256, "field 'durationTv'");
    target.durationTv = finder.castView(view, 2131493256, "field 'durationTv'");
    // Optional lookups pass no description and may return null. castView passes that null on to
    // the field, which is why the fragment null-checks these fields.
    view = finder.findOptionalView(source, 2131493125, null);
    target.appointmentLl = finder.castView(view, 2131493125, "field 'appointmentLl'");
    view = finder.findOptionalView(source, 2131493131, null);
    target.refinementLl = finder.castView(view, 2131493131, "field 'refinementLl'");
    view = finder.findOptionalView(source, 2131493134, null);
    target.suggestNumLl = finder.castView(view, 2131493134, "field 'suggestNumLl'");
    view = finder.findOptionalView(source, 2131493127, null);
    target.appointmentTv = finder.castView(view, 2131493127, "field 'appointmentTv'");
    view = finder.findOptionalView(source, 2131493130, null);
    target.isProvideFilmSt = finder.castView(view, 2131493130, "field 'isProvideFilmSt'");
    view = finder.findOptionalView(source, 2131493133, null);
    target.refinementTv = finder.castView(view, 2131493133, "field 'refinementTv'");
    view = finder.findOptionalView(source, 2131493136, null);
    target.suggestNumTv = finder.castView(view, 2131493136, "field 'suggestNumTv'");
    // Required again, like the fields at the top; the mix of required and optional follows the
    // @Optional marks on the fields.
    view = finder.findRequiredView(source, 2131493138, "field 'mOtherReqLl'");
    target.mOtherReqLl = finder.castView(view, 2131493138, "field 'mOtherReqLl'");
    view = finder.findRequiredView(source, 2131493238, "field 'themeEt'");
    target.themeEt = finder.castView(view, 2131493238, "field 'themeEt'");
    view = finder.findRequiredView(source, 2131493250, "field 'budgetEt'");
    target.budgetEt = finder.castView(view, 2131493250, "field 'budgetEt'");
  }

  /**
   * Clears every bound field, optional ones included, so the views can be released. Code running
   * after this, such as onObtainLocation, must cope with null fields.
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
