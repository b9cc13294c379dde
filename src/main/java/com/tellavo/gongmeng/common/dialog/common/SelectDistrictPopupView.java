/*
 * Shows a drop-down popup for picking a region in up to three levels (province, city, district)
 * from a JSON hierarchy that is parsed once, when the popup is built. A single RecyclerView and
 * CityAdapter serve every level, and updateRecyclerView swaps their contents. Three radio-button
 * tabs show the path chosen so far, and scrollIndicator slides an underline view beneath the
 * active tab. An item tap moves mCurSelectType to the next level; tapping a position-0 "all" row
 * or a district commits the choice through recordSelection, calls the listener and closes the
 * popup. The mCur* fields track browsing, while the mSelect* fields hold the committed choice that
 * showAsDropDown restores and the getters read.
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
import android.view.WindowManager;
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

public class SelectDistrictPopupView extends PopupWindow implements View.OnClickListener {
    /**
     * Level codes stored in mCurSelectType and mReSelectType; in mReSelectType, -1 means no level
     * is waiting to be returned to.
     */
    public static final int SELECT_PROVINCE = 1001;
    public static final int SELECT_CITY = 1002;
    public static final int SELECT_DISTRICT = 1003;

    private RecyclerView mRecyclerView;
    /**
     * Width in px of one tab (100dp); the indicator's translationX is the tab index times this.
     */
    private int mItemWidth;

    private RadioButton mProvinceTv;
    private RadioButton mCityTv;
    private RadioButton mDistrictTv;

    private View mIndicatorView;
    /**
     * Tab index 0..2; it changes only when an indicator animation ends.
     */
    private int mLastIndicatorPos; // 记录指示器的最后位置

    private CityAdapter mCityAdapter;
    private Runnable mPendingSelect;
    // 全部行政区域里面的 对象
    List<CityJsonBean> mRawCityList;

    /**
     * Level that the next item tap applies to, and therefore how the tapped position is
     * interpreted.
     */
    private int mCurSelectType = SELECT_PROVINCE;
    /**
     * Level saved when the user jumps back with the province or city tab, so the trailing district
     * tab can return to it; -1 when nothing is saved.
     */
    private int mReSelectType = SELECT_PROVINCE; // 重新选择类型

    /**
     * Positions browsed while the popup is open, as indices into the levels of mRawCityList; -1
     * means not chosen at that level.
     */
    private int mCurProvincePos = -1;
    private int mCurCityPos = -1;
    private int mCurDistrictPos = -1;

    /**
     * Committed positions; they change only in recordSelection, outlive a dismiss and drive
     * showAsDropDown and the getters.
     */
    private int mSelectProvincePos = -1;
    private int mSelectCityPos = -1;
    private int mSelectDistrictPos = -1;

    BaseDialog.OnSelectCityListener mOnSelectCityListener;

    public SelectDistrictPopupView(Context context, BaseDialog.OnSelectCityListener listener) {
        super(context);
        mOnSelectCityListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city_popup, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.DialogAnim);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mProvinceTv = view.findViewById(R.id.province_cb);
        mCityTv = view.findViewById(R.id.city_cb);
        mDistrictTv = view.findViewById(R.id.district_cb);
        mIndicatorView = view.findViewById(R.id.indicator_view);
        mProvinceTv.setOnClickListener(this);
        mCityTv.setOnClickListener(this);
        mDistrictTv.setOnClickListener(this);
        view.findViewById(R.id.empty_view).setOnClickListener(this);

        // The indicator is sized to a sample three-character name at 14dp and centred in the 100dp
        // tab: if that text measures 126 px and the tab is 300 px, the left margin is (300-126)/2
        // = 87.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(context, 14));
        String name = "广东省";
        int nameWidth = (int) paint.measureText(name);
        int indicatorMarginLeft = (DisplayUtil.dip2px(context, 100) - nameWidth) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIndicatorView.getLayoutParams();
        layoutParams.width = nameWidth;
        layoutParams.leftMargin = indicatorMarginLeft;
        mItemWidth = DisplayUtil.dip2px(context, 100);

        Gson gson = new Gson();
        List<CityJsonBean> list = gson.fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {}.getType());
        // Each top-level entry's children, and each of their children, get a "全部" (all) entry at
        // index 0, and "全国" goes at index 0 of the top level, so position 0 at any level means
        // everything below it and real entries start at 1.
        for (CityJsonBean city : list) {
            for (CityJsonBean district : city.getChildren()) {
                district.getChildren().add(0, new CityJsonBean("全部"));
            }
            city.getChildren().add(0, new CityJsonBean("全部"));
        }
        list.add(0, new CityJsonBean("全国"));
        mRawCityList = list;
        mCityAdapter = new CityAdapter(new ArrayList<CityJsonBean>());
        mCityAdapter.addData(mRawCityList);

        // The tapped row is highlighted at once; the level change runs 150 ms later, so the
        // highlight shows before the list is replaced.
        mCityAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            mCityAdapter.setSelect(position);
            mRecyclerView.removeCallbacks(mPendingSelect);
            mPendingSelect = () -> {
                switch (mCurSelectType) {
                    case SELECT_PROVINCE:
                        // A new province discards deeper positions and any saved return level
                        // (mReSelectType = -1), hides the city tab and resets the trailing tab to
                        // "请选择" beneath indicator position 1.
                        mCurProvincePos = position;
                        mCurCityPos = -1;
                        mCurDistrictPos = -1;
                        mProvinceTv.setVisibility(View.VISIBLE);
                        mProvinceTv.setText(mCityAdapter.getData().get(position).getName());
                        scrollIndicator(1);
                        mCityTv.setVisibility(View.GONE);
                        mDistrictTv.setText("请选择");
                        mDistrictTv.setChecked(true);
                        mReSelectType = -1;
                        // 判断全国
                        if (position == 0) {
                            mCurCityPos = -1;
                            recordSelection();
                            mOnSelectCityListener.selectCity();
                            dismiss();
                        } else {
                            // The adapter position indexes mRawCityList directly, which holds
                            // because the province level shows mRawCityList in the same order.
                            updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                            mCurSelectType = SELECT_CITY;
                        }
                        break;
                    case SELECT_CITY:
                        mCurCityPos = position;
                        mCurDistrictPos = -1;
                        mCityTv.setVisibility(View.VISIBLE);
                        mCityTv.setText(mCityAdapter.getData().get(position).getName());
                        scrollIndicator(2);
                        mDistrictTv.setText("请选择");
                        mDistrictTv.setChecked(true);
                        // 判断全部
                        if (position == 0) {
                            recordSelection();
                            mOnSelectCityListener.selectCity();
                            dismiss();
                        } else {
                            updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos).getChildren(), -1, 0);
                            mCurSelectType = SELECT_DISTRICT;
                        }
                        mReSelectType = -1;
                        break;
                    case SELECT_DISTRICT:
                        mCurDistrictPos = position;
                        mDistrictTv.setText(mCityAdapter.getData().get(position).getName());
                        // Only the dismiss is delayed by 200 ms; the commit and the listener call
                        // run at once, so the listener sees the new selection while the popup is
                        // still showing.
                        mRecyclerView.postDelayed(this::dismiss, 200);
                        recordSelection();
                        mOnSelectCityListener.selectCity();
                        break;
                }
            };
            mRecyclerView.postDelayed(mPendingSelect, 150);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mCityAdapter);
    }

    /**
     * Animates translationX over 300 ms from mLastIndicatorPos*mItemWidth to pos*mItemWidth: with
     * 300 px tabs, moving from 0 to 2 runs 0..600. Because mLastIndicatorPos changes only at the
     * end, a call made while an animation runs starts from the old tab.
     */
    private void scrollIndicator(int pos) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (pos - mLastIndicatorPos) * mItemWidth);
        valueAnimator.setDuration(300);
        int startX = mLastIndicatorPos * mItemWidth;
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mIndicatorView.setTranslationX(startX + value);
        });
        int finalPos = pos;
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = finalPos;
            }
        });
        valueAnimator.start();
    }

    /**
     * Replaces the adapter's rows with list; selectPos -1 highlights nothing, and scrollPos is the
     * row to bring into view.
     */
    private void updateRecyclerView(List<CityJsonBean> list, int selectPos, int scrollPos) {
        mCityAdapter.getData().clear();
        mCityAdapter.addData(list);
        mCityAdapter.setSelect(selectPos);
        mRecyclerView.scrollToPosition(scrollPos);
    }

    public void recordSelection() {
        mSelectProvincePos = mCurProvincePos;
        mSelectCityPos = mCurCityPos;
        mSelectDistrictPos = mCurDistrictPos;
    }

    /**
     * Commits the browsed positions when the committed choice is not complete by isSelected, such
     * as a bare province or nothing.
     */
    public void onDismiss() {
        if (!isSelected()) {
            recordSelection();
        }
    }

    /**
     * Resets the tabs to a single checked "请选择" tab, rebuilds the level and list from the
     * committed choice, then copies mSelect* into mCur* so tab clicks index the right sublists.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        scrollIndicator(0);
        // 恢复上次选择
        mProvinceTv.setVisibility(View.GONE);
        mCityTv.setVisibility(View.GONE);
        mDistrictTv.setText("请选择");
        mDistrictTv.setVisibility(View.VISIBLE);
        mDistrictTv.setChecked(true);
        if (mSelectProvincePos == -1) {
            // Nothing committed yet: start at the top level with no highlight.
            updateRecyclerView(mRawCityList, -1, 0);
        } else {
            // 选中了区
            if (mSelectDistrictPos != -1) {
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
                mDistrictTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos)
                        .getChildren().get(mSelectDistrictPos).getName());

                mProvinceTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                scrollIndicator(2);
                updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos)
                        .getChildren(), mSelectDistrictPos, mSelectDistrictPos);
                mCurSelectType = SELECT_DISTRICT;
            } else if (mSelectCityPos != -1) {
                mProvinceTv.setText(mRawCityList.get(mSelectProvincePos).getName());
                mProvinceTv.setVisibility(View.VISIBLE);
                int finalPos = mSelectCityPos;
                // City 0 ("全部") was committed: stay on the city level with row 0 highlighted and
                // no city tab shown.
                if (finalPos == 0) {
                    scrollIndicator(1);
                    updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren(), 0, 0);
                    mCurSelectType = SELECT_CITY;
                } else {
                    mCityTv.setText(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName());
                    mCityTv.setVisibility(View.VISIBLE);
                    scrollIndicator(2);
                    updateRecyclerView(mRawCityList.get(mSelectProvincePos).getChildren().get(finalPos)
                            .getChildren(), -1, 0);
                    mCurSelectType = SELECT_DISTRICT;
                }
            } else if (mSelectProvincePos != -1) {
                // Province 0 is "全国": reopen the top level with it highlighted; any other bare
                // province opens its city list.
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
        }
        mCurProvincePos = mSelectProvincePos;
        mCurCityPos = mSelectCityPos;
        mCurDistrictPos = mSelectDistrictPos;
    }

    @Override
    public void onClick(View v) {
        // The province and city tabs jump back a level; only the first jump saves the current
        // level, so after several jumps the trailing tab still returns to where the user started.
        switch (v.getId()) {
            case R.id.province_cb:
                if (mReSelectType == -1) {
                    mReSelectType = mCurSelectType;
                }
                scrollIndicator(0);
                updateRecyclerView(mRawCityList, mCurProvincePos, mCurProvincePos);
                mCurSelectType = SELECT_PROVINCE;
                break;
            case R.id.city_cb:
                if (mReSelectType == -1) {
                    mReSelectType = mCurSelectType;
                }
                scrollIndicator(1);
                // Indexes mRawCityList with mCurProvincePos, so it relies on a province having
                // been browsed.
                updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), mCurCityPos, mCurCityPos);
                mCurSelectType = SELECT_CITY;
                break;
            case R.id.district_cb:
                // The trailing tab restores the saved level and reloads its list; at province
                // level it changes nothing.
                if (mReSelectType != -1) {
                    mCurSelectType = mReSelectType;
                    mReSelectType = -1;
                }
                if (mCurSelectType == SELECT_CITY) {
                    scrollIndicator(1);
                    updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren(), -1, 0);
                } else if (mCurSelectType == SELECT_DISTRICT) {
                    scrollIndicator(2);
                    int scrollPos = 0;
                    // If no district is browsed, the list scrolls to the top instead of to -1.
                    if (mCurDistrictPos != -1) scrollPos = mCurDistrictPos;
                    updateRecyclerView(mRawCityList.get(mCurProvincePos).getChildren().get(mCurCityPos)
                            .getChildren(), mCurDistrictPos, scrollPos);
                }
                break;
            case R.id.empty_view:
                dismiss();
                break;
        }
    }

    // 获取选中的名字显示
    public String getSelectName() {
        // Checks levels from the top down, and a 0 at a level names the level above: province 5
        // with city 0 returns province 5's name. A committed district 0 returns the city's name.
        if (mSelectProvincePos == 0) return "全国";
        if (mSelectCityPos == 0) return mRawCityList.get(mSelectProvincePos).getName();
        if (mSelectDistrictPos == 0) return mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getName();
        return mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos).getChildren()
                .get(mSelectDistrictPos).getName();
    }

    public boolean isSelected() {
        // Complete means a district was committed (including "全部") or city 0 was; a province-only
        // commit such as "全国" gives false.
        if (mSelectDistrictPos != -1) return true;
        else return mSelectCityPos == 0;
    }

    // 获取选中地区所有对象
    public List<CityJsonBean> getSelectCity() {
        // Builds the chosen path from the top and leaves out "all" rows: district 0 gives
        // [province, city], city 0 gives [province], and a province-only commit gives an empty
        // list.
        List<CityJsonBean> list = new ArrayList<>();
        if (mSelectDistrictPos != -1) {
            list.add(mRawCityList.get(mSelectProvincePos));
            list.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos));
            if (mSelectDistrictPos != 0) list.add(mRawCityList.get(mSelectProvincePos).getChildren().get(mSelectCityPos)
                    .getChildren().get(mSelectDistrictPos));
        } else if (mSelectCityPos == 0) list.add(mRawCityList.get(mSelectProvincePos));
        return list;
    }

}
