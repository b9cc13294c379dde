/*
 * Shows a team's member roster grouped under header rows, with an A–Z side index that jumps the
 * list to a matching group and briefly shows the tapped letter. initData reads teamId and isLeader
 * from the launching Intent, sets up both lists, then requests the members over Retrofit and
 * flattens the grouped JSON into one adapter list. The index click handler and HideRunnable share
 * mIndexTv: each tap cancels the pending hide, shows the letter and schedules a new hide. Leaders
 * also get a link to the invitation record screen for the same team.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.MemberListBean;
import com.tellavo.gongmeng.teamModule.view.adapter.MembersAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.BankIndexAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：群成员页面
 */
public class GroupMembersActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    RecyclerView mIndexRecyclerView;

    TextView mIndexTv;

    MembersAdapter mAdapter;
    BankIndexAdapter mIndexAdapter;
    /**
     * Read once from the Intent and reused for both the member request and the invitation record
     * link.
     */
    String mTeamId;
    HideRunnable mHideRunnable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_members;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTeamId = intent.getStringExtra("teamId");
        boolean isLeader = intent.getBooleanExtra("isLeader", false);
        // Without an isLeader extra the flag defaults to false, so the invitation record link is
        // hidden.
        findViewById(R.id.invited_record_tv).setVisibility(isLeader ? View.VISIBLE : View.GONE);

        mAdapter = new MembersAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mHideRunnable = new HideRunnable();
        List<String> indexList = new ArrayList<>();
        // Character codes 65 to 90 give the 26 letters A to Z; 91 is excluded by the loop bound.
        for (int i = 65; i < 91; i++) {
            indexList.add(String.valueOf((char) i));
        }
        mIndexAdapter = new BankIndexAdapter(indexList);
        mIndexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIndexRecyclerView.setAdapter(mIndexAdapter);
        // Only one hide is ever pending: removeCallbacks drops any earlier timer, so only the
        // latest tap decides when the letter disappears.
        mIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {     // 点击/滑动 右侧索引
            // 移除mHideRunnable定的任务，弹出选中字母后重新开始计时
            mIndexRecyclerView.removeCallbacks(mHideRunnable);
            // 将字母放入选中的tv中并显示
            mIndexTv.setText(mIndexAdapter.getItem(position));
            mIndexTv.setVisibility(View.VISIBLE);
            // 点击右侧的索引要对应列表中的数据
            int count = mAdapter.getItemCount();
            // Linear scan for the first row whose getGroupName equals the letter; if rows 0 to 5
            // report 班组长, 班组长, A, A, A, C, tapping C stops at 5 and tapping B leaves -1.
            int finalIndex = -1;
            for (int i = 0; i < count; i++) {
                if (mIndexAdapter.getItem(position).equals(mAdapter.getItem(i).getGroupName())) {
                    finalIndex = i;
                    break;
                }
            }
            if (finalIndex != -1) {
                // 找到对应字母时，1秒后隐藏
                mIndexRecyclerView.postDelayed(mHideRunnable, 1000);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Offset 0 puts the matched row flush with the top of the list rather than merely
                // scrolling it into view.
                linearLayoutManager.scrollToPositionWithOffset(finalIndex, 0);  //第二个参数，为滑动到顶部的距离
            } else {
                // 当没找到对应字母时，指定0.3秒后隐藏
                mIndexRecyclerView.postDelayed(mHideRunnable, 300);
            }
        });

        // 获取 班组成员
        RetrofitHelper.getClient()
                .create(TeamApi.class).getTeamMembers(MyApplication.getInstance().getUserId_2(), mTeamId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MemberListBean>(this) {
                    @Override
                    protected void onNextX(MemberListBean bean) {
                        // The response data is keyed by group name, each value a JSON array of
                        // members; every key becomes a header row built from the key, followed by
                        // its parsed members, so the adapter sees one flat list.
                        List<MemberListBean.MemberBean> data = new ArrayList<>();
                        Gson gson = new Gson();
                        for (String s : bean.getData().keySet()) {
                            data.add(new MemberListBean.MemberBean(s));
                            // In the 班组长 group the first member is flagged with setMonitor(1);
                            // continue skips the generic parse below so that array is not added
                            // twice.
                            if (s.equals("班组长")) {
                                List<MemberListBean.MemberBean> temp = gson.fromJson(bean.getData().getAsJsonArray(s), new TypeToken<List<MemberListBean.MemberBean>>() {
                                }.getType());
                                temp.get(0).setMonitor(1);
                                data.addAll(temp);
                                continue;
                            }
                            data.addAll(gson.fromJson(bean.getData().getAsJsonArray(s), new TypeToken<List<MemberListBean.MemberBean>>() {
                            }.getType()));
                        }
                        // replaceData swaps in the full list at once; the index lookup reads this
                        // list, so taps made before the response arrives find no match.
                        mAdapter.replaceData(data);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.invited_record_tv:
                // Passes the same teamId so the record screen shows this team's invitations.
                Intent intent = new Intent(mContext, InvitedRecordActivity.class);
                intent.putExtra("teamId", mTeamId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //花名册索引提示框隐藏
    class HideRunnable implements Runnable {

        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the letter box's layout space reserved while it is
            // hidden.
            mIndexTv.setVisibility(View.INVISIBLE);
        }
    }
}
