/*
 * Multi-choice variant of the two-pane job category picker, which allows up to five children to be
 * checked across all categories. initData reads any earlier picks and a required flag from the
 * intent, builds the adapters and loads the category tree. On success it marks the children whose
 * positionCategoryId matches an earlier pick and shows the first category. Check state lives on
 * the DataBean objects of mProfessionList, so the counter, reset, search and submit all walk that
 * tree. Submit returns every checked child as a list under 'selectProfession'; a pick from
 * SearchJobNameActivity is merged into the check state instead of being returned.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.view.adapter.CategoryAdapter;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobTypeMultipleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectJobNameMultipleActivity extends BaseActivity {

    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.category_recycler_view)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.profession_view)
    RecyclerView mProfessionView;

    CategoryAdapter mCategoryAdapter;
    JobTypeMultipleAdapter mProfessionAdapter;

    List<JobTypeListBean.DataBean> mProfessionList;

    /**
     * Used only to seed the check marks once the tree arrives; it is not updated afterwards.
     */
    List<JobTypeListBean.DataBean> mSelectList; //已经选中的职位

    /**
     * When true, submit refuses an empty selection.
     */
    boolean mIsRequired = false; //是否必填


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_job_multiple;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        mSelectList = (List<JobTypeListBean.DataBean>) intent.getSerializableExtra("professionList");
        mIsRequired = intent.getBooleanExtra("isRequired", false);
        // The counter shows the incoming selection size before the tree loads; for example, two
        // earlier picks display 2 out of 5.
        if (!Tools.listIsEmpty(mSelectList)) {
            mCountTv.setText("（" + mSelectList.size() + "/5）");
        }

        mCategoryAdapter = new CategoryAdapter(new ArrayList<>());
        mCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCategoryAdapter.setSelect(position);
            // A left-pane position indexes straight into mProfessionList, so the right pane is
            // swapped to that category's children.
            mProfessionAdapter.replaceData(mProfessionList.get(position).getChildren());
        });
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);

        mProfessionAdapter = new JobTypeMultipleAdapter(new ArrayList<>());
        mProfessionAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The count is recomputed from the whole tree, so checks in categories not currently
            // shown are included.
            int count = count();
            boolean isCheck = mProfessionAdapter.getItem(position).isCheck();

            // Unchecking is always allowed, but checking is blocked once five are checked. With
            // count 5, tapping a checked row sets the label to 4, while tapping an unchecked row
            // only shows the toast.
            if (!isCheck && count >= 5) {
                showToast("最多只能选择5项");
                return;
            }

            // The label comes from the count taken before the flip, adjusted by one in the
            // direction of the change.
            mCountTv.setText("（" + (count + (isCheck ? -1 : 1)) + "/5）");

            mProfessionAdapter.getItem(position).setCheck(!isCheck);

            // The whole adapter is refreshed because the bean was changed in place.
            mProfessionAdapter.notifyDataSetChanged();
        });
        mProfessionView.setLayoutManager(new LinearLayoutManager(mContext));
        mProfessionView.setAdapter(mProfessionAdapter);

        RetrofitHelper.getClient().create(RecruitApi.class)
                .getPositionCategoryList()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobTypeListBean>(this) {
                    @Override
                    protected void onNextX(JobTypeListBean data) {

                        data.parse();

                        mProfessionList = data.getData();

                        if (Tools.listIsEmpty(mProfessionList)) {
                            showToast("返回数据为空");
                            finish();
                            return;
                        }

                        // 设置选中的选项
                        if (!Tools.listIsEmpty(mSelectList)) {
                            // Matching is by positionCategoryId rather than object identity, and a
                            // pick that matches no child is ignored.
                            for (JobTypeListBean.DataBean oneLevel : mSelectList) {
                                for (JobTypeListBean.DataBean twoLevel : mProfessionList) {
                                    for (JobTypeListBean.DataBean dataBean : twoLevel.getChildren()) {
                                        if (oneLevel.getPositionCategoryId().equals(dataBean.getPositionCategoryId())) {
                                            dataBean.setCheck(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Left-pane names keep the order of mProfessionList, so a clicked position
                        // indexes straight back into it.
                        List<String> nameList = new ArrayList<>();
                        for (JobTypeListBean.DataBean dataBean : mProfessionList) {
                            nameList.add(dataBean.getName());
                        }

                        mCategoryAdapter.getData().clear();
                        mCategoryAdapter.addData(nameList);
                        mCategoryAdapter.setSelect(0);
                        mProfessionAdapter.getData().clear();
                        // The first category is shown with any restored checks already set on its
                        // children.
                        mProfessionAdapter.addData(mProfessionList.get(0).getChildren());
                    }
                });
    }

    /**
     * Counts checked children across every category; categories themselves are not counted. It is
     * called before each toggle and before opening search.
     */
    private int count() {

        int count = 0;
        for (JobTypeListBean.DataBean dataBean : mProfessionList) {
            for (JobTypeListBean.DataBean secondLevelBean : dataBean.getChildren()) {
                if (secondLevelBean.isCheck()) {
                    count++;
                }
            }
        }
        return count;
    }


    @OnClick({R.id.search_layout, R.id.back_iv, R.id.reset_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // The search screen adds one more pick, so it is not opened while five are already
                // checked.
                if (count() >= 5) {
                    showToast("最多只能选择5项");
                    return;
                }

                // The flattened list is sent to the search screen; the bean that comes back is
                // matched to the tree by id in onActivityResult.
                List<JobTypeListBean.DataBean> list = new ArrayList<>();
                for (JobTypeListBean.DataBean dataBean : mProfessionList) {
                    list.addAll(dataBean.getChildren());
                }

                Intent intent = new Intent(mContext, SearchJobNameActivity.class);
                intent.putExtra("selectProfession", (Serializable) list);
                startActivityForResult(intent, 1001);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.reset_tv:
                // Reset clears every check in the tree, not just the visible category, and sets
                // the label to zero.
                for (JobTypeListBean.DataBean dataBean : mProfessionList) {
                    for (JobTypeListBean.DataBean secondLevelBean : dataBean.getChildren()) {
                        secondLevelBean.setCheck(false);
                    }
                }
                mCountTv.setText("(0/5)");
                mProfessionAdapter.notifyDataSetChanged();
                break;
            case R.id.submit_tv:
                // Checked children are collected in tree order: category by category, then in
                // child order.
                List<JobTypeListBean.DataBean> dataList = new ArrayList<>();
                for (JobTypeListBean.DataBean oneLevel : mProfessionList) {
                    for (JobTypeListBean.DataBean twoLevel : oneLevel.getChildren()) {
                        if (twoLevel.isCheck()) {
                            dataList.add(twoLevel);
                        }
                    }
                }

                // An empty selection is returned as an empty list, unless the caller asked for a
                // required choice.
                if (dataList.size() == 0 && mIsRequired) {
                    showToast("还没有选择职位类型哦");
                    return;
                }

                setResult(RESULT_OK, new Intent().putExtra("selectProfession", (Serializable) dataList));
                finish();

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result is a single bean. It is checked in the tree rather than returned, so
        // the user can keep editing and submit later.
        if (resultCode == RESULT_OK && requestCode == 1001) {

            JobTypeListBean.DataBean dataBean = (JobTypeListBean.DataBean) data.getSerializableExtra("selectProfession");

            // The count is rebuilt in the same pass, so it includes the newly checked child. For
            // example, three checked before plus a new match gives 4, while picking an already
            // checked child stays at 3.
            int count = 0;

            for (JobTypeListBean.DataBean oneLevel : mProfessionList) {
                for (JobTypeListBean.DataBean twoLevel : oneLevel.getChildren()) {
                    if (twoLevel.getPositionCategoryId().equals(dataBean.getPositionCategoryId())) {
                        twoLevel.setCheck(true);
                        // The adapter is refreshed only when a matching child is found.
                        mProfessionAdapter.notifyDataSetChanged();
                    }
                    if (twoLevel.isCheck()) {
                        count++;
                    }
                }
            }

            mCountTv.setText("（" + count + "/5）");

        }
    }
}
