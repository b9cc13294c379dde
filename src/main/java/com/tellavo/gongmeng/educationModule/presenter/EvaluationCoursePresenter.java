/*
 * Runs the course-evaluation screen: it reads the course from the launching intent, collects up to
 * four compressed images, and submits the score, text and optional picture links to the server.
 * Images are compressed on one background thread and queued in mMediaList with the newest first.
 * On submit, the upload is queued on that same thread, so it starts only after every compression
 * queued before it. The uploaded URL is then added to the request parameters before the evaluation
 * call is sent.
 */
package com.tellavo.gongmeng.educationModule.presenter;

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
import com.tellavo.gongmeng.educationModule.contract.EvaluationCourseContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps each picked image's target file in mMediaList, and the view mirrors that list through
 * addMedia and removeImg.
 */
public class EvaluationCoursePresenter implements EvaluationCourseContract.Presenter {

    private EvaluationCourseContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    private List<EvaluationMediaBean> mMediaList = new ArrayList<>();
    private int mMaxSelectImage = 4;

    private ExecutorService mEexecutorService;

    private String mCourseId;

    /**
     * Grows by one for every temp name, so files created in the same millisecond still get
     * distinct names.
     */
    private int mTempFileIndex;

    public EvaluationCoursePresenter(EvaluationCourseContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        // The intent must carry a CourseInfoBean.DataBean under "courseInfo"; only its course id
        // is kept for submission.
        CourseInfoBean.DataBean dataBean = (CourseInfoBean.DataBean) intent.getSerializableExtra("courseInfo");
        mCourseId = dataBean.getCourseId();
        mView.updateView(dataBean);
    }

    @Override
    public void onSelectImageOk(List<LocalMedia> selList) {
        // 图片选择结果回调
        for (LocalMedia media : selList) {
            // Each picked image gets its own cache path, for example
            // "<cache>/evaluation<millis>_0.jpg" and then "_1.jpg" for the next.
            processImage(media.getPath(), getTempFileName() + ".jpg");
        }
    }

    @Override
    public void selectImage() {
        // Asks the picker only for the remaining slots, for example 4 - 1 = 3 when one image is
        // already queued.
        mView.startSelectImage(mMaxSelectImage - mMediaList.size());
    }

    @Override
    public void onViewMedia(int position) {
        mView.startGallery(mMediaList, position);
    }

    private void processImage(String path, String fileName) {
        Tools.createPath(fileName);
        // 压缩图片
        if (mEexecutorService == null) {
            // Created lazily and single-threaded, so compressions run one at a time in order, and
            // a task queued later waits for them.
            mEexecutorService = Executors.newSingleThreadExecutor();
        }
        mEexecutorService.execute(() -> ImageUtil.saveScaleBitmap(path, fileName));
        // 添加到列表中
        EvaluationMediaBean mediaBean = new EvaluationMediaBean(1001, 2001, 3001, fileName, path);
        // The bean is listed at once, before compression finishes, and index 0 puts the newest
        // entry first.
        mMediaList.add(0, mediaBean);
        int imgCount = 0;
        for (EvaluationMediaBean bean : mMediaList) {
            // Counts only entries of type 2001, the type this presenter gives its images.
            if (bean.getMediaType() == 2001) {
                imgCount++;
            }
        }
        mView.addMedia(mediaBean);
        // Hides the picker once the fourth image is added.
        if (imgCount >= mMaxSelectImage) {
            mView.hideSelectImage();
        }
    }

    @Override
    public void removeImg(int index) {
        EvaluationMediaBean mediaBean = mMediaList.get(index);
        if (mediaBean.getMediaType() == 2001) {
            // 操作删除的是图片,就删除本地文件
            new File(mediaBean.getUploadPath()).delete();
        }
        // The index is expected to match the view's position, because both lists insert new items
        // at the front.
        mMediaList.remove(index);
    }

    private String getTempFileName() {
        return MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()
                + File.separator + "evaluation" + Calendar.getInstance().getTimeInMillis() + "_" + (mTempFileIndex++);
    }

    @Override
    public void onSubmit(float score, String content) {
        // 进行评价
        if (TextUtils.isEmpty(content)) {
            mView.showTips("请输入评价！");
            return;
        }

        // 上传参数
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("courseId", mCourseId);
        // The rating is truncated to an integer, so 4.5 is sent as "4".
        params.put("score", "" + (int) score);
        params.put("content", content);
        // With no media there is nothing to compress or upload, so the text is submitted directly.
        if (Tools.listIsEmpty(mMediaList)) {
            // 没有图片, 就直接发送
            evaluation(params);
        } else {
            // 有图片,上传图片后再提交
            mView.showProgressDialog();
            // 等待图片压缩完成后再上传
            mEexecutorService.execute(() -> mRxAppCompatActivity.runOnUiThread(() ->
            ObsUtils.getInstance().upload(mMediaList, "course/evaluate/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String url, String extra) {
                    // The single URL string from the uploader becomes picturesUrl on the same
                    // parameter map before submitting.
                    params.put("picturesUrl", url);
                    evaluation(params);
                }

                @Override
                public void onError(String errCode, String message) {
                    mView.dismissProgressDialog();
                    mView.showToast(message);
                }
            })));
        }
    }

    private void evaluation(Map<String, String> params) {
        RetrofitHelper.getClient().create(EducationApi.class).evaluationCourse(params)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        mView.showToast("评价完成");
                        mView.back();
                    }
                });
    }

}
