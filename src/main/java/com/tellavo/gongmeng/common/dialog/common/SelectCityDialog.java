/*
 * Shows a bottom-anchored two-level picker: a list of provinces, then the cities of the chosen
 * province, with one tab per level and an indicator that slides under the active tab. A tapped row
 * is highlighted at once and its pick is applied 150 ms later. A province swaps the list to its
 * children, and a city commits the pick, notifies the listener and closes the dialog. Picks in
 * progress live in the mCur fields and are copied to the mSelect fields by recordSelection; show
 * rebuilds the tabs and the list from the mSelect fields, and setData supplies the province list
 * that show and the tab handlers index into.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.view.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCityDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Level codes for mCurSelectType; they must differ from RecyclerView.NO_POSITION (-1), which
     * mReSelectType uses to mean "nothing saved".
     */
    public static final int SELECT_PROVINCE = 1001;
    public static final int SELECT_CITY = 1002;

    private int mCurSelectType = SELECT_PROVINCE;
    /**
     * Level to return to when the city tab is tapped after the user went back to the province tab.
     * It starts at SELECT_PROVINCE, so a city tab tap before any pick leaves the province list in
     * place.
     */
    private int mReSelectType = SELECT_PROVINCE;
    /**
     * Picks in progress, -1 when nothing is chosen at that level; each show resets them from the
     * committed pair.
     */
    private int mCurProvincePos = -1;
    private int mCurCityPos = -1;
    /**
     * Committed picks that outlive dismissal and feed show and getSelectCity; -1 when nothing is
     * committed.
     */
    private int mSelectProvincePos = -1;
    private int mSelectCityPos = -1;
    private OnSelectCityListener mOnSelectCityListener;
    private List<CityJsonBean> mRawCityList;
    private RecyclerView mRecyclerView;
    private RadioButton mProvinceTv;
    private RadioButton mCityTv;
    private View mIndicatorView;
    private CityAdapter mCityAdapter;
    /**
     * Tab index the indicator rests at (0 province, 1 city); it is updated only when a slide
     * animation ends.
     */
    private int mLastIndicatorPos;
    private int mItemWidth;
    private String mTitle;

    public SelectCityDialog(Context context, OnSelectCityListener onSelectCityListener) {
        super(context);
        this.mOnSelectCityListener = onSelectCityListener;
    }

    public SelectCityDialog(Context context, String title, OnSelectCityListener onSelectCityListener) {
        super(context);
        this.mOnSelectCityListener = onSelectCityListener;
        this.mTitle = title;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_city);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recycler_view);
        mProvinceTv = findViewById(R.id.province_cb);
        mCityTv = findViewById(R.id.city_cb);
        mIndicatorView = findViewById(R.id.indicator_view);
        TextView titleTv = findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }
        // Only two levels are used, so the third tab is hidden.
        findViewById(R.id.district_cb).setVisibility(View.GONE);
        mProvinceTv.setOnClickListener(this);
        mCityTv.setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(mContext, 14));
        // Sizes the indicator to a three-character sample label at 14dp and centres it in the 80dp
        // first tab. For example, with 80dp = 240 px and a 126 px label, the left margin is (240 -
        // 126) / 2 = 57 px.
        int indicatorWidth = (int) (paint.measureText("广东省"));
        int margin = (DisplayUtil.dip2px(mContext, 80) - indicatorWidth) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIndicatorView.getLayoutParams();
        layoutParams.width = indicatorWidth;
        layoutParams.leftMargin = margin;
        mItemWidth = DisplayUtil.dip2px(mContext, 80);
        initRecyclerView();
        // setData may run before the views exist, in which case it only stores the list, so it is
        // loaded here.
        if (mRawCityList != null) {
            mCityAdapter.getData().clear();
            mCityAdapter.addData(mRawCityList);
        }
        // Any way of closing commits the picks in progress, under recordSelection's rules.
        setOnDismissListener(v -> recordSelection());
    }

    public void setData(List<CityJsonBean> rawCityList) {
        mRawCityList = rawCityList;
        if (mRecyclerView != null) {
            mCityAdapter.getData().clear();
            mCityAdapter.addData(mRawCityList);
        }
    }

    private void initRecyclerView() {
        mCityAdapter = new CityAdapter(new ArrayList<>());
        mCityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCityAdapter.setSelect(position);
            // Captures the level at tap time. If a tab click changes the level within the 150 ms,
            // the stale tap is dropped rather than applied to the other list.
            final int selectType = mCurSelectType;
            mRecyclerView.postDelayed(() -> {
                if (selectType != mCurSelectType) {
                    return;
                }
                switch (mCurSelectType) {
                    case SELECT_PROVINCE:
                        mCurProvincePos = position;
                        mCurCityPos = -1;
                        mProvinceTv.setVisibility(View.VISIBLE);
                        mProvinceTv.setText(mCityAdapter.getData().get(position).getName());
                        scrollIndicator(1);
                        mCityTv.setText("请选择");
                        mCityTv.setChecked(true);
                        updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                        mCurSelectType = SELECT_CITY;
                        // A fresh pick clears any level saved by the province tab, so the city tab
                        // will not restore an older one.
                        mReSelectType = RecyclerView.NO_POSITION;
                        break;
                    case SELECT_CITY:
                        mCurCityPos = position;
                        mCityTv.setText(mCityAdapter.getData().get(position).getName());
                        // The close waits 200 ms so the chosen city stays visible, while the
                        // commit and the listener call below run first, so the listener can
                        // already read getSelectCity.
                        mRecyclerView.postDelayed(this::dismiss, 200);
                        recordSelection();
                        mOnSelectCityListener.selectCity();
                        mReSelectType = RecyclerView.NO_POSITION;
                        break;
                }
            }, 150);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCityAdapter);
    }

    private void scrollIndicator(int targetPosition) {
        // Animates translationX from the resting tab to the target. Going from 0 to 1 with 240 px
        // tabs, the offset runs 0..240 on base 0; going back from 1 to 0, it runs 0..-240 on base
        // 240 and ends at 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, (targetPosition - mLastIndicatorPos) * mItemWidth);
        animator.setDuration(300);
        int baseLength = mLastIndicatorPos * mItemWidth;
        animator.addUpdateListener(valueAnimator -> mIndicatorView.setTranslationX(baseLength + (int) valueAnimator.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = targetPosition;
            }
        });
        animator.start();
    }

    // Keeps an earlier complete selection unless a new city has been picked
    private void recordSelection() {
        // Example: with (3, 5) committed and the user reaching only province 7, the current pair
        // is (7, -1) and nothing changes. With no city committed, (7, -1) is stored, so the next
        // show opens province 7's cities.
        if (mSelectCityPos == -1 || (mSelectCityPos != -1 && mCurCityPos != -1)) {
            mSelectProvincePos = mCurProvincePos;
            mSelectCityPos = mCurCityPos;
        }
    }

    @Override
    public void show() {
        super.show();
        // Resets the tabs to their empty state, then restores the committed choice. Nothing
        // committed shows provinces; a full pick shows that province's cities with the city
        // highlighted and scrolled to; a province alone shows its cities.
        scrollIndicator(0);
        mProvinceTv.setVisibility(View.GONE);
        mCityTv.setText("请选择");
        mCityTv.setVisibility(View.VISIBLE);
        mCityTv.setChecked(true);
        if (mSelectProvincePos == -1) {
            updateRecyclerView(mRawCityList, -1, 0);
        } else if (mSelectCityPos != -1) {
            mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
            mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
            mProvinceTv.setVisibility(View.VISIBLE);
            scrollIndicator(1);
            updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), mSelectCityPos, mSelectCityPos);
            mCurSelectType = SELECT_CITY;
        } else if (mSelectProvincePos != -1) {
            mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
            mProvinceTv.setVisibility(View.VISIBLE);
            scrollIndicator(1);
            updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), -1, 0);
            mCurSelectType = SELECT_CITY;
        }
        // Picks in progress restart from the committed pair, so tab clicks and recordSelection
        // start from it.
        mCurProvincePos = mSelectProvincePos;
        mCurCityPos = mSelectCityPos;
    }

    @Override
    public void onClick(View v) {
        int recyclerViewScrollPos = 0;
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.province_cb:
                // A level is saved only when none is saved, so repeated province-tab taps keep the
                // level that was active first.
                if (mReSelectType == RecyclerView.NO_POSITION) {
                   mReSelectType = mCurSelectType;
                }
                scrollIndicator(0);
                updateRecyclerView(mRawCityList, mCurProvincePos, mCurProvincePos);
                mCurSelectType = SELECT_PROVINCE;
                break;
            case R.id.city_cb:
                // Restores the saved level. If it was SELECT_PROVINCE, nothing further happens and
                // the province list stays.
                if (mReSelectType != -1) {
                    mCurSelectType = mReSelectType;
                    mReSelectType = RecyclerView.NO_POSITION;
                }
                if (mCurSelectType == SELECT_CITY) {
                    scrollIndicator(1);
                    if (mCurCityPos != RecyclerView.NO_POSITION) {
                        recyclerViewScrollPos = mCurCityPos;
                    }
                    updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), mCurCityPos, recyclerViewScrollPos);
                }
                break;
        }
    }

    /**
     * Replaces the adapter rows in place and highlights selectedPos, where -1 highlights none.
     */
    private void updateRecyclerView(List<CityJsonBean> cityList, int selectedPos, int scrollPos) {
        mCityAdapter.getData().clear();
        mCityAdapter.addData(cityList);
        mCityAdapter.setSelect(selectedPos);
        mRecyclerView.scrollToPosition(scrollPos);
    }

    /**
     * Joins the province and city names read from the picks in progress, not from the committed
     * pair.
     */
    public String getSelectName() {
        return mRawCityList.get(mCurProvincePos).getName() + mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getName();
    }

    /**
     * Returns [province, city] from the committed pair, or an empty list while no city is
     * committed.
     */
    public List<CityJsonBean> getSelectCity() {
        List<CityJsonBean> selectedCityList = new ArrayList<>();
        if (mSelectCityPos != -1) {
            selectedCityList.add(mRawCityList.get(mSelectProvincePos));
            selectedCityList.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos));
        }
        return selectedCityList;
    }
}
