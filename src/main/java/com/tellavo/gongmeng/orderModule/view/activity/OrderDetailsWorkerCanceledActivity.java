/*
 * Fills a worker-side detail screen for a cancelled order from the order bean passed in the
 * "orderBean" intent extra. initData reads that bean, sets up the welfare list, the title bar
 * inset and the scroll listener, then calls updateView. updateView writes each section straight
 * from the bean and shows or hides optional layouts by its flags and values. The shown code makes
 * no request with mOrderApi, so the screen reflects only the extra. onViewClicked handles the back
 * button, the boss-detail link and the commission explanation dialog.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.ExplainDialog;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 展示已取消状态的订单详情
 */
public class OrderDetailsWorkerCanceledActivity extends BaseActivity {

    @BindView(R.id.status_info_tv)
    TextView mStatusInfoTv;
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.price_type_tv)
    TextView mPriceTypeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.payment_status_tv)
    TextView mPaymentStatusTv;
    @BindView(R.id.pay_price_tv)
    TextView mPayPriceTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.commission_tv)
    TextView mCommissionTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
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
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_root_layout)
    RelativeLayout mTitleRootLayout;
    @BindView(R.id.cancel_name_tv)
    TextView mCancelNameTv;
    @BindView(R.id.cancel_reason_tv)
    TextView mCancelReasonTv;
    @BindView(R.id.cancel_time_tv)
    TextView mCancelTimeTv;
    @BindView(R.id.cancel_img_view)
    RecyclerView mCancelImgView;
    @BindView(R.id.compensation_tv)
    TextView mCompensationTv;
    @BindView(R.id.credit_point_tv)
    TextView mCreditPointTv;
    @BindView(R.id.audit_state_tv)
    TextView mAuditStateTv;
    @BindView(R.id.audit_time_tv)
    TextView mAuditTimeTv;
    @BindView(R.id.audit_info_tv)
    TextView mAuditInfoTv;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.payment_type_tv)
    TextView mPaymentTypeTv;

    /**
     * Set once in initData from the intent extra. updateView, the welfare span lookup, the media
     * click handler and the boss click all read it.
     */
    OrderDetailBean.OrderBean mOrderDetailBean;//订单详情
    LabelAdapter8 mLabelAdapter;//福利列表适配器

    MediaListAdapter mMediaListAdapter;
    OrderCenterApi mOrderApi;
    /**
     * Scroll distance in pixels past which the title text appears: the 168dp header minus the 48dp
     * title bar minus the status bar height. At density 2 with a 50px status bar this is 336 - 96
     * - 50 = 190px.
     */
    int mTitleOffsetY;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details_worker_canceled;
    }

    @Override
    protected void initData() {
        // updateView reads this bean without a null check, so callers must put a serializable
        // OrderBean under "orderBean".
        mOrderDetailBean = (OrderDetailBean.OrderBean) getIntent().getSerializableExtra("orderBean");
        // Starts empty; updateView supplies labels through replaceData only when the welfare list
        // has items.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        // This linear manager stays only when there are no welfare labels; otherwise updateView
        // swaps in a grid manager.
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        mTitleOffsetY = DisplayUtil.dip2px(168) - DisplayUtil.dip2px(48) - DisplayUtil.getStatusHeight(mContext);
        // Grows the bar's height by the status bar height and pads its top by the same amount, so
        // its contents sit below the status bar.
        mTitleRootLayout.getLayoutParams().height += DisplayUtil.getStatusHeight(mContext);
        mTitleRootLayout.setPadding(0, DisplayUtil.getStatusHeight(mContext), 0, 0);
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Hides the title while the header is still in view, that is while scrollY is below
            // mTitleOffsetY.
            mTitleTv.setVisibility(scrollY < mTitleOffsetY ? View.GONE : View.VISIBLE);
        });

        mOrderApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
        updateView();
    }

    private void updateView() {
        // The header status line shows the cancel reason, the same text used later in the cancel
        // section.
        mStatusInfoTv.setText(mOrderDetailBean.getCancelReason());

        // orderType 1 gets the "下单" label and background. Any other value gets "抢单".
        mOrderTypeTv.setText(mOrderDetailBean.getOrderType() == 1 ? "下单" : "抢单");
        mOrderTypeTv.setBackgroundResource(mOrderDetailBean.getOrderType() == 1 ? R.drawable.bg_order_type_worker4 : R.drawable.bg_order_type_worker);
        // Type 3 orders show the budget as the price and reveal the commission row. Other types
        // show the worker's total price.
        mPriceTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "预    算" : "收    益");
        mPriceTv.setText(Tools.formatMoney2(mOrderDetailBean.getOrderType() == 3 ? mOrderDetailBean.getBudget() : mOrderDetailBean.getTotalWorkerPrice(), 20, 10));
        findViewById(R.id.commission_layout).setVisibility(mOrderDetailBean.getOrderType() == 3 ? View.VISIBLE : View.GONE);
        // With no work type set, this falls back to the project type followed by "-全部工种".
        mProfessionTv.setText(TextUtils.isEmpty(mOrderDetailBean.getWorkType()) ? mOrderDetailBean.getProjectType() + "-全部工种" : mOrderDetailBean.getWorkType());
        mCategoryTv.setText(mOrderDetailBean.getProjectType());

        // Bean times are in seconds and are multiplied by 1000 into milliseconds before
        // formatting. The day count is shown as given, not computed from the two dates.
        mDateTv.setText(DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getEndTime() * 1000L) + "(共" + mOrderDetailBean.getDays() + "天）");
        // The city is left out when it equals the province, so province "A", city "A", area "B"
        // gives "AB" followed by the detail address.
        mAddressTv.setText(mOrderDetailBean.getProvince()
                + (mOrderDetailBean.getCity().equals(mOrderDetailBean.getProvince()) ? "" : mOrderDetailBean.getCity())
                + mOrderDetailBean.getArea() + mOrderDetailBean.getDetailAddress());

        mCommissionTv.setText(Tools.formatMoney2(mOrderDetailBean.getCommission(), 17, 10));
        // Only the label depends on whether the total pay price is exactly 0.0. Both labels are
        // followed by the commission amount.
        mPaymentStatusTv.setText(mOrderDetailBean.getTotalPayPrice() == 0.0 ? "应付款：" : "实付款：");
        mPayPriceTv.setText(Tools.formatMoney2(mOrderDetailBean.getCommission(), 20, 10));
        // Nothing here hides price_layout for other types; it keeps whatever visibility the layout
        // gives it.
        if (mOrderDetailBean.getOrderType() == 3)
            findViewById(R.id.price_layout).setVisibility(View.VISIBLE);
        //头像
        if (TextUtils.isEmpty(mOrderDetailBean.getHirerIcon()))
            mAvatarIv.setImageResource(mOrderDetailBean.getHirerUserType() == 1 ? R.mipmap.ic_boss : R.mipmap.ic_company_default);
        else
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mOrderDetailBean.getHirerIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mAvatarIv);
        mNameTv.setText(mOrderDetailBean.getHirerRealName());
        // Math.round turns the average into a whole-star rating, so 3.5 shows 4 stars and 3.4
        // shows 3.
        mRatingBar.setRating(Math.round(mOrderDetailBean.getAveragePoint()));//平均评论四舍五入
        //个人福利列表
        if (Tools.listIsEmpty(mOrderDetailBean.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrderDetailBean.getWelfareList());
            // The span count equals the row width in pixels: screen width minus 102dp. At 1080px
            // and density 3 that is 1080 - 306 = 774 spans, and labels sized by getItemWidth fill
            // a row until the next one no longer fits.
            GridLayoutManager manager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(40 + 24 + 38));
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // position indexes the same list just given to replaceData, so the lookup
                    // matches the adapter's items.
                    return mLabelAdapter.getItemWidth(mOrderDetailBean.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(manager);
        }
        mIntroEt.setText(mOrderDetailBean.getIntroduction());

        mOrderNumTv.setText(mOrderDetailBean.getOrderCode());
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getCreateTime() * 1000L));
        // A pay time of 0 is taken as unpaid, and the payment section is left as the layout
        // defines it.
        if (mOrderDetailBean.getPayTime() != 0) {
            findViewById(R.id.payment_layout).setVisibility(View.VISIBLE);
            mPayTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getPayTime() * 1000L));
            mPaymentTypeTv.setText(mOrderDetailBean.getPayMethod());
        }

        // -1 shows the plain cancel header, while 0, 1 and 2 show the audit layout with matching
        // state text. Any other value shows neither. A zero audit time leaves the time blank.
        if (mOrderDetailBean.getCancelAuditState() == -1) {//无审核信息
            findViewById(R.id.cancel_top_layout).setVisibility(View.VISIBLE);
        } else if (mOrderDetailBean.getCancelAuditState() == 0) {
            findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
            mAuditStateTv.setText("审核中");
            mAuditInfoTv.setText("取消工单申请已提交，等待客服审核");
        } else if (mOrderDetailBean.getCancelAuditState() == 1) {
            findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
            mAuditStateTv.setText("已取消");
            mAuditTimeTv.setText(mOrderDetailBean.getCancelAuditTime() == 0 ? "" : DateUtils.parse("yyyy/MM/dd  HH:mm", mOrderDetailBean.getCancelAuditTime() * 1000L));
            mAuditInfoTv.setText("经平台核实情况属实，工单已取消");
        } else if (mOrderDetailBean.getCancelAuditState() == 2) {
            findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
            mAuditStateTv.setText("已驳回");
            mAuditTimeTv.setText(mOrderDetailBean.getCancelAuditTime() == 0 ? "" : DateUtils.parse("yyyy/MM/dd  HH:mm", mOrderDetailBean.getCancelAuditTime() * 1000L));
            mAuditInfoTv.setText("处理说明：证据不足，扣除取消费返还");
        }
        mCancelNameTv.setText(mOrderDetailBean.getCancelRealName());
        mCancelReasonTv.setText(mOrderDetailBean.getCancelReason());
        mCancelTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getCancelTime() * 1000L));

        // The evidence grid appears only when media exist. Each cell is (screen width - 130dp) / 5
        // wide for the 5-column grid, e.g. (1080 - 390) / 5 = 138px at density 3.
        if (!Tools.listIsEmpty(mOrderDetailBean.getMediaList())) {
            findViewById(R.id.media_layout).setVisibility(View.VISIBLE);
            mMediaListAdapter = new MediaListAdapter(mOrderDetailBean.getMediaList(), (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(65 + 65)) / 5, 0, DisplayUtil.dip2px(7));
            // Opens the gallery with the whole media list and the tapped index i, so paging starts
            // at the chosen item.
            mMediaListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                Intent intent = new Intent(mContext, GalleryActivity.class);
                intent.putExtra("mediaPathList", (Serializable) mOrderDetailBean.getMediaList());
                intent.putExtra("showPosition", i);
                startActivity(intent);
            });
            mCancelImgView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mCancelImgView.setAdapter(mMediaListAdapter);
        }
        mCompensationTv.setText(Tools.formatMoney2(mOrderDetailBean.getCompensation(), 14, 10));
        // A zero compensation hides its row. The credit-point row below follows the same rule.
        findViewById(R.id.compensation_layout).setVisibility(mOrderDetailBean.getCompensation() == 0 ? View.GONE : View.VISIBLE);
        // Concatenating with "" turns the number into text. Passing an int straight to setText
        // would be treated as a string resource id.
        mCreditPointTv.setText("" + mOrderDetailBean.getDeductCreditPoint());
        findViewById(R.id.credit_point_layout).setVisibility(mOrderDetailBean.getDeductCreditPoint() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The boss link does nothing when the bean is null. The commission dialog gets a fresh
     * two-line list on each click.
     */
    @OnClick({R.id.back_iv, R.id.boss_info_layout, R.id.commission_tips_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.boss_info_layout://老板详情
                if (mOrderDetailBean != null) {
                    Intent intent = new Intent(mContext, BossDetailActivity.class);
                    intent.putExtra("bossId", mOrderDetailBean.getHirerUserId());
                    startActivity(intent);
                }
                break;
            case R.id.commission_tips_layout://佣金说明
                new ExplainDialog(mContext, "佣金说明", new ArrayList<>(Arrays.asList("1. 抢单之前需要保证[我的余额]有足够的可用余额支付佣金哦~",
                        "2. 抢单时会预扣佣金，工单未成交则返回佣金到[我的余额]，工单成交则不返回。")))
                        .show();
                break;
        }
    }
}
