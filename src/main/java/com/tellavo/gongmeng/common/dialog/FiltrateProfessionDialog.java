/*
 * Shows a popup that combines a sort option, chosen with four radio buttons, and a profession,
 * chosen from a grid of labels that setData builds. Taps only update the pending indexes. Confirm
 * sends both indexes to the listener, and reset sends (0, 0) after clearing the view. The getters
 * return the pending indexes, which can include choices that were never confirmed.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.educationModule.view.adapter.ProfessionLabelAdapter;

import java.util.List;

/**
 * describe：工种选择筛选
 */
public class FiltrateProfessionDialog extends PopupWindow {
    /**
     * Sort index set by the radio group: 0 to 3 for the default, new, score and buy buttons.
     */
    private int mFiltratePos = 0;
    /**
     * Index of the highlighted profession label, updated on every tap before any confirm.
     */
    private int mProfessionPos = 0;

    private Context mContext;
    private OnSelectFiltrateListener mOnSelectFiltrateListener;

    private RecyclerView mProfessionView;
    private RadioButton mDefaultRb;
    private ProfessionLabelAdapter mProfessionAdapter;

    public interface OnSelectFiltrateListener {
        void onSelect(int professionPos, int filtratePos);
    }

    public FiltrateProfessionDialog(Context context, OnSelectFiltrateListener onSelectFiltrateListener) {
        super(context);
        this.mContext = context;
        this.mOnSelectFiltrateListener = onSelectFiltrateListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filtrate_profession, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.DialogAnim);

        mProfessionView = view.findViewById(R.id.profession_recycler_view);
        mDefaultRb = view.findViewById(R.id.default_rb);

        RadioGroup rgType = view.findViewById(R.id.type_rg);
        // Any other checked id leaves the previous sort index unchanged.
        rgType.setOnCheckedChangeListener((group, checkedId1) -> {
            switch (checkedId1) {
                case R.id.default_rb:
                    mFiltratePos = 0;
                    break;
                case R.id.new_rb:
                    mFiltratePos = 1;
                    break;
                case R.id.score_rb:
                    mFiltratePos = 2;
                    break;
                case R.id.buy_rb:
                    mFiltratePos = 3;
                    break;
                default:
                    break;
            }
        });
        // Closing through the empty area does not roll back the pending indexes, so the getters
        // and the next confirm still see them.
        view.findViewById(R.id.empty_view).setOnClickListener(v -> dismiss());

        // setData must have run before this is tapped, because the handler uses the adapter that
        // setData creates. Checking the default button fires the group listener, which sets the
        // sort index back to 0.
        view.findViewById(R.id.reset_tv).setOnClickListener(v -> {
            mDefaultRb.setChecked(true);
            mProfessionAdapter.setSelect(0);
            mProfessionPos = 0;
            // The 150 ms delay lets the cleared selection show before the listener receives (0, 0)
            // and the popup closes.
            mProfessionView.postDelayed(() -> {
                mOnSelectFiltrateListener.onSelect(0, 0);
                dismiss();
            }, 150);
        });

        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            mOnSelectFiltrateListener.onSelect(mProfessionPos, mFiltratePos);
            dismiss();
        });
    }

    /**
     * Each call builds a new adapter and a new layout manager for the given names and resets the
     * tap handling that tracks mProfessionPos.
     */
    public void setData(List<String> professionList) {
        mProfessionAdapter = new ProfessionLabelAdapter(professionList);
        mProfessionAdapter.setOnItemClickListener((adapter, view, position) -> {
            mProfessionAdapter.setSelect(position);
            mProfessionPos = position;
        });
        mProfessionView.setAdapter(mProfessionAdapter);

        // The span count is a screen width in pixels minus 16 dp converted by dip2px. If
        // dip2px(16) returns 48 on a 1080-pixel screen, each row holds 1032 spans.
        GridLayoutManager manager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(16));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //根据不同item设置占掉行列数，保证每行总列为 SCREEN_W - dip2px(16)
                int itemWidth = mProfessionAdapter.getItemWidth(professionList.get(position));
                // GridLayoutManager moves an item to the next row when its span size exceeds the
                // spans left in the current row, so wider labels take up more of each row.
                return itemWidth;
            }
        });
        mProfessionView.setLayoutManager(manager);
    }

    /**
     * Returns the pending sort index, which is not necessarily a confirmed one.
     */
    public int getFiltratePos() {
        return mFiltratePos;
    }

    public int getProfessionPos() {
        return mProfessionPos;
    }
}
