/*
 * Shows a centered dialog with a title and a list of explanation lines in a RecyclerView, which
 * its OK button closes.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.orderModule.view.adapter.ExplainAdapter;

import java.util.List;

public class ExplainDialog extends BaseDialog {

    private List<String> mExplainList;
    private String mTitle;

    public ExplainDialog(@NonNull Context context, String title, List<String> explainList) {
        // Stores the title and list for initView, which applies them once the content view exists.
        super(context, R.style.BaseDialogDimTheme);
        mExplainList = explainList;
        mTitle = title;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_deposit_explain);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);

        TextView titleTv = findViewById(R.id.title_tv);
        // Sets the title and the list from the constructor arguments once; the list is handed to
        // ExplainAdapter as it is.
        titleTv.setText(mTitle);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ExplainAdapter explainAdapter = new ExplainAdapter(mExplainList);
        recyclerView.setAdapter(explainAdapter);

        // Only dismisses the dialog; nothing is reported back to the caller.
        findViewById(R.id.okBtn).setOnClickListener(view -> {
            this.dismiss();
        });
    }
}
