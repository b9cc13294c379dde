/*
 * Hosts the worker-side order centre: eight OrderListWorkerFragment pages in a ViewPager, switched
 * by a TabLayout whose selection listener refreshes the chosen page and moves the pager to it.
 * showPagePos selects a tab and opens one order's details. If the views are not bound yet, both
 * steps wait in mSelected and mMsgOrderId until the end of initData. Order details come from
 * MarketApi and open the normal or canceled worker details activity for a result, and a RESULT_OK
 * return refreshes the all-orders page.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.MyViewPager;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.orderModule.contract.OrderCentreBossContract;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;

public class OrderCentreWorkerFragment extends BaseFragment implements OrderCentreBossContract.View {
    MyViewPager mViewPager;
    TabLayout mTabLayout;

    /**
     * Tab position waiting to be applied once the views exist; -1 means nothing is pending.
     */
    private int mSelected = -1;
    /**
     * Order id to open together with the pending tab; it is read only while mSelected is not -1.
     */
    String mMsgOrderId;

    /*Order page*/
    OrderListWorkerFragment mAllOrderWorkerFragment;
    OrderListWorkerFragment mUnsettledWorkerFragment;
    OrderListWorkerFragment mUnconfirmedWorkerFragment;
    OrderListWorkerFragment mWaitingWorkerFragment;
    OrderListWorkerFragment mWorkingWorkerFragment;
    OrderListWorkerFragment mNoEvaluationWorkerFragment;
    OrderListWorkerFragment mCompletedWorkerFragment;
    OrderListWorkerFragment mCanceledOrderWorkerFragment;

    /**
     * Tab positions index this array, which has no page for pageType 2. From position 2 onward the
     * pageType is one higher than the position: position 2 holds pageType 3, and position 7 holds
     * pageType 8.
     */
    OrderListWorkerFragment[] mFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_centre_worker;
    }

    @Override
    protected void initData() {
        //全部订单
        mAllOrderWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments0 = new Bundle();
        arguments0.putInt("pageType", 0);
        mAllOrderWorkerFragment.setArguments(arguments0);
        //待结算
        mUnsettledWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments1 = new Bundle();
        arguments1.putInt("pageType", 1);
        mUnsettledWorkerFragment.setArguments(arguments1);
        //待确认
        mUnconfirmedWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments3 = new Bundle();
        arguments3.putInt("pageType", 3);
        mUnconfirmedWorkerFragment.setArguments(arguments3);
        //待开工
        mWaitingWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments4 = new Bundle();
        arguments4.putInt("pageType", 4);
        mWaitingWorkerFragment.setArguments(arguments4);
        //服务中
        mWorkingWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments5 = new Bundle();
        arguments5.putInt("pageType", 5);
        mWorkingWorkerFragment.setArguments(arguments5);
        //待评价
        mNoEvaluationWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments6 = new Bundle();
        arguments6.putInt("pageType", 6);
        mNoEvaluationWorkerFragment.setArguments(arguments6);
        //已完成
        mCompletedWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments7 = new Bundle();
        arguments7.putInt("pageType", 7);
        mCompletedWorkerFragment.setArguments(arguments7);
        //已取消
        mCanceledOrderWorkerFragment = new OrderListWorkerFragment();
        Bundle arguments8 = new Bundle();
        arguments8.putInt("pageType", 8);
        mCanceledOrderWorkerFragment.setArguments(arguments8);

        mFragments = new OrderListWorkerFragment[]{mAllOrderWorkerFragment, mUnsettledWorkerFragment, mUnconfirmedWorkerFragment, mWaitingWorkerFragment, mWorkingWorkerFragment, mNoEvaluationWorkerFragment, mCompletedWorkerFragment, mCanceledOrderWorkerFragment};

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept, never destroyed
            }
        };
        // Nothing calls refreshData here, so this fragment refreshes a page only when that page's
        // tab is selected.
        mViewPager.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The refresh runs on each selection, so returning to a tab reloads it; the pager
                // jump passes false to skip the scroll animation.
                mFragments[tab.getPosition()].refreshData();
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Replays a showPagePos call that arrived before the views existed. The listener is
        // already attached, so select() also refreshes the page and moves the pager, and resetting
        // mSelected keeps the replay to a single run.
        if (mSelected != -1) {
            mTabLayout.setScrollPosition(mSelected, 0, true);
            mTabLayout.getTabAt(mSelected).select();
            mSelected = -1;
            startOrderDetails(mMsgOrderId);
        }
    }

    /**
     * pagePos is a tab position, not a pageType; for example, the canceled-orders page is position
     * 7 here.
     */
    public void showPagePos(int pagePos, String msgOrderId) {
        if (mTabLayout == null) {
            mSelected = pagePos;
            mMsgOrderId = msgOrderId;
        } else {
            mTabLayout.setScrollPosition(pagePos, 0, true);
            mTabLayout.getTabAt(pagePos).select();
            startOrderDetails(msgOrderId);
        }
    }

    /**
     * Fetches the order by id for the current user, drops any response that
     * ServiceErrorHandler.handlerCode rejects, and opens the matching worker details activity with
     * the order as the "orderBean" extra.
     */
    private void startOrderDetails(String orderId) {
        RetrofitHelper.getClient().create(MarketApi.class)
                .getOrderDetail(MyApplication.getInstance().getUserId_2(), orderId)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<OrderDetailBean>(this) {
                    @Override
                    protected void onNextX(OrderDetailBean orderDetailBean) {
                        // parser() is run on the response before its order is read.
                        orderDetailBean.parser();

                        Intent intent;
                        // states up to 7 are normal orders, above are canceled
                        if (orderDetailBean.getOrder().getOrderState() <= 7)
                            intent = new Intent(mContext, OrderDetailsWorkerNormalActivity.class);
                        else
                            intent = new Intent(mContext, OrderDetailsWorkerCanceledActivity.class);

                        intent.putExtra("orderBean", orderDetailBean.getOrder());
                        // Started for a result with request code 1017, the code that
                        // onActivityResult checks for.
                        startActivityForResult(intent, 1017);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-orders page is reloaded, through refresh() rather than refreshData(); the
        // other pages reload when their tab is next selected.
        if (resultCode == Activity.RESULT_OK && requestCode == 1017){
            mAllOrderWorkerFragment.refresh();
        }
    }
}
