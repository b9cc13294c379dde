/*
 * Shows a centered dialog on a dimmed background with the commission and tax amounts formatted by
 * Tools.formatMoney2, and closes on the OK button.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.Tools;

/**
 * describe：价格说明
 */
public class PriceExplainDialog extends BaseDialog {
    /**
     * Amounts passed to the constructor, read only when initView fills in the two text views.
     */
    double mCommission;
    double mTax;

    public PriceExplainDialog(Context context, double commission, double tax) {
        super(context, R.style.BaseDialogDimTheme);
        mCommission = commission;
        mTax = tax;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_price_explain);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        TextView commissionPriceTv = findViewById(R.id.commission_price_tv);
        TextView taxPriceTv = findViewById(R.id.tax_price_tv);
        // Both amounts use the same formatMoney2 arguments, so they are displayed the same way.
        commissionPriceTv.setText(Tools.formatMoney2(mCommission, 14, 10));
        taxPriceTv.setText(Tools.formatMoney2(mTax, 14, 10));

        findViewById(R.id.okBtn).setOnClickListener(view -> {
            dismiss();
        });
    }
}
