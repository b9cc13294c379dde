/*
 * Shows one complaint's full record to the worker side and lets them respond to it. initData reads
 * the complaint id from the launching intent and calls getInfo, which fetches the detail, keeps
 * only responses that pass the shared error-code check, stores the bean and hands its data to
 * updateInfo. updateInfo fills every section from that data, and the complaint state decides which
 * optional parts are shown: the handle button, the reply, the rejection and the deduction blocks.
 * The handle button opens HandlerComplaintActivity for result, and an OK result runs getInfo again
 * so the screen redraws with the new state.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ComplaintInfoWorkerActivity extends BaseActivity {


    /**
     * Each view field below is filled by ComplaintInfoWorkerActivity_ViewBinding from the matching
     * R.id and set back to null by its unbind, so the fields can only be used while the activity
     * is bound.
     */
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
    /**
     * Bound to duration_tv; it shows the order's start~end date range, while mOrderDaysTv shows
     * the day count.
     */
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
    @BindView(R.id.deduct_deposit_tv)
    TextView mDepositTv;
    @BindView(R.id.refund_date_tv)
    TextView mRefundDateTv;

    /**
     * Set once in initData from the "complaintId" extra; every reload sends it to the server and
     * the handle screen receives it as its own "complaintId" extra.
     */
    String mComplaintId;
    /**
     * Holds the most recent successful response; it is replaced on every reload.
     */
    ComplaintDetailBean mComplaintDetailBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint_info_worker;
    }


    /**
     * If the "complaintId" extra is absent, mComplaintId is null and is sent to the server
     * unchanged.
     */
    @Override
    protected void initData() {
        mComplaintId = getIntent().getStringExtra("complaintId");
        getInfo();
    }

    /**
     * Builds the request from the current user id and mComplaintId;
     * filter(ServiceErrorHandler::handlerCode) drops responses that method rejects, so onNextX
     * runs only for accepted ones and the screen keeps its previous content otherwise.
     */
    private void getInfo() {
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


    @OnClick({R.id.back_iv, R.id.handler_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                    finish();
                break;
            case R.id.handler_tv:
                // Request code 1040 is the value onActivityResult checks before it reloads the
                // complaint.
                startActivityForResult(new Intent(mContext, HandlerComplaintActivity.class)
                        .putExtra("complaintId", mComplaintId), 1040);
                break;
        }
    }


    /**
     * Renders in a fixed order: status text, handle button, complaint fields, complaint images,
     * order and worker fields, then the state-dependent blocks. For example, state 4 gives the
     * label 已驳回, shows the reply and rejection blocks, and hides the handle button and the
     * deduction block.
     */
    public void updateInfo(ComplaintDetailBean.DataBean data) {
        // Both arrays are indexed directly by state: index 0 is empty and indexes 1–6 hold the
        // states, so state must lie in 0..6. States 5 and 6 share the status label but have
        // different tips.
        mStatusTv.setText(new String[]{"","待工人确认", "待客服处理", "已撤销", "已驳回", "已扣款", "已扣款"}[data.getState()]);
        mStatusTipsTv.setText(new String[]{
                "","24小时工人未确认，平台客服将介入处理",
                "请耐心等待平台客服核实情况",
                "雇主主动撤销投诉",
                "平台客服核实投诉未属实",
                "投诉已处理完毕",
                "平台客服核实投诉情况属实"}[data.getState()]
        );

        // The handle button shows only at state 1. The scroll view then gets a 54dp bottom margin
        // so its content ends above the button layout; other states set the margin back to 0.
        View handlerBtnLayout = findViewById(R.id.handler_btn_layout);
        handlerBtnLayout.setVisibility(data.getState() == 1 ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams mScrollViewLayoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
        mScrollViewLayoutParams.bottomMargin = DisplayUtil.dip2px(data.getState() == 1 ? 54 : 0);
        mScrollView.setLayoutParams(mScrollViewLayoutParams);

        mIdTv.setText(data.getCode());
        // Server times are in seconds. Multiplying by 1000L makes the product a long, so
        // 1600000000 s becomes 1600000000000 ms without int overflow.
        mComplaintDateTv.setText(DateUtils.parse("yyyy/MM/dd", data.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", data.getEndTime() * 1000L));
        mDaysTv.setText(data.getDays() + "");
        // A null or empty comment shows as blank; otherwise surrounding whitespace is trimmed.
        mContentTv.setText(TextUtils.isEmpty(data.getComment()) ? "" : data.getComment().trim());
        mApplicationDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getCreateTime() * 1000L));

        // Images arrive as one comma-separated string: "a.jpg,b.jpg" becomes two
        // EvaluationMediaBean items, each created with the fixed type 2001.
        if (TextUtils.isEmpty(data.getImgs())) {
            mNoImageTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            String[] strings = data.getImgs().split(",");
            List<EvaluationMediaBean> list = new ArrayList<>();
            for (String string : strings) {
                list.add(new EvaluationMediaBean(string, 2001));
            }
            // Each cell is (screen width − 125dp) / 5 in a 5-column grid. For example, a
            // 1080px-wide screen at density 3 gives (1080 − 375) / 5 = 141px.
            MediaListAdapter adapter = new MediaListAdapter(list, (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 125)) / 5, 0, DisplayUtil.dip2px(7));
            // Tapping a cell opens GalleryActivity with the adapter's whole list and the tapped
            // position, so the gallery starts at that image.
            adapter.setOnItemChildClickListener((clickedAdapter, clickedView, position) -> {
                startActivity(new Intent(mContext, GalleryActivity.class)
                        .putExtra("mediaPathList", (Serializable) adapter.getData())
                        .putExtra("showPosition", position));
            });
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mRecyclerView.setAdapter(adapter);
        }

        // The avatar that follows is loaded from the app's URL prefix plus the worker icon path,
        // with 5dp rounded corners. The default avatar is used both while loading and on error.
        mOrderNumTv.setText(data.getOrderCode());
        //加载工人头像
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + data.getWorkerIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5))))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(mAvatarIv);
        mNameTv.setText(data.getWorkerName());
        mProfessionTv.setText(data.getWorkType());
        mOrderDateTv.setText(DateUtils.parse("yyyy/MM/dd", data.getOrderStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", data.getOrderEndTime() * 1000L));
        // The pattern "0.##" drops trailing zeros, so 12.50 shows as "12.5" and 12.0 shows as
        // "12".
        mPriceTv.setText(NumberUtils.numberFormat("0.##", data.getPrice()));
        // The day count comes from DateUtils.getDays over the order start and end (converted to
        // milliseconds) and is shown as "x" plus the count.
        mOrderDaysTv.setText("x" + DateUtils.getDays(data.getOrderStartTime() * 1000L, data.getOrderEndTime() * 1000L));


        // The reply block shows for states 2, 4, 5 and 6, so states 1 and 3 skip it. A
        // feedbackResult of 1 reads as accepted, and any other value reads as refused.
        if (data.getState() >= 2 && data.getState() != 3) {
            mReplayLayout.setVisibility(View.VISIBLE);
            mReplayTv.setText(data.getFeedbackResult() == 1 ? "接受" : "拒绝");
            mReplayReasonTv.setText(TextUtils.isEmpty(data.getFeedbackComment()) ? "" : data.getFeedbackComment().trim());
            // When the worker accepts, the reason row is hidden and the reply image views are left
            // as they are.
            if (data.getFeedbackResult() == 1) { //工人接受投诉
                findViewById(R.id.replay_reason_layout).setVisibility(View.GONE);
            } else {
                mReplayReasonTv.setText(TextUtils.isEmpty(data.getFeedbackComment()) ? "" : data.getFeedbackComment().trim());
                // A refused reply carries its own comma-separated images, which are parsed and
                // laid out like the complaint images but in the reply grid.
                if (TextUtils.isEmpty(data.getFeedbackImgs())) {
                    mReplyNoImageTv.setVisibility(View.VISIBLE);
                    mReplayRecyclerView.setVisibility(View.GONE);
                } else {
                    String[] strings = data.getFeedbackImgs().split(",");
                    List<EvaluationMediaBean> list = new ArrayList<>();
                    for (String string : strings) {
                        list.add(new EvaluationMediaBean(string, 2001));
                    }
                    MediaListAdapter adapter = new MediaListAdapter(list, (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 125)) / 5, 0, DisplayUtil.dip2px(7));
                    adapter.setOnItemChildClickListener((clickedAdapter, clickedView, position) -> {
                        startActivity(new Intent(mContext, GalleryActivity.class)
                                .putExtra("mediaPathList", (Serializable) adapter.getData())
                                .putExtra("showPosition", position));
                    });
                    mReplayRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                    mReplayRecyclerView.setAdapter(adapter);
                }
            }
        }

        // The rejection text and time appear only at state 4; rejectTime is in seconds, like the
        // other timestamps.
        if (data.getState() == 4) {
            mRejectLayout.setVisibility(View.VISIBLE);
            mRejectExplainTv.setText(data.getRejectComment());
            mRejectDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getRejectTime() * 1000L));
        }


        // The deduction block shows for state 5 and above. Both amounts are formatted by
        // Tools.formatMoney2, and refundTime is in seconds.
        if(data.getState()>=5){
            mRefundLayout.setVisibility(View.VISIBLE);
            mRefundAmountTv.setText(Tools.formatMoney2(data.getDeductPrice(), 16, 10));  //扣款金额
            mDepositTv.setText(Tools.formatMoney2(data.getDeductDepositPrice(), 16, 10));  //扣除订金
            mRefundDateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", data.getRefundTime() * 1000L));
        }
    }

    /**
     * Only RESULT_OK results matter. For request 1040 the complaint is fetched again, so
     * updateInfo redraws it with whatever state the handle screen produced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1040:
                getInfo();
                break;
        }
    }
}
