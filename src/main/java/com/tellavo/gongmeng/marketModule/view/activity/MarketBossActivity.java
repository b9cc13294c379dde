/*
 * Shows a paged list of workers that the user can narrow by region, worker type, level or work-age
 * filter and sort order, and opens a worker's details on tap. Each filter popup, and the result
 * from the profession screen, updates a field and then triggers the refresh layout; onRefresh
 * resets to page 1 and calls getWorkerList, which rebuilds the request parameters from all current
 * filter fields. initData wires the adapter, popups and scroll listener, applies any city and
 * worker type passed in the launching intent, and starts the first load. The shopping cart button
 * slides partly out while the list is dragged and returns two seconds after scrolling stops.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.FiltrateWorkerDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectCityPopupView;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerListBean;
import com.tellavo.gongmeng.marketModule.view.adapter.WorkerListAdapter;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MarketBossActivity extends BaseRefreshActivity {

    MarketApi mMarketApi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.filtrate_tv)
    TextView mFiltrateTv;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.city_state_cb)
    CheckBox mCityStateCb;
    @BindView(R.id.profession_state_cb)
    CheckBox mProfessionStateCb;
    @BindView(R.id.filtrate_state_tv)
    TextView mFiltrateStateTv;
    @BindView(R.id.filtrate_state_cb)
    CheckBox mFiltrateStateCb;
    @BindView(R.id.sort_state_cb)
    CheckBox mSortStateCb;
    @BindView(R.id.shopping_cart_btn_layout)
    LinearLayout mShoppingCartBtnLayout;
    @BindView(R.id.cart_shadow_view)
    ShadowView mCartShadowView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    WorkerListAdapter mAdapter;
    /**
     * True from onFirstLoad until the first onRefresh, which then sends no request of its own
     * because onFirstLoad has already sent one.
     */
    boolean mIsFirstLoad;
    /**
     * Set when a list response or error arrives, so the first onRefresh can close the refresh
     * animation if that response came back before it ran.
     */
    boolean mIsFirstLoadSucceed = false;
    /**
     * Kept so that onRefresh can apply loadMoreEnd again after finishRefresh on the first load.
     */
    boolean mIsLoadMoreEnd = false;
    /**
     * One-based page sent as "page": load-more increments it, a refresh resets it to 1, and a
     * failed later page rolls it back by one.
     */
    int mCurPage;

    /**
     * Selected region path: index 0 is the province and index 1 the city. An empty list sends no
     * region parameters.
     */
    List<CityJsonBean> mCityList = new ArrayList<>();
    String mCityName = "";
    /**
     * handleIntent stores these one above the list indexes it matched, and hands them to the city
     * popup's setSelected.
     */
    int mSelectProvincePos = 0;
    int mSelectCityPos = 0;
    /**
     * Null means no worker-type filter; onActivityResult sets it back to null when an "all" entry
     * is chosen.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;
    /**
     * -1 means unset for both fields; a set level is sent as 4 minus it, and a set year index
     * selects a three-year band.
     */
    int mLevel = -1;
    int mSelectYears = -1;
    /**
     * Index into mSortList; 0 sends no orderType, and any other index is sent as is.
     */
    int mSortPosition;

    SelectCityPopupView mSelectCityPopupView;
    FiltrateWorkerDialog mFiltrateWorkerDialog;
    SingleChoicePopupView mSortPopupView;
    /**
     * One shared instance, so that removeCallbacks can cancel a slide-in that is still pending.
     */
    ShowShoppingCartRunnable mShoppingCartRunnable = new ShowShoppingCartRunnable();
    ArrayList<String> mSortList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_boss;
    }

    @Override
    protected void initData() {
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        mAdapter = new WorkerListAdapter(new ArrayList<>());
        // The tapped worker's userId is passed under "workerId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, WorkerInfoActivity.class);
            intent.putExtra("workerId", mAdapter.getItem(position).getUserId());
            startActivity(intent);
        });
        mAdapter.setEnableLoadMore(true);
        // The page is raised before the request; onError lowers it again if the request fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getWorkerList();
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // On confirm, the label falls back to "工作地区" when the popup's name is "地区". The chosen
        // path is copied into mCityList before the refresh reads it.
        mSelectCityPopupView = new SelectCityPopupView(mContext, () -> {
            mCityStateCb.setChecked(false);

            mCityTv.setText(mSelectCityPopupView.getSelectName().equals("地区") ? "工作地区" : mSelectCityPopupView.getSelectName());
            setTvStyle(mCityTv, 2);
            mCityList.clear();
            mCityList.addAll(mSelectCityPopupView.getSelectCity());
            mRefreshLayout.autoRefresh(0, 150, 2);
        });
        // Also runs when the popup closes without a choice, so the arrow is reset and the label
        // style follows whether the popup still holds a selection.
        mSelectCityPopupView.setOnDismissListener(() -> {
            mSelectCityPopupView.onDismiss();
            mCityStateCb.setChecked(false);
            setTvStyle(mCityTv, mSelectCityPopupView.isSelected() ? 2 : 0);
        });

        // The order of these labels matters, because the chosen position is sent as orderType.
        mSortList = new ArrayList<>(Arrays.asList("默认排序", "单数升序", "单数降序", "工价升序", "工价降序"));
        mSortPopupView = new SingleChoicePopupView(mContext, mSortList, position -> {
            mSortTv.setText(mSortList.get(position));
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, position == 0 ? 0 : 2);
            // Reloads only when the position changes; choosing the current sort just closes the
            // popup.
            if (mSortPosition != position) {
                mSortPosition = position;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mSortPopupView.setSelect(0);
        mSortPopupView.setOnDismissListener(() -> {
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, mSortPopupView.getSelectPos() == 0 ? 0 : 2);
        });

        // The badge counts active filters. For example, a year of 1 with a level of -1 shows "1",
        // both set shows "2", and both -1 hides the badge and brings back the arrow.
        mFiltrateWorkerDialog = new FiltrateWorkerDialog(mContext, (selectYear, selectLevel) -> {
            mFiltrateStateCb.setChecked(false);
            if (selectYear == -1 && selectLevel == -1) {
                setTvStyle(mFiltrateTv, 0);
                mFiltrateStateCb.setVisibility(View.VISIBLE);
                mFiltrateStateTv.setVisibility(View.GONE);
            } else {
                setTvStyle(mFiltrateTv, 2);
                int num = selectYear == -1 || selectLevel == -1 ? 1 : 2;
                mFiltrateStateCb.setVisibility(View.GONE);
                mFiltrateStateTv.setText(num + "");
                mFiltrateStateTv.setVisibility(View.VISIBLE);
            }

            // Reloads only when a value differs from the stored one, so confirming an unchanged
            // filter sends no request.
            boolean hasChanged = mLevel != selectLevel || mSelectYears != selectYear;
            if (hasChanged) {
                mLevel = selectLevel;
                mSelectYears = selectYear;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        // The state read here is what the dialog holds after resetLastSelect. The label and badge
        // follow that state, not any unconfirmed choice.
        mFiltrateWorkerDialog.setOnDismissListener(() -> {
            mFiltrateWorkerDialog.resetLastSelect();
            mFiltrateStateCb.setChecked(false);
            if (mFiltrateWorkerDialog.getSelectYear() == -1 && mFiltrateWorkerDialog.getSelectLevel() == -1) {
                setTvStyle(mFiltrateTv, 0);
            } else {
                mFiltrateStateCb.setVisibility(View.GONE);
                mFiltrateStateTv.setVisibility(View.VISIBLE);
                setTvStyle(mFiltrateTv, 2);
            }
        });

        // Slide the shopping cart button out while scrolling and back in 2s after scrolling stops
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging cancels a pending slide-in. The slide-out starts only when the shadow's
                // translationX is 0, that is when the button is fully in, so repeated drags do not
                // replay it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mShoppingCartBtnLayout.removeCallbacks(mShoppingCartRunnable);
                    if (mCartShadowView.getTranslationX() == 0) shoppingCartAnim(false);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    mShoppingCartBtnLayout.postDelayed(mShoppingCartRunnable, 2000);
            }
        });

        // handleIntent fills mCityList synchronously, so the request from onFirstLoad already
        // carries the region. The worker type arrives later from the network and triggers its own
        // getWorkerList.
        handleIntent(getIntent());
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_market_boss);
        mRefreshLayout.autoRefresh(0, 150, 2);
        onFirstLoad();

        // Width available to each of the four filter labels
        mLabelViewW = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(6)) / 4 - DisplayUtil.dip2px(15);
        // Matches the labels' 13sp bold text, so measuring gives the width the label would draw.
        // setTvStyle needs this paint, and the listeners that call it run only after initData
        // returns.
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(13));
        mPaint.setFakeBoldText(true);
    }

    Paint mPaint;
    float mLabelViewW;

    /**
     * Slides the button back in (isIn true: from 40dp to 0, alpha 0.5 to 1) or partly out (the
     * reverse). The view animation with fillAfter only moves the drawing, while the ObjectAnimator
     * changes the shadow's real translationX, which the scroll listener reads to know the state.
     */
    private void shoppingCartAnim(boolean isIn) {
        TranslateAnimation translateAnimation =
                new TranslateAnimation(isIn ? DisplayUtil.dip2px(40) : 0, isIn ? 0 : DisplayUtil.dip2px(40), 0, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(isIn ? 0.5f : 1, isIn ? 1 : 0.5f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300L);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setFillAfter(true);
        mShoppingCartBtnLayout.startAnimation(animationSet);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCartShadowView, "translationX",
                isIn ? DisplayUtil.dip2px(40) : 0, isIn ? 0 : DisplayUtil.dip2px(40));
        objectAnimator.setDuration(300L);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * As the callers use it, type 0 marks an idle label, 1 a label whose popup is open, and 2 a
     * label with a chosen value. A label whose measured text is wider than mLabelViewW gets weight
     * 1 so it shares the row's space; otherwise it gets weight 0 and wraps its content.
     */
    private void setTvStyle(TextView textView, int type) {
        switch (type) {
            case 0:
                textView.setTextColor(0xFF66615E);
                textView.getPaint().setFakeBoldText(false);
                break;
            case 1:
                textView.setTextColor(0xFFFF5E09);
                textView.getPaint().setFakeBoldText(false);
                break;
            case 2:
                textView.setTextColor(0xFF33302F);
                textView.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                mPaint.measureText(textView.getText().toString()) > mLabelViewW ? 1 : 0);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Acts only when both "cityCode" and "workTypeId" extras are present. The city is found by
     * code in the bundled city JSON; its province and city go into mCityList.
     */
    public void handleIntent(Intent intent) {
        String cityCode = intent.getStringExtra("cityCode");
        String workTypeId = intent.getStringExtra("workTypeId");
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(workTypeId)) return;
        Gson gson = new Gson();
        List<CityJsonBean> cityBeanList = gson.fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType());

        for (int i = 0; i < cityBeanList.size(); i++) {
            List<CityJsonBean> children = cityBeanList.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                // Codes are compared as strings because the extra arrives as a string.
                if (cityCode.equals(children.get(j).getCode() + "")) {
                    mSelectProvincePos = i + 1;
                    mSelectCityPos = j + 1;
                    mCityName = children.get(j).getName();
                    mCityList.clear();
                    mCityList.add(cityBeanList.get(i));
                    mCityList.add(children.get(j));
                    break;
                }
            }
        }

        // The worker-type id from the intent is matched against the server's profession list.
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getProfessionList()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ProfessionListBean>(this) {
                    @Override
                    protected void onNextX(ProfessionListBean data) {
                        // Labels, the popup selection and the reload are applied only when a
                        // worker type matches. Without a match, mCityList stays set, but no labels
                        // change here.
                        for (ProfessionListBean.ListBean listBean : data.getList()) {
                            for (ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean : listBean.getWorkerTypeList()) {
                                if (workTypeId.equals(workerTypeListBean.getWorkerTypeId())) {
                                    mProfessionBean = workerTypeListBean;
                                    mCityTv.setText(mCityName);
                                    setTvStyle(mCityTv, 2);
                                    mSelectCityPopupView.setSelected(mSelectProvincePos, mSelectCityPos);
                                    mProfessionTv.setText(mProfessionBean.getWorkerType());
                                    setTvStyle(mProfessionTv, 2);
                                    getWorkerList();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Marks the first-load state that onRefresh checks, then requests page 1 straight away.
     */
    public void onFirstLoad() {
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getWorkerList();
    }

    @Override
    protected void onRefresh() {
        // The first refresh sends no request. If the first response has already arrived, it closes
        // the animation and reapplies the end of loading; otherwise it leaves that work alone.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) loadMoreEnd();
            }
        } else {
            mCurPage = 1;
            getWorkerList();
        }
    }

    @OnClick({R.id.back_iv, R.id.sort_layout, R.id.city_layout, R.id.profession_layout, R.id.filtrate_layout,
            R.id.shopping_cart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.city_layout:
                setTvStyle(mCityTv, 1);
                mCityStateCb.setChecked(true);
                mSelectCityPopupView.showAsDropDown(mCityLayout);
                break;
            case R.id.profession_layout:
                Intent intent = new Intent(mContext, SelectProfessionActivity.class);
                intent.putExtra("isAddAllCategory", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.sort_layout:
                setTvStyle(mSortTv, 1);
                mSortStateCb.setChecked(true);
                mSortPopupView.showAsDropDown(mCityLayout);
                break;
            case R.id.filtrate_layout:
                setTvStyle(mFiltrateTv, 1);
                mFiltrateStateCb.setChecked(true);
                mFiltrateStateCb.setVisibility(View.VISIBLE);
                mFiltrateStateTv.setVisibility(View.GONE);
                mFiltrateWorkerDialog.showAsDropDown(mCityLayout);
                break;
            case R.id.shopping_cart_layout:
                startActivity(mContext, ShoppingTrolleyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds every parameter from the current fields on each call, so page 1 and later pages
     * always carry the same filters.
     */
    public void getWorkerList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("page", mCurPage + "");
        // Sends only the levels that the path holds: a province alone sends provinceCode, and a
        // province with a city also sends cityCode.
        if (!Tools.listIsEmpty(mCityList)) {
            if (mCityList.size() >= 1) params.put("provinceCode", mCityList.get(0).getCode() + "");
            if (mCityList.size() >= 2) params.put("cityCode", mCityList.get(1).getCode() + "");
        }
        if (mProfessionBean != null) {
            params.put("workerTypeId", mProfessionBean.getWorkerTypeId());
        }

        if (mSortPosition != 0) params.put("orderType", mSortPosition + "");

        // Reverses the index: a level index of 0 sends "4" and 3 sends "1".
        if (mLevel != -1) params.put("level", 4 - mLevel + "");
        // Work age is filtered in ranges of three years
        if (mSelectYears != -1) {
            // For example, index 2 sends a lower limit of 6 and an upper limit of 9.
            params.put("workAgeLowerLimit", mSelectYears * 3 + "");
            params.put("workAgeUpperLimit", (mSelectYears + 1) * 3 + "");
        }

        mMarketApi.getWorkerList(params)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(workerListBean -> ServiceErrorHandler.handlerEmptyList(workerListBean.getWorkers()))
                .subscribe(new BaseObserver<WorkerListBean>(this) {
                    @Override
                    protected void onNextX(WorkerListBean data) {
                        mIsFirstLoadSucceed = true;
                        data.parser();

                        // Page 1 replaces the list and scrolls to the top; later pages append.
                        if (mCurPage == 1) {
                            mRecyclerView.scrollToPosition(0);
                            mAdapter.replaceData(data.getWorkers());
                        } else {
                            mAdapter.addData(data.getWorkers());
                        }

                        // Loading more stops once the adapter holds at least the total the server
                        // reports.
                        if (mAdapter.getData().size() >= data.getTotal()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also counts as the first load finishing, so onRefresh can close
                        // its animation. Rolling the page back makes the next load-more ask for
                        // the same page again.
                        mIsFirstLoadSucceed = true;
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when the profession label opens SelectProfessionActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean)
                    data.getSerializableExtra("selectProfession");
            // An empty project type id, or a name starting with "全部", means no filter. The bean is
            // cleared so that getWorkerList omits workerTypeId. A refresh follows on every OK
            // result, even when the choice has not changed.
            if (TextUtils.isEmpty(mProfessionBean.getProjectTypeId()) ||
                    mProfessionBean.getWorkerType().startsWith("全部")) {
                mProfessionTv.setText("全部工种");
                setTvStyle(mProfessionTv, 0);
                mProfessionBean = null;
            } else {
                mProfessionTv.setText(mProfessionBean.getWorkerType());
                setTvStyle(mProfessionTv, 2);
            }
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }

    /**
     * Posted with a two-second delay when scrolling stops, to slide the cart button back in.
     */
    class ShowShoppingCartRunnable implements Runnable {
        @Override
        public void run() {
            shoppingCartAnim(true);
        }
    }
}
