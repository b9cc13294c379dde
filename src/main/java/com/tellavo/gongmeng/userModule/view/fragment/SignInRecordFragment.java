/*
 * Shows a month calendar grid with the sign-in records for one date, handing navigation and date
 * taps to SignInRecordPresenter. The adapters start with empty lists, and initDate later replaces
 * them with the presenter's lists. The notify methods only refresh views without passing data, so
 * the presenter must change the same list objects it handed to initDate. setNextEnabled and
 * setInitSelected let the presenter drive month paging and the initial selection.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.userModule.contract.SignInRecordContract;
import com.tellavo.gongmeng.userModule.model.bean.SignInDateBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.tellavo.gongmeng.userModule.presenter.SignInRecordPresenter;
import com.tellavo.gongmeng.userModule.view.adapter.CalendarAdapter;
import com.tellavo.gongmeng.userModule.view.adapter.SignInRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SignInRecordFragment extends BaseFragment implements SignInRecordContract.View {
    SignInRecordContract.Presenter mPresenter;
    @BindView(R.id.last_month_iv)
    ImageView mLastMonthIv;
    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.next_month_iv)
    ImageView mNextMonthIv;
    @BindView(R.id.date_list_view)
    RecyclerView mDateListView;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.order_num_layout)
    LinearLayout mOrderNumLayout;
    @BindView(R.id.record_list_view)
    RecyclerView mRecordListView;
    CalendarAdapter mCalendarAdapter;
    SignInRecordAdapter mRecordAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sign_in_record;
    }

    @Override
    protected void initData() {
        // The adapters are built before the presenter, so any callback from the presenter's
        // constructor finds them non-null.
        mCalendarAdapter = new CalendarAdapter(new ArrayList<>());
        mRecordAdapter = new SignInRecordAdapter(new ArrayList<>());
        mPresenter = new SignInRecordPresenter(this, this);
        // Child-view clicks, not whole-item clicks, forward the tapped grid position.
        mCalendarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPresenter.onClickCalendar(position);
        });
        // Seven columns give one calendar row per week.
        mDateListView.setLayoutManager(new GridLayoutManager(mContext, 7));
        mDateListView.setAdapter(mCalendarAdapter);
        mRecordListView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordListView.setAdapter(mRecordAdapter);
    }

    @OnClick({R.id.last_month_iv, R.id.next_month_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_month_iv:
                mPresenter.onLast();
                break;
            case R.id.next_month_iv:
                mPresenter.onNext();
                break;
            default:
        }
    }

    @Override
    public void initDate(List<SignInDateBean> dateBeans, List<SignInRecordBean.ResultBean> beans) {
        // Replaces both adapters' lists; later notifications assume these are the lists being
        // changed.
        mCalendarAdapter.setNewData(dateBeans);
        mRecordAdapter.setNewData(beans);
    }

    @Override
    public void notifyDate() {
        mCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDateRecord() {
        // INVISIBLE keeps the order-number row's space, so the layout does not shift between
        // dates.
        mOrderNumLayout.setVisibility(View.INVISIBLE);
        mRecordAdapter.notifyDataSetChanged();
        // The empty view is shown by the adapter while the record list has no items.
        mRecordAdapter.setEmptyView(R.layout.view_no_data_sign_in_record, mRecordListView);
    }

    @Override
    public void updateMonth(String month) {
        mMonthTv.setText(month);
    }

    @Override
    public void notifyRecord(String orderNumber) {
        mOrderNumLayout.setVisibility(View.VISIBLE);
        mOrderNumTv.setText(orderNumber);
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        mNextMonthIv.setEnabled(enabled);
        // The arrow is drawn faint (0.3) when disabled and 0.7 when enabled.
        mNextMonthIv.setAlpha(enabled ? 0.7f : 0.3f);
    }

    @Override
    public void setInitSelected(int position) {
        mCalendarAdapter.setSelected(position);
    }
}
