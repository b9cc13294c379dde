/*
 * Offers the same province-then-city picker as a dropdown PopupWindow, with its data parsed by
 * Gson from Tools.getCityJson and extended so that index 0 at every level is a catch-all entry. A
 * tap highlights its row and is applied 150 ms later, and only the most recent pending tap runs.
 * Picking province 0 or any city commits the picks in progress, calls the listener and closes; any
 * other province swaps the list to its cities. showAsDropDown rebuilds the view from the committed
 * positions, which setSelected can also set from outside.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.view.adapter.CityAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPopupView extends PopupWindow implements View.OnClickListener {

    public static final int SELECT_PROVINCE = 1001;
    public static final int SELECT_CITY = 1002;

    private int mCurSelectType = SELECT_PROVINCE;
    private int mReSelectType = SELECT_PROVINCE;
    private int mCurProvincePos = -1;
    private int mCurCityPos = -1;
    private int mSelectProvincePos = -1;
    private int mSelectCityPos = -1;
    BaseDialog.OnSelectCityListener mOnSelectCityListener;
    /**
     * Holds the augmented list; every position field in this class indexes into it.
     */
    List<CityJsonBean> mRawCityList;
    private RecyclerView mRecyclerView;
    private RadioButton mProvinceTv;
    private RadioButton mCityTv;
    private View mIndicatorView;
    private CityAdapter mCityAdapter;
    /**
     * Delayed action for the latest tap, kept so that a newer tap can cancel it while it is still
     * waiting.
     */
    private Runnable mPendingSelect;
    private int mLastIndicatorPos;
    private int mItemWidth;

    public SelectCityPopupView(Context context, BaseDialog.OnSelectCityListener listener) {
        super(context);
        this.mOnSelectCityListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city_popup, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Gives the window a transparent background drawable, which PopupWindow needs on older
        // platform versions for outside touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.DialogAnim);

        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mProvinceTv = contentView.findViewById(R.id.province_cb);
        mCityTv = contentView.findViewById(R.id.city_cb);
        mIndicatorView = contentView.findViewById(R.id.indicator_view);
        contentView.findViewById(R.id.district_cb).setVisibility(View.GONE);
        mProvinceTv.setOnClickListener(this);
        mCityTv.setOnClickListener(this);
        contentView.findViewById(R.id.empty_view).setOnClickListener(this);
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(context, 14));
        int indicatorWidth = (int) (paint.measureText("广东省"));
        // Centres the indicator in a 100dp tab: (100dp - label width) / 2.
        int margin = (DisplayUtil.dip2px(context, 100) - indicatorWidth) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIndicatorView.getLayoutParams();
        layoutParams.width = indicatorWidth;
        layoutParams.leftMargin = margin;
        mItemWidth = DisplayUtil.dip2px(context, 100);

        // Prepend an "all" entry to every level and a "whole country" entry to the top level
        mRawCityList = new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {}.getType());
        // The inserts need non-null children lists on every province and city. Afterwards,
        // province 0 is the whole-country entry and child 0 at each level is the "all" entry, so a
        // picked position 0 means no narrower filter.
        for (CityJsonBean province : mRawCityList) {
            for (CityJsonBean city : province.getChildren()) {
                city.getChildren().add(0, new CityJsonBean("全部"));
            }
            province.getChildren().add(0, new CityJsonBean("全部"));
        }
        mRawCityList.add(0, new CityJsonBean("全国"));
        mCityAdapter = new CityAdapter(new ArrayList<>());
        mCityAdapter.addData(mRawCityList);
        mCityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCityAdapter.setSelect(position);
            // Cancels any tap still waiting, so with quick successive taps only the last one is
            // applied.
            mRecyclerView.removeCallbacks(mPendingSelect);
            mPendingSelect = () -> {
                switch (mCurSelectType) {
                    case SELECT_PROVINCE:
                        mCurProvincePos = position;
                        mCurCityPos = -1;
                        mProvinceTv.setVisibility(View.VISIBLE);
                        mProvinceTv.setText(mCityAdapter.getData().get(position).getName());
                        scrollIndicator(1);
                        mCityTv.setText("请选择");
                        mCityTv.setChecked(true);
                        mReSelectType = RecyclerView.NO_POSITION;
                        // Position 0 is the whole-country entry: it commits as (0, -1) and closes
                        // at once, skipping the city step.
                        if (position == 0) {
                            recordSelection();
                            mOnSelectCityListener.selectCity();
                            dismiss();
                        } else {
                            updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                            mCurSelectType = SELECT_CITY;
                        }
                        break;
                    case SELECT_CITY:
                        mCurCityPos = position;
                        mCityTv.setText(mCityAdapter.getData().get(position).getName());
                        // The close waits 200 ms so the chosen row stays visible; the commit and
                        // the listener call run first.
                        mRecyclerView.postDelayed(this::dismiss, 200);
                        recordSelection();
                        mOnSelectCityListener.selectCity();
                        mReSelectType = RecyclerView.NO_POSITION;
                        break;
                }
            };
            mRecyclerView.postDelayed(mPendingSelect, 150);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mCityAdapter);
    }

    private void scrollIndicator(int targetPosition) {
        // Slides the indicator one 100dp step per tab, from the resting tab to the target, over
        // 300 ms.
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

    private void updateRecyclerView(List<CityJsonBean> cityList, int selectedPos, int scrollPos) {
        mCityAdapter.getData().clear();
        mCityAdapter.addData(cityList);
        mCityAdapter.setSelect(selectedPos);
        mRecyclerView.scrollToPosition(scrollPos);
    }

    /**
     * Commits the picks in progress unconditionally; a tap that completes a choice uses this
     * directly.
     */
    public void recordSelection() {
        mSelectProvincePos = mCurProvincePos;
        mSelectCityPos = mCurCityPos;
    }

    /**
     * Commits only while no city is committed, so closing partway through a pick keeps an earlier
     * full choice.
     */
    public void onDismiss() {
        if (!isSelected()) {
            recordSelection();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        scrollIndicator(0);
        mProvinceTv.setVisibility(View.GONE);
        mCityTv.setText("请选择");
        mCityTv.setVisibility(View.VISIBLE);
        mCityTv.setChecked(true);
        // Rebuilds from the committed pair. Nothing committed shows provinces; a city-level pick
        // shows that province's cities; a province alone shows its cities, except for whole
        // country.
        if (mSelectProvincePos == -1) {
            updateRecyclerView(mRawCityList, -1, 0);
            mCurSelectType = SELECT_PROVINCE;
        } else if (mSelectCityPos != -1) {
            mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
            mProvinceTv.setVisibility(View.VISIBLE);
            scrollIndicator(1);
            mCurSelectType = SELECT_CITY;
            // City 0 is the province-wide "all" entry: the city tab keeps its prompt text, and row
            // 0 is highlighted.
            if (mSelectCityPos == 0) {
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), 0, 0);
            } else {
                mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), mSelectCityPos, 0);
            }
        } else if (mSelectProvincePos != -1) {
            // (0, -1) is the whole-country choice, so the view stays on the province level with
            // row 0 highlighted.
            if (mSelectProvincePos == 0) {
                scrollIndicator(0);
                updateRecyclerView(mRawCityList, 0, 0);
                mCurSelectType = SELECT_PROVINCE;
            } else {
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mProvinceTv.setVisibility(View.VISIBLE);
                scrollIndicator(1);
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), -1, 0);
                mCurSelectType = SELECT_CITY;
            }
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
            case R.id.empty_view:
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
                // Restores the saved level; if it is SELECT_PROVINCE, the province list stays.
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
     * Builds the label for the committed choice: a generic region label for whole country, the
     * province name for its "all" entry, and otherwise the city name.
     */
    public String getSelectName() {
        if (mSelectProvincePos == 0) {
            return "地区";
        } else if (mSelectCityPos == 0) {
            return mRawCityList.get(mSelectProvincePos).getName();
        } else {
            return mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName();
        }
    }

    /**
     * True only when a city-level entry, including "all", is committed. The whole-country choice
     * (0, -1) counts as not selected.
     */
    public boolean isSelected() {
        return mSelectCityPos != -1;
    }

    /**
     * Whole country or no choice yields an empty list, a province's "all" entry yields [province],
     * and a real city yields [province, city].
     */
    public List<CityJsonBean> getSelectCity() {
        List<CityJsonBean> selectedCityList = new ArrayList<>();
        if (mSelectCityPos != -1) {
            if (mSelectCityPos == 0) {
                selectedCityList.add(mRawCityList.get(mSelectProvincePos));
            } else {
                selectedCityList.add(mRawCityList.get(mSelectProvincePos));
                selectedCityList.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos));
            }

        }
        return selectedCityList;
    }

    /**
     * Positions index the augmented list, so 0 is the inserted entry at each level. They take
     * effect at the next showAsDropDown.
     */
    public void setSelected(int selectProvincePos, int selectCityPos) {
        this.mSelectProvincePos = selectProvincePos;
        this.mSelectCityPos = selectCityPos;
    }
}
