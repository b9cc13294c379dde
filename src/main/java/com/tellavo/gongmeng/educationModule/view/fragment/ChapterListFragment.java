/*
 * Shows a course's chapter list and decides whether a tapped chapter may play. The host must call
 * setInfo after the views are bound, because setInfo creates the adapter and attaches it to the
 * list. changeBuy and startPlay then work on that adapter. Tapping a chapter either marks it as
 * playing and posts event 1021 on RxBus with the position as text, or shows a prompt to buy.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseIndexAdapter;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;

import butterknife.BindView;

/**
 * @describe 课程详情目录章节列表
 */
public class ChapterListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    CourseIndexAdapter mAdapter;
    boolean mIsBuy;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chapter_list;
    }


    @Override
    protected void initData() {
    }

    /**
     * Reads the purchase state from isStudy: 1 means bought, any other value means not bought.
     */
    public void setInfo(CourseIndexBean indexBean, CourseInfoBean.DataBean dataBean) {
        mIsBuy = dataBean.getIsStudy() == 1;
        mAdapter = new CourseIndexAdapter(indexBean.getData(),dataBean.getIsStudy() == 1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the chapter that is already playing does nothing, so no duplicate event is
            // posted.
            if (mAdapter.getPlayPos() == position) return;
            // Before purchase only position 0 may play. For example, position 2 while not bought
            // only shows the toast.
            if (mIsBuy || position == 0) {
                mAdapter.setPlayPos(position);
                RxBus.get().post(new EventMsg(1021, position + ""));
            } else {
                showToast("购买后再继续学习吧");
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Keeps the fragment flag and the adapter flag in step. This needs setInfo to have run first,
     * since mAdapter is only created there.
     */
    public void changeBuy(boolean isBuy) {
        mIsBuy = isBuy;
        mAdapter.setBuy(isBuy);
    }

    /**
     * Marks the first chapter as playing without posting any event.
     */
    public void startPlay() {
        mAdapter.setPlayPos(0);
    }
}
