/*
 * Shows a consent dialog that cannot be cancelled. Its text is split into one-character items laid
 * out in a grid, so the two bracketed titles can be tapped to open the service agreement and
 * privacy policy screens. Each item spans its measured pixel width at 12sp, and the span count is
 * the available width in pixels, so items flow like wrapped text. The agree and disagree buttons
 * call their optional listeners and then dismiss.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.userModule.model.bean.AgreementTextBean;
import com.tellavo.gongmeng.userModule.view.activity.AppProtocolActivity;
import com.tellavo.gongmeng.userModule.view.activity.PrivacyProtocolActivity;
import com.tellavo.gongmeng.userModule.view.adapter.AgreementAdapter;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends BaseDialog {

    Paint mPaint;
    /**
     * Holds one entry per character: type 0 is plain text, 1 belongs to the service agreement
     * title and 2 to the privacy policy title.
     */
    List<AgreementTextBean> mDataList;
    OnConfirmListener mOnConfirmListener;
    OnCancelListener mOnCancelListener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogDimTheme);
        // Touching outside or pressing back cannot close the dialog, so the user must pick one of
        // the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_agreement);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);

        mPaint = new Paint();
        // Used only for measuring; its 12sp size sets every item's span width.
        mPaint.setTextSize(DisplayUtil.sp2px(12));

        mDataList = new ArrayList<>();
        String str = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。你可阅读";
        for (int i = 0; i < str.length(); i++) {
            // substring(i, i + 1) takes one UTF-16 char, so each character becomes its own grid
            // cell.
            mDataList.add(new AgreementTextBean(str.substring(i, i + 1), 0));
        }
        str = "《服务协议》";
        for (int i = 0; i < str.length(); i++) {
            mDataList.add(new AgreementTextBean(str.substring(i, i + 1), 1));
        }
        mDataList.add(new AgreementTextBean("及", 0));
        str = "《隐私政策》";
        for (int i = 0; i < str.length(); i++) {
            mDataList.add(new AgreementTextBean(str.substring(i, i + 1), 2));
        }
        str = "了解详细信息。如果你同意，请点击“同意”按钮开始接受我们的服务。";
        for (int i = 0; i < str.length(); i++) {
            mDataList.add(new AgreementTextBean(str.substring(i, i + 1), 0));
        }

        AgreementAdapter adapter = new AgreementAdapter(mDataList);

        // Resolves a click by the tapped character's type. Any character of a title opens that
        // title's screen, and plain characters do nothing.
        adapter.setOnItemClickListener((adapter1, view1, position2) -> {
            if (mDataList.get(position2).getType() == 1) {
                mContext.startActivity(new Intent(mContext, AppProtocolActivity.class));
            } else if (mDataList.get(position2).getType() == 2) {
                mContext.startActivity(new Intent(mContext, PrivacyProtocolActivity.class));
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // Sets the span count to the screen width minus 132dp, in pixels. Because spans are also
        // sized in pixels, a row fills up like a line of text and an item that no longer fits
        // wraps to the next row. For example, on a 1080px screen where dip2px(132) gives 396, the
        // count is 684.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(132));
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Uses the measured width rounded to whole pixels; for example, a character
                // measuring 36.4px takes 36 spans.
                return getItemWidth(mDataList.get(position).getText());
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        findViewById(R.id.agree_tv).setOnClickListener(view -> {
            if (mOnConfirmListener != null)
                mOnConfirmListener.onConfirm();
            // Dismisses after the listener runs, and also when no listener is set.
            dismiss();
        });

        findViewById(R.id.disagree_tv).setOnClickListener(view -> {
            if (mOnCancelListener != null)
                mOnCancelListener.onCancel();
            dismiss();
        });
    }

    private int getItemWidth(String text) {
        return Math.round(mPaint.measureText(text));
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }
}
