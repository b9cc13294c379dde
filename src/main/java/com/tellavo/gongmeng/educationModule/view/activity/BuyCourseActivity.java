/*
 * Shows the confirmation page for buying one course and hands payment off to another screen.
 * initData fills every price row from the order passed in by the caller. A tap on the pay button
 * asks the server to create a payment order, then opens OrderPaymentActivity for the result.
 * onActivityResult passes a successful payment back to whoever started this page and closes it.
 * All of this reads the one shared order bean, so initData must run before any click is handled.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.PointExplainDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderBean;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class BuyCourseActivity extends BaseActivity {

    ImageView mCoverIv;
    TextView mNameTv;
    TextView mChapterTv;
    TextView mCoursePriceTv;
    TextView mOriginalPriceTv;
    TextView mOrderPriceTv;
    TextView mPointTv;
    TextView mTipsTv;
    TextView mPaymentPriceTv;
    TextView mPayPriceTv;

    /**
     * Set once in initData from the launching Intent and read by every later click, so it stays
     * non-null for the page's whole life.
     */
    CourseOrderBean.DataBean mOrderBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void initData() {
        // The launching Intent must carry a serializable "orderBean" extra; without it this is
        // null and the next statement throws NullPointerException.
        mOrderBean = (CourseOrderBean.DataBean) getIntent().getSerializableExtra("orderBean");
        // The cover path from the bean is relative, so the app's URL prefix goes in front. The
        // image is clipped to 8dp rounded corners, and only the transformed result is cached on
        // disk.
        Glide.with(MyApplication.getInstance())
                .load(MyApplication.getInstance().getUrlPrefix() + mOrderBean.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(mCoverIv);

        mNameTv.setText(mOrderBean.getCourseName());
        mChapterTv.setText("共" + mOrderBean.getChapters() + "个章节");
        mCoursePriceTv.setText(Tools.formatMoney2(mOrderBean.getSalePrice(), 18, 10));
        // The original-price row stays in its layout default state and is only made visible when
        // the sale price differs, showing a struck-out comparison price.
        if (mOrderBean.getSalePrice() != mOrderBean.getOriginalPrice()) {
            mOriginalPriceTv.setText("¥" + Tools.formatMoney(mOrderBean.getOriginalPrice()));
            findViewById(R.id.original_price_layout).setVisibility(View.VISIBLE);
        }
        mOrderPriceTv.setText("¥" + Tools.formatMoney(mOrderBean.getSalePrice()));
        // Only one of the two rows ever appears. A positive point discount is shown as a
        // deduction; otherwise the tip row shows the user's total points.
        if (mOrderBean.getPointPrice() > 0) {
            mPointTv.setText("-¥" + Tools.formatMoney(mOrderBean.getPointPrice()));
            mPointTv.setVisibility(View.VISIBLE);
        } else {
            mTipsTv.setText("共" + mOrderBean.getTotalPoint() + "积分，满1000可用");
            mTipsTv.setVisibility(View.VISIBLE);
        }
        mPaymentPriceTv.setText("¥" + Tools.formatMoney(mOrderBean.getPayAmount()));
        mPayPriceTv.setText(Tools.formatMoney2(mOrderBean.getPayAmount(), 24, 10));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.point_tips_layout:
                // The third rule turns the proportion into a whole percent by truncation: 0.3
                // gives 30, and 0.295 gives 29.5, which becomes 29.
                new PointExplainDialog(mContext, new ArrayList<>(Arrays.asList(
                        "1. 使用积分值为" + mOrderBean.getPointToPerPrice() + "的整数倍；",
                        "2. 每" + mOrderBean.getPointToPerPrice() + "积分可抵扣1元；",
                        "3. 积分抵扣不得超过每笔订单金额的" + ((int) (mOrderBean.getPointProportion() * 100.0)) + "%；"
                ))).show();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.payment_tv:
                // The order is created against the current user and this course order. Responses
                // that handlerCode rejects are filtered out, so onNextX runs only for accepted
                // results.
                RetrofitHelper.getClient().create(EducationApi.class)
                        .createPaymentOrder(MyApplication.getInstance().getUserId_2(), mOrderBean.getCourseOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<CoursePaymentInfoBean>(this) {
                            @Override
                            protected void onNextX(CoursePaymentInfoBean bean) {
                                Intent intent = new Intent(BuyCourseActivity.this.mContext, OrderPaymentActivity.class);
                                // payment deadline: one day after the paying time (seconds converted to millis)
                                intent.putExtra("payInfo", new PaymentInfoBean(bean.getData().getPaymentId(), bean.getData().getTotalPrice(), 86400000L + bean.getData().getPayingTime() * 1000L));
                                // The payment screen reports back through request code 1016, which
                                // onActivityResult checks for.
                                intent.putExtra("pageType",1027);
                                startActivityForResult(intent,1016);
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from that payment screen matters. A cancel or any other request
        // code leaves this page open so the user can retry.
        if (resultCode == RESULT_OK && requestCode == 1016){
            setResult(RESULT_OK);
            finish();
        }
    }
}
