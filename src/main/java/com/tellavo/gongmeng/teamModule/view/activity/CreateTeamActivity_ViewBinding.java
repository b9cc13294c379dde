/*
 * Binds CreateTeamActivity's seven display fields by id and attaches a debounced click listener to
 * each of the six tappable views, all forwarding to the activity's single onViewClicked, which
 * then switches on the view id. unbind clears the fields and detaches every listener, and may be
 * called only once per binding. Each lookup is required, so the layout must contain every id
 * listed here.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CreateTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateTeamActivity target;

    /**
     * Each holds one clickable view, in the order they are bound below: category, profession,
     * authentication, back, submit and avatar; they are kept only so unbind can remove the
     * listeners.
     */
    private View view7f090433;
    private View view7f090368;
    private View view7f09049e;
    private View view7f09005f;
    private View view7f0904bc;
    private View view7f09042d;

    public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
        // Uses the window's decor view as the lookup root when no view is given.
        this(target, target.getWindow().getDecorView());
    }

    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        this.target = target;

        View view;
        // Display-only views are bound as typed fields with no listener; a missing id or a wrong
        // view type fails here with the quoted field description.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mAvatarHintTv = Utils.findRequiredViewAsType(source, R.id.avatar_hint_tv, "field 'mAvatarHintTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mNoPermissionLayout = Utils.findRequiredViewAsType(source, R.id.no_permission_layout, "field 'mNoPermissionLayout'", LinearLayout.class);
        // Clickable views are looked up without a cast, since only their View type is needed to
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.select_category_layout, "method 'onViewClicked'");
        view7f090433 = view;
        // Every listener forwards the clicked view itself, so onViewClicked can tell the sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profession_layout, "method 'onViewClicked'");
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_authentication_tv, "method 'onViewClicked'");
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        view7f0904bc = view;
        // Debounced like the others, so a repeated tap delivered before the first is handled
        // reaches onSubmit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_avatar_layout, "method 'onViewClicked'");
        view7f09042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateTeamActivity target = this.target;
        // Calling unbind a second time throws instead of touching already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity drops its view references.
        target.mAvatarIv = null;
        target.mAvatarHintTv = null;
        target.mNameEt = null;
        target.mIntroEt = null;
        target.mCategoryTv = null;
        target.mProfessionTv = null;
        target.mNoPermissionLayout = null;

        // Listeners are detached before the stored views are released; otherwise each view would
        // keep a reference to the activity through its listener.
        view7f090433.setOnClickListener(null);
        view7f090433 = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f09042d.setOnClickListener(null);
        view7f09042d = null;
    }
}
