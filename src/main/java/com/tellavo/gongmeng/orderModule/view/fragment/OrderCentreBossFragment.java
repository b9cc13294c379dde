/*
 * Hosts the boss-side order centre: nine OrderListBossFragment pages, one for each status tab,
 * shown in a ViewPager that the TabLayout drives through a selection listener. Selecting a tab
 * refreshes that page and jumps the pager to it without animation. showPagePos lets other code
 * open a tab and then the details of one order. If the views are not bound yet, the request is
 * stored in mSelected and mMsgOrderId and replayed at the end of initData. The details request
 * loads the order through OrderCenterApi and opens the normal, team or canceled details activity,
 * depending on the order's state and type.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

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
import com.tellavo.gongmeng.orderModule.contract.OrderCentreBossContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.presenter.OrderCentreBossPresenter;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;
import com.tellavo.gongmeng.orderModule.view.activity.TeamOrderDetailsBossActivity;

public class OrderCentreBossFragment extends BaseFragment implements OrderCentreBossContract.View {
    MyViewPager mViewPager;
    TabLayout mTabLayout;

    OrderCentreBossContract.Presenter mPresenter;
    /**
     * Tab position waiting to be applied once the views exist; -1 means nothing is pending.
     */
    private int mSelected = -1;
    /**
     * Order id to open together with the pending tab; it is read only while mSelected is not -1.
     */
    String mMsgOrderId;

    /*Order page*/
    OrderListBossFragment mAllOrderBossFragment;
    OrderListBossFragment mUnsettledBossFragment;
    OrderListBossFragment mUnpaidBossFragment;
    OrderListBossFragment mUnconfirmedBossFragment;
    OrderListBossFragment mWaitingWorkBossFragment;
    OrderListBossFragment mWorkingBossFragment;
    OrderListBossFragment mNoEvaluationBossFragment;
    OrderListBossFragment mCompletedBossFragment;
    OrderListBossFragment mCanceledOrderBossFragment;

    /**
     * Tab positions index this array directly; here each position equals its page's pageType, 0
     * through 8.
     */
    OrderListBossFragment[] mFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_centre_boss;
    }

    @Override
    protected void initData() {
        mPresenter = new OrderCentreBossPresenter(this);
        //全部订单
        mAllOrderBossFragment = new OrderListBossFragment();
        Bundle arguments0 = new Bundle();
        arguments0.putInt("pageType", 0);
        mAllOrderBossFragment.setArguments(arguments0);
        //待结算
        mUnsettledBossFragment = new OrderListBossFragment();
        Bundle arguments1 = new Bundle();
        arguments1.putInt("pageType", 1);
        mUnsettledBossFragment.setArguments(arguments1);
        //待付款
        mUnpaidBossFragment = new OrderListBossFragment();
        Bundle arguments2 = new Bundle();
        arguments2.putInt("pageType", 2);
        mUnpaidBossFragment.setArguments(arguments2);
        //待确认
        mUnconfirmedBossFragment = new OrderListBossFragment();
        Bundle arguments3 = new Bundle();
        arguments3.putInt("pageType", 3);
        mUnconfirmedBossFragment.setArguments(arguments3);
        //待开工
        mWaitingWorkBossFragment = new OrderListBossFragment();
        Bundle arguments4 = new Bundle();
        arguments4.putInt("pageType", 4);
        mWaitingWorkBossFragment.setArguments(arguments4);
        //服务中
        mWorkingBossFragment = new OrderListBossFragment();
        Bundle arguments5 = new Bundle();
        arguments5.putInt("pageType", 5);
        mWorkingBossFragment.setArguments(arguments5);
        //待评价
        mNoEvaluationBossFragment = new OrderListBossFragment();
        Bundle arguments6 = new Bundle();
        arguments6.putInt("pageType", 6);
        mNoEvaluationBossFragment.setArguments(arguments6);
        //已完成
        mCompletedBossFragment = new OrderListBossFragment();
        Bundle arguments7 = new Bundle();
        arguments7.putInt("pageType", 7);
        mCompletedBossFragment.setArguments(arguments7);
        //已取消
        mCanceledOrderBossFragment = new OrderListBossFragment();
        Bundle arguments8 = new Bundle();
        arguments8.putInt("pageType", 8);
        mCanceledOrderBossFragment.setArguments(arguments8);

        // The order of this array must follow the tab order, because both the adapter and the tab
        // listener look pages up by position.
        mFragments = new OrderListBossFragment[]{mAllOrderBossFragment, mUnsettledBossFragment, mUnpaidBossFragment, mUnconfirmedBossFragment, mWaitingWorkBossFragment, mWorkingBossFragment, mNoEvaluationBossFragment, mCompletedBossFragment, mCanceledOrderBossFragment};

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
        mViewPager.setAdapter(adapter);
        // Only the first page is refreshed at this point; every other page is refreshed by the
        // listener below when its tab is selected.
        mAllOrderBossFragment.refreshData();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The refresh runs on each selection, not only the first, so returning to a tab
                // reloads it; the pager jump passes false to skip the scroll animation.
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
        // already attached, so select() also refreshes that page and moves the pager; resetting
        // mSelected makes the replay happen only once.
        if (mSelected != -1) {
            mTabLayout.setScrollPosition(mSelected, 0, true);
            mTabLayout.getTabAt(mSelected).select();
            mSelected = -1;
            startOrderDetails(mMsgOrderId);
        }
    }

    /**
     * pagePos is a tab position. With the views bound the call acts at once; selecting a tab that
     * is already selected counts as a reselect for TabLayout, which this listener ignores, so that
     * page is not refreshed again.
     */
    public void showPagePos(int pagePos, String mMsgOrderId) {
        if (mTabLayout == null) {
            mSelected = pagePos;
            this.mMsgOrderId = mMsgOrderId;
        } else {
            mTabLayout.setScrollPosition(pagePos, 0, true);
            mTabLayout.getTabAt(pagePos).select();
            startOrderDetails(mMsgOrderId);
        }
    }

    /**
     * Fetches the order by id for the current user, drops any response that
     * ServiceErrorHandler.handlerCode rejects, and opens the matching details activity with the
     * first order as the "orderBean" extra.
     */
    private void startOrderDetails(String orderId) {
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .getOrderDetail(MyApplication.getInstance().getUserId_2(), orderId)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<OrderDetailBossBean>(this) {
                    @Override
                    protected void onNextX(OrderDetailBossBean orderDetailBossBean) {
                        // parser() is run on the response before its order array is read.
                        orderDetailBossBean.parser();

                        // Only the first entry is used, so the response must contain at least one
                        // order.
                        OrderDetailBossBean.OrderArrayBean orderArrayBean = orderDetailBossBean.getOrderArray().get(0);
                        Intent intent;
                        // states up to 7 are normal orders, above are canceled; order type 3 is a team order
                        if (orderArrayBean.getOrderState() <= 7){
                            // For example, state 5 with type 3 opens TeamOrderDetailsBossActivity,
                            // state 5 with type 1 opens OrderDetailsBossNormalActivity, and state
                            // 8 opens the canceled screen whatever the type.
                            intent = new Intent(mContext, orderArrayBean.getOrderType() == 3 ? TeamOrderDetailsBossActivity.class : OrderDetailsBossNormalActivity.class);
                        }else{
                            intent = new Intent(mContext, OrderDetailsBossCanceledActivity.class);
                        }
                        intent.putExtra("orderBean", orderArrayBean);
                        startActivity(intent);
                    }
                });
    }
}
