/*
 * Loads one of the user's skill certifications, chosen by the workerSkillId extra, and shows it;
 * the user can delete it or enlarge its certificate images. initData requests the record, runs
 * parse() on its data, stores the result in mProfessionBean, and showInfo fills the screen from
 * it. Tapping either image opens GalleryActivity with the media list. Delete asks for confirmation
 * before calling deleteProfession, which on success ends the activity with RESULT_OK. Both
 * requests send the same user id from MyApplication together with the stored skill id.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionInfoBean;

import java.io.Serializable;
import java.util.List;

public class MyProfessionInfoActivity extends BaseActivity {

    TextView mCategoryTv;
    TextView mProfessionTv;
    TextView mYearTv;
    TextView mLevelTv;
    TextView mDistrictTv;
    LinearLayout mSecondLevelLayout;
    TextView mSecondLevelTv;
    ImageView mStatusIv;
    TextView mStatusTv;
    LinearLayout mCertificateImgLayout;
    ImageView mCertificateImg1;
    ImageView mCertificateImg2;
    TextView mNoCertificateTv;
    TextView mIntroTv;

    String mSkillId;
    MyProfessionInfoBean.DataBean mProfessionBean;

    @Override
    protected void initData() {

        // Kept in a field because deleteProfession sends the same id later.
        mSkillId = getIntent().getStringExtra("workerSkillId");

        RetrofitHelper.getClient()
                .create(UserInfoApi.class)
                .getMyProfessionInfo(MyApplication.getInstance().getUserId_2(), mSkillId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MyProfessionInfoBean>(this) {
                    @Override
                    protected void onNextX(MyProfessionInfoBean myProfessionInfoBean) {

                        // parse() runs on the data before the bean is stored and read by showInfo.
                        myProfessionInfoBean.getData().parse();

                        mProfessionBean = myProfessionInfoBean.getData();

                        showInfo();
                    }
                });
    }

    private void showInfo() {

        mCategoryTv.setText(mProfessionBean.getProjectType());
        mProfessionTv.setText(mProfessionBean.getWorkType());
        mYearTv.setText(mProfessionBean.getWorkAge() + "年");
        mLevelTv.setText(mProfessionBean.getLevelStr());

        // An empty or null area becomes an empty string, so the text never ends in "null". For
        // example, province A, city B and area null give AB.
        mDistrictTv.setText(mProfessionBean.getProvince() + mProfessionBean.getCity() + (TextUtils.isEmpty(mProfessionBean.getArea()) ? "" : mProfessionBean.getArea()));
        // Only state 4 shows the second-level row and the first status image. Every other state
        // gets the second image and leaves the second-level row as the layout sets it.
        if (mProfessionBean.getState() == 4) {
            mSecondLevelLayout.setVisibility(View.VISIBLE);
            mSecondLevelTv.setText(mProfessionBean.getSecondLevelStr());
            mStatusIv.setImageResource(R.mipmap.bg_profession_status_1);
        } else mStatusIv.setImageResource(R.mipmap.bg_profession_status_2);
        mStatusTv.setText(mProfessionBean.getStateStr());

        // At most two certificate images are shown. One item shows only the first image, two or
        // more show the first two, and any further items are ignored. With no items, only the
        // no-certificate text appears.
        if (!Tools.listIsEmpty(mProfessionBean.getMediaList())) {
            mCertificateImgLayout.setVisibility(View.VISIBLE);
            if (mProfessionBean.getMediaList().size() >= 1) {
                mCertificateImg1.setVisibility(View.VISIBLE);
                // The URL is the app's prefix, then the item's show path, then a small-image style
                // query. The image is drawn with 8 dp rounded corners, and the transformed result
                // is what gets cached on disk.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getUrlPrefix() + mProfessionBean.getMediaList().get(0).getShowPath() + "?x-image-process=style/small_imgs")
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 8))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(mCertificateImg1);
            }

            if (mProfessionBean.getMediaList().size() >= 2) {
                mCertificateImg2.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getUrlPrefix() + mProfessionBean.getMediaList().get(1).getShowPath() + "?x-image-process=style/small_imgs")
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 8))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(mCertificateImg2);
            }
        } else mNoCertificateTv.setVisibility(View.VISIBLE);

        mIntroTv.setText(mProfessionBean.getDescription());

        // The bottom button layout appears for every state except 4, and in those states the
        // scroll view's bottom margin is also set to 0.
        findViewById(R.id.bottom_btn_layout).setVisibility(mProfessionBean.getState() != 4 ? View.VISIBLE : View.GONE);
        if (mProfessionBean.getState() != 4) {
            ScrollView scrollView = findViewById(R.id.scroll_view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.delete_tv:
                // deleteProfession is passed as the dialog's callback, so this click sends no
                // request by itself.
                new ConfirmDialog(mContext, "删除", "确定删除此工种认证？",
                        Gravity.CENTER,
                        () -> deleteProfession())
                        .show();
                break;
            case R.id.certificate_img1:
                // These image clicks read mProfessionBean, which is set only after the info
                // request has succeeded.
                startGallery(mProfessionBean.getMediaList(), 0);
                break;
            case R.id.certificate_img2:
                startGallery(mProfessionBean.getMediaList(), 1);
                break;
        }
    }

    private void deleteProfession() {

        RetrofitHelper.getClient()
                .create(UserInfoApi.class)
                .deleteProfession(MyApplication.getInstance().getUserId_2(), mSkillId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("删除成功");
                        // RESULT_OK tells the starting activity, if it asked for a result, that
                        // the certification was deleted. This screen then closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    public void startGallery(List<EvaluationMediaBean> pathList, int showPosition) {

        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The cast requires the runtime list to implement Serializable, or it throws
        // ClassCastException. showPosition is 0 or 1, depending on which image was tapped.
        intent.putExtra("mediaPathList", (Serializable) pathList);
        intent.putExtra("showPosition", showPosition);
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_profession;
    }
}
