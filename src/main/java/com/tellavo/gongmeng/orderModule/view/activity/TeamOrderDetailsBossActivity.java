/*
 * Shows the employer's view of a single team order passed in the launching intent, and offers the
 * actions that fit its state. initData reads the order, sets up the title bar, the scroll
 * listener, the welfare list, the cancellation dialog and the API client, then calls updateView.
 * updateView fills every section once from the order's fields and shows or hides panels and
 * buttons according to orderState. Clicks either open other screens for a result or call the
 * server. A RESULT_OK from those screens, or a successful cancellation, sets RESULT_OK here and
 * finishes, so the caller can refresh; mOrder itself is only read.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.CancellationReasonsDialog;
import com.tellavo.gongmeng.common.dialog.ShowPhoneDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.UploadFileUtil;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class TeamOrderDetailsBossActivity extends BaseActivity {
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.title_root_layout)
    RelativeLayout mTitleRootLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.status_info_tv)
    TextView mStatusInfoTv;
    @BindView(R.id.demand_profession_tv)
    TextView mDemandProfessionTv;
    @BindView(R.id.demand_budget_tv)
    TextView mDemandBudgetTv;
    @BindView(R.id.demand_duration_tv)
    TextView mDemandDurationTv;
    @BindView(R.id.bid_team_layout)
    LinearLayout mBidTeamLayout;
    @BindView(R.id.bid_team1_iv)
    ImageView mBidTeam1Iv;
    @BindView(R.id.bid_team2_iv)
    ImageView mBidTeam2Iv;
    @BindView(R.id.bid_team3_iv)
    ImageView mBidTeam3Iv;
    @BindView(R.id.bid_team4_iv)
    ImageView mBidTeam4Iv;
    @BindView(R.id.bid_team5_iv)
    ImageView mBidTeam5Iv;
    @BindView(R.id.bid_name_tv)
    TextView mBidNameTv;
    @BindView(R.id.bid_num_tv)
    TextView mBidNumTv;
    @BindView(R.id.bid_num2_tv)
    TextView mBidNum2Tv;
    @BindView(R.id.bid_more_iv)
    ImageView mBidMoreIv;

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.team_name_tv)
    TextView mTeamNameTv;
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.budget_tv)
    TextView mBudgetTv;
    @BindView(R.id.commission_tv)
    TextView mCommissionTv;
    @BindView(R.id.pay_price_tv)
    TextView mPayPriceTv;
    @BindView(R.id.payment_status_tv)
    TextView mPaymentStatusTv;

    @BindView(R.id.contact_name_tv)
    TextView mContactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView mContactPhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.welfare_recycler_view)
    RecyclerView mWelfareRecyclerView;
    @BindView(R.id.no_welfare_tv)
    TextView mNoWelfareTv;
    @BindView(R.id.intro_et)
    TextView mIntroEt;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.create_tv)
    TextView mCreateTv;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.payment_type_tv)
    TextView mPaymentTypeTv;

    /**
     * Set once in initData from the "orderBean" extra. initData and updateView dereference it
     * without a check, so the launching intent must supply it.
     */
    OrderDetailBossBean.OrderArrayBean mOrder;
    CancellationReasonsDialog mCancellationReasonDialog;
    OrderCenterApi mApi;
    LabelAdapter8 mLabelAdapter;
    /**
     * Scroll distance in pixels at which the collapsed title text appears; computed once in
     * initData.
     */
    int mTitleOffsetY;
    /**
     * Written only by setBidNameMaxWidth, which also applies it to mBidNameTv.
     */
    int mBidNameMaxW;
    /**
     * The five bid avatar slots in display order; slot i shows grab team i, so the order in
     * initData must match the layout.
     */
    List<ImageView> mBidTeamAvatarList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_order_details_boss;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // A missing extra leaves mOrder null, and updateView would then fail on its first access.
        mOrder = (OrderDetailBossBean.OrderArrayBean) getIntent().getSerializableExtra("orderBean");

        // The header height minus the title bar and status bar. With dip2px(168)=504,
        // dip2px(48)=144 and a 72-pixel status bar, the offset is 504-144-72=288, so the title
        // shows from scrollY 288 onward.
        mTitleOffsetY = DisplayUtil.dip2px(168) - DisplayUtil.dip2px(48) - DisplayUtil.getStatusHeight(mContext);

        // The adapter starts empty with a linear layout; updateView swaps in a width-based grid
        // only when the order has welfare labels.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        // The bar grows by the status bar height and pads its content down by the same amount, so
        // it covers the status bar area while its content keeps its original height below it.
        mTitleRootLayout.getLayoutParams().height += DisplayUtil.getStatusHeight(mContext);
        mTitleRootLayout.setPadding(0, DisplayUtil.getStatusHeight(mContext), 0, 0);

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Strictly below the offset the title is gone; at or past it the title is visible.
            mTitleTv.setVisibility(scrollY < mTitleOffsetY ? View.GONE : View.VISIBLE);
        });

        mBidTeamAvatarList = new ArrayList<>(Arrays.asList(mBidTeam1Iv, mBidTeam2Iv, mBidTeam3Iv, mBidTeam4Iv, mBidTeam5Iv));

        // The list position of the chosen reason is what reaches cancelOrder, so 0 and 1 here must
        // stay aligned with the mapping there.
        mCancellationReasonDialog = new CancellationReasonsDialog(mContext, new ArrayList<>(Arrays.asList("计划有变", "暂时不需要用工")),
                this::cancelOrder);

        mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);

        // Must run last because it uses the adapter, the avatar list and the resized views set up
        // above.
        updateView();
    }

    @OnClick({R.id.back_iv, R.id.cancel_tv,
            R.id.generate_tv, //选择班组
            R.id.payment_tv, //支付
            R.id.worker_layout, //进入班组详情
            R.id.phone_layout, //点击电话
            R.id.evaluation_tv, //去评价
    })
    public void onViewClicked(View view) {
        // The request codes used here (1007, 1016, 1022) are also handled in onActivityResult, so
        // a RESULT_OK from any of those screens closes this one too.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_tv:
                mCancellationReasonDialog.show();
                break;
            case R.id.evaluation_tv: //评价
                Intent evaluationIntent = new Intent(mContext, EvaluationOrderActivity.class);
                // The label joins project type and work type, falling back to "全部工种" when the work
                // type is empty, the same way as the demand line in updateView.
                EvaluationTargetBean target = new EvaluationTargetBean(mOrder.getOrderId(), mOrder.getTeamName(),
                        mOrder.getTeamIcon(),
                        mOrder.getProjectType() + "-" + (TextUtils.isEmpty(mOrder.getWorkType()) ? "全部工种" : mOrder.getWorkType()),
                        1001);
                target.setTeamOrder(true);
                evaluationIntent.putExtra("evaluationTargetInfo", target);
                startActivityForResult(evaluationIntent, 1007);
                break;
            case R.id.generate_tv: //选择班组
                Intent selectIntent = new Intent(mContext, SelectTeamActivity.class);
                selectIntent.putExtra("orderId", mOrder.getOrderId());
                // The cast requires the list returned by getGrabTeamInfo to be a Serializable
                // implementation; otherwise it throws ClassCastException.
                selectIntent.putExtra("teamList", (Serializable) mOrder.getGrabTeamInfo());
                startActivityForResult(selectIntent, 1022);
                break;
            case R.id.payment_tv: //支付
                Intent payIntent = new Intent(mContext, OrderPaymentActivity.class);
                payIntent.putExtra("payInfo", new PaymentInfoBean(mOrder.getPaymentId(), mOrder.getTotalPrice(), mOrder.getRemainPayingTime()));
                payIntent.putExtra("pageType", 1027);
                startActivityForResult(payIntent, 1016);
                break;
            case R.id.worker_layout: //点击班组
                Intent workerIntent = new Intent(mContext, TeamInfoActivity.class);
                workerIntent.putExtra("teamInfo", new TeamWorkerListBean.DataBean.RowsBean(
                        mOrder.getTeamId(), mOrder.getTeamName(), mOrder.getTeamIcon()));
                startActivity(workerIntent);
                break;
            case R.id.phone_layout: //拨打电话
                // Fetches the team leader's name and phone on demand. The filter drops responses
                // that handlerCode rejects, so the phone dialog opens only for accepted responses.
                mApi.getTeamPhone(MyApplication.getInstance().getUserId_2(), mOrder.getOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<TeamLeaderPhoneBean>(this) {
                            @Override
                            protected void onNextX(TeamLeaderPhoneBean data) {
                                new ShowPhoneDialog(TeamOrderDetailsBossActivity.this.mContext, data.getName(), data.getPhone()).show();
                            }
                        });
                break;
            default:
        }
    }

    @SuppressLint("StringFormatMatches")
    public void updateView() {
        mStatusTv.setText(mOrder.getStatusStr());
        // The icon is picked by orderState minus one, so states 1 to 8 map to the eight icons
        // (state 2 gives index 1, ic_unpaid). A state of 0 or above 8 throws
        // ArrayIndexOutOfBoundsException.
        mStatusIv.setImageResource(new int[]{
                R.mipmap.ic_type_unsettled,
                R.mipmap.ic_unpaid,
                R.mipmap.ic_unconfirmed,
                R.mipmap.ic_waiting,
                R.mipmap.ic_working,
                R.mipmap.ic_no_evaluation,
                R.mipmap.ic_completed,
                R.mipmap.ic_order_cancel2
        }[mOrder.getOrderState() - 1]);
        // State 1 shows the demand panel. The status line is set only for auditState 0 or 1; any
        // other audit state leaves it as laid out.
        if (mOrder.getOrderState() == 1) {
            findViewById(R.id.demand_layout).setVisibility(View.VISIBLE);
            mDemandProfessionTv.setText(mOrder.getProjectType() + "-" + (TextUtils.isEmpty(mOrder.getWorkType()) ? "全部工种" : mOrder.getWorkType()));
            mDemandBudgetTv.setText(Tools.formatMoney2(mOrder.getBudget(), 13, 10));
            mDemandDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
            if (mOrder.getAuditState() == 0) { //审核中
                mStatusInfoTv.setText("工单信息已提交审核，请耐心等待1~2个工作日");
            } else if (mOrder.getAuditState() == 1) { //审核通过
                if (Tools.listIsEmpty(mOrder.getGrabTeamInfo())) { //无班组抢单
                    mStatusInfoTv.setText("暂无班组抢单，请耐心等待");
                } else {
                    int count = mOrder.getGrabTeamInfo().size();
                    mStatusInfoTv.setText("已有" + count + "个班组抢单，点击确认订单选择班组吧");

                    mBidTeamLayout.setVisibility(View.VISIBLE);
                    // At most five avatars are shown. For example, seven bidders fill all five
                    // slots and reveal the more icon.
                    int imageNum = Math.min(count, 5);
                    for (int i = 0; i < imageNum; i++) {
                        // Empty icons get the default image immediately. Others load
                        // asynchronously, so their slot stays in its layout state until the bitmap
                        // arrives.
                        if (TextUtils.isEmpty(mOrder.getGrabTeamInfo().get(i).getIcon())) { //头像为空
                            mBidTeamAvatarList.get(i).setImageResource(R.mipmap.ic_team_avatar);
                            mBidTeamAvatarList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            // A copy of i is needed because the anonymous target can only capture
                            // an effectively final variable.
                            int finalI = i;
                            Glide.with(MyApplication.getInstance())
                                    .asBitmap()
                                    .load(MyApplication.getInstance().getUrlPrefix() + mOrder.getGrabTeamInfo().get(i).getIcon())
                                    .apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            showBidTeamAvatarImage(ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)), finalI);
                                        }
                                    });
                        }
                    }
                    if (count > 5) mBidMoreIv.setVisibility(View.VISIBLE);

                    // A single bidder gets the name with the grabbed suffix. With several, the
                    // first name is width-limited and the count is shown beside it.
                    if (count == 1) {
                        mBidNameTv.setText(mOrder.getGrabTeamInfo().get(0).getName() + "已抢单");
                    } else {
                        setBidNameMaxWidth(count);
                        mBidNameTv.setText(mOrder.getGrabTeamInfo().get(0).getName());
                        mBidNumTv.setText("" + count);
                        findViewById(R.id.bid_name_more_tv).setVisibility(View.VISIBLE);
                        mBidNumTv.setVisibility(View.VISIBLE);
                        mBidNum2Tv.setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.generate_tv).setVisibility(View.VISIBLE);
                }
            }
        }
        // From state 2 onward a team has been chosen, so the team panel replaces the demand
        // details.
        if (mOrder.getOrderState() >= 2) {
            findViewById(R.id.worker_info_layout).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mOrder.getTeamIcon())) {
                Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mOrder.getTeamIcon())
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(mAvatarIv);
            }
            mTeamNameTv.setText(mOrder.getTeamName());
            mDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
            // Unlike the demand line, this shows only the work type and falls back to the project
            // type when the work type is empty.
            mProfessionTv.setText(TextUtils.isEmpty(mOrder.getWorkType()) ? mOrder.getProjectType() : mOrder.getWorkType());
            mBudgetTv.setText(Tools.formatMoney2(mOrder.getBudget(), 14, 10));
        }
        switch (mOrder.getOrderState()) {
            case 2:
                // The paying time is in seconds. The deadline adds 30 minutes in milliseconds, so
                // a paying time of 1,000,000 s gives 1,001,800,000 ms. The remaining time is
                // computed once at render and is not refreshed while the screen stays open.
                long timeLong = mOrder.getPayingTime() * 1000L + 30 * 60 * 1000L;
                if (timeLong - Calendar.getInstance().getTimeInMillis() > 0) {
                    mStatusInfoTv.setText("支付剩余时间：" + DateUtils.getMMSSTime(timeLong - Calendar.getInstance().getTimeInMillis()));
                } else {
                    mStatusInfoTv.setText("支付已超时");
                }
                break;
            case 6:
                mStatusInfoTv.setText("工单已完成，请给班组一个评价吧");
                break;
            case 7:
                mStatusInfoTv.setText("工单已完成，感谢您的支持");
                break;
            default:
        }
        mCommissionTv.setText("¥" + Tools.formatMoney(mOrder.getCommission()));
        // A total pay price of 0 is treated as not paid yet. In that case the commission is shown
        // as the amount due with the "应付款" label; otherwise the paid total is shown with "实付款".
        mPayPriceTv.setText(Tools.formatMoney2(mOrder.getTotalPayPrice() == 0 ? mOrder.getCommission() : mOrder.getTotalPayPrice(), 16, 10));
        mPaymentStatusTv.setText(mOrder.getTotalPayPrice() == 0 ? "应付款：" : "实付款：");

        mContactNameTv.setText(mOrder.getContact());
        mContactPhoneTv.setText(mOrder.getContactPhone());
        // The city is skipped when it equals the province, so the province name is not repeated.
        // For example, province "A" with city "A" yields "A" + area + detail.
        mAddressTv.setText(mOrder.getProvince() + (mOrder.getCity().equals(mOrder.getProvince()) ? "" : mOrder.getCity()) +
                mOrder.getArea() + mOrder.getDetailAddress());

        if (Tools.listIsEmpty(mOrder.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrder.getWelfareList());
            // The span count is the available width in pixels (screen width minus 97 dp). Each
            // label's span comes from getItemWidth, so labels pack by their width and wrap to a
            // new row when the sum would exceed it.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(97));
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mLabelAdapter.getItemWidth(mOrder.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(layoutManager);
        }

        mIntroEt.setText(mOrder.getIntroduction());

        mOrderNumTv.setText(mOrder.getOrderCode());
        // Create and pay times are stored in seconds and converted to milliseconds for formatting.
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getCreateTime() * 1000L));
        // A pay time of 0 means no payment yet, so the payment section stays hidden.
        if (mOrder.getPayTime() != 0) {
            findViewById(R.id.payment_layout).setVisibility(View.VISIBLE);
            mPayTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getPayTime() * 1000L));
            mPaymentTypeTv.setText(mOrder.getPayMethod());
        }
        // Cancel shows for states 1 to 4, pay only for state 2, evaluate only for state 6, and the
        // phone entry for states 6 and 7.
        if (mOrder.getOrderState() < 5)
            findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
        if (mOrder.getOrderState() == 2)
            findViewById(R.id.payment_tv).setVisibility(View.VISIBLE);
        if (mOrder.getOrderState() == 6)
            findViewById(R.id.evaluation_tv).setVisibility(View.VISIBLE);
        if (mOrder.getOrderState() == 6 || mOrder.getOrderState() == 7)
            findViewById(R.id.phone_layout).setVisibility(View.VISIBLE);
        // State 7 has no actions, so the bottom bar is hidden and the scroll view's bottom margin,
        // reserved for that bar, is cleared.
        if (mOrder.getOrderState() == 7) { //已完成
            findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    findViewById(R.id.nested_scroll_view).getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    private void setBidNameMaxWidth(int bidCount) {
        // The right-hand text is measured at 13 sp using the longest expected wording, so the name
        // width leaves room for two-digit counts.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(13));
        int rightTvWidth = (int) paint.measureText("等10个班组已抢单");
        int bidTeamAvatarLayoutWidth;
        // Five or more bidders use a fixed 124 dp. Fewer use 24 dp per avatar minus 4 dp per
        // overlap, so 2 gives 44 dp and 4 gives 84 dp.
        if (bidCount >= 5) {
            bidTeamAvatarLayoutWidth = DisplayUtil.dip2px(124);
        } else {
            bidTeamAvatarLayoutWidth = DisplayUtil.dip2px(bidCount * 24 - (bidCount - 1) * 4);
        }
        // The name gets what remains of the screen after 105 dp of fixed spacing, the avatar strip
        // and the right-hand text.
        mBidNameMaxW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(105) - bidTeamAvatarLayoutWidth - rightTvWidth;
        mBidNameTv.setMaxWidth(mBidNameMaxW);
    }

    /**
     * Called from the Glide target once a circular bitmap is ready; it reveals the slot together
     * with setting its image.
     */
    private void showBidTeamAvatarImage(Bitmap bitmap, int index) {
        mBidTeamAvatarList.get(index).setImageBitmap(bitmap);
        mBidTeamAvatarList.get(index).setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen. A cancelled child screen leaves the details open
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007: //去评价
                case 1016: //去支付
                case 1022: //订单已生成
                case 1034:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
            }
        }
    }

    //取消订单，type=0:计划有变，1:暂时不需要用工
    public void cancelOrder(int type) {
        // The progress dialog is dismissed inside the upload callback on every path, whether the
        // call succeeds or fails.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("orderId", mOrder.getOrderId());
        // The dialog's index is translated to the server's reason code: 0 sends "1" and any other
        // value sends "3".
        params.put("cancelReasonType", type == 0 ? "1" : "3");
        UploadFileUtil myUpload = UploadFileUtil.getInstance();
        // The listener is registered on a shared UploadFileUtil instance before the upload starts.
        // The callback is moved onto the UI thread because it touches dialogs, toasts and the
        // activity result.
        myUpload.setOnUploadProcessListener((uploadStatusCode, responseMsg) ->
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Only status 1 with a non-empty body is parsed. A result code of 10000 means
                    // the order was cancelled; other codes show the server's message.
                    if (uploadStatusCode == 1 && !TextUtils.isEmpty(responseMsg)) {
                        LogUtils.e(responseMsg);
                        BaseResponse response = new Gson().fromJson(responseMsg, BaseResponse.class);
                        if (response.getResultCode() == 10000) {
                            showToast("取消订单成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getResultInfo());
                        }
                    } else {
                        // On any other status the raw response message is shown as the toast text.
                        showToast(responseMsg);
                    }
                }));
        // The cancellation is posted as form parameters through UploadFileUtil to this endpoint
        // under RetrofitHelper.BASE_URL, rather than through mApi.
        String url = RetrofitHelper.BASE_URL + "business/order_user/cancel_order";
        myUpload.uploadFile(url, params);
    }
}
