/*
 * Runs a worker's daily sign-in screen for one order. User actions go to a SignInPresenter, which
 * calls back through the SignInContract.View methods to refresh the clock, the location and the
 * result. initData reads bound views, the fragment arguments ("orderCode", "orderStartDay") and
 * the stored user, so it must run after binding. updateAddress makes the sign-in button usable.
 * locationFailed shows a retry control, and tapping it resets the location views and starts
 * locating again. A new sign-in or an existing record reveals the succeed layout with its time and
 * address.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.common.dialog.SignInSucceedDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.orderModule.model.bean.SignInResultBean;
import com.tellavo.gongmeng.userModule.contract.SignInContract;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.SignInPresenter;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

public class SignInFragment extends BaseFragment implements SignInContract.View {

    /**
     * Assigned in initData, so the touch listener and click handler depend on initData having run
     * first.
     */
    private SignInContract.Presenter mPresenter;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.days_tv)
    TextView mDaysTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.sign_in_tv)
    TextView mSignInTv;
    @BindView(R.id.location_iv)
    ImageView mLocationIv;
    @BindView(R.id.try_tv)
    TextView mTryTv;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.location_state_tv)
    TextView mLocationStateTv;
    @BindView(R.id.succeed_layout)
    LinearLayout mSucceedLayout;
    @BindView(R.id.sign_in_time_tv)
    TextView mSignInTimeTv;
    @BindView(R.id.sign_in_location_tv)
    TextView mSignInLocationTv;
    @BindView(R.id.shadow_view)
    ShadowView mShadowView;
    @BindView(R.id.shadow_view2)
    ShadowView mShadowView2;

    public SignInFragment() {
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected void initData() {
        // This fragment is passed for both of the presenter's first two parameters, along with the
        // arguments bundle as it stands.
        mPresenter = new SignInPresenter(this, this, getArguments());
        mDateTv.setText(DateUtils.parse("yyyy年M月d日", Calendar.getInstance().getTimeInMillis()));
        // Press and release are reported separately to the presenter. ACTION_CANCEL counts as a
        // release, so a gesture taken off the button still ends the pressed state. Returning false
        // lets the event reach normal click handling, so a tap still reaches onViewClicked.
        mSignInTv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPresenter.onDownSignIn(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mPresenter.onDownSignIn(false);
            }
            return false;
        });
        // getArguments() must be non-null here and on the next line, or initData throws.
        mOrderNumTv.setText(getArguments().getString("orderCode"));
        // "orderStartDay" holds seconds and defaults to 0 when absent. The 1000L factor makes the
        // product a long: for example 1,600,000,000 seconds becomes 1,600,000,000,000 ms, which
        // would overflow an int.
        mDaysTv.setText("" + DateUtils.getDays(getArguments().getInt("orderStartDay", 0) * 1000L,
                Calendar.getInstance().getTimeInMillis()));
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        // The avatar path is appended to the app's URL prefix. Glide circle-crops the image,
        // caches the transformed result on disk and shows ic_worker if the load fails.
        String url = MyApplication.getInstance().getUrlPrefix() + userInfoBean.getInfo().getWorkerIcon();
        Glide.with(mContext).load(url)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker))
                .into(mAvatarIv);
        // Shows only the first character of the real name plus a fixed suffix. An empty name makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        mNicknameTv.setText(userInfoBean.getRealName().getName().substring(0, 1) + "师傅");

    }

    @OnClick({R.id.sign_in_tv, R.id.try_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_in_tv:
                mPresenter.onSignIn();
                break;
            case R.id.try_tv:
                // Retry puts the screen back into a locating state before asking the presenter for
                // a new fix. The swap to the second shadow view is undone by updateAddress.
                mTryTv.setVisibility(View.GONE);
                mLocationTv.setText("正在定位...");
                mLocationStateTv.setText("定位中");
                mLocationIv.setImageResource(R.mipmap.ic_sign_in_succeed2);
                mShadowView.setVisibility(View.GONE);
                mShadowView2.setVisibility(View.VISIBLE);
                mPresenter.startLocation();
                break;
            default:
        }

    }

    @Override
    public void changeShadowView(int widthDp, int heightDp) {
        // Only the first shadow view is resized; mShadowView2 keeps its size.
        mShadowView.resetRadius(widthDp, heightDp);
    }

    @Override
    public void updateTime(String time) {
        mTimeTv.setText(time);
    }

    @Override
    public void updateAddress(String address) {
        mLocationTv.setText(address);
        mLocationStateTv.setText("打卡");
        // Re-enables the button and restores its selector background once an address is known.
        mSignInTv.setBackgroundResource(R.drawable.selector_sign_in_btn);
        mSignInTv.setEnabled(true);
        mShadowView.setVisibility(View.VISIBLE);
        mShadowView2.setVisibility(View.GONE);
    }

    @Override
    public void locationFailed() {
        mLocationTv.setText("获取定位失败，请刷新定位");
        mLocationStateTv.setText("定位失败");
        mTryTv.setVisibility(View.VISIBLE);
        mLocationIv.setImageResource(R.mipmap.ic_try_location);
    }

    /**
     * Holds the last points dialog shown; it is reassigned on each sign-in that changes points.
     */
    IncreaseScoreDialog mIncreaseScoreDialog;

    @Override
    public void signInSucceed(SignInResultBean bean) {
        // createTime is in seconds and is converted to milliseconds, then formatted as
        // hours:minutes (e.g. "08:05"). The same string feeds both the dialog and the label.
        String time = DateUtils.parse("HH:mm", bean.getCreateTime() * 1000L);
        SignInSucceedDialog dialog = new SignInSucceedDialog(mContext, time);
        dialog.show();
        mSucceedLayout.setVisibility(View.VISIBLE);
        mSignInTimeTv.setText(time + " 已打卡");
        // Copies whatever location text is showing at this moment, i.e. the last address set by
        // updateAddress.
        mSignInLocationTv.setText(mLocationTv.getText().toString());
        // The points dialog appears for any nonzero change, negative values included.
        if (bean.getChangePoint() != 0) {
            mIncreaseScoreDialog = new IncreaseScoreDialog(mContext, "每日打卡", bean.getChangePoint());
            mIncreaseScoreDialog.show();
        }
    }

    @Override
    public void updateRecord(SignInRecordBean.ResultBean bean) {
        mSucceedLayout.setVisibility(View.VISIBLE);
        // For a sign-in that already exists, the record's own stored address is shown, not the
        // live location.
        mSignInTimeTv.setText(DateUtils.parse("HH:mm", bean.getCreateTime() * 1000L) + " 已打卡");
        mSignInLocationTv.setText(bean.getAddress());
    }

}
