/*
 * Drives team creation. On construction it requests the project categories the user may create
 * teams in and fills the category picker from them. It also prepares a fixed camera file path and
 * a per-instance avatar path. A taken or picked photo goes through a system crop intent that
 * writes a 600x600 square into mAvatarPath, and the result is shown as a circle. Picker choices
 * are stored as positions into mCategroyList, which createTeam turns into ids. Submitting checks
 * the inputs and uploads the avatar through ObsUtils; only once the upload reports its key is the
 * team created and event 1017 posted on RxBus.
 */
package com.tellavo.gongmeng.teamModule.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.teamModule.contract.CreateTeamContract;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTeamPresenter implements CreateTeamContract.Presenter {
    /**
     * Target of the crop step and the file that is uploaded on submit. The millisecond timestamp
     * in the name gives each presenter its own file, so a crop left over from an earlier screen
     * cannot pass the existence check in onSubmit.
     */
    private String mAvatarPath;//文件保存路径

    private CreateTeamContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private TeamApi mApi;
    /**
     * Where the camera app is told to write a taken photo; the name is fixed, so each new photo
     * overwrites the last.
     */
    private String mPhotoPath;

    /**
     * -1 until a category is picked; otherwise an index into mCategroyList.
     */
    private int mSelectCategoryPos = -1;
    /**
     * -1 means "all" or no pick, and then no workerTypeId is sent. Any other value is an index
     * into the selected category's worker type list.
     */
    private int mSelectProfessionPos = -1;
    /**
     * Filled from the permission response; the category and profession picker positions index into
     * it.
     */
    private List<ProfessionListBean.ListBean> mCategroyList;

    public CreateTeamPresenter(CreateTeamContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mCategroyList = new ArrayList<>();
        this.mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(TeamApi.class);
        // Starts the permission request at once. An empty category list switches the view to the
        // no-permission layout; otherwise the category names go to the picker in the same order as
        // mCategroyList, so picker positions line up with it.
        mApi.checkPermission(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, this.mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ProfessionListBean>(mView) {

                    @Override
                    protected void onNextX(ProfessionListBean bean) {
                        if (Tools.listIsEmpty(bean.getList())) {
                            mView.showNoPermissionLayout();
                        } else {
                            mCategroyList.clear();
                            mCategroyList.addAll(bean.getList());
                            List<String> list = new ArrayList<>();
                            for (ProfessionListBean.ListBean listBean : bean.getList()) {
                                list.add(listBean.getProjectType());
                            }
                            mView.initCategoryDialog(list);
                        }
                    }
                });
        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "take_avatar.jpg";
        mView.initSelectPhotoDialog(mPhotoPath);
        mAvatarPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "team_avatar" + Calendar.getInstance().getTimeInMillis() + ".jpg";
    }

    @Override
    public void onTackPhotoOk() {
        // The camera has written to mPhotoPath; the path is wrapped as a Uri that the crop app can
        // open.
        initCorpIntent(Tools.getUriForFile(mPhotoPath));
    }

    @Override
    public void onSelectImageOk(Uri data) {
        initCorpIntent(data);
    }

    @Override
    public void onCropPhotoOk() {
        // Reads the crop result back from disk, because the crop intent asks for no data to be
        // returned.
        Bitmap bitmap = BitmapFactory.decodeFile(mAvatarPath);
        mView.setAvatarImage(ImageUtil.createCircleImage(bitmap));
    }

    private void initCorpIntent(Uri uri) {
        // Uses the implicit system crop action. Its output goes to mAvatarPath through
        // EXTRA_OUTPUT instead of being returned in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);// 黑边
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1); //1：1
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false); //不需要返回值
        intent.putExtra("outputX", 600); //输出大小
        intent.putExtra("outputY", 600);
        // Grants read access so the crop app can open a content Uri such as the one built from
        // mPhotoPath.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uriCache = Uri.fromFile(new File(mAvatarPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCache); //输出Uri路径
        mView.startCropActivity(intent);
    }

    @Override
    public void onSubmit(String name, String intro) {
        // The checks run in the order avatar, name, name length, category, and the first failure
        // shows its tip and stops. For example, the name "A" has length 1 and gets the length tip.
        // A profession is optional.
        final File file = new File(mAvatarPath);
        if (!file.exists()) {
            mView.showTips("请上传班组头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mView.showTips("请填写班组名称");
            return;
        }
        if (name.length() < 2) {
            mView.showTips("班组名称长度为2~12个字符");
            return;
        }
        if (mSelectCategoryPos == -1) {
            mView.showTips("请选择班组所属工程");
            return;
        }
        mView.showProgressDialog();
        // The upload is asynchronous. On failure the progress dialog is dismissed here; on success
        // the object key, not the url, is passed on as the image value.
        ObsUtils.getInstance().upload(mAvatarPath, "avatar/team_avatar/", new ObsUtils.OnUploadProcessListener() {
            @Override
            public void onUploadDone(String key, String url) {//上传成功
                createTeam(name, key, intro);
            }

            @Override
            public void onError(String objectKey, String message) {
                mView.dismissProgressDialog();
                mView.showToast(message);
            }
        });
    }

    private void createTeam(String name, String imgUrl, String intro) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("name", name);
        params.put("imgsUrl", imgUrl);
        // Retrofit rejects null values in a @FieldMap, so a null intro is sent as an empty string.
        params.put("introduction", TextUtils.isEmpty(intro) ? "" : intro);
        params.put("projectTypeId", mCategroyList.get(mSelectCategoryPos).getProjectTypeId());
        if (mSelectProfessionPos != -1) {
            // mSelectProfessionPos already has the "all" offset removed, so it indexes the worker
            // type list directly.
            params.put("workerTypeId", mCategroyList.get(mSelectCategoryPos).getWorkerTypeList().get(mSelectProfessionPos).getWorkerTypeId());
        }
        mApi.createTeam(params)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(mView) {

                    @Override
                    protected void onNextX(TextBean bean) {
                        // Posts event code 1017 on RxBus before telling the view, so subscribers
                        // listening for that code can react to the new team.
                        RxBus.get().post(new EventMsg(1017, ""));
                        mView.createSucceed(bean.getData());
                    }
                });
    }

    @Override
    public void onSelectCategory(int option1) {
        // Picking the same category again does nothing and keeps the profession choice. A new
        // category resets the profession to "all" and rebuilds the profession picker.
        if (mSelectCategoryPos != option1) {
            mSelectCategoryPos = option1;
            mSelectProfessionPos = -1;
            ProfessionListBean.ListBean listBean = mCategroyList.get(option1);
            List<String> list = new ArrayList<>();
            // Entry 0 is the "all" option, so each picker position is one higher than its worker
            // type index.
            list.add("全部");
            for (ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean : listBean.getWorkerTypeList()) {
                list.add(workerTypeListBean.getWorkerType());
            }
            mView.initProfessionDialog(mCategroyList.get(mSelectCategoryPos).getProjectType(), list);
        }
    }

    @Override
    public void onSelectProfession(int option1) {
        // Picker position 0 gives -1 (all, no workerTypeId sent), and position 3 gives worker type
        // index 2. A category must already be selected, because mSelectCategoryPos indexes
        // mCategroyList here.
        mSelectProfessionPos = option1 - 1;
        if (option1 != 0) {
            mView.setSelectProfession(mCategroyList.get(mSelectCategoryPos).getWorkerTypeList().get(mSelectProfessionPos).getWorkerType());
        } else {
            mView.setSelectProfession("全部");
        }
    }

}
