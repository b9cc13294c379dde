/*
 * Handles the avatar change on the user-info screen. At construction it sets up the two cache-file
 * paths, gives the photo path to the view's dialog and shows the stored user. It shows the user
 * again whenever an EventMsg of type 1001 arrives on RxBus. A camera photo or gallery pick goes
 * through onTackPhotoOk or onSelectImageOk into a square crop, which writes to the avatar file.
 * onCropPhotoOk then uploads that file with the user id, and on result code 10000 it shows a
 * rounded copy of the file and posts an EventMsg of type 1002.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.UploadFileUtil;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.UserInfoContract;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter implements UserInfoContract.Presenter{

    private UserInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    /**
     * The camera writes the captured photo to this cache file, and onTackPhotoOk reads it back
     * from the same path.
     */
    private String mPhotoPath;
    /**
     * The crop writes its output here and onCropPhotoOk uploads this same file, so the two steps
     * must agree on this one path.
     */
    private String mAvatarPath;

    public UserInfoPresenter(UserInfoContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;

        if (mPhotoPath == null) {
            mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()
                    + File.separator + "take_avatar.jpg";
        }
        // The dialog gets the path before any photo is taken, because onTackPhotoOk later builds
        // its Uri from this same value.
        mView.initSelectPhotoDialog(mPhotoPath);
        if (mAvatarPath == null) {
            mAvatarPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()
                    + File.separator + "avatar.jpg";
        }
        mView.updateUserInfo(SharedPreferencesManager.getInstance().getUser());
        // The subscription is created with the activity passed in, and it reloads the user from
        // SharedPreferencesManager each time a 1001 message arrives.
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class).subscribe(msg -> {
            if (msg.getMsgType() == 1001) {
                mView.updateUserInfo(SharedPreferencesManager.getInstance().getUser());
            }
        });
    }

    @Override
    public void onTackPhotoOk() {
        // Tools turns the camera file path into a Uri, which the crop intent then reads as its
        // source.
        Uri imageUri = Tools.getUriForFile(mPhotoPath);
        initCorpIntent(imageUri);
    }

    @Override
    public void onSelectImageOk(Uri uri) {
        initCorpIntent(uri);
    }

    @Override
    public void onCropPhotoOk() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        UploadFileUtil uploadUtil = UploadFileUtil.getInstance();
        // UploadFileUtil is obtained through getInstance, so this listener replaces any earlier
        // one on that instance. runOnUiThread makes every view call in it run on the UI thread.
        uploadUtil.setOnUploadProcessListener((uploadCode, fileString) -> mRxAppCompatActivity.runOnUiThread(() -> {
            // The progress dialog is dismissed first, so it closes on success, on a server error
            // and on a failed upload alike.
            mView.dismissProgressDialog();
            // The body is parsed only when uploadCode is 1 and the body is not empty. In any other
            // case fileString itself becomes the toast text.
            if (uploadCode == 1 && !TextUtils.isEmpty(fileString)) {
                BaseResponse baseResponse = new Gson().fromJson(fileString, BaseResponse.class);
                if (baseResponse.getResultCode() == 10000) {
                    // Decodes the freshly cropped file from mAvatarPath and shows it as a 150x150
                    // image with corners of 5dp.
                    mView.setAvatarImage(ImageUtil.createRoundedCornersImage(BitmapFactory.decodeFile(mAvatarPath), DisplayUtil.dip2px(5), 150, 150));
                    RxBus.get().post(new EventMsg(1002, ""));
                    // The score dialog appears only when the response reports a point change other
                    // than zero.
                    if (baseResponse.getChangePoint() != 0) {
                        mView.showScoreDialog(baseResponse.getChangePoint());
                    }
                } else {
                    mView.showToast(baseResponse.getResultInfo());
                }
            } else {
                mView.showToast(fileString);
            }
        }));
        // The listener is registered before uploadFile is called, so the result of this upload
        // reaches the current callback.
        mView.showProgressDialog();
        // The cropped file goes up under the form field "imgs", with userId as the only extra
        // parameter.
        uploadUtil.uploadFile(RetrofitHelper.BASE_URL + "business/user/update_information",
                params, "imgs", new ArrayList<>(Arrays.asList(mAvatarPath)));
    }

    private void initCorpIntent(Uri uri) {
        // Builds a crop request with a 1:1 aspect ratio and 600x600 output. With return-data
        // false, the result goes to the EXTRA_OUTPUT file at mAvatarPath instead of coming back
        // inside the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);//可裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // Lets the crop activity read the source Uri, which may be a content Uri that it could not
        // open otherwise.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mAvatarPath)));
        mView.startCropActivity(intent);
    }
}
