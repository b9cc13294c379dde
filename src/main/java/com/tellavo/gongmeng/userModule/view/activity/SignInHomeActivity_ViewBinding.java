/*
 * Butter Knife binding for SignInHomeActivity. It finds the title text and the two TabBarView tabs
 * under the given root and assigns them to the activity's fields. Taps on both tabs and the back
 * view go to onViewClicked through debouncing listeners. The clicked views are kept in fields so
 * unbind can detach their listeners; unbind also nulls the activity fields, and a second call
 * throws.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.TabBarView;

public class SignInHomeActivity_ViewBinding implements Unbinder {

	private SignInHomeActivity target;

	private View view2131297403;
	private View view2131297212;
	private View view2131296351;

	public SignInHomeActivity_ViewBinding(SignInHomeActivity target) {
		// Looks views up under the window's decor view, so this must run after the activity's
		// layout has been set.
		this(target, target.getWindow().getDecorView());
	}

	public SignInHomeActivity_ViewBinding(final SignInHomeActivity target, View souce) {
		this.target = target;

		View view;
		// Throws an IllegalStateException naming the field if the id is absent or the view is not
		// a TextView.
		target.mTitleTv = Utils.findRequiredViewAsType(souce, R.id.title_tv, "field 'mTitleTv'", TextView.class);
		view = Utils.findRequiredView(souce, R.id.sign_in_view, "field 'mSignInView' and method 'onViewClicked'");
		target.mSignInView = Utils.castView(view, R.id.sign_in_view, "field 'mSignInView'", TabBarView.class);
		view2131297403 = view;
		// The same listener type serves all three views; the activity tells them apart by id, and
		// repeated quick taps are dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(souce, R.id.record_view, "field 'mRecordView' and method 'onViewClicked'");
		target.mRecordView = Utils.castView(view, R.id.record_view, "field 'mRecordView'", TabBarView.class);
		view2131297212 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(souce, R.id.back_iv, "method 'onViewClicked'");
		view2131296351 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SignInHomeActivity target = this.target;
		// A second unbind finds target already cleared and throws instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;
		target.mSignInView = null;
		target.mRecordView = null;

		// Removing the listeners drops the captured target reference held by each anonymous
		// listener.
		view2131297403.setOnClickListener(null);
		view2131297403 = null;
		view2131297212.setOnClickListener(null);
		view2131297212 = null;
		view2131296351.setOnClickListener(null);
		view2131296351 = null;
	}
}
