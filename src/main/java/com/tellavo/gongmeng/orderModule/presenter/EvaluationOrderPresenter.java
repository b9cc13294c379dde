/*
 * Collects a rating, text, up to four images and a video for an order evaluation, then submits it.
 * Selected images are scaled into cache files on a lazily created single-thread executor. Their
 * entries are prepended to mMediaList and shown at once; videos are prepended as they are. On
 * submit, a task queued on that same executor posts the upload to the UI thread, so it starts
 * after earlier scaling jobs, and the returned URLs join the request parameters. init must run
 * before onSubmit, because the evaluation target supplies the order id and decides which of the
 * two endpoints is used.
 */
package com.tellavo.gongmeng.orderModule.presenter;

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
import com.tellavo.gongmeng.orderModule.contract.EvaluationOrderContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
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

import io.reactivex.Observable;

public class EvaluationOrderPresenter implements EvaluationOrderContract.Presenter
{
    private EvaluationOrderContract.View mView;
    private EvaluationTargetBean         mEvaluationTargetBean;
    /**
     * The newest entry is at index 0, and the positions passed to onViewMedia and removeImg index
     * this list directly.
     */
    private List<EvaluationMediaBean>mMediaList = new ArrayList<>();
    private int mMaxSelectImage = 4;
    /**
     * Created on first use by processImage or onSubmit; because it has a single thread, it runs
     * scaling jobs and the upload trigger in the order they were submitted.
     */
    private ExecutorService mEexecutorService;
    private RxAppCompatActivity mRxAppCompatActivity;

    public EvaluationOrderPresenter(EvaluationOrderContract.View view, RxAppCompatActivity rxAppCompatActivity)
    {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;

    }
    
    @Override
    public void init(Intent intent)
    {
        mEvaluationTargetBean = (EvaluationTargetBean)intent.getSerializableExtra("evaluationTargetInfo");
        mView.updateView(mEvaluationTargetBean);
    }

    @Override
    public void onSelectImageOk(List<LocalMedia> selectList)
    {
        for (LocalMedia localMedia:selectList)
        {
            String path = localMedia.getPath();

            // Each image gets a unique cache path from getTempFileName plus a .jpg suffix, so the
            // scaled copy never overwrites the picked file.
            String destPath = getTempFileName()+".jpg";
            processImage(path, destPath);
        }
    }

    @Override
    public void onSelectVideo(List<LocalMedia> selectList)
    {
        // Hidden before adding because selectVideo asks the picker for a single video.
        mView.hideSelectVideo();

        for (LocalMedia localMedia:selectList)
        {
            String path = localMedia.getPath();
            EvaluationMediaBean evaluationMedia = new EvaluationMediaBean(
                    1001,
                    2002,
                    3001,
                    path,
                    path);
            mMediaList.add(0, evaluationMedia);
            mView.addMedia(evaluationMedia);
        }
    }
    
    @Override
    public void selectImage()
    {
        // Counts entries with the image type code that processImage assigns, so the picker is
        // offered only the remaining slots; with 3 images present it gets 4 - 3 = 1.
        int count = 0;
        for(EvaluationMediaBean bean:mMediaList)
        {
            if(bean.getMediaType() == 2001)
            {
                count++;
            }
        }
        
        mView.startSelectImage(mMaxSelectImage - count);
    }

    @Override
    public void selectVideo()
    {
        mView.startSelectVideo(1);
    }

    @Override
    public void onViewMedia(int pos)
    {
        mView.startGallery(mMediaList, pos);
    }
    
    

    private void processImage(String srcPath, String destPath)
    {
        Tools.createPath(destPath);
        
        if(mEexecutorService == null)
        {
            mEexecutorService = Executors.newSingleThreadExecutor();
        }

        // Scaling runs off the UI thread, and the entry below is added immediately without waiting
        // for it.
        mEexecutorService.execute(() ->
        {
            ImageUtil.saveScaleBitmap(srcPath, destPath);
        });
        
        //添加到列表中显示
        EvaluationMediaBean evaluationMedia = new EvaluationMediaBean(
                1001,
                2001,
                3001,
                destPath,
                srcPath);
        
        mMediaList.add(0, evaluationMedia);
    
        int count = 0;
        
        for(EvaluationMediaBean bean:mMediaList)
        {
            if(bean.getMediaType() == 2001)
            {
                count++;
            }
        }
        
        mView.addMedia(evaluationMedia);
        
        // Once the image count reaches mMaxSelectImage (4), the add-image control is hidden.
        if(count >= mMaxSelectImage)
        {
            mView.hideSelectImage();
        }
    }

    @Override
    public void removeImg(int pos)
    {
        EvaluationMediaBean evaluationMediaBean = mMediaList.get(pos);

        // Only image entries have a file deleted, the one at their upload path; other entries are
        // just dropped from the list.
        if(evaluationMediaBean.getMediaType() == 2001)
        {
            String path = evaluationMediaBean.getUploadPath();

            new File(path).delete();
        }

        mMediaList.remove(pos);
    }

    @Override
    public void onSubmit(float rate, String contentText)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("orderId", mEvaluationTargetBean.getOrderId());
        // The float rating is truncated, so 4.5 is sent as "4".
        params.put("point", (int)rate + "");

        if(!TextUtils.isEmpty(contentText))
        {
            params.put("comment", contentText);
        }

        // With no media the request goes out directly, without the progress dialog that the upload
        // path shows.
        if(Tools.listIsEmpty(mMediaList))
        {
            evaluation(params);
        }
        else
        {
            mView.showProgressDialog();
            // The upload is queued on the same single-thread executor as processImage, so it runs
            // only after all pending scaling jobs; it is then posted to the UI thread to call
            // ObsUtils.
            if(mEexecutorService == null)
            {
                mEexecutorService = Executors.newSingleThreadExecutor();
            }
            // 等待已提交的图片压缩任务完成后再上传
            mEexecutorService.execute(() -> mRxAppCompatActivity.runOnUiThread(() ->
            ObsUtils.getInstance().upload(mMediaList, "order/evaluate/android/imgs/", "order/evaluate/android/videos/", new ObsUtils.OnUploadProcessListener()
            {
                @Override
                public void onUploadDone(String imgList, String videoList)
                {
                    // The shared params map is completed here with the uploaded URL strings before
                    // the request is sent; videosUrl is added only when it is non-empty.
                    params.put("imgsUrl", imgList);

                    if(!TextUtils.isEmpty(videoList))
                    {
                        params.put("videosUrl", videoList);
                    }

                    evaluation(params);
                }

                @Override
                public void onError(String errorCode, String msg)
                {
                    // On upload failure nothing is submitted; the dialog closes and the error
                    // message is shown.
                    mView.dismissProgressDialog();
                    mView.showToast(msg);
                }
            })));
        }
    }

    private void evaluation(Map<String, String> params)
    {
        Observable<BaseResponse> mObservable;

        if(mEvaluationTargetBean.getType() == 1001)
        {
            //老板评价
            mObservable = RetrofitHelper.getClient().create(OrderCenterApi.class)
                    .bossEvaluation(params);
        }
        else
        {
            //零工评价
            mObservable = RetrofitHelper.getClient().create(OrderCenterApi.class)
                    .workerEvaluation(params);
        }

        // On success the view is sent back with the changed point value from the response.
        mObservable.compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView)
                {
                    @Override
                    protected void onNextX(BaseResponse entity)
                    {
                        mView.showToast("评价完成");

                        mView.back(entity.getChangePoint());
                    }
                });
    }
    
    private String getTempFileName()
    {
        // Millisecond time plus a random UUID keeps names unique even for images processed in the
        // same millisecond; the caller appends the extension.
        String fileName = "evaluation" + Calendar.getInstance().getTimeInMillis() + "_" + UUID.randomUUID().toString();
        
        File dir = MyApplication.getInstance().getExternalCacheDir();
        
        return dir.getAbsolutePath() + File.separator + fileName;
    }
}
