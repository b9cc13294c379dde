/*
 * Shows the user's saved addresses in a pull-to-refresh swipe list, where each row's swipe menu
 * can set that address as default or delete it. When opened with isMyCenter, the screen only
 * manages the list. Otherwise, tapping a row returns that address to the caller. getAddressList
 * loads the list, moves the first entry with state 1 to the front and adds a single header view.
 * It then replaces the adapter data, and findSelected highlights the address passed in as
 * workerAddress. Delete and set-default post an EventMsg on RxBus. Delete then updates the list
 * locally, while set-default and results from the add or edit screens reload it.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tellavo.gongmeng.marketModule.view.adapter.AddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseRefreshActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.address_recycler_view)
    SwipeRecyclerView mAddressRecyclerView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    AddressAdapter mAdapter;
    MarketApi mMarketApi;
    /**
     * The address the caller passed as workerAddress. It may be null, and then findSelected
     * matches no row.
     */
    AddressInfoBean.AddressBean mAddressBean;
    /**
     * True when started with isMyCenter. In that mode item taps return nothing, and the title
     * reads 地址管理.
     */
    boolean mIsMyCenterStart = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        // The extras are read first because the title and findSelected depend on them.
        mAddressBean = (AddressInfoBean.AddressBean) getIntent().getSerializableExtra("workerAddress");
        mIsMyCenterStart = getIntent().getBooleanExtra("isMyCenter", false);
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);

        mTitleTv.setText(mIsMyCenterStart ? "地址管理" : "地址信息");

        mAdapter = new AddressAdapter(new ArrayList<>());
        // Row position 0 is the header view added in getAddressList, so it gets no swipe menu.
        // Every other row gets two items, both placed in the right menu, so menu index 0 is
        // set-default and index 1 is delete.
        mAddressRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position == 0) return;
            // 72 dp converted to pixels for the current screen density; both menu items share this
            // width.
            int width = DisplayUtil.dip2px(mContext, 72);

            SwipeMenuItem leftItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_default_bg)
                    .setText("设为默认")
                    .setTextColor(0xff33302f)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem rightItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("删除")
                    .setTextSize(12)
                    .setTextColor(0xffffffff)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(leftItem);
            rightMenu.addMenuItem(rightItem);
        });
        mAddressRecyclerView.setOnItemMenuClickListener((SwipeMenuBridge menuBridge, int itemPosition) -> {
            // The row is closed before any request starts. getPosition gives the index within the
            // swipe menu, not the row.
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            // 列表首项为头部，数据下标需减一
            switch (position) {
                case 0:
                    setDefault(itemPosition - 1);
                    break;
                case 1:
                    deleteItem(itemPosition - 1);
                    break;
            }
        });
        // A child click opens the edit screen for that row with request code 1013; a RESULT_OK
        // return reloads the list in onActivityResult.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            intent.putExtra("workerAddress", mAdapter.getItem(position));
            startActivityForResult(intent, 1013);
        });
        // In selection mode the tapped address goes back to the caller with RESULT_OK, and the
        // screen closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mIsMyCenterStart) return;
            Intent intent = new Intent();
            intent.putExtra("workerAddress", mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAddressRecyclerView.setAdapter(mAdapter);

        // Links the refresh layout and the empty-data view to the adapter; a pull-to-refresh calls
        // onRefresh below.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);

        getAddressList();
    }

    @Override
    protected void onRefresh() {
        getAddressList();
    }

    @OnClick({R.id.back_iv, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_btn:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // An empty list means the new address will be the user's first, so the add screen
                // gets isFirstAddress. Request code 1011 reloads the list on success.
                if (mAdapter.getData().size() == 0) {
                    intent.putExtra("isFirstAddress", true);
                }
                startActivityForResult(intent, 1011);
                break;
        }
    }

    /**
     * 查询我的地址信息
     */
    public void getAddressList() {
        // Passes false to commonSettingA, whereas delete and set-default pass true. onNextX runs
        // only when both ServiceErrorHandler checks return true for the response.
        mMarketApi.getAddressList(MyApplication.getInstance().getUserId_2(), "1")
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(addressListBean -> ServiceErrorHandler.handlerEmptyList(addressListBean.getResult()))
                .subscribe(new BaseObserver<AddressListBean>(this) {
                    @Override
                    protected void onNextX(AddressListBean data) {
                        List<AddressInfoBean.AddressBean> addressList = data.getResult();
                        // Example: states [0, 1, 1] give topAddress 1, so the list becomes
                        // [second, first, third]. Only the first entry with state 1 is moved.
                        int topAddress = -1;
                        for (int i = 0; i < addressList.size(); i++) {
                            AddressInfoBean.AddressBean addressBean = addressList.get(i);
                            if (addressBean.getState() == 1) {
                                topAddress = i;
                                break;
                            }
                        }
                        if (topAddress != -1) {
                            AddressInfoBean.AddressBean addressBean = addressList.get(topAddress);
                            addressList.remove(topAddress);
                            addressList.add(0, addressBean);
                        }

                        // The header is added only once and reused by later refreshes. This keeps
                        // the one-row offset that the swipe menu and setSelect rely on.
                        if (mAdapter.getHeaderLayoutCount() == 0) {
                            mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_12dp_gary_header, null));
                        }

                        mAdapter.replaceData(addressList);
                        findSelected();
                    }
                });
    }

    /**
     * Searches the data rows for an addressId equal to mAddressBean's and stops at the first
     * match. setSelect gets the data index plus one, to account for the header; for example, a
     * match at index 2 gives 3. If nothing matches or mAddressBean is null, setSelect gets 0.
     */
    private void findSelected() {
        int selectPosition = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAddressBean != null && mAdapter.getItem(i).getAddressId().equals(mAddressBean.getAddressId())) {
                selectPosition = i;
                break;
            }
        }
        mAdapter.setSelect(selectPosition + 1);
    }

    /**
     * 删除地址
     */
    public void deleteItem(int adapterPosition) {
        mMarketApi.deleteAddress(MyApplication.getInstance().getUserId_2(), mAdapter.getItem(adapterPosition).getAddressId())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        // The id is read before remove, because afterwards this position holds a
                        // different item or none.
                        RxBus.get().post(new EventMsg(1030, mAdapter.getItem(adapterPosition).getAddressId()));
                        // The row is removed locally instead of reloading. findSelected then
                        // recomputes the highlight, since the rows after it have shifted.
                        mAdapter.remove(adapterPosition);
                        findSelected();
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefault(int adapterPosition) {
        mMarketApi.setDefault(MyApplication.getInstance().getUserId_2(), mAdapter.getItem(adapterPosition).getAddressId())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        // The item is marked with state 1 locally and broadcast, then the list is
                        // reloaded so getAddressList moves the new default to the front.
                        AddressInfoBean.AddressBean addressBean = mAdapter.getItem(adapterPosition);
                        addressBean.setState(1);
                        RxBus.get().post(new EventMsg(1006, addressBean));
                        getAddressList();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the edit (1013) and add (1011) requests reload the list, and only when they
            // report RESULT_OK.
            if (requestCode == 1013 || requestCode == 1011) {
                getAddressList();
            }
        }
    }
}
