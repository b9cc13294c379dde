/*
 * Shopping-cart screen that lists reserved workers and lets the user check, edit, delete and
 * settle them. A presenter built with this view does the work: check state, totals, deletes and
 * submission. It calls back through the view methods here to fill the adapter, update the footer
 * (select-all box, price, count) or open other screens. Rows can be deleted by swipe menu, by a
 * long-press overlay or in edit mode by batch. Rows of item type 1003 get neither the swipe menu
 * nor the overlay. Loading starts with an automatic pull-to-refresh and the presenter's first-load
 * call.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.common.dialog.SelectWorkerDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.ShoppingTrolleyContract;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.marketModule.presenter.ShoppingTrolleyPresenter;
import com.tellavo.gongmeng.marketModule.view.adapter.ShoppingTrolleyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyActivity extends BaseRefreshActivity implements ShoppingTrolleyContract.View {

    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView mRecyclerView;
    TextView mEditTv;
    TextView mDoneTv;
    CheckBox mCheckAllCb;
    TextView mPriceTv;
    TextView mSubmitTv;
    LinearLayout mSubmitLayout;
    TextView mDeleteTv;
    /**
     * One dialog is made and reused for every profession change.
     */
    private SelectWorkerDialog mSelectWorkerDialog;
    ShoppingTrolleyContract.Presenter mPresenter;
    private ShoppingTrolleyAdapter mShoppingTrolleyAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shoping_trolley;
    }

    @Override
    protected void initData() {
        mShoppingTrolleyAdapter = new ShoppingTrolleyAdapter(new ArrayList<>());
        // The adapter exists before the presenter, so callbacks such as initAdapterData have
        // something to fill.
        mPresenter = new ShoppingTrolleyPresenter(this, this);

        // Child clicks are dispatched by the id of the tapped view inside the row.
        mShoppingTrolleyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.select_item_layout:
                    // 选择item
                    mPresenter.onCheckItem(position);
                    break;
                case R.id.order_info_layout:
                    // 查看工人信息
                    Intent intent = new Intent(mContext, WorkerInfoActivity.class);
                    intent.putExtra("workerId", mShoppingTrolleyAdapter.getItem(position).getWorkerUserId());
                    startActivity(intent);
                    break;
                case R.id.profession_layout:
                    // 修改选择工种
                    mPresenter.modifyType(mShoppingTrolleyAdapter.getItem(position));
                    break;
                case R.id.delete_tv:
                    mPresenter.deleteItem(position);
                    break;
                case R.id.clear_tv:
                    mPresenter.clearInvalid();
                    break;
                case R.id.shadow_view:
                    // Tapping the shadow hides the delete overlay shown by a long press.
                    mShoppingTrolleyAdapter.hideDeleteLayout();
                    break;
            }
        });

        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // A null item or item type 1003 gets an empty right menu, so those rows cannot be
            // swiped to delete.
            if (mShoppingTrolleyAdapter.getItem(position) == null || mShoppingTrolleyAdapter.getItem(position).getItemType() == 1003) {
                return;
            }
            // Each other row gets one 80dp, full-height delete button.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(DisplayUtil.dip2px(mContext, 80))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        });
        mShoppingTrolleyAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Rows of type 1003 get no overlay, but the long press is still consumed by returning
            // true.
            if (mShoppingTrolleyAdapter.getItem(position).getItemType() != 1003) {
                mShoppingTrolleyAdapter.setShowDelPosition(position);
            }
            return true;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // -1 means no overlay is shown; any scroll hides an open one so it does not stay
                // on a moved row.
                if (mShoppingTrolleyAdapter.getShowDelPosition() != -1) {
                    mShoppingTrolleyAdapter.hideDeleteLayout();
                }
            }
        });
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu closes before deleting so the swiped-open state does not stay on the row
            // that takes this position.
            menuBridge.closeMenu();
            mPresenter.deleteItem(adapterPosition);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mShoppingTrolleyAdapter);

        mSelectWorkerDialog = new SelectWorkerDialog(mContext);
        mSelectWorkerDialog.setOnModifySucceedListener(isWorker -> {
            // After a change in the dialog, all rows redraw and lumpSum recomputes the totals.
            mShoppingTrolleyAdapter.notifyDataSetChanged();
            mPresenter.lumpSum();
        });

        // The shared refresh setup gets this adapter and the empty-cart layout.
        initRefreshView(mRefreshLayout, mShoppingTrolleyAdapter, R.layout.view_no_data_shopping);
        // Starts the refresh animation with no delay; onRefresh below also hides any delete
        // overlay first.
        mRefreshLayout.autoRefresh(0, 150, 2f);
        mPresenter.onFirstLoad();
    }

    @Override
    protected void onRefresh() {
        // The overlay is hidden before reloading so it cannot point at a stale position.
        mShoppingTrolleyAdapter.hideDeleteLayout();
        mPresenter.onRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                // 编辑购物车
                mEditTv.setVisibility(View.GONE);
                mDoneTv.setVisibility(View.VISIBLE);
                mSubmitLayout.setVisibility(View.GONE);
                mDeleteTv.setVisibility(View.VISIBLE);
                break;
            case R.id.done_tv:
                // 完成
                mEditTv.setVisibility(View.VISIBLE);
                mDoneTv.setVisibility(View.GONE);
                mSubmitLayout.setVisibility(View.VISIBLE);
                mDeleteTv.setVisibility(View.GONE);
                break;
            case R.id.check_all_cb:
                // When the click arrives the checkbox has already toggled, so isChecked gives the
                // new state.
                mPresenter.checkAll(mCheckAllCb.isChecked());
                break;
            case R.id.submit_tv:
                mPresenter.onSubmit();
                break;
            case R.id.delete_tv:
                // 批量删除
                mPresenter.batchDelete();
                break;
        }
    }

    @Override
    public void initAdapterData(List<ShoppingTrolleyBean.ReservesBean> dataList) {
        mShoppingTrolleyAdapter.setNewData(dataList);
    }

    @Override
    public void refreshView() {
        // Resets the footer to the same state as updateStatusBar(false, 0, 0): unchecked, zero
        // price, "结算(0)".
        mShoppingTrolleyAdapter.notifyDataSetChanged();
        mCheckAllCb.setChecked(false);
        mPriceTv.setText(Tools.formatMoney2(0, 18, 10));
        mSubmitTv.setText("结算(0)");
    }

    @Override
    public void updateStatusBar(boolean isAllCheck, double totalPrice, int effectiveItemCount) {
        mCheckAllCb.setChecked(isAllCheck);
        mPriceTv.setText(Tools.formatMoney2(totalPrice, 18, 10));
        // For example, three effective items give "结算(3)".
        mSubmitTv.setText("结算(" + effectiveItemCount + ")");
    }

    @Override
    public void deleteItemCompleted(int position) {
        // The adapter removes the single row itself.
        mShoppingTrolleyAdapter.deleteShowItem(position);
    }

    @Override
    public void deleteCompleted() {
        // performClick runs the done branch of onViewClicked, leaving edit mode after a batch
        // delete.
        mDoneTv.performClick();
        mShoppingTrolleyAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSelectWorkerDialog(ShoppingTrolleyBean.ReservesBean dataBean) {
        mSelectWorkerDialog.setDateAndShow(dataBean);
    }

    @Override
    public void startPlaceOrder(List<ShoppingTrolleyBean.ReservesBean> selectList) {
        Intent intent = new Intent(mContext, OrderConfirmationActivity.class);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("selectReserveList", (Serializable) selectList);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        // Replays the refresh animation used at startup.
        mRefreshLayout.autoRefresh(0, 150, 2f);
    }

    @Override
    public void notifyView() {
        mShoppingTrolleyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleText(int total) {
        // Zero shows the bare title; for example 5 gives "我的麾下(5)".
        if (total == 0) {
            mTitle.setText("我的麾下");
        } else {
            mTitle.setText("我的麾下(" + total + ")");
        }
    }
}
