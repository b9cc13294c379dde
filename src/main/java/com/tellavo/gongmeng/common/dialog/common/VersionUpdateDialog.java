/*
 * Centered dialog that shows a version number and changelog. It offers an update button and, only
 * for update type 0, a cancel area. Cancel records the current time in shared preferences under
 * postponeUpdate and closes. Update starts VersionUpdateService with the download URL and closes.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.VersionUpdateService;

import java.util.Calendar;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    private TextView mCodeTv;
    private TextView mUpdateTv;
    private String mCodeStr, mUpdateStr;
    private String mDownloadUrl;
    // 0: 选择  1：强制
    int mUpdateType;

    public VersionUpdateDialog(Context context, int updateType,
                               String appVersion, String appChangelog,
                               String appDownloadUrl) {
        super(context);
        mCodeStr = appVersion;
        mUpdateStr = appChangelog;
        mDownloadUrl = appDownloadUrl;
        mUpdateType = updateType;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_version_update);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        mCodeTv = (TextView) findViewById(R.id.versionCodeTv);
        mUpdateTv = (TextView) findViewById(R.id.updateTv);
        mCodeTv.setText("版本号：V" + mCodeStr);
        mUpdateTv.setText(mUpdateStr);

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.update_btn).setOnClickListener(this);
        // Only type 0 shows the cancel area; any other value hides it and leaves only the update
        // button.
        findViewById(R.id.cancel_layout).setVisibility(mUpdateType == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // The time is stored as a decimal string of epoch millis, not as a number.
                SharedPreferencesManager.getInstance().save("postponeUpdate", "" + Calendar.getInstance().getTimeInMillis());
                dismiss();
                break;
            case R.id.update_btn:
                Intent intent = new Intent(mContext, VersionUpdateService.class);
                // The service receives the URL under the extra key appDownloadUrl.
                intent.putExtra("appDownloadUrl", mDownloadUrl);
                mContext.startService(intent);
                dismiss();
                break;
        }
    }

}
