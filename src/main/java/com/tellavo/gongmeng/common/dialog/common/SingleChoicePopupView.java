/*
 * Full-width popup that lists strings in a RecyclerView and reports the tapped position. A tap
 * highlights the row at once, but the position is recorded, passed to the listener and the popup
 * dismissed only 150 ms later. Tapping the empty area outside the list dismisses without a
 * selection.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.view.adapter.PopupSelectItemAdapter;

import java.util.List;

public class SingleChoicePopupView extends PopupWindow {

    private RecyclerView mRecyclerView;
    private PopupSelectItemAdapter mSelectItemAdapter;
    /**
     * Pending delayed selection. It is removed before a new one is posted, so several taps within
     * 150 ms report only the last position.
     */
    private Runnable mPendingSelect;
    private BaseDialog.OnSelectPositionListener mOnSelectPositionListener;

    private int mSelectPos;

    public SingleChoicePopupView(Context context, List<String> items, BaseDialog.OnSelectPositionListener positionListener) {
        super(context);

        mOnSelectPositionListener = positionListener;
        View v = LayoutInflater.from(context).inflate(R.layout.popup_mulltiple_options, null);
        setContentView(v);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Alpha 0 background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.DialogAnim);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mSelectItemAdapter = new PopupSelectItemAdapter(items);
        mSelectItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelectItemAdapter.setSelect(position);
            mRecyclerView.removeCallbacks(mPendingSelect);
            mPendingSelect = () -> {
                mSelectPos = position;
                mOnSelectPositionListener.selectPosition(position);
                dismiss();
            };
            // The delay keeps the new highlight visible briefly before the popup closes.
            mRecyclerView.postDelayed(mPendingSelect, 150);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSelectItemAdapter);
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // With more than 7 items, the list is capped at 7.7 rows of 48dp so the eighth row is cut
        // off and shows that the list scrolls. If dip2px(48f) returned 96, the height would be
        // (int) 739.2 = 739 px.
        if (items.size() > 7) {
            params.height = (int) (7.7f * DisplayUtil.dip2px(48f));
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRecyclerView.setLayoutParams(params);

        v.findViewById(R.id.empty_view).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Sets the highlight and the stored position without calling the listener.
     */
    public void setSelect(int select) {
        mSelectPos = select;
        mSelectItemAdapter.setSelect(select);
    }

    /**
     * Returns the position from setSelect or from the last delayed tap; 0 before either.
     */
    public int getSelectPos() {
        return mSelectPos;
    }

}
