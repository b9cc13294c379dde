/*
 * Shows a full-screen guide overlay that closes when its content area is tapped.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

public class CourseGuideDialog extends BaseDialog {

    public CourseGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_course_guide);
    }

    @Override
    public void initView() {
        Window window = getWindow();
        // Sizes the window to DisplayUtil's screen dimensions so the overlay covers the whole
        // display.
        window.setLayout(DisplayUtil.SCREEN_W, DisplayUtil.SCREEN_H);
        window.setWindowAnimations(R.style.DialogAnim);

        findViewById(R.id.content_layout).setOnClickListener(view -> dismiss());
    }
}
