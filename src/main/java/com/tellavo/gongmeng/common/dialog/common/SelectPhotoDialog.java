/*
 * Offers a bottom dialog with take-photo, pick-image and cancel buttons. Either photo button first
 * requests storage read and write permission through AndPermission. Once permission is granted, it
 * starts the camera writing to mTakePath (request code 1002) or the system image picker (request
 * code 1003) from the host activity, then dismisses. The host BaseActivity receives the result,
 * and the context must be that activity because it is cast to BaseActivity.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.Tools;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class SelectPhotoDialog extends BaseDialog implements View.OnClickListener{

    /**
     * File path the camera writes to. The one-argument constructor leaves it null until
     * show(String) sets it.
     */
    private String mTakePath;

    public SelectPhotoDialog(Context context) {
        super(context);
    }

    public SelectPhotoDialog(Context context, String takePhotoPath) {
        super(context);
        mTakePath = takePhotoPath;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_photo);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        findViewById(R.id.takePhotoBtn).setOnClickListener(this);
        findViewById(R.id.choiceImgBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the dialog was built with a BaseActivity. The
        // permission request uses code 1002, the same number as the camera request.
        AndPermission.with((BaseActivity) mContext)
                .requestCode(1002).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // v is the button that was clicked, captured from onClick, so the callback
                        // knows which action to start.
                        switch (v.getId()) {
                            case R.id.takePhotoBtn:
                                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // With EXTRA_OUTPUT set, the camera saves the full image to this
                                // URI instead of returning a thumbnail in the result.
                                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Tools.getUriForFile(mTakePath));
                                ((BaseActivity) mContext).startActivityForResult(photoIntent, 1002);
                                break;
                            case R.id.choiceImgBtn:
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                ((BaseActivity) mContext).startActivityForResult(intent, 1003);
                                break;
                        }
                        // The dialog closes only after permission is granted; on denial it stays
                        // open behind the settings prompt.
                        dismiss();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 用默认的提示语提示用户到设置中授权。
                        AndPermission.defaultSettingDialog(mContext).show();
                    }
                }).start();
    }

    /**
     * Stores the target path before showing, so a dialog built without a path can still be used
     * for the camera.
     */
    public void show(String takePhotoPath) {
        mTakePath = takePhotoPath;
        super.show();
    }
}
