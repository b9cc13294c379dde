/*
 * Butter Knife binding for UserInfoActivity. It finds the avatar image and the nickname, real-name
 * and phone text views under the given root and assigns them to the activity's fields. Clicks on
 * the back, avatar, nickname and real-name state views are routed to onViewClicked through
 * debouncing listeners. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind also nulls the activity fields, and calling it a second time throws.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class UserInfoActivity_ViewBinding implements Unbinder {

	private UserInfoActivity target;

	private View view2131296351;
	private View view2131296346;
	private View view2131296981;
	private View view2131297191;

	public UserInfoActivity_ViewBinding(UserInfoActivity target) {
		// Uses the decor view as the search root, so the activity's content view must be set
		// first.
		this(target, target.getWindow().getDecorView());
	}

	public UserInfoActivity_ViewBinding(final UserInfoActivity target, View souce) {
		this.target = target;

		View view;
		// Each lookup throws an IllegalStateException naming the field when the id is missing or
		// the view has the wrong type, so layout changes fail here at bind time.
		target.mAvatarIv = Utils.findRequiredViewAsType(souce, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
		target.mNicknameTv = Utils.findRequiredViewAsType(souce, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
		target.mRealNameTv = Utils.findRequiredViewAsType(souce, R.id.real_name_tv, "field 'mRealNameTv'", TextView.class);
		target.mMobileTv = Utils.findRequiredViewAsType(souce, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
		// The four clickable views are looked up only to attach listeners; none of them is stored
		// in an activity field.
		view = Utils.findRequiredView(souce, R.id.back_iv, "method 'onViewClicked'");
		view2131296351 = view;
		// Debouncing lets only the first of several rapid taps through, so a double tap on a row
		// does not open its screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(souce, R.id.avatar_layout, "method 'onViewClicked'");
		view2131296346 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(souce, R.id.nickname_layout, "method 'onViewClicked'");
		view2131296981 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(souce, R.id.real_name_state_layout, "method 'onViewClicked'");
		view2131297191 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		UserInfoActivity target = this.target;
		// target is nulled right after this check, which makes a repeated unbind fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAvatarIv = null;
		target.mNicknameTv = null;
		target.mRealNameTv = null;
		target.mMobileTv = null;

		// Clearing each listener drops its captured reference to the activity before the view
		// fields are nulled.
		view2131296351.setOnClickListener(null);
		view2131296351 = null;
		view2131296346.setOnClickListener(null);
		view2131296346 = null;
		view2131296981.setOnClickListener(null);
		view2131296981 = null;
		view2131297191.setOnClickListener(null);
		view2131297191 = null;
	}
}
