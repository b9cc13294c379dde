/*
 * Binds CompanyIntroductionFragment's description, district and address text views by id from the
 * source view. Utils.findRequiredViewAsType fails if any of them is missing or of the wrong type.
 * unbind nulls all three fields and drops the target, and a second unbind throws an
 * IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CompanyIntroductionFragment_ViewBinding implements Unbinder {
  private CompanyIntroductionFragment target;

  public CompanyIntroductionFragment_ViewBinding(CompanyIntroductionFragment target, View source) {
    this.target = target;

    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mDistrictTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTv = null;
    target.mDistrictTv = null;
    target.mAddressTv = null;
  }
}
