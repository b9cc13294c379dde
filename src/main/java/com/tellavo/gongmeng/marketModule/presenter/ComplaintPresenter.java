/*
 * Collects up to five complaint images for an order, compresses them in the background, and
 * submits an absence complaint with a chosen date range and a description. Order details arrive in
 * the launching Intent and are pushed to the view when the presenter is built. Each picked image
 * is queued for compression on a single-thread executor, and its media bean is added to mMediaList
 * at once. On submit, a task queued on that same executor runs only after every earlier
 * compression has finished; it uploads the images and then posts the complaint with the returned
 * URL.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.ComplaintContract;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @描述 功能 -> 投诉界面
 */

public class ComplaintPresenter implements ComplaintContract.Presenter {

    private ComplaintContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    /**
     * Created lazily by processImage. Because it is single-threaded and runs tasks in order,
     * onSubmit can wait for pending compressions just by queuing behind them.
     */
    private ExecutorService mEexecutorService;
    private String mOrderId;
    /**
     * Positions passed to removeImg and onViewMedia are indexes into this list, and the whole list
     * instance is handed to the gallery and to the upload utility.
     */
    private List<EvaluationMediaBean> mMediaList = new ArrayList<>(); // 上传的媒体文件(图库也使用此列表)
    /**
     * Order start and end are held in seconds, as read from the Intent extras; each is 0 when its
     * extra is absent.
     */
    private int mStartTime;
    private int mEndTime;

    public ComplaintPresenter(ComplaintContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;

        mOrderId = intent.getStringExtra("orderId");
        String avatarUrl = intent.getStringExtra("avatar");
        String profession = intent.getStringExtra("orderProfession");
        String workerName = intent.getStringExtra("workerName");
        mStartTime = intent.getIntExtra("orderStartDay", 0);
        // The extras are in seconds and are multiplied by 1000L before they reach the view; the
        // long literal keeps the product from overflowing an int, e.g. 86400 becomes 86400000 ms.
        mEndTime = intent.getIntExtra("orderEndDay", 0);

        // 刷新订单信息
        mView.updateInfo(avatarUrl, workerName, profession, mStartTime * 1000L, mEndTime * 1000L);
    }

    /**
     * 处理图片选择结果
     *
     * @param selectList
     */
    @Override
    public void onSelectImageOk(List<LocalMedia> selectList) {
        for (LocalMedia media : selectList) {
            String originPath = media.getPath();
            // Each image gets a fresh cache path with ".jpg" appended; the compressed copy is
            // written there and the original file is left as it is.
            String uploadPath = getTempFileName() + ".jpg";
            processImage(originPath, uploadPath);
        }
    }

    /**
     * 提交
     *
     * @param selectTime
     * @param desc
     */
    @Override
    public void onSubmit(List<Long> selectTime, String desc) {
        // selectTime must hold at least two entries, the start at index 0 and the end at index 1,
        // both in milliseconds; only emptiness is checked here.
        if (Tools.listIsEmpty(selectTime)) {
            mView.showTips("请选择缺勤日期");
            return;
        } else if (TextUtils.isEmpty(desc)) {
            mView.showTips("请填写缺勤说明");
            return;
        }

        String userId = MyApplication.getInstance().getUserId_2();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", mOrderId);
        // Milliseconds are divided by 1000 to give the seconds the server receives, e.g. 86400000
        // becomes "86400".
        params.put("startTime", "" + selectTime.get(0) / 1000);
        params.put("endTime", "" + selectTime.get(1) / 1000);
        params.put("comment", desc);
        if (Tools.listIsEmpty(mMediaList)) { // 不添加图片或视频
            submitRequest(params);
        } else { // 上传了图片或视频
            // mEexecutorService is non-null here, because a non-empty mMediaList means
            // processImage has run at least once.
            mView.showProgressDialog();
            // 等待已提交的图片压缩任务完成后再上传
            mEexecutorService.execute(() -> mRxAppCompatActivity.runOnUiThread(() ->
            ObsUtils.getInstance().upload(mMediaList, "order/complaint/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String finalUrl, String objectKey) {
                    // The upload callback adds the image URL to the same params map built above
                    // and then submits it.
                    params.put("imgsUrl", finalUrl);
                    submitRequest(params);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // On upload failure the dialog is dismissed and the error is shown; the
                    // complaint is not submitted.
                    mView.dismissProgressDialog();
                    mView.showToast(errorMessage);
                }
            })));
        }
    }

    /**
     * Posts the complaint. Responses whose code fails ServiceErrorHandler.handlerCode are filtered
     * out; a passing response shows a toast and closes the screen.
     */
    private void submitRequest(Map<String, String> params) {
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .addComplaint(params)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        mView.showToast("提交成功");
                        mView.back();
                    }
                });
    }

    /**
     * 选择图片
     */
    @Override
    public void selectImage() {
        // 最多选择 5 张图片
        mView.startSelectImage(5 - mMediaList.size());
    }

    /**
     * 查看图片或视频
     *
     * @param position
     */
    @Override
    public void onViewMedia(int position) {
        mView.startGallery(mMediaList, position);
    }

    /**
     * 图片入库
     *
     * @param originPath 原始图片路径
     * @param uploadPath 压缩后的图片路径
     */
    private void processImage(String originPath, String uploadPath) {
        // 先刷新 UI, 图片压缩在线程池中异步处理
        if (mEexecutorService == null) {
            // Created only on first use, so a complaint with no images never starts a thread.
            mEexecutorService = Executors.newSingleThreadExecutor();
        }
        mEexecutorService.execute(() -> ImageUtil.saveScaleBitmap(originPath, uploadPath));

        // The bean is added before compression completes, so the view shows the image at once even
        // though the file at uploadPath may not exist yet.
        EvaluationMediaBean mediaBean = new EvaluationMediaBean(1001, 2001, 3001, uploadPath, originPath);
        mMediaList.add(mediaBean);
        mView.addMedia(mediaBean);
        // At five entries the add control is hidden. Together with the remaining count that
        // selectImage passes to the picker, this caps the list at five.
        if (mMediaList.size() >= 5) {
            mView.hideSelectMedia();
        }
    }

    /**
     * 删除图片或视频
     *
     * @param position
     */
    @Override
    public void removeImg(int position) {
        // 删除压缩后的文件
        EvaluationMediaBean mediaBean = mMediaList.get(position);
        // Only media of type 2001 have the file at their uploadPath deleted; the bean is removed
        // from the list in every case.
        if (mediaBean.getMediaType() == 2001) { // 图片
            new File(mediaBean.getUploadPath()).delete();
        }
        mMediaList.remove(position);
    }

    // 返回临时图片的名称
    private String getTempFileName() {
        // Builds a unique base name in the app's external cache: "evaluation", then the current
        // millis, "_" and a random UUID, with no extension.
        String filePath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "evaluation"
                + Calendar.getInstance().getTimeInMillis() + "_" + UUID.randomUUID().toString();
        return filePath;
    }
}
