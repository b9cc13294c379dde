/*
 * Drives the order confirmation screen: it loads the user's default work address, prices the
 * selected worker reservations, and submits them as a single direct order or as a batch. The
 * constructor starts the address request, subscribes to RxBus address edit and delete events, and
 * requests the platform and tax proportions. The price callback iterates mReserveList, so initView
 * must have filled that list before the proportions response is handled. mAddressBean is shared by
 * the address callbacks and by onSubmit, which refuses to submit while it is null. A successful
 * submission stamps a 30-minute payment deadline, posts event 1005 and opens payment.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.contract.OrderConfirmationContract;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CommissionBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.ReserveBean;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 市场 -> 申请订单确认界面
 */

public class OrderConfirmationPresenter implements OrderConfirmationContract.Presenter {

    OrderConfirmationContract.View mView;
    RxAppCompatActivity mRxAppCompatActivity;
    /**
     * One Retrofit service instance, reused by every request this presenter makes.
     */
    MarketApi mMarketApi;
    /**
     * The reservations being ordered. They are set only in initView, either as one reservation
     * from "selectWorkerSkill" or as a list from "selectReserveList".
     */
    List<ShoppingTrolleyBean.ReservesBean> mReserveList;
    /**
     * The current work address; null means none is selected, which blocks onSubmit.
     */
    private AddressInfoBean.AddressBean mAddressBean;

    public OrderConfirmationPresenter(OrderConfirmationContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);

        // 获取默认地址
        getDefaultAddress();

        // 监听地址编辑和删除
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class).subscribe(eventMsg -> {
            // An edit event replaces the shown address only when its addressId matches the
            // selected one; edits to other addresses are ignored.
            if (eventMsg.getMsgType() == 1006) { // 地址编辑
                AddressInfoBean.AddressBean addressBean = (AddressInfoBean.AddressBean) eventMsg.getObject();
                if (mAddressBean != null && addressBean.getAddressId().equals(mAddressBean.getAddressId())) {
                    mAddressBean = addressBean;
                    mView.updateAddress(addressBean);
                }
            }
            if (eventMsg.getMsgType() == 1030) { // 地址删除
                // For a delete event the message string carries the deleted addressId. Deleting
                // the selected address clears it and fetches the default address again.
                if (mAddressBean != null && mAddressBean.getAddressId().equals(eventMsg.getMsg())) {
                    mAddressBean = null;
                    getDefaultAddress();
                }
            }
        });

        // 获取费用比例
        mMarketApi.getCommissionProportion()
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CommissionBean>(mView) {
                    @Override
                    protected void onNextX(CommissionBean data) {
                        // 计算各项费用
                        int priceCount = 0;
                        // The subtotal sums service days times daily price over all reservations.
                        // The stored timestamps are seconds and are converted to milliseconds for
                        // DateUtils.getDays.
                        for (ShoppingTrolleyBean.ReservesBean reservesBean : mReserveList) {
                            int serviceDays = DateUtils.getDays(reservesBean.getStartTime() * 1000L, reservesBean.getEndTime() * 1000L);
                            priceCount += serviceDays * reservesBean.getPrice();
                        }
                        // Platform fee and tax are the subtotal times their proportions. For
                        // example, 3 service days at 200 plus 2 days at 150 give 900; proportions
                        // of 0.05 and 0.03 then give 45 and 27, for a total of 972.
                        double fee1 = NumberUtils.multiply(priceCount, data.getData().getOrderPlatformProportion()).doubleValue();
                        double fee2 = NumberUtils.multiply(priceCount, data.getData().getOrderTaxProportion()).doubleValue();
                        double priceSum = priceCount + fee1 + fee2;

                        mView.showPriceDetail(priceCount, fee1, fee2, priceSum, mReserveList.size());
                    }
                });
    }

    /**
     * 获取默认地址
     */
    @Override
    public void getDefaultAddress() {
        String userId = MyApplication.getInstance().getUserId_2();
        mMarketApi.getDefaultAddress(userId)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AddressInfoBean>(mView) {
                    @Override
                    protected void onNextX(AddressInfoBean data) {
                        AddressInfoBean.AddressBean addressBean = data.getAddress();
                        // The field is assigned even when the response holds no address, so a null
                        // result clears any earlier selection and onSubmit will refuse.
                        mAddressBean = addressBean;
                        if (data.getAddress() == null) { // 没有默认地址
                            mView.showAddLayout();
                        } else {
                            mView.updateAddress(data.getAddress());
                        }
                    }
                });
    }

    /**
     * 初始化数据
     *
     * @param intent
     */
    @Override
    public void initView(Intent intent) {
        ShoppingTrolleyBean.ReservesBean reservesBean = (ShoppingTrolleyBean.ReservesBean) intent.getSerializableExtra("selectWorkerSkill");
        if (reservesBean != null) {
            // A single reservation is wrapped in a mutable list, so both entry paths share the
            // list handling used by pricing and submission.
            mReserveList = new ArrayList<>(Arrays.asList(reservesBean));
        } else {
            mReserveList = (List<ShoppingTrolleyBean.ReservesBean>) intent.getSerializableExtra("selectReserveList");
        }
        // When neither extra yields any reservations, the worker info on the view is not updated.
        if (Tools.listIsEmpty(mReserveList)) return;
        mView.updateWorkerInfo(mReserveList);
    }

    /**
     * 添加地址(跳转地址列表)
     */
    @Override
    public void onSelectAddress() {
        mView.startAddressList(mAddressBean);
    }

    /**
     * 更新地址信息
     *
     * @param intent
     */
    @Override
    public void onSelectAddress(Intent intent) {
        // Takes the address returned from the address list as the selection, without comparing
        // ids.
        AddressInfoBean.AddressBean addressBean = (AddressInfoBean.AddressBean) intent.getSerializableExtra("workerAddress");
        mAddressBean = addressBean;
        mView.updateAddress(addressBean);
    }

    /**
     * 申请工人(提交)
     *
     * @param workTypeList 待遇列表
     * @param desc         简述
     */
    @Override
    public void onSubmit(List<LabelBean> workTypeList, String desc) {
        // 检查数据
        if (mAddressBean == null) {
            mView.showTips("请填写工作地址！");
            return;
        } else if (TextUtils.isEmpty(desc)) {
            mView.showTips("请输入工作简介");
            return;
        }

        // 请求数据
        Map<String, String> params = new HashMap<>();
        // The address fields are copied from mAddressBean, which the check above guarantees is
        // non-null.
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("province", mAddressBean.getProvince());
        params.put("provinceCode", mAddressBean.getProvinceCode());
        params.put("city", mAddressBean.getCity());
        params.put("cityCode", mAddressBean.getCityCode());
        params.put("area", mAddressBean.getArea());
        params.put("areaCode", mAddressBean.getAreaCode());
        params.put("detailAddress", mAddressBean.getDetailAddress());
        params.put("contact", mAddressBean.getContact());
        params.put("contactPhone", mAddressBean.getContactPhone());
        // 待遇
        StringBuffer stringBuffer = new StringBuffer();
        // Checked labels are sent as their 1-based positions joined by commas. For example, checks
        // at indexes 0 and 2 build ",1,3", and substring(1) drops the leading comma to give "1,3".
        // When nothing is checked, no welfare key is sent.
        for (int i = 0; i < workTypeList.size(); i++) {
            LabelBean labelBean = workTypeList.get(i);
            if (labelBean.isCheck()) { // 是否选中
                stringBuffer.append(",");
                stringBuffer.append(i + 1);
            }
        }
        String welfare = stringBuffer.toString();
        if (!TextUtils.isEmpty(welfare)) {
            params.put("welfare", welfare.substring(1));
        }
        // 简介
        if (!TextUtils.isEmpty(desc)) {
            // desc is already known to be non-empty here, so the introduction is always sent.
            params.put("introduction", desc);
        }

        // 生成订单
        if (mReserveList.size() == 1 && TextUtils.isEmpty(mReserveList.get(0).getId())) { // 立即下单(购物车内没有此工人)
            // A single reservation with no cart id is ordered directly, with its fields as flat
            // parameters; start and end are sent as the stored seconds values.
            ShoppingTrolleyBean.ReservesBean reservesBean = mReserveList.get(0);
            params.put("workTypeId", reservesBean.getWorkTypeId());
            params.put("projectTypeId", reservesBean.getProjectTypeId());
            params.put("workerUserId", reservesBean.getWorkerUserId());
            params.put("startTime", reservesBean.getStartTime() + ""); // 时间戳(单位: 秒)
            params.put("endTime", reservesBean.getEndTime() + "");
            mMarketApi.placeOrder(params)
                    .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                        @Override
                        protected void onNextX(PaymentInfoBean data) {
                            // The payment deadline is set on the device to now plus 30 minutes
                            // (30*60*1000 = 1800000 ms), not taken from the response.
                            data.setPayEndTime(Calendar.getInstance().getTimeInMillis() + 30 * 60 * 1000);
                            // Posts event 1005 to RxBus subscribers before payment is opened.
                            RxBus.get().post(new EventMsg(1005, ""));
                            mView.startPayment(data); // 启动订单支付
                        }
                    });
        } else { // 购物车内的工人生成订单
            // Cart reservations, or any list of several, are serialized with Gson into a JSON
            // array under "ordersArray"; each entry keeps its cart id.
            List<ReserveBean> reserveList = new ArrayList<>();
            for (ShoppingTrolleyBean.ReservesBean reservesBean : mReserveList) {
                reserveList.add(new ReserveBean(reservesBean.getId(), reservesBean.getWorkerUserId(), reservesBean.getWorkTypeId(), reservesBean.getProjectTypeId(), reservesBean.getStartTime() + "", reservesBean.getEndTime() + ""));
            }
            String gson = new Gson().toJson(reserveList);
            params.put("ordersArray", gson);
            mMarketApi.bulkOrder(params)
                    .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                        @Override
                        protected void onNextX(PaymentInfoBean data) {
                            // Same completion as the direct order: a 30-minute deadline, event
                            // 1005, then payment.
                            data.setPayEndTime(Calendar.getInstance().getTimeInMillis() + 30 * 60 * 1000);
                            RxBus.get().post(new EventMsg(1005, ""));
                            mView.startPayment(data); // 启动订单支付
                        }
                    });
        }
    }

}
