/*
 * Drives a course detail screen: it shows the cover passed in the Intent, then requests the course
 * info and the chapter index in parallel and gives both to the view once both have arrived. The
 * loaded info bean and the current chapter are shared state that later calls read and change.
 * Buying or joining sets the study flag, which gates play-time reporting, and a recorded study
 * time in turn lets evaluation open. A bus event switches the current chapter, and sharing fetches
 * a link for the clipboard or WeChat. Methods after the constructor dereference mCourseInfoBean,
 * so they rely on the initial load having completed.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.contract.CourseDetailContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderBean;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    private CourseDetailContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private EducationApi mApi;

    private String mCourseId;
    private String mCourseCover;
    /**
     * Filled by the zip combiner below; read and changed by the buy, play-time, evaluation and
     * share methods.
     */
    private CourseInfoBean.DataBean mCourseInfoBean;
    private CourseIndexBean mCourseIndexBean;
    /**
     * Chapter whose number play time is reported against; it starts as the first index entry and
     * changes on bus event 1021.
     */
    private CourseIndexBean.DataBean mCurIndexBean;

    public CourseDetailPresenter(CourseDetailContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        this.mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        mCourseId = intent.getStringExtra("courseId");
        mCourseCover = intent.getStringExtra("courseCover");
        mView.showCover(mCourseCover);
        // zip pairs one item from each request, so the view is updated only after both succeed; if
        // either response is dropped by the handlerCode filter, no pair forms and updateInfo is
        // never called.
        Observable
                .zip(mApi.getCourseInfo(MyApplication.getInstance().getUserId_2(), mCourseId)
                        .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                        .filter(ServiceErrorHandler::handlerCode),
                        mApi.getCourseIndex(MyApplication.getInstance().getUserId_2(), mCourseId)
                                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                                .filter(ServiceErrorHandler::handlerCode), (bean, mCourseIndexBean) -> {
                            mCourseInfoBean = bean.getData();
                            // The lambda parameter shadows the field, so this. is needed to store
                            // the index bean; the empty string is only a placeholder item for the
                            // subscriber.
                            this.mCourseIndexBean = mCourseIndexBean;
                            return "";
                        })
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    protected void onNextX(String data) {
                        // Defaults the current chapter to the first entry; with an empty index
                        // list mCurIndexBean stays null.
                        if (!Tools.listIsEmpty(mCourseIndexBean.getData())) {
                            mCurIndexBean = mCourseIndexBean.getData().get(0);
                        }
                        mView.updateInfo(mCourseInfoBean, mCourseIndexBean);
                    }
                });

        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class)
                .subscribe(msg -> {
                    if (msg.getMsgType() == 1021) {
                        // The message text is a chapter position, e.g. "2" selects the third
                        // entry; non-numeric text makes Integer.valueOf throw, and an out-of-range
                        // value makes get throw.
                        CourseIndexBean.DataBean indexBean = mCourseIndexBean.getData().get(Integer.valueOf(msg.getMsg()));
                        mView.playIndex(indexBean);//先按正在播放的章节上报学习时长，再切换章节
                        // Assigned only after playIndex, so anything reported during playIndex
                        // still uses the previous chapter's number.
                        mCurIndexBean = indexBean;
                    }
                });
    }

    /**
     * Picks the collect or remove endpoint from isCollect; on success it broadcasts event 1023,
     * shows the matching toast and lets the view flip its collect state.
     */
    @Override
    public void onCollect(boolean isCollect) {
        (isCollect ?
                mApi.collectCourse(MyApplication.getInstance().getUserId_2(), mCourseId) :
                mApi.removeCollectCourse(MyApplication.getInstance().getUserId_2(), mCourseId))
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        RxBus.get().post(new EventMsg(1023, ""));
                        mView.showToast(isCollect ? "收藏成功" : "取消收藏成功");
                        mView.changeCollect();
                    }
                });
    }

    /**
     * A positive sale price creates an order and passes it to the view for payment; a price of
     * zero or less adds the course directly.
     */
    @Override
    public void onBuy() {
        if (mCourseInfoBean.getSalePrice() > 0) {
            mApi.createOrder(MyApplication.getInstance().getUserId_2(), mCourseId)
                    .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<CourseOrderBean>(mView) {
                        @Override
                        protected void onNextX(CourseOrderBean data) {
                            // Attaches the already loaded info so the order screen has the course
                            // details without another request.
                            data.getData().setCourseInfo(mCourseInfoBean);
                            mView.startOrder(data.getData());
                        }
                    });
        } else {
            mApi.addCourse(MyApplication.getInstance().getUserId_2(), mCourseId)
                    .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<BaseResponse>(mView) {
                        @Override
                        protected void onNextX(BaseResponse data) {
                            mView.showToast("加入学习成功，可以开始学习课程了");
                            RxBus.get().post(new EventMsg(1025, ""));
                            // Marks the course as studied locally, so updatePlayTime starts
                            // reporting without reloading the info.
                            mCourseInfoBean.setIsStudy(1);
                            mView.buyComplete();
                        }
                    });
        }
    }

    /**
     * Reports watched time only when the study flag is 1 and curTime is nonzero; a call before
     * buying, or with a zero reading, sends nothing.
     */
    @Override
    public void updatePlayTime(long curTime, int totalTime) {
        if (!(mCourseInfoBean.getIsStudy() == 1 && curTime != 0)) {
            return;
        }
        // Integer division by 1000, e.g. curTime 125400 gives 125.
        int countMin = (int) (curTime / 1000);
        // The chapter number comes from mCurIndexBean, the chapter that is current when the report
        // is made.
        mApi.updatePlayTime(MyApplication.getInstance().getUserId_2(), mCourseId, "" + mCurIndexBean.getChapterNo(), totalTime, countMin)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        // Records the first reported amount so that onEvaluation's studyTime check
                        // passes without refetching; later reports leave it unchanged.
                        if (mCourseInfoBean.getStudyTime() == 0) {
                            mCourseInfoBean.setStudyTime(countMin);
                        }
                        // Called only after a successful report, so a failed report leaves the
                        // view's count untouched.
                        mView.resetCountTime();
                    }
                });
    }

    /**
     * Evaluation is refused once the user has commented; otherwise it opens when comments are
     * enabled, some study time is recorded, or the current position is positive.
     */
    @Override
    public void onEvaluation(long curTime) {
        if (mCourseInfoBean.getIsCommented() == 0) {
            if (mCourseInfoBean.getEnableComment() == 1 || mCourseInfoBean.getStudyTime() != 0 || curTime > 0) {
                mView.startEvaluation();
            } else {
                mView.showToast("请至少学习1个课时再来评价");
            }
        } else {
            mView.showToast("该课程您已经发表过评价");
        }
    }

    /**
     * Called back by the view; it sets the same study flag that the free-course path sets in
     * onBuy.
     */
    @Override
    public void buyComplete() {
        mCourseInfoBean.setIsStudy(1);
    }

    /**
     * Makes later onEvaluation calls show the already-evaluated toast.
     */
    @Override
    public void commentComplete() {
        mCourseInfoBean.setIsCommented(1);
    }

    /**
     * Fetches the share link on each call, then uses type to choose: 2 copies the link, 0 sends it
     * to a WeChat chat, and any other value sends it to the WeChat timeline.
     */
    @Override
    public void shareType(int type) {
        mApi.getShareUrl(MyApplication.getInstance().getUserId_2(), mCourseId)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(mView) {
                    @Override
                    protected void onNextX(TextBean data) {
                        if (type == 2) {
                            ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(data.getData());
                            mView.showToast("复制成功");
                        } else {
                            IWXAPI mWXapi;
                            // The WeChat client is created and registered on every share; when
                            // WeChat is not installed, the view shows a tip and nothing is sent.
                            mWXapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
                            mWXapi.registerApp("YOUR_WECHAT_APP_ID");
                            if (!mWXapi.isWXAppInstalled()) {
                                mView.showTips("本机没有安装微信哦！");
                                return;
                            }
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = data.getData();
                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            // Title and description come from the loaded course info; the
                            // thumbnail is the app launcher icon.
                            msg.title = mCourseInfoBean.getCourseName();
                            msg.description = mCourseInfoBean.getIntroduction();
                            Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.ic_launcher);
                            msg.thumbData = ImageUtil.bmpToByteArray(bitmap, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds keeps each share's transaction tag
                            // distinct.
                            req.transaction = "webpage" + System.currentTimeMillis();
                            req.message = msg;
                            req.scene = (type == 0 ?
                                    SendMessageToWX.Req.WXSceneSession :
                                    SendMessageToWX.Req.WXSceneTimeline);
                            mWXapi.sendReq(req);
                        }
                    }
                });
    }
}
