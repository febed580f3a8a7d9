package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PersonalInfoFragment$$ViewInjector<T extends PersonalInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493158, "field 'perImgRl'");
    target.perImgRl = finder.castView(view, 2131493158, "field 'perImgRl'");
    view = finder.findRequiredView(source, 2131493164, "field 'perNicknameLl'");
    target.perNicknameLl = finder.castView(view, 2131493164, "field 'perNicknameLl'");
    view = finder.findRequiredView(source, 2131493169, "field 'perSignatureLl'");
    target.perSignatureLl = finder.castView(view, 2131493169, "field 'perSignatureLl'");
    view = finder.findRequiredView(source, 2131493174, "field 'perBirthLl'");
    target.perBirthLl = finder.castView(view, 2131493174, "field 'perBirthLl'");
    view = finder.findRequiredView(source, 2131493179, "field 'perRegionLl'");
    target.perRegionLl = finder.castView(view, 2131493179, "field 'perRegionLl'");
    view = finder.findRequiredView(source, 2131493184, "field 'perSexLl'");
    target.perSexLl = finder.castView(view, 2131493184, "field 'perSexLl'");
    view = finder.findRequiredView(source, 2131493187, "field 'perProLl'");
    target.perProLl = finder.castView(view, 2131493187, "field 'perProLl'");
    view = finder.findRequiredView(source, 2131493161, "field 'perImgBiv'");
    target.perImgBiv = finder.castView(view, 2131493161, "field 'perImgBiv'");
    view = finder.findRequiredView(source, 2131493167, "field 'perNickname'");
    target.perNickname = finder.castView(view, 2131493167, "field 'perNickname'");
    view = finder.findRequiredView(source, 2131493172, "field 'perSig'");
    target.perSig = finder.castView(view, 2131493172, "field 'perSig'");
    view = finder.findRequiredView(source, 2131493177, "field 'perBirth'");
    target.perBirth = finder.castView(view, 2131493177, "field 'perBirth'");
    view = finder.findRequiredView(source, 2131493182, "field 'perRegion'");
    target.perRegion = finder.castView(view, 2131493182, "field 'perRegion'");
    view = finder.findRequiredView(source, 2131493186, "field 'perSex'");
    target.perSex = finder.castView(view, 2131493186, "field 'perSex'");
    view = finder.findRequiredView(source, 2131493189, "field 'perPro'");
    target.perPro = finder.castView(view, 2131493189, "field 'perPro'");
    view = finder.findRequiredView(source, 2131493191, "field 'perPhonenum'");
    target.perPhonenum = finder.castView(view, 2131493191, "field 'perPhonenum'");
    view = finder.findRequiredView(source, 2131493162, "field 'perProductRl'");
    target.perProductRl = finder.castView(view, 2131493162, "field 'perProductRl'");
    view = finder.findRequiredView(source, 2131493163, "field 'perProductTV'");
    target.perProductTV = finder.castView(view, 2131493163, "field 'perProductTV'");
  }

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
