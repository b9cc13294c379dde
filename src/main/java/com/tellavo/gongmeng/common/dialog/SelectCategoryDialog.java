/*
 * Shows a bottom-anchored wheel of profession names taken from the given beans. OK stores the
 * wheel's position as the committed choice and reports it, while cancel moves the wheel back to
 * the last committed choice. The wheel is filled only when the list has items.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：工种选择
 */
public class SelectCategoryDialog extends BaseDialog {
    /**
     * Last committed wheel index. It starts at 0, the same as the wheel's initial position.
     */
    private int mSelectCategory = 0;
    private OnSelectPositionListener mOnSelectPositionListener;

    private List<ProfessionListBean.ListBean> mDataList;
    private WheelView mCategoryWheel;

    public SelectCategoryDialog(Context context, List<ProfessionListBean.ListBean> dataList, OnSelectPositionListener onSelectPositionListener) {
        super(context);
        mOnSelectPositionListener = onSelectPositionListener;
        mDataList = dataList;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_category);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        mCategoryWheel = findViewById(R.id.category_wheel);
        mCategoryWheel.setShadowColor(0xAAF7F7F7, 0x90F7F7F7, 0x77F7F7F7);

        // Cancel discards any scrolling since the last OK by moving the wheel back to the
        // committed index.
        findViewById(R.id.cancelBtn).setOnClickListener(view -> {
            mCategoryWheel.setCurrentItem(mSelectCategory);
            mCategoryWheel.setCurrentItem(mSelectCategory);
            dismiss();
        });

        findViewById(R.id.okBtn).setOnClickListener(view -> {
            // The committed index is stored before reporting, so a later cancel returns the wheel
            // to this position.
            mSelectCategory = mCategoryWheel.getCurrentItem();
            mOnSelectPositionListener.selectPosition(mCategoryWheel.getCurrentItem());
            dismiss();
        });

        // An empty or missing list leaves the wheel without an adapter, so no names appear.
        if (!Tools.listIsEmpty(mDataList)) {
            List<String> professionNames = new ArrayList<>();
            for (ProfessionListBean.ListBean bean : mDataList) {
                professionNames.add(bean.getProjectType());
            }
            ListWheelAdapter categoryAdapter = new ListWheelAdapter(mContext, professionNames);
            // Sets the row height and two text sizes for the wheel items. The wheel then starts on
            // the first name.
            categoryAdapter.setItemHeight(35);
            categoryAdapter.setItemTextSize(14, 15);
            mCategoryWheel.setViewAdapter(categoryAdapter);
            mCategoryWheel.setCurrentItem(0);
        }

    }

}
