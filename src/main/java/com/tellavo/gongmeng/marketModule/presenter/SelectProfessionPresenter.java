/*
 * Loads the profession catalogue and lets the user pick a category tab and then a profession,
 * returning the choice to the caller in an Intent. Two Intent flags decide whether a leading
 * "全部工种" category tab is added and whether each category's profession list starts with a synthetic
 * "全部工种" item. When the category tab is present, each tab position is one ahead of its index in
 * mProfessionList. The catalogue fetched in the constructor is stored in mProfessionList, which
 * onSelectCategory and onSearch read, so picking a tab depends on the response having arrived.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.SelectProfessionContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 市场 -> 选择工作内容界面
 */

public class SelectProfessionPresenter implements SelectProfessionContract.Presenter {

    private SelectProfessionContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    /**
     * Catalogue categories in the order the server returned them, each with its profession list;
     * null until the request succeeds.
     */
    private List<ProfessionListBean.ListBean> mProfessionList;
    boolean mIsAddAllProfession = false;
    boolean mIsAddAllCategory = false;

    public SelectProfessionPresenter(SelectProfessionContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mIsAddAllProfession = intent.getBooleanExtra("isAddAllProfession", false);
        mIsAddAllCategory = intent.getBooleanExtra("isAddAllCategory", false);
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;

        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getProfessionList()
                .compose(RxUtils.commonSettingA(view, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ProfessionListBean>(mView) {
                    @Override
                    protected void onNextX(ProfessionListBean professionListBean) {
                        professionListBean.parse();
                        mProfessionList = professionListBean.getList();
                        // An empty catalogue only shows a toast, and the view receives no tabs.
                        if (Tools.listIsEmpty(mProfessionList)) {
                            mView.showToast("返回数据为空");
                        } else {
                            // 弄出要显示的数据
                            List<String> categoryList = new ArrayList<>();
                            // With the all-category option, the tab list gets an extra first
                            // entry, so it holds one more entry than mProfessionList.
                            if (mIsAddAllCategory) {
                                categoryList.add("全部工种");
                            }
                            for (ProfessionListBean.ListBean listBean : mProfessionList) { // 只加分类信息(Tab 标签), 不加职业(标签)信息
                                categoryList.add(listBean.getProjectType());
                            }
                            // The initial tab passed to the view is 1 when the all-category tab
                            // exists and 0 otherwise. Either way it points at the first real
                            // category, whose professions are shown.
                            if (mIsAddAllCategory) {
                                if (mIsAddAllProfession) { // 添加全部分类, 添加全部职业
                                    mView.updateView(categoryList, 1, addAllItem(mProfessionList.get(0)));
                                } else { // 添加全部分类, 不添加全部职业
                                    mView.updateView(categoryList, 1, mProfessionList.get(0).getWorkerTypeList());
                                }
                            } else {
                                if (mIsAddAllProfession) { // 不添加全部分类, 添加全部职业
                                    mView.updateView(categoryList, 0, addAllItem(mProfessionList.get(0)));
                                } else { // 不添加全部分类, 不添加全部职业
                                    mView.updateView(categoryList, 0, mProfessionList.get(0).getWorkerTypeList());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 添加全部职业
     *
     * @param listBean
     * @return
     */
    private List<ProfessionListBean.ListBean.WorkerTypeListBean> addAllItem(ProfessionListBean.ListBean listBean) {
        // Copies the category's professions into a new list, so inserting the synthetic item
        // leaves the category's own list unchanged.
        List<ProfessionListBean.ListBean.WorkerTypeListBean> workerTypeList = new ArrayList<>();
        workerTypeList.addAll(listBean.getWorkerTypeList());
        // The synthetic item carries its category's project type and id, so a caller that receives
        // it can tell which category it stands for.
        ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean = new ProfessionListBean.ListBean.WorkerTypeListBean("全部工种");
        workerTypeListBean.setProjectType(listBean.getProjectType());
        workerTypeListBean.setProjectTypeId(listBean.getProjectTypeId());
        workerTypeList.add(0, workerTypeListBean);
        return workerTypeList;
    }

    /**
     * 切换分类
     *
     * @param position
     */
    @Override
    public void onSelectCategory(int position) {
        if (mIsAddAllCategory) {
            // Tab 0 is the all-category tab. It clears the profession list and returns a "全部" item
            // at once, with no profession pick.
            if (position == 0) {
                mView.updateProfessionList(new ArrayList<>());
                Intent intent = new Intent();
                intent.putExtra("selectProfession", new ProfessionListBean.ListBean.WorkerTypeListBean("全部"));
                mView.back(intent);
            } else {
                if (mIsAddAllProfession) { // 添加全部职业
                    // position - 1 maps a tab to its category, e.g. tab 3 shows mProfessionList
                    // index 2.
                    mView.updateProfessionList(addAllItem(mProfessionList.get(position - 1)));
                } else {
                    mView.updateProfessionList(mProfessionList.get(position - 1).getWorkerTypeList());
                }
            }
        } else {
            if (mIsAddAllProfession) { // 添加全部职业
                // Without the all-category tab, tab positions equal list indexes.
                mView.updateProfessionList(addAllItem(mProfessionList.get(position)));
            } else {
                mView.updateProfessionList(mProfessionList.get(position).getWorkerTypeList());
            }
        }
    }

    /**
     * 选择职业
     *
     * @param bean
     */
    @Override
    public void onSelectProfession(ProfessionListBean.ListBean.WorkerTypeListBean bean) {
        // The chosen bean, which may be the synthetic all item, is returned under
        // "selectProfession".
        Intent intent = new Intent();
        intent.putExtra("selectProfession", bean);
        mView.back(intent);
    }

    /**
     * 跳转搜索页面
     */
    @Override
    public void onSearch() {
        // Flattens every category's professions into one list for searching. Synthetic all items
        // are not included, and the list is empty if the catalogue has not loaded.
        List<ProfessionListBean.ListBean.WorkerTypeListBean> list = new ArrayList<>();
        if (mProfessionList != null) {
            for (ProfessionListBean.ListBean listBean : mProfessionList) {
                list.addAll(listBean.getWorkerTypeList());
            }
        }
        mView.startSearch(list);
    }
}
