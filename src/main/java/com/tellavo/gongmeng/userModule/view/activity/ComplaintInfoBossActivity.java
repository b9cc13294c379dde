/*
 * Shows the details of one complaint, named by the "complaintId" intent extra, and lets the user
 * revoke it. initData fetches the complaint from UserInfoApi, stores the response in
 * mComplaintDetailBean and passes its data to updateInfo. updateInfo fills the bound views and
 * reveals the reply, rejection and refund sections according to the numeric state. The revoke
 * click reads the complaint id from the stored response, so it relies on the load having set that
 * field. A successful revoke posts event 1016 on RxBus and closes the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplaintInfoBossActivity extends BaseActivity {

    @BindView(R.id.status_Tv)
    TextView mStatusTv;
    @BindView(R.id.status_tips_tv)
    TextView mStatusTipsTv;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.id_tv)
    TextView mIdTv;
    @BindView(R.id.complaint_date_tv)
    TextView mComplaintDateTv;
    @BindView(R.id.days_tv)
    TextView mDaysTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.application_date_tv)
    TextView mApplicationDateTv;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.order_days_tv)
    TextView mOrderDaysTv;
    @BindView(R.id.duration_tv)
    TextView mOrderDateTv;
    @BindView(R.id.no_image_tv)
    TextView mNoImageTv;
    @BindView(R.id.replay_layout)
    LinearLayout mReplayLayout;
    @BindView(R.id.replay_tv)
    TextView mReplayTv;
    @BindView(R.id.replay_reason_tv)
    TextView mReplayReasonTv;
    @BindView(R.id.reply_recycler_view)
    RecyclerView mReplayRecyclerView;
    @BindView(R.id.replay_no_image_tv)
    TextView mReplyNoImageTv;
    @BindView(R.id.reject_layout)
    LinearLayout mRejectLayout;
    @BindView(R.id.reject_explain_tv)
    TextView mRejectExplainTv;
    @BindView(R.id.reject_date_tv)
    TextView mRejectDateTv;
    @BindView(R.id.refund_layout)
    LinearLayout mRefundLayout;
    @BindView(R.id.refund_amount_tv)
    TextView mRefundAmountTv;
    @BindView(R.id.compensation_tv)
    TextView mCompensationTv;
    @BindView(R.id.refund_date_tv)
    TextView mRefundDateTv;

    /**
     * Whole response from the detail request, set in onNextX; the revoke request takes
     * absentComplaintId from its data.
     */
    ComplaintDetailBean mComplaintDetailBean;

    /**
     * Read from the launching intent in initData and sent as the id argument of the detail
     * request.
     */
    String mComplaintId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint_info_boss;
    }

    @Override
    protected void initData() {
        mComplaintId = getIntent().getStringExtra("complaintId");
        // Responses pass through RxUtils.commonSettingA and are dropped by filter when
        // ServiceErrorHandler.handlerCode returns false, so onNextX runs only for responses that
        // handler accepts.
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getComplaintInfo(MyApplication.getInstance().getUserId_2(), mComplaintId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ComplaintDetailBean>(this) {
                    @Override
                    protected void onNextX(ComplaintDetailBean complaintDetailBean) {
                        mComplaintDetailBean = complaintDetailBean;
                        updateInfo(complaintDetailBean.getData());
                    }
                });
    }

    /**
     * Both ids reach this method through the debounced listeners installed by the binding class.
     */
    @OnClick({R.id.back_iv, R.id.revocation_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.revocation_tv:
                // Nothing is sent until the dialog's confirm callback runs; the request passes the
                // stored absentComplaintId with the fixed arguments "0" and "".
                new ConfirmDialog(mContext, "提示", "确定撤销投诉？", Gravity.CENTER,
                        () -> RetrofitHelper.getClient().create(UserInfoApi.class)
                                .revocationComplaintInfo(MyApplication.getInstance().getUserId_2(), mComplaintDetailBean.getData().getAbsentComplaintId(), "0", "")
                                .compose(RxUtils.commonSettingA(this, this, true))
                                .filter(ServiceErrorHandler::handlerCode)
                                .subscribe(new BaseObserver<BaseResponse>(ComplaintInfoBossActivity.this) {
                                    @Override
                                    protected void onNextX(BaseResponse baseResponse) {
                                        showToast("提交成功");
                                        // Event code 1016 is posted before finish so any RxBus
                                        // subscriber for that code sees the revocation.
                                        RxBus.get().post(new EventMsg(1016, ""));
                                        finish();
                                    }
                                })).show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills every section from one DataBean; the reply, reject and refund layouts are only ever
     * set VISIBLE here, so the method expects a freshly inflated layout.
     */
    public void updateInfo(ComplaintDetailBean.DataBean data) {
        // getState() indexes a seven-entry array, so it must lie in 0..6; index 0 gives an empty
        // label, and states 5 and 6 share one label.
        mStatusTv.setText(new String[]{"", "待工人确认", "待客服处理", "已撤销", "已驳回", "已退款", "已退款"}[data.getState()]);

        // Uses the same indexing as the label array, but here states 5 and 6 get different tips.
        mStatusTipsTv.setText(new String[]{"", "24小时工人未确认，平台客服将介入处理", "请耐心等待平台客服核实情况", "雇主主动撤销投诉", "平台客服核实投诉未属实",
                "资金已原路退还至支付账户", "平台客服核实投诉情况属实"}[data.getState()]);
        // Only state 1 shows the revoke button bar, and the scroll view's bottom margin grows to
        // 54dp so the bar does not cover the end of the content.
        if (data.getState() == 1) {
            findViewById(R.id.revocation_btn_layout).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(54);
            mScrollView.setLayoutParams(layoutParams);
        }
        mIdTv.setText(data.getCode());
        // Times come in seconds and are multiplied by 1000L to get milliseconds; the long literal
        // makes the product a long, so a value such as 1700000000 * 1000 does not wrap around as
        // an int would.
        mComplaintDateTv.setText(DateUtils.parse("yyyy/MM/dd", data.getStartTime() * 1000L) + "~" +
                DateUtils.parse("yyyy/MM/dd", data.getEndTime() * 1000L));
        mDaysTv.setText(data.getDays() + "");
        // A null or empty comment becomes "", so trim() is never called on null.
        mContentTv.setText(TextUtils.isEmpty(data.getComment()) ? "" : data.getComment().trim());
        mApplicationDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getCreateTime() * 1000L));
        // getImgs() is a comma-separated path list; when it is empty, the no-image text takes the
        // grid's place.
        if (TextUtils.isEmpty(data.getImgs())) {
            mNoImageTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            String[] mPathArr = data.getImgs().split(",");
            List<EvaluationMediaBean> mMediaPathList = new ArrayList<>();
            for (String path : mPathArr) {
                // Every path is wrapped with type code 2001 for MediaListAdapter.
                mMediaPathList.add(new EvaluationMediaBean(path, 2001));
            }
            // Item width is the screen width minus 125dp, divided by 5 to match the five-column
            // grid set below; if 125dp is 375px on a 1080px screen, each item is (1080 - 375) / 5
            // = 141px.
            MediaListAdapter adapter = new MediaListAdapter(mMediaPathList, (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 125)) / 5, 0, DisplayUtil.dip2px(7));
            // Tapping an item's child view opens GalleryActivity with the adapter's full list and
            // the tapped index as the start position.
            adapter.setOnItemChildClickListener((a, view, position) -> {
                Intent intent = new Intent(mContext, GalleryActivity.class);
                intent.putExtra("mediaPathList", (Serializable) adapter.getData());
                intent.putExtra("showPosition", position);
                startActivity(intent);
            });
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mRecyclerView.setAdapter(adapter);
        }
        mOrderNumTv.setText(data.getOrderCode());
        // The avatar URL is the app's URL prefix plus the worker icon path; the default avatar
        // shows while loading and on error, and the image is cropped to 5dp rounded corners.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + data.getWorkerIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(mAvatarIv);
        mNameTv.setText(data.getWorkerName());
        mProfessionTv.setText(data.getWorkType());
        mOrderDateTv.setText(DateUtils.parse("yyyy/MM/dd", data.getOrderStartTime() * 1000L) + "~" +
                DateUtils.parse("yyyy/MM/dd", data.getOrderEndTime() * 1000L));
        mPriceTv.setText(NumberUtils.numberFormat("0.##", Double.valueOf(data.getPrice())));
        // The day count comes from DateUtils.getDays on the order start and end in milliseconds,
        // shown with an "x" prefix.
        mOrderDaysTv.setText("x" + DateUtils.getDays(data.getOrderStartTime() * 1000L, data.getOrderEndTime() * 1000L));
        // The worker's reply appears for state 2 and every later state except 3.
        if (data.getState() >= 2 && data.getState() != 3) {
            mReplayLayout.setVisibility(View.VISIBLE);
            // Feedback result 1 gives the accept label and hides the reason block; any other value
            // gives the reject label and fills the reason text and reply images.
            mReplayTv.setText(data.getFeedbackResult() == 1 ? "接受" : "拒绝");
            if (data.getFeedbackResult() == 1) {
                findViewById(R.id.replay_reason_layout).setVisibility(View.GONE);
            } else {
                mReplayReasonTv.setText(!TextUtils.isEmpty(data.getFeedbackComment()) ? data.getFeedbackComment().trim() : "");
                if (TextUtils.isEmpty(data.getFeedbackImgs())) {
                    mReplyNoImageTv.setVisibility(View.VISIBLE);
                    mReplayRecyclerView.setVisibility(View.GONE);
                } else {
                    // Reply images follow the same comma split, item sizing and gallery launch as
                    // the complaint images above.
                    String[] mPathArr = data.getFeedbackImgs().split(",");
                    List<EvaluationMediaBean> mMediaPathList = new ArrayList<>();
                    for (String path : mPathArr) {
                        mMediaPathList.add(new EvaluationMediaBean(path, 2001));
                    }
                    MediaListAdapter adapter = new MediaListAdapter(mMediaPathList, (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 125)) / 5, 0, DisplayUtil.dip2px(7));
                    adapter.setOnItemChildClickListener((a, view, position) -> {
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        intent.putExtra("mediaPathList", (Serializable) adapter.getData());
                        intent.putExtra("showPosition", position);
                        startActivity(intent);
                    });
                    mReplayRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                    mReplayRecyclerView.setAdapter(adapter);
                }
            }
        }
        // Rejection text and time are filled only for state 4.
        if (data.getState() == 4) {
            mRejectLayout.setVisibility(View.VISIBLE);
            mRejectExplainTv.setText(data.getRejectComment());
            mRejectDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getRejectTime() * 1000L));
        }
        // The refund section opens for state 5 and above; given the label arrays, only 5 and 6
        // reach it.
        if (data.getState() >= 5) {
            mRefundLayout.setVisibility(View.VISIBLE);
            mRefundAmountTv.setText(Tools.formatMoney2(Double.valueOf(data.getRefundPrice()), 16, 10));
            // The compensation note is set only when the deducted deposit is positive; otherwise
            // the text keeps its layout value.
            if (data.getDeductDepositPrice() > 0) {
                mCompensationTv.setText("（含赔偿金￥" + Tools.formatMoney(Double.valueOf(data.getDeductDepositPrice())) + ")");
            }
            mRefundDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getRefundTime() * 1000L));
        }
    }
}
