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

public class PublishActivityFragment$$ViewInjector<T extends PublishActivityFragment>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.mGetMoreDetailBtn = ((Button)finder.castView((View)finder.findRequiredView(source, 2131493251, "field 'mGetMoreDetailBtn'"), 2131493251, "field 'mGetMoreDetailBtn'"));
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'"));
    target.mMoreRl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131493252, "field 'mMoreRl'"), 2131493252, "field 'mMoreRl'"));
    target.addSpecImgIb = ((ImageButton)finder.castView((View)finder.findRequiredView(source, 2131493145, "field 'addSpecImgIb'"), 2131493145, "field 'addSpecImgIb'"));
    target.themeEt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131493238, "field 'themeEt'"), 2131493238, "field 'themeEt'"));
    target.dateTimeLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493241, "field 'dateTimeLl'"), 2131493241, "field 'dateTimeLl'"));
    target.dateTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493242, "field 'dateTv'"), 2131493242, "field 'dateTv'"));
    target.timeTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493243, "field 'timeTv'"), 2131493243, "field 'timeTv'"));
    target.locationSelectBtn = ((ImageButton)finder.castView((View)finder.findRequiredView(source, 2131493246, "field 'locationSelectBtn'"), 2131493246, "field 'locationSelectBtn'"));
    target.locationTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493247, "field 'locationTv'"), 2131493247, "field 'locationTv'"));
    target.buggetEt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131493250, "field 'buggetEt'"), 2131493250, "field 'buggetEt'"));
    target.durationLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493254, "field 'durationLl'"), 2131493254, "field 'durationLl'"));
    target.durationTv = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131493256, "field 'durationTv'"), 2131493256, "field 'durationTv'"));
    target.modelLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493258, "field 'modelLl'"), 2131493258, "field 'modelLl'"));
    target.modelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493260, "field 'modelTv'"), 2131493260, "field 'modelTv'"));
    target.suggestNumLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493134, "field 'suggestNumLl'"), 2131493134, "field 'suggestNumLl'"));
    target.suggestNumTv = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131493136, "field 'suggestNumTv'"), 2131493136, "field 'suggestNumTv'"));
    target.mOtherReqLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493138, "field 'mOtherReqLl'"), 2131493138, "field 'mOtherReqLl'"));
  }

  @Override
  public void reset(T target)
  {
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
