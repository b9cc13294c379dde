/*
 * Shows a dialog at the bottom of the window for picking a three-level area (province, city,
 * district) from a nested CityJsonBean tree, listing one level at a time in a single RecyclerView.
 * Radio-button tabs show the chosen names, and a sliding indicator marks the active level. Tapping
 * a list item moves to the next level after a short delay; tapping a tab jumps back to that level.
 * Working positions (mCur*) change while browsing, and recordSelection copies them into committed
 * positions (mSelect*), which show() restores. show() indexes into mRawCityList, so data should be
 * supplied through setData beforehand.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.view.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectDistrictDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Level constants, used as the values of mCurSelectType and mReSelectType.
     */
    public static final int SELECT_PROVINCE = 1001;
    public static final int SELECT_CITY = 1002;
    public static final int SELECT_DISTRICT = 1003;

    private RecyclerView mRecyclerView;
    private RadioButton mProvinceTv, mCityTv, mDistrictTv;
    private View mIndicatorView;

    private int mItemWidth;
    /**
     * Tab index (0, 1 or 2) that the indicator reached when its last animation finished;
     * scrollIndicator animates starting from this index.
     */
    private int mLastIndicatorPos;

    private int mCurSelectType = SELECT_PROVINCE;
    /**
     * Level to return to when the district tab is tapped after jumping back to an earlier tab, or
     * -1 when there is none to return to.
     */
    private int mReSelectType = SELECT_PROVINCE;

    // recorded current selection state
    private int mCurProvincePos = -1, mCurCityPos = -1, mCurDistrictPos = -1;
    // recorded last dialog (confirm) selection state , -1 if no selection yet .
    private int mSelectProvincePos = -1, mSelectCityPos = -1, mSelectDistrictPos = -1;

    private CityAdapter mCityAdapter;

    /**
     * Full tree of provinces, whose children are cities, whose children are districts; every
     * position field indexes into it.
     */
    private List<CityJsonBean> mRawCityList;
    private OnSelectCityListener mOnSelectCityListener;

    public SelectDistrictDialog(Context context, OnSelectCityListener onSelectCityListener) {
        super(context);
        mOnSelectCityListener = onSelectCityListener;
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
        mDistrictTv = findViewById(R.id.district_cb);
        mIndicatorView = findViewById(R.id.indicator_view);
        mProvinceTv.setOnClickListener(this);
        mCityTv.setOnClickListener(this);
        mDistrictTv.setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);

        // indicator view and recycler view info
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(mContext, 14));
        // The indicator is as wide as a fixed three-character string measured at 14dp and is
        // centred in an 80dp tab, e.g. text 126px wide in a 240px tab gives leftMargin (240-126)/2
        // = 57.
        int textWidth = (int) paint.measureText("\u5e7f\u4e1c\u7701");
        int leftMargin = (DisplayUtil.dip2px(mContext, 80) - textWidth) / 2;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIndicatorView.getLayoutParams();
        params.width = textWidth;
        params.leftMargin = leftMargin;
        // Tab pitch in pixels, used to turn a tab index into an indicator offset.
        mItemWidth = DisplayUtil.dip2px(mContext, 80);

        initRecyclerView();

        // Fills the list here when setData ran before the views existed.
        if (mRawCityList != null) {
            mCityAdapter.getData().clear();
            mCityAdapter.addData(mRawCityList);
        }

        // record last select area
        setOnDismissListener(dialogInterface -> recordSelection());
    }

    /**
     * Refreshes the adapter only once initView has created the views; otherwise initView loads the
     * stored list itself.
     */
    public void setData(List<CityJsonBean> cityBeans) {
        mRawCityList = cityBeans;
        if (mRecyclerView != null) {
            mCityAdapter.getData().clear();
            mCityAdapter.addData(mRawCityList);
        }
    }

    private void initRecyclerView() {
        mCityAdapter = new CityAdapter(new ArrayList<>());
        mCityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCityAdapter.setSelect(position);
            // Captures the level at tap time; if a tab is tapped within the 150ms delay, the
            // delayed block exits so a stale tap cannot advance the wrong level.
            final int selectType = mCurSelectType;
            mRecyclerView.postDelayed(() -> {
                if (selectType != mCurSelectType) {
                    return;
                }
                switch (mCurSelectType) {
                    case SELECT_PROVINCE:
                        mCurProvincePos = position;
                        // Picking a province clears the deeper positions, because they indexed the
                        // old province's children.
                        mCurCityPos = -1;
                        mCurDistrictPos = -1;
                        mProvinceTv.setVisibility(View.VISIBLE);
                        mProvinceTv.setText(mCityAdapter.getData().get(position).getName());
                        // jump to next
                        scrollIndicator(1);
                        // mCityTv is hidden and mDistrictTv is reused, showing the fixed string
                        // literal, as the tab for the level still to be chosen.
                        mCityTv.setVisibility(View.GONE);
                        mDistrictTv.setText("\u8bf7\u9009\u62e9");
                        mDistrictTv.setChecked(true);
                        updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                        mCurSelectType = SELECT_CITY;
                        // Advancing ends any jump back, so the district tab no longer returns to a
                        // saved level.
                        mReSelectType = -1;
                        break;
                    case SELECT_CITY:
                        mCurCityPos = position;
                        mCurDistrictPos = -1;
                        mCityTv.setVisibility(View.VISIBLE);
                        mCityTv.setText(mCityAdapter.getData().get(position).getName());
                        scrollIndicator(2);
                        mDistrictTv.setText("\u8bf7\u9009\u62e9");
                        mDistrictTv.setChecked(true);
                        updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getChildren(), -1, 0);
                        mCurSelectType = SELECT_DISTRICT;
                        mReSelectType = -1;
                        break;
                    case SELECT_DISTRICT:
                        mCurDistrictPos = position;
                        mDistrictTv.setText(mCityAdapter.getData().get(position).getName());
                        // Dismissal waits 200ms, but recordSelection runs now, so getSelectCity
                        // already sees the new district when the listener fires.
                        mRecyclerView.postDelayed(() -> {
                            dismiss();
                        },200);
                        recordSelection();
                        mOnSelectCityListener.selectCity();
                        break;
                }
            }, 150);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCityAdapter);
    }

    // 0->1 scroll indicator line
    private void scrollIndicator(int targetPos) {
        // Animates an offset from 0 to (targetPos - mLastIndicatorPos) * mItemWidth on top of
        // startX, e.g. last 0, target 2, width 240 moves translation from 0 to 480.
        ValueAnimator animator = ValueAnimator.ofInt(0, (targetPos - mLastIndicatorPos) * mItemWidth);
        animator.setDuration(300);
        int startX = mLastIndicatorPos * mItemWidth;
        animator.addUpdateListener(animation -> mIndicatorView.setTranslationX(startX + (int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The index updates only when the animation ends, so a second call made before
                // then starts from the old index.
                mLastIndicatorPos = targetPos;
            }
        });
        animator.start();
    }

    private void recordSelection() {
        // Commits when nothing is committed yet or when the working selection reaches a district,
        // e.g. if district 3 is committed and the user picks a new province and closes,
        // mCurDistrictPos is -1 and the committed district stays.
        if (mSelectDistrictPos == -1 || (mSelectDistrictPos != -1 && mCurDistrictPos != -1)) {
            mSelectProvincePos = mCurProvincePos;
            mSelectCityPos = mCurCityPos;
            mSelectDistrictPos = mCurDistrictPos;
        }
    }

    @Override
    public void show() {
        super.show();

        // update ui with recorded selection info
        scrollIndicator(0);
        // Resets the tabs to their initial look before rebuilding them from the committed
        // positions.
        mProvinceTv.setVisibility(View.GONE);
        mCityTv.setVisibility(View.GONE);
        mDistrictTv.setText("\u8bf7\u9009\u62e9");
        mDistrictTv.setVisibility(View.VISIBLE);
        mDistrictTv.setChecked(true);

        if (mSelectProvincePos == -1) { // no selection yet
            updateRecyclerView(mRawCityList, -1,0);
        } else {
            if (mSelectDistrictPos != -1) { // district already selected
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
                mDistrictTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getChildren().get(mSelectDistrictPos).getName());
                mProvinceTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                scrollIndicator(2);
                // The committed district is highlighted and scrolled into view.
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getChildren(), mSelectDistrictPos, mSelectDistrictPos);
                mCurSelectType = SELECT_DISTRICT;
            } else if (mSelectCityPos != -1) { // city already selected
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
                mProvinceTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                scrollIndicator(2);
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getChildren(), -1,0);
                mCurSelectType = SELECT_DISTRICT;
            } else { // province already selected
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mProvinceTv.setVisibility(View.VISIBLE);
                scrollIndicator(1);
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), -1,0);
                mCurSelectType = SELECT_CITY;
            }
        }

        // set current selection
        mCurProvincePos = mSelectProvincePos;
        // Browsing starts from a copy of the committed positions, which stay unchanged until
        // recordSelection runs.
        mCurCityPos = mSelectCityPos;
        mCurDistrictPos = mSelectDistrictPos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.province_cb:
                // Saves the level in progress only on the first jump back, so hopping between tabs
                // still returns to that level.
                if (mReSelectType == -1) {
                    mReSelectType = mCurSelectType;
                }
                mCurSelectType = SELECT_PROVINCE;
                scrollIndicator(0);
                // The current province is highlighted and scrolled to.
                updateRecyclerView(mRawCityList, mCurProvincePos, mCurProvincePos);
                break;
            case R.id.city_cb:
                if (mReSelectType == -1) {
                    mReSelectType = mCurSelectType;
                }
                mCurSelectType = SELECT_CITY;
                scrollIndicator(1);
                updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), mCurCityPos, mCurCityPos);
                break;
            case R.id.district_cb:
                // Returns to the saved level if there is one; otherwise stays at mCurSelectType.
                if (mReSelectType != -1) {
                    mCurSelectType = mReSelectType;
                    mReSelectType = -1;
                }
                if (mCurSelectType == SELECT_CITY) {
                    scrollIndicator(1);
                    // The city list is shown again with no highlight.
                    updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                } else if(mCurSelectType == SELECT_DISTRICT){
                    scrollIndicator(2);
                    int scrollToPosition;
                    // Scrolls to the chosen district, or to the top if none is chosen.
                    if (mCurDistrictPos != -1) {
                        scrollToPosition = mCurDistrictPos;
                    } else {
                        scrollToPosition = 0;
                    }
                    updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getChildren(), mCurDistrictPos, scrollToPosition);
                }
                break;
            case R.id.close_iv:
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * Replaces the list contents, highlights curPos (-1 for none) and scrolls to scrollToPosition.
     */
    private void updateRecyclerView(List<CityJsonBean> cityBeans, int curPos, int scrollToPosition) {
        mCityAdapter.getData().clear();
        mCityAdapter.addData(cityBeans);
        mCityAdapter.setSelect(curPos);
        mRecyclerView.scrollToPosition(scrollToPosition);
    }

    /**
     * Uses the working positions, so all three must be set; a city named the same as its province
     * is dropped, e.g. "A", "A", "B" gives "AB".
     */
    public String getSelectName() {
        String provinceName = mRawCityList.get(mCurProvincePos).getName();
        String cityName = mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getName();
        String districtName = mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getChildren().get(mCurDistrictPos).getName();
        if (cityName.equals(provinceName)) {
            cityName = "";
        }
        return provinceName + cityName + districtName;
    }

    /**
     * Always returns three entries, all null when no district is committed.
     */
    public List<CityJsonBean> getSelectCity() {
        List<CityJsonBean> cities = new ArrayList<>();
        // only a complete selection (down to district) is returned
        if (mSelectDistrictPos != -1) {
            cities.add(mRawCityList.get(mSelectProvincePos));
            cities.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos));
            cities.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getChildren().get(mSelectDistrictPos));
        } else {
            cities.addAll(Arrays.asList(null, null, null));
        }
        return cities;
    }

    /**
     * Matches codes, turned into strings, against the ids and stops at the first matching
     * province; an id that matches nothing leaves that level at -1, and an unmatched province
     * leaves the committed positions as they were.
     */
    public void setSelected(String provinceId, String cityId, String districtId) {
        for (int i = 0; i < mRawCityList.size(); i++) {
            CityJsonBean provinceBean = mRawCityList.get(i);
            if (provinceId.equals(provinceBean.getCode() + "")) {
                mSelectProvincePos = i;
                mSelectCityPos = -1;
                mSelectDistrictPos = -1;
                for (int j = 0; j < provinceBean.getChildren().size(); j++) {
                    CityJsonBean cityBean = provinceBean.getChildren().get(j);
                    if (cityId.equals(cityBean.getCode() + "")) {
                        mSelectCityPos = j;
                        for (int k = 0; k < cityBean.getChildren().size(); k++) {
                            if (districtId.equals(cityBean.getChildren().get(k).getCode() + "")) {
                                mSelectDistrictPos = k;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
