/*
 * Shows and edits one team's details. The constructor reads teamId from the intent, builds two
 * cache file paths and fetches the details into mTeamInfo. The camera writes to one path, and the
 * cropper writes the square avatar to the other. Every later action reads mTeamInfo for the team
 * id, the monitor flag, the name or the intro. An avatar change runs from a taken or picked photo
 * through initCorpIntent to onCropPhotoOk. That method shows a rounded preview, uploads the
 * cropped file, and passes the uploaded object key to updateAvatar to save on the server. A
 * successful avatar update, breakup or quit posts event 1017, so the team list reloads.
 */
package com.tellavo.gongmeng.teamModule.presenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.teamModule.contract.TeamInfoContract;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.TeamDetailBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TeamInfoPresenter implements TeamInfoContract.Presenter {

    private TeamInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private TeamApi mApi;

    /**
     * Set only in the detail request's onNextX; it stays null until that request succeeds.
     */
    private TeamDetailBean.DataBean mTeamInfo;
    private String mPhotoPath;
    /**
     * The timestamp is fixed at construction, so every crop made during this presenter's life
     * overwrites the same file.
     */
    private String mAvatarPath;

    public TeamInfoPresenter(TeamInfoContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(TeamApi.class);

        // The team id is used only for the detail request; later calls take the id from mTeamInfo.
        String teamId = intent.getStringExtra("teamId");

        //拍照更换头像路径
        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()
                + File.separator + "take_avatar.jpg";
        // The dialog gets the camera path so a captured photo is written where onTackPhotoOk later
        // reads it.
        mView.initSelectPhotoDialog(mPhotoPath);
        //裁剪后输出的头像的路径
        mAvatarPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()
                + File.separator + "team_avatar"
                + Calendar.getInstance().getTimeInMillis() + ".jpg";

        mApi.getTeamDetail(MyApplication.getInstance().getUserId_2(), teamId)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TeamDetailBean>(mView) {
                    @Override
                    protected void onNextX(TeamDetailBean teamDetailBean) {
                        mTeamInfo = teamDetailBean.getData();
                        mView.updateInfo(mTeamInfo);
                    }
                });
    }

    @Override
    public void onTackPhotoOk() {
        initCorpIntent(Tools.getUriForFile(mPhotoPath));
    }

    @Override
    public void onSelectImageOk(Uri uri) {
        initCorpIntent(uri);
    }

    @Override
    public void onCropPhotoOk() {

        // Decodes the cropped file that the crop activity wrote to mAvatarPath and rounds it with
        // a 5dp corner at 150 by 150 for the preview.
        mView.setAvatarImage(
                ImageUtil.createRoundedCornersImage(
                        BitmapFactory.decodeFile(mAvatarPath),
                        DisplayUtil.dip2px(5.0F),
                        150,
                        150
                )
        );

        // Uploads under the prefix avatar/team_avatar/. On completion, the returned object key,
        // not the local path, is what updateAvatar stores.
        ObsUtils.getInstance().upload(mAvatarPath, "avatar/team_avatar/", new ObsUtils.OnUploadProcessListener() {
            @Override
            public void onUploadDone(String objectKey, String key) {
                updateAvatar(objectKey);
            }

            @Override
            public void onError(String key, String errorCode) {
                // The toast is posted to the UI thread, so it is shown on the main thread
                // whichever thread delivers the upload error.
                mRxAppCompatActivity.runOnUiThread(() -> mView.showToast("上传失败"));
            }
        });

    }

    private void updateAvatar(String avatar) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("teamId", mTeamInfo.getTeamId());
        // imgsUrl carries the uploaded object key produced by the upload.
        map.put("imgsUrl", avatar);
        mApi.updateTeam(map)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mView.showToast("修改成功");
                        // Event 1017 reaches MyTeamPresenter's RxBus subscriber, which asks its
                        // view to refresh the list.
                        RxBus.get().post(new EventMsg(1017, ""));
                    }
                });

    }

    @Override
    public void onMembers() {
        mView.startMembers(mTeamInfo.getTeamId(), mTeamInfo.isTeamMonitor());
    }

    @Override
    public void onCancel() {
        // A team monitor is offered the breakup prompt. Any other member gets the quit prompt,
        // which shows the team name.
        if (mTeamInfo.isTeamMonitor()) {
            mView.showBreakupTips();
        } else {
            mView.showQuit(mTeamInfo.getName());
        }
    }

    @Override
    public void breakup() {
        mApi.breakup(MyApplication.getInstance().getUserId_2(), mTeamInfo.getTeamId())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // The event is posted before back(), so the list screen reloads without
                        // this team.
                        RxBus.get().post(new EventMsg(1017, ""));
                        mView.showToast("解散成功");
                        mView.back();
                    }
                });
    }

    @Override
    public void quit() {
        mApi.quit(MyApplication.getInstance().getUserId_2(), mTeamInfo.getTeamId())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        RxBus.get().post(new EventMsg(1017, ""));
                        mView.showToast("退出成功");
                        mView.back();
                    }
                });
    }

    @Override
    public void onEvaluation() {
        mView.startEvaluation(mTeamInfo.getTeamId());
    }

    @Override
    public void onIntro() {
        mView.startModifyIntro(mTeamInfo.getTeamId(), mTeamInfo.getIntroduction());
    }

    private void initCorpIntent(Uri inputUri) {

        // Asks the system crop activity for a square 1:1 crop scaled to 600 by 600.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //声明url和类型
        intent.setDataAndType(inputUri, "image/*");
        // 设置裁剪
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With return-data false, the cropped image is written to the EXTRA_OUTPUT file instead of
        // being returned in the result intent.
        intent.putExtra("return-data", false);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // Lets the crop activity read the input URI, which may be a content URI from
        // Tools.getUriForFile or from the picker.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //裁剪结果输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mAvatarPath)));

        mView.startCropActivity(intent);
    }
}
