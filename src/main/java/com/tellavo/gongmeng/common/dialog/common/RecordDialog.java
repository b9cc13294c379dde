/*
 * Recording indicator with three states: a volume meter of eight bars, a cancel prompt, and a
 * brief time-short notice. show(level, cancelModel) may be called repeatedly while recording; it
 * shows the dialog once and afterwards only switches layouts or bar counts. showTimeShort shows
 * the notice for one second, then closes the dialog itself.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RecordDialog extends BaseDialog {


    /**
     * Holds the bars in order, so index i is volume_view(i+1); filled in initView.
     */
    private List<View> mViewList = new ArrayList<>();
    private View mVolumeView1;
    private View mVolumeView2;
    private View mVolumeView3;
    private View mVolumeView4;
    private View mVolumeView5;
    private View mVolumeView6;
    private View mVolumeView7;
    private View mVolumeView8;
    private LinearLayout mVolumeLayout;
    private LinearLayout mCancelLayout;
    private LinearLayout mTimeShortLayout;

    public RecordDialog(Context context) {
        super(context, R.style.BaseDialogLightTheme);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_record);
    }

    @Override
    public void initView() {
        this.getWindow().setWindowAnimations(R.style.DialogAnim);
        mVolumeLayout = findViewById(R.id.volume_layout);
        mCancelLayout = findViewById(R.id.cancel_layout);
        mTimeShortLayout = findViewById(R.id.time_short_layout);
        mVolumeView1 = findViewById(R.id.volume_view1);
        mVolumeView2 = findViewById(R.id.volume_view2);
        mVolumeView3 = findViewById(R.id.volume_view3);
        mVolumeView4 = findViewById(R.id.volume_view4);
        mVolumeView5 = findViewById(R.id.volume_view5);
        mVolumeView6 = findViewById(R.id.volume_view6);
        mVolumeView7 = findViewById(R.id.volume_view7);
        mVolumeView8 = findViewById(R.id.volume_view8);
        mViewList.add(mVolumeView1);
        mViewList.add(mVolumeView2);
        mViewList.add(mVolumeView3);
        mViewList.add(mVolumeView4);
        mViewList.add(mVolumeView5);
        mViewList.add(mVolumeView6);
        mViewList.add(mVolumeView7);
        mViewList.add(mVolumeView8);
    }

    public void show(int level, boolean cancelModel) {
        // Skips show when the dialog is already visible, so repeated updates only redraw.
        if (!isShowing()) {
            super.show();
        }
        // Cancel mode swaps the meter for the cancel prompt and leaves bar visibility as it was.
        if (cancelModel) {
            mVolumeLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.VISIBLE);
        } else {
            for (View v : mViewList) {
                v.setVisibility(View.GONE);
            }
            // level is the number of bars lit from the first; for example, level 3 shows bars 1 to
            // 3 and leaves 4 to 8 hidden, and zero or less shows none.
            for (int i = 0; i < level; i++) {
                mViewList.get(i).setVisibility(View.VISIBLE);
            }
            mVolumeLayout.setVisibility(View.VISIBLE);
            mCancelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the meter and the cancel prompt, then schedules the notice's hide and the dismiss on
     * the layout after 1000ms.
     */
    public void showTimeShort() {
        super.show();
        mVolumeLayout.setVisibility(View.GONE);
        mCancelLayout.setVisibility(View.GONE);
        mTimeShortLayout.setVisibility(View.VISIBLE);
        mTimeShortLayout.postDelayed(()->{
            mTimeShortLayout.setVisibility(View.GONE);
            dismiss();
        },1000);
    }
}
