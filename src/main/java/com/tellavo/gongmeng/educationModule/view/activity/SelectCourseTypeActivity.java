/*
 * Lets the user pick course types from a grid of chips and continue to the course home once a
 * selection is made. The presenter, built from this activity's intent, supplies the types through
 * updateAdapter and controls the submit button through setSubmitEnabled. Each tap flips an item's
 * check flag and asks the presenter to re-check the selection; submit hands off to the presenter,
 * which calls startCourseHome with the chosen types.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.educationModule.contract.SelectEducationTypeContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.presenter.SelectEducationTypePresenter;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseTypeAdapter;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程类型的页面
 *
 */
public class SelectCourseTypeActivity extends BaseActivity implements SelectEducationTypeContract.View {
    // mark - presenter
    SelectEducationTypeContract.Presenter mPresenter;
    // mark - adapter
    CourseTypeAdapter mAdapter;

    // mark - widget
    RecyclerView mCourseRecyclerView;
    Button mSubmitBtn;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_course_type;
    }

    @Override
    protected void initData() {
        mAdapter = new CourseTypeAdapter(new ArrayList<>());
        mPresenter = new SelectEducationTypePresenter(this, this, getIntent());

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The check flag lives on the item itself, so the presenter reads the selection from
            // the same objects the adapter shows.
            mAdapter.getItem(i).setCheck(!mAdapter.getItem(i).isCheck());
            mAdapter.notifyDataSetChanged();

            // Runs after the flag is flipped, so checkIsSelect sees the new state.
            mPresenter.checkIsSelect();
        });
    }

    public void onViewClicked() {
        mPresenter.onSubmit();
    }

    @Override
    public void updateAdapter(List<ProfessionListBean.ListBean> listBeans) {
        // Deferred with post so it runs after layout: before then getWidth returns 0, and a grid
        // needs at least one column.
        mCourseRecyclerView.post(() -> {
            // 给适配器添加数据
            mAdapter.setNewData(listBeans);
            // 设置适配器
            mCourseRecyclerView.setAdapter(mAdapter);
            // 以列表宽度作为总列数
            final GridLayoutManager manager = new GridLayoutManager(mContext, mCourseRecyclerView.getWidth());
            // 设置每项占用的宽度
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The span comes from the item's project type, so items of different types can
                    // take different widths in the same row.
                    return mAdapter.getItemWidth(mAdapter.getItem(i).getProjectType());
                }
            });
            // 添加布局管理器
            mCourseRecyclerView.setLayoutManager(manager);
        });
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        mSubmitBtn.setEnabled(enabled);
    }

    @Override
    public void startCourseHome(List<CourseTypeBean.ListBean> checkType, boolean isFirstSelect) {
        Intent intent = new Intent(mContext, CourseHomeActivity.class);
        // The cast compiles for any List but fails at runtime if the list passed in is not
        // Serializable.
        intent.putExtra("courseType", (Serializable)checkType);
        intent.putExtra("isFirstSelect", isFirstSelect);
        startActivity(intent);

        // Finishing this screen means Back from the course home does not return to the type
        // picker.
        finish();
    }
}
