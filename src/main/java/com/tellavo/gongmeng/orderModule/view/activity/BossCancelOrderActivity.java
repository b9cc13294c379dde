/*
 * Lets the hirer cancel an order. initData reads the order and cancel-info beans from the
 * launching intent and shows the fee rules and the price split. It also opens a dialog with the
 * remaining cancellations and wires the reason dialog and the photo grid. Choosing the last reason
 * reveals a note field and a grid of up to five photos; each photo is queued for scaling on a
 * single-thread executor and added to both mMediaList and the adapter. Submitting runs
 * cancelOrder, which either posts the cancel at once or first uploads the photos through ObsUtils
 * and then calls cancel.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.CancellationReasonsDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 取消工单
 */
public class BossCancelOrderActivity extends BaseActivity {
    @BindView(R.id.reason_tv)
    TextView mReasonTv;
    @BindView(R.id.other_hint_tv)
    TextView mOtherHintTv;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.total_prices_tv)
    TextView mTotalPricesTv;
    @BindView(R.id.deduct_tv)
    TextView mDeductTv;
    @BindView(R.id.explanatory_tv)
    TextView mExplanatoryTv;
    @BindView(R.id.explanatory_tv2)
    TextView mExplanatoryTv2;
    @BindView(R.id.intro_et)
    EditText mIntroEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;
    @BindView(R.id.recycler_view)
    RecyclerView mMediaRecyclerView;
    @BindView(R.id.intro_layout)
    LinearLayout mIntroLayout;


    /**
     * Built in initData; its callback stores the chosen index and shows or hides the extra fields
     * that belong to the last reason.
     */
    CancellationReasonsDialog mCancellationReasonDialog;
    List<String> mReasonList = new ArrayList<>();
    CancelInfoBean.DataBean mCancelBean;
    OrderDetailBossBean.OrderArrayBean mOrderBean;
    /**
     * Index into mReasonList of the chosen reason; it stays -1 until one is picked, and
     * cancelOrder refuses to submit while it is -1.
     */
    int mSelectPosition = -1;
    /**
     * Created lazily by processImage. With a single thread, queued tasks run in submission order,
     * so the upload task queued by cancelOrder starts only after every earlier scaling job.
     */
    ExecutorService mEexecutorService;
    SelectedMediaAdapter mMediaAdapter;
    /**
     * Holds only the picked photos, in the same order as the adapter's leading items. The add tile
     * is never in it, so an adapter position below its size indexes it directly.
     */
    List<EvaluationMediaBean> mMediaList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_boss_cancel_order;
    }

    @Override
    protected void initData() {
        // Both extras must be present: mCancelBean is dereferenced immediately below and
        // mOrderBean at submit.
        Intent intent = getIntent();
        mOrderBean = (OrderDetailBossBean.OrderArrayBean) intent.getSerializableExtra("orderBean");
        mCancelBean = (CancelInfoBean.DataBean) intent.getSerializableExtra("cancelInfoBean");

        // The "0.#" pattern keeps at most one decimal, so a proportion of 20.0 shows as 20 and
        // 12.5 stays 12.5.
        mExplanatoryTv.setText("1.开工日期接近取消日期大于或等于3天：扣除工单金额的" +
                new DecimalFormat("0.#").format(mCancelBean.getUserFeeProportionGreaterThanAndEqDays()) + "%;");

        mExplanatoryTv2.setText("2.开工日期接近取消日期小于3天：扣除工单金额的" +
                new DecimalFormat("0.#").format(mCancelBean.getUserFeeProportionLessThanDays()) + "%，并且补偿5%至工人账户;");

        mTotalPricesTv.setText(Tools.formatMoney2(Float.valueOf(mCancelBean.getOriginPrice()),14,10));
        mDeductTv.setText(Tools.formatMoney2(Float.valueOf(mCancelBean.getFeePrice()),14,10));
        mRefundTv.setText(Tools.formatMoney2(Float.valueOf(mCancelBean.getRefundPrice()),16,10));

        // Shows the remaining daily and monthly cancel counts each time the screen opens.
        TipsDialog tipsDialog = new TipsDialog(mContext, "提示", MessageFormat.format("您今日有{0}次取消机会，本月还有{1}次取消机会。", mCancelBean.getRemainCancelTimesByDay(), mCancelBean.getRemainCancelTimesByMonth()), "我知道了");
        tipsDialog.show();

        // Order matters: cancelOrder sends index + 3 as the reason code, and the last entry is
        // treated as the no-fault "other" reason throughout.
        mReasonList.addAll(Arrays.asList("暂时不需要用工", "工人要求加价或现金交易", "工人态度恶劣", "其他"));

        mCancellationReasonDialog = new CancellationReasonsDialog(mContext, mReasonList, selectPosition -> {
            mSelectPosition = selectPosition;
            mReasonTv.setHint("");
            mReasonTv.setText(mReasonList.get(selectPosition));
            // Only the last reason shows the no-fault hint, the note layout and the photo grid.
            // Picking another reason hides them, but photos already picked stay in mMediaList.
            mOtherHintTv.setText(mSelectPosition == mReasonList.size() - 1 ? "（不可抗力因素，申请无责取消）" : "");
            mIntroLayout.setVisibility(mSelectPosition == mReasonList.size() - 1 ? View.VISIBLE : View.GONE);
            mMediaRecyclerView.setVisibility(mSelectPosition == mReasonList.size() - 1 ? View.VISIBLE : View.GONE);
        });

        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the note's current character count.
                mTextCountTv.setText(s.length() + "");
            }
        });

        // Starts empty, so its only item is the add tile appended next; 5 is the same limit the
        // picker and processImage use.
        List<EvaluationMediaBean> emptyModel = new ArrayList<>();
        mMediaAdapter = new SelectedMediaAdapter(emptyModel);
        mMediaAdapter.setMaxImage(5);

        addSelectMediaView();

        mMediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image_root_layout:
                    // Opens the picker for images only, with the camera allowed and GIFs excluded,
                    // limited to the free slots: with 2 photos already chosen, at most 3 more.
                    // Results return to onActivityResult under 1003.
                    PictureSelector.create((BaseActivity) mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(5 - mMediaList.size())
                            .isCamera(true)
                            .glideOverride(240, 240)
                            .isGif(false)
                            .forResult(1003);
                    break;
                case R.id.delete_iv:
                    // Positions line up with mMediaList because new photos are always inserted
                    // before the add tile.
                    EvaluationMediaBean selectedMediaBean = mMediaList.get(position);
                    // For media type 2001, the file at the entry's upload path is deleted before
                    // the entry is dropped.
                    if (selectedMediaBean.getMediaType() == 2001) {
                        File file = new File(selectedMediaBean.getUploadPath());
                        file.delete();
                    }
                    // Both lists are trimmed at the same position so they stay aligned.
                    mMediaList.remove(position);

                    mMediaAdapter.remove(position);
                    // the add button was removed when the list was full; put it back
                    if (mMediaAdapter.getItem(mMediaAdapter.getItemCount() - 1).getItemType() == 1001) {
                        addSelectMediaView();
                    }
                    break;
                case R.id.media_iv:
                    // Hands the whole photo list and the tapped index to GalleryActivity, which
                    // starts at the tapped photo.
                    Intent intent2 = new Intent(mContext, GalleryActivity.class);
                    intent2.putExtra("mediaPathList", (Serializable) mMediaList);
                    intent2.putExtra("showPosition", position);
                    mContext.startActivity(intent2);
                    break;
            }
        });

        // Five columns, so a full set of five photos fills one row.
        mMediaRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mMediaRecyclerView.setAdapter(mMediaAdapter);
    }

    /**
     * Back closes the screen without a result, the reason row opens the reason dialog, and submit
     * runs cancelOrder.
     */
    @OnClick({R.id.select_reason_layout, R.id.submit_btn, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_reason_layout:
                mCancellationReasonDialog.show();
                break;
            case R.id.submit_btn:
                cancelOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for request 1003 are handled; leaving the picker without
        // choosing changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    // The dialog is created in initData, so this check skips any result that
                    // arrives before setup.
                    if (mCancellationReasonDialog != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        for (LocalMedia media : selectList) {
                            // Each photo gets its own cache file name; the UUID keeps names
                            // distinct even when several are made in the same millisecond.
                            String fileName = getTempFileName() + ".jpg";
                            processImage(media.getPath(), fileName);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 取消
     */
    private void cancelOrder() {
        // Nothing is sent until a reason has been chosen.
        if (mSelectPosition == -1) {
            showToast("请选择一个取消原因");
            return;
        }


        showProgressDialog();

        // userId, orderId and cancelReasonType are always sent; otherCancelReason and filesUrl are
        // sent only for the last reason.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("orderId", mOrderBean.getOrderId());
        // Integer addition happens before string concatenation, so index 0 sends "3" and index 3
        // (the last reason) sends "6".
        map.put("cancelReasonType", mSelectPosition + 3 + "");
        // A blank or whitespace-only note is not sent.
        if (mSelectPosition == mReasonList.size() - 1 && !TextUtils.isEmpty(mIntroEt.getText().toString().trim())) {
            map.put("otherCancelReason", mIntroEt.getText().toString().trim());
        }

        // Any reason but the last, or the last reason with no photos, skips the upload. Photos
        // left over from an earlier switch to the last reason are not sent with other reasons.
        if (mSelectPosition != mReasonList.size() - 1 || Tools.listIsEmpty(mMediaList)) {
            cancel(map);
            return;
        }

        // mEexecutorService exists here because a non-empty mMediaList means processImage has run.
        // The queued task only posts the upload to the UI thread, and it does so after the earlier
        // scaling tasks have finished.
        showProgressDialog();
        // 等待已提交的图片压缩任务完成后再上传
        mEexecutorService.execute(() -> runOnUiThread(() ->
        ObsUtils.getInstance().upload(mMediaList, "order/cancel/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
            @Override
            public void onUploadDone(String path, String key) {
                // Adds the uploaded location reported by ObsUtils, then submits the same map.
                map.put("filesUrl", path);
                cancel(map);
            }

            @Override
            public void onError(String norm, String error) {
                // On upload failure no cancel request is sent, and the progress dialog is closed
                // so the user can submit again.
                dismissProgressDialog();
                showToast(error);
            }
        })));
    }

    private void cancel(Map<String, String> map) {
        // Posts the map to the cancel endpoint; responses that fail
        // ServiceErrorHandler.handlerCode are filtered out before onNextX.
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .cancelOrder(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseBean) {
                        // A cancel with the last reason goes to review, so the message says so;
                        // other reasons report a direct cancel.
                        showToast(mSelectPosition == mReasonList.size()-1?"提交成功，请等待审核":"取消工单成功");
                        // RESULT_OK tells the caller that the order changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void addSelectMediaView() {
        // 1002 is the item type of the add tile that opens the picker.
        mMediaAdapter.addData(new EvaluationMediaBean(1002));
    }

    private void processImage(String srcPath, String gallaryPath) {
        // Creates the target path before the background write.
        Tools.createPath(gallaryPath);
        if (mEexecutorService == null) {
            mEexecutorService = Executors.newSingleThreadExecutor();
        }

        // Scaling runs off the UI thread, and the bean is added right away, before the scaled file
        // exists.
        mEexecutorService.execute(() -> ImageUtil.saveScaleBitmap(srcPath, gallaryPath));

        EvaluationMediaBean bean = new EvaluationMediaBean(1001, 2001, 3001, gallaryPath, srcPath);
        mMediaList.add(bean);
        // Inserted just before the last item, which is the add tile while fewer than five photos
        // exist.
        mMediaAdapter.addData(mMediaAdapter.getItemCount() - 1, bean);

        // At five photos the trailing add tile is dropped; the delete handler puts it back.
        if (mMediaList.size() >= 5) {
            mMediaAdapter.remove(mMediaAdapter.getItemCount() - 1);
        }
    }

    private String getTempFileName() {
        // Builds the external cache dir, then "evaluation", the current time in milliseconds, "_"
        // and a random UUID; onActivityResult appends ".jpg".
        return MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator +
                "evaluation" + Calendar.getInstance().getTimeInMillis() + "_" + UUID.randomUUID().toString();
    }
}
