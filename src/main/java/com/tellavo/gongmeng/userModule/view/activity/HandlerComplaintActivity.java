/*
 * Lets the user accept or reject a complaint, identified by the "complaintId" intent extra, with a
 * written reason and up to five picked images. The reason is optional on acceptance and required
 * on rejection. Picked images are recorded in mMediaList and mirrored in the adapter, whose last
 * entry is an add slot while fewer than five are held. Each image is also scaled into a cache file
 * on a background thread. Submitting shows a confirmation dialog, uploads any images through
 * ObsUtils, and adds the returned URL to the parameters. It then calls the accept or reject
 * endpoint, posts an RxBus event and closes with RESULT_OK.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HandlerComplaintActivity extends BaseActivity {
    CheckBox mAcceptCb;
    ImageView mAcceptSelectedIv;
    CheckBox mRejectCb;
    ImageView mRejectSelectedIv;
    EditText mIntroEt;
    TextView mTextCountTv;
    RecyclerView mRecyclerView;
    TextView mSubmitBtn;

    /**
     * Holds every entry of mMediaList in the same order, followed by the add slot from
     * addSelectMediaView unless five images are present.
     */
    SelectedMediaAdapter mMediaAdapter;
    /**
     * Images the user has picked, at most five; its indices match the adapter's, which lets the
     * delete handler remove the same position from both.
     */
    List<EvaluationMediaBean> mMediaList = new ArrayList<>();
    /**
     * Created lazily on the first picked image and reused for every later scaling task.
     */
    ExecutorService mEexecutorService;
    String mComplaintId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_handler_complaint;
    }

    @Override
    protected void initData() {

        // Sent unchanged as absentComplaintId on submission.
        mComplaintId = getIntent().getStringExtra("complaintId");
        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the raw length, spaces included, while submission trims the text.
                mTextCountTv.setText(editable.length() + "");
            }
        });

        // Starts empty; the add slot is appended right below, so the grid never has zero entries.
        mMediaAdapter = new SelectedMediaAdapter(new ArrayList<>());
        mMediaAdapter.setMaxImage(5);
        addSelectMediaView();
        mMediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image_root_layout:
                    // Clicking the add slot opens the picker for only the remaining room, e.g.
                    // with three images held it allows 5 - 3 = 2 more; results come back to
                    // onActivityResult under request code 1003.
                    PictureSelector.create((BaseActivity) mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(5 - mMediaList.size())
                            .isCamera(true)
                            .glideOverride(240, 240)
                            .isGif(false)
                            .forResult(1003);
                    break;
                case R.id.media_iv:
                    // Opens the gallery screen on the tapped image, passing the whole picked list.
                    Intent mediaIntent = new Intent(mContext, GalleryActivity.class);
                    mediaIntent.putExtra("mediaPathList", (Serializable) mMediaList);
                    mediaIntent.putExtra("showPosition", position);
                    mContext.startActivity(mediaIntent);
                    break;
                case R.id.delete_iv:
                    EvaluationMediaBean bean = mMediaList.get(position);
                    // Only entries of media type 2001 have their file at the upload path deleted
                    // along with the entry.
                    if (bean.getMediaType() == 2001) {
                        File imageFile = new File(bean.getUploadPath());
                        imageFile.delete();
                    }
                    // Removing from both collections at the same index keeps them aligned.
                    mMediaList.remove(position);
                    mMediaAdapter.remove(position);
                    // Last item is a media item, so the add button was removed at the limit: show it again
                    if (mMediaAdapter.getItem(mMediaAdapter.getItemCount() - 1).getItemType() == 1001) {
                        addSelectMediaView();
                    }
                    break;
            }
        });
        // Five columns, so five images, or four images plus the add slot, fit on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(mMediaAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.accept_layout:
                // Either choice enables submission and flips both check boxes and markers so
                // exactly one option shows as selected.
                mSubmitBtn.setEnabled(true);
                mAcceptCb.setChecked(true);
                mAcceptSelectedIv.setVisibility(View.VISIBLE);
                mRejectCb.setChecked(false);
                mRejectSelectedIv.setVisibility(View.GONE);
                mIntroEt.setHint("请填写原因");
                break;
            case R.id.reject_layout:
                mSubmitBtn.setEnabled(true);
                mAcceptCb.setChecked(false);
                mAcceptSelectedIv.setVisibility(View.GONE);
                mRejectCb.setChecked(true);
                mRejectSelectedIv.setVisibility(View.VISIBLE);
                // Rejection changes the hint to say the reason is required, which the submit check
                // enforces.
                mIntroEt.setHint("请填写原因（必填）");
                break;
            case R.id.submit_btn:
                // Rejection with an empty or whitespace-only reason stops here with a tip;
                // acceptance may go ahead with an empty reason.
                if (mRejectCb.isChecked() && TextUtils.isEmpty(mIntroEt.getText().toString().trim())) {
                    showTips("请填写原因");
                    return;
                }
                // The dialog text differs by outcome, and onSubmit runs only when the user
                // confirms; the choice and text are read again at confirm time.
                String tips = mAcceptCb.isChecked() ? "平台将按照缺勤天数退款至雇主" : "平台客服将介入处理";
                TipsDialog tipsDialog = new TipsDialog(mContext);
                tipsDialog.setOnConfirmListener(() -> onSubmit(mAcceptCb.isChecked(), mIntroEt.getText().toString().trim()));
                tipsDialog.show(tips);
                break;
        }
    }

    /**
     * Appends the add slot as the adapter's last entry; images are always inserted before it.
     */
    private void addSelectMediaView() {
        mMediaAdapter.addData(new EvaluationMediaBean(1002));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectMedias) {
                        // Each picked file gets its own cache target, named from the current time
                        // plus ".jpg".
                        processImage(media.getPath(), getTempFileName() + ".jpg");
                    }
                    break;
            }
        }
    }

    private void processImage(String path, String downloadPath) {
        if (mEexecutorService == null) {
            mEexecutorService = Executors.newSingleThreadExecutor();
        }
        // Scaling runs off the main thread, so the bean below is listed at once while the scaled
        // copy is written in the background.
        mEexecutorService.execute(() -> ImageUtil.saveScaleBitmap(path, downloadPath));
        // Carries both the cache path and the path the picker returned.
        EvaluationMediaBean bean = new EvaluationMediaBean(1001, 2001, 3001, downloadPath, path);
        mMediaList.add(bean);
        // Inserts just before the add slot, e.g. with two images the adapter holds three entries
        // and the new one goes to index 2.
        mMediaAdapter.addData(mMediaAdapter.getItemCount() - 1, bean);
        // Reaching five drops the add slot: with four images the insert makes six entries, and
        // index 5, the add slot, is removed.
        if (mMediaList.size() >= 5) {
            mMediaAdapter.remove(mMediaAdapter.getItemCount() - 1);
        }
    }

    private String getTempFileName() {
        // Builds an absolute path in the app's external cache directory with a millisecond
        // timestamp and a random suffix after "evaluation"; the caller adds the extension.
        return MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "evaluation" + Calendar.getInstance().getTimeInMillis() + "_" + UUID.randomUUID().toString();
    }

    public void onSubmit(boolean isAccept, String intro) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("absentComplaintId", mComplaintId);
        params.put("feedbackComment", intro);
        // Without images the request goes straight out; otherwise images are uploaded first and
        // their URL is added as imgsUrl.
        if (Tools.listIsEmpty(mMediaList)) {
            submitRequest(isAccept, params);
        } else {
            showProgressDialog();
            // The progress dialog opened here is closed by onError on failure; on success the flow
            // continues into submitRequest.
            // 等待已提交的图片压缩任务完成后再上传
            mEexecutorService.execute(() -> runOnUiThread(() ->
            ObsUtils.getInstance().upload(mMediaList, "order/complaint/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String imgsUrl, String other) {
                    params.put("imgsUrl", imgsUrl);
                    submitRequest(isAccept, params);
                }

                @Override
                public void onError(String code, String message) {
                    // On upload failure nothing is submitted; the user sees the message and can
                    // submit again.
                    dismissProgressDialog();
                    showToast(message);
                }
            })));
        }
    }

    /**
     * Picks the accept or reject endpoint and sends the same parameters to either; responses that
     * ServiceErrorHandler.handlerCode rejects are filtered out and never reach onNextX.
     */
    private void submitRequest(boolean isAccept, Map<String, String> params) {
        (isAccept ? RetrofitHelper.getClient().create(UserInfoApi.class).acceptComplaint(params)
                : RetrofitHelper.getClient().create(UserInfoApi.class).rejectComplaint(params))
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        // On success shows a toast, posts EventMsg 1016 on RxBus for its
                        // subscribers, and returns RESULT_OK to the caller before closing.
                        showToast("提交成功");
                        RxBus.get().post(new EventMsg(1016, ""));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
