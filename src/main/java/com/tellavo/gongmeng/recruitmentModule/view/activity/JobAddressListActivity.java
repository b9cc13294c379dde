/*
 * Shows the current user's job addresses in a pull-to-refresh swipe list. Tapping a row returns
 * that address to the caller as the "workerAddress" result, a row's child view opens the editor,
 * and swiping reveals a delete action. getAddressList loads the list for type "2" and replaces the
 * adapter data; it runs at start, on pull-to-refresh, and after the add (1011) or edit (1013)
 * screen returns RESULT_OK. deleteItem removes an address on the server, posts RxBus event 1038
 * with its id, and then removes the row locally.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.AddressListBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobAddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JobAddressListActivity extends BaseRefreshActivity {
    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView mAddressRecyclerView;

    JobAddressAdapter mAdapter;
    MarketApi mMarketApi;
    boolean mIsFirstRequest = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job_address_list;
    }

    @Override
    protected void initData() {
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        mAdapter = new JobAddressAdapter(new ArrayList<>());

        // Rows whose view type is 0 get no swipe menu. Every other row gets a single delete item
        // 72dp wide that fills the row height.
        mAddressRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType)->{
            if (viewType == 0)
                return;
            SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("删除")
                    .setTextSize(12)
                    .setTextColor(Color.WHITE)
                    .setWidth(DisplayUtil.dip2px(mContext,72f))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(addItem);
        });

        mAddressRecyclerView.setOnItemMenuClickListener((bridge, adapterPosition)-> {
            bridge.closeMenu();
            // the list position counts the header view
            deleteItem(adapterPosition - 1);
        });

        // Opens the editor for the tapped row's bean under request code 1013. An OK result reloads
        // the whole list in onActivityResult rather than patching the row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext,EditJobAddressActivity.class);
            intent.putExtra("workerAddress",mAdapter.getItem(position));
            startActivityForResult(intent, 1013);
        });

        // Picking a row ends this screen with that address as the result.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(RESULT_OK,new Intent().putExtra("workerAddress",mAdapter.getItem(position)));
            finish();
        });

        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAddressRecyclerView.setAdapter(mAdapter);
        // Hands the refresh layout, the adapter and the empty-state layout to the base class
        // before the first load is started.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);
        getAddressList();
    }

    @Override
    protected void onRefresh() {
        getAddressList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_btn:
                startActivityForResult(new Intent(mContext, AddJobAddressActivity.class), 1011);
                break;
        }
    }

    public void getAddressList() {
        // If either filter rejects the response (a bad code or an empty list), onNextX is skipped
        // and the rows already shown stay as they were.
        mMarketApi.getAddressList(MyApplication.getInstance().getUserId_2(), "2")
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getResult()))
                .subscribe(new BaseObserver<AddressListBean>(this) {
                    @Override
                    protected void onNextX(AddressListBean bean) {
                        List<AddressInfoBean.AddressBean> result = bean.getResult();
                        // The header is added only when none exists, so repeated refreshes do not
                        // stack extra header rows.
                        if (mAdapter.getHeaderLayoutCount() == 0)
                            mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_12dp_gary_header, null));
                        mAdapter.replaceData(result);
                    }
                });
    }

    public void deleteItem(int adapterPosition) {
        // adapterPosition is already a data index here. For example, swiping the first address
        // gives 1 from the menu listener and 0 here.
        mMarketApi.deleteAddress(MyApplication.getInstance().getUserId_2(), mAdapter.getItem(adapterPosition).getAddressId())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        // The address id is read before remove, because afterwards that index
                        // points at the next row or past the end.
                        RxBus.get().post(new EventMsg(1038, mAdapter.getItem(adapterPosition).getAddressId()));
                        mAdapter.remove(adapterPosition);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after an OK result from the add or edit screen; a cancelled screen leaves
        // the list unchanged.
        if (resultCode == RESULT_OK&&(requestCode==1013||requestCode==1011)) {
            getAddressList();
        }
    }

}
