/*
 * Shows a centered dialog on a dimmed background that lists the given point explanation strings,
 * one per row, and closes on the OK button.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.educationModule.view.adapter.ExplainAdapter2;

import java.util.List;

/**
 * describe：积分说明
 */
public class PointExplainDialog extends BaseDialog {
    private List<String>  mExplainList;

    public PointExplainDialog(Context context,List<String> explainList) {
        // The dim theme darkens the screen behind the dialog.
        super(context, R.style.BaseDialogDimTheme);
        mExplainList = explainList;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_point_explain);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list passed to the constructor goes to the adapter as given.
        ExplainAdapter2 adapter = new ExplainAdapter2(mExplainList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.okBtn).setOnClickListener(view -> {
            dismiss();
        });
    }
}
