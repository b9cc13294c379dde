/*
 * Shows the people the current user has invited, with tabs for a verified list and an unverified
 * list, both filled from one request made in initData. The verified part of the response is a JSON
 * object keyed by group name. It is flattened into one adapter list, where each key becomes a
 * header row followed by that group's entries. A side index of letters scrolls the verified list
 * to the first row whose group name matches the tapped letter and shows that letter in a bubble,
 * which HideRunnable hides later. mIsEmpty, set when the response arrives, lets the tab listener
 * keep the index hidden when the verified list is empty.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.InviteListBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.BankIndexAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.InviteRealNameAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.real_recycler_view)
    RecyclerView mRealRecyclerView;
    /**
     * Adapter for the verified list; it holds both header rows and entries, and the letter index
     * searches it row by row.
     */
    InviteRealNameAdapter mRealAdapter;

    @BindView(R.id.no_recycler_view)
    RecyclerView mNoRecyclerView;
    /**
     * Adapter for the unverified list, filled straight from the response with no header rows.
     */
    InviteRealNameAdapter mNoAdapter;

    @BindView(R.id.index_recycler_view)
    RecyclerView mIndexRecyclerView;
    BankIndexAdapter mIndexAdapter;

    @BindView(R.id.index_tv)
    TextView mIndexTv;
    /**
     * One shared instance, so a new tap can cancel a pending hide with removeCallbacks before
     * posting it again.
     */
    HideRunnable mHideRunnable;

    /**
     * True when the flattened verified list has no rows; it stays false until the response
     * arrives, so the index shows on tab 0 before then.
     */
    boolean mIsEmpty;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initData() {
        mRealAdapter = new InviteRealNameAdapter(new ArrayList<>());
        mRealRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRealRecyclerView.setAdapter(mRealAdapter);

        mNoAdapter = new InviteRealNameAdapter(new ArrayList<>());
        mNoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNoRecyclerView.setAdapter(mNoAdapter);

        mHideRunnable = new HideRunnable();

        // Letters A to Z for the side index
        List<String> indexList = new ArrayList<>();
        // Codes 65 through 90 give 26 single-letter entries; 91 is excluded by the < test.
        for (int ascii = 65; ascii < 91; ascii++) {
            String s = String.valueOf((char) ascii);
            indexList.add(s);
        }
        mIndexAdapter = new BankIndexAdapter(indexList);
        mIndexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIndexRecyclerView.setAdapter(mIndexAdapter);
        mIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Cancelling first keeps a hide posted by an earlier tap from blanking this letter
            // early.
            mIndexRecyclerView.removeCallbacks(mHideRunnable);
            mIndexTv.setText(mIndexAdapter.getItem(position));
            mIndexTv.setVisibility(View.VISIBLE);
            // A linear scan finds the first row whose group name equals the letter, and -1 means
            // no group starts with it; for example, tapping a letter with no matching group leaves
            // top at -1 and skips the scroll.
            int top = -1;
            for (int i = 0; i < mRealAdapter.getItemCount(); i++) {
                if (mIndexAdapter.getItem(position).equals(mRealAdapter.getItem(i).getGroupName())) {
                    top = i;
                    break;
                }
            }
            // A match scrolls that row to the very top (offset 0) and keeps the bubble up for 1000
            // ms, while a miss only flashes it for 300 ms.
            if (top != -1) {
                mIndexRecyclerView.postDelayed(mHideRunnable, 1000);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRealRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(top, 0);
            } else {
                mIndexRecyclerView.postDelayed(mHideRunnable, 300);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the verified list and, unless mIsEmpty is set, the index; any other
                // tab shows only the unverified list.
                mRealRecyclerView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                mIndexRecyclerView.setVisibility(tab.getPosition() == 0 && !mIsEmpty ? View.VISIBLE : View.GONE);
                mNoRecyclerView.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        WalletApi api = RetrofitHelper.getClient().create(WalletApi.class);
        // The result passes through ServiceErrorHandler.handlerCode, so onNextX only sees
        // responses that the filter lets through.
        api.getInvitationList(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<InviteListBean>(this) {
                    @Override
                    protected void onNextX(InviteListBean response) {
                        // Each tab title gets its count in parentheses only when the count is
                        // non-zero, so a count of 5 gives the label followed by (5); this needs
                        // the layout to have at least two tabs.
                        mTabLayout.getTabAt(0).setText(response.getData().getRealNameNum() == 0 ? "已实名" : "已实名(" + response.getData().getRealNameNum() + ")");
                        mTabLayout.getTabAt(1).setText(response.getData().getUnRealNameNum() == 0 ? "未实名" : "未实名(" + response.getData().getUnRealNameNum() + ")");
                        List<InviteListBean.DataBean.ListBean> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // Each key of the verified object becomes a header row built from the key
                        // alone, followed by the entries Gson parses from that key's array, and
                        // rows keep the object's key order.
                        for (String key : response.getData().getRealNameList().keySet()) {
                            list.add(new InviteListBean.DataBean.ListBean(key));
                            List<InviteListBean.DataBean.ListBean> data = gson.fromJson(response.getData().getRealNameList().getAsJsonArray(key), new TypeToken<List<InviteListBean.DataBean.ListBean>>() {
                            }.getType());
                            list.addAll(data);
                        }
                        mIsEmpty = list.size() == 0;
                        // With no rows the adapter gets an empty view and the index is hidden,
                        // which matches what the tab listener does through mIsEmpty.
                        if (list.size() == 0) {
                            mRealAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_no_data_invite2, null, false));
                            mIndexRecyclerView.setVisibility(View.GONE);
                        } else {
                            mRealAdapter.replaceData(list);
                        }
                        // The unverified list is used as it arrives; when it is empty it gets the
                        // same empty view instead.
                        if (Tools.listIsEmpty(response.getData().getUnRealNameList())) {
                            mNoAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_no_data_invite2, null, false));
                        } else {
                            mNoAdapter.replaceData(response.getData().getUnRealNameList());
                        }
                    }
                });

    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * The index click listener posts this with a delay; INVISIBLE keeps the bubble's space in the
     * layout while hiding it.
     */
    class HideRunnable implements Runnable {
        @Override
        public void run() {
            mIndexTv.setVisibility(View.INVISIBLE);
        }
    }

}
