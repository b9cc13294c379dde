/*
 * Lets a worker cancel an order. initData reads the order bean and the cancel-quota bean from the
 * launching intent, shows a notice of the remaining cancel allowance, and sets up a reason picker,
 * a character counter and an image grid capped at five. Choosing the last reason reveals the note
 * box and the grid, and images picked in the gallery are scaled into the cache on one background
 * thread. Submitting builds a request map, uploads the images first when the last reason is
 * chosen, then posts the cancel request and finishes with RESULT_OK on success.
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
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

public class WorkerCancelOrderActivity extends BaseActivity {

  @BindView(R.id.reason_tv)TextView mReasonTv;

  @BindView(R.id.other_hint_tv)TextView mOtherHintTv;

  @BindView(R.id.intro_et)EditText mIntroEt;

  @BindView(R.id.text_count_tv)TextView mTextCountTv;

  @BindView(R.id.intro_layout)LinearLayout mIntroLayout;

  @BindView(R.id.media_recycler_view)RecyclerView mMediaRecyclerView;

  List<String> mReasonList=new ArrayList<>();
  CancellationReasonsDialog mCancellationReasonDialog;
  /**
   * Index chosen in mReasonList. -1 means nothing is chosen yet and blocks submission. The last
   * index (2 for the three reasons) is the case that takes a note and images.
   */
  int mSelectPosition=-1;

  SelectedMediaAdapter mMediaAdapter;
  /**
   * Images picked so far, in the same order as the adapter's leading items. While fewer than five
   * images are present, the adapter also holds the select-media item at its end.
   */
  List<EvaluationMediaBean> mMediaList=new ArrayList<>();

  OrderDetailBean.OrderBean mOrderBean;
  CancelInfoBean.DataBean mCancelBean;
  String mOrderId;

  /**
   * Created lazily by processImage. processImage is also the only way mMediaList gains items, so
   * the executor is non-null whenever images exist.
   */
  ExecutorService mEexecutorService;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_worker_cancel_order;
  }

  @Override
  protected void initData() {
    Intent intent=getIntent();
    // Both extras are required. mCancelBean is dereferenced at once, so a launch without
    // cancelInfoBean fails here.
    mOrderBean=(OrderDetailBean.OrderBean)intent.getSerializableExtra("orderBean");
    mCancelBean=(CancelInfoBean.DataBean)intent.getSerializableExtra("cancelInfoBean");

    // Shows either the one-time free-cancel notice or the remaining daily and monthly counts,
    // which MessageFormat fills into {0} and {1}.
    if (mCancelBean.isWorkerFirstCancel()){
      new TipsDialog(mContext,"提示","您有一次无责取消机会，后续如需取消待开工的工单，每单需扣除20信用分。","我知道了")
          .show();
    }else {
      new TipsDialog(mContext,"提示",MessageFormat.format("您今日有{0}次取消机会，本月还有{1}次取消机会。",mCancelBean.getRemainCancelTimesByDay(),
          mCancelBean.getRemainCancelTimesByMonth()),"我知道了")
          .show();
    }

    mReasonList.addAll(Arrays.asList("计划有变","暂时无法接单","其他"));
    // Updates the label and, only for the last reason, shows the hint, the note box and the image
    // grid. Choosing another reason hides them again but keeps any text or images already entered.
    mCancellationReasonDialog=new CancellationReasonsDialog(mContext, mReasonList, selectPosition -> {
      mSelectPosition=selectPosition;
      mReasonTv.setHint("");
      mReasonTv.setText(mReasonList.get(selectPosition));
      mOtherHintTv.setText(mSelectPosition==mReasonList.size()-1?"（不可抗力因素，申请无责取消）":"");
      mIntroLayout.setVisibility(mSelectPosition==mReasonList.size()-1?View.VISIBLE:View.GONE);
      mMediaRecyclerView.setVisibility(mSelectPosition==mReasonList.size()-1?View.VISIBLE:View.GONE);
    });

    mIntroEt.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Shows the raw length with spaces included, while cancelOrder sends the trimmed text.
        mTextCountTv.setText(""+s.length());
      }
    });

    mMediaAdapter=new SelectedMediaAdapter(new ArrayList<>());
    mMediaAdapter.setMaxImage(5);
    // Starts with only the select-media item, which stays last while there is room for more
    // images.
    addSelectMediaView();
    mMediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()){
        case R.id.image_root_layout:
          // Lets the user pick only the free slots. With 2 images already chosen, maxSelectNum is
          // 5-2=3. The results return through onActivityResult with request code 1003.
          PictureSelector.create((BaseActivity)mContext)
              .openGallery(PictureMimeType.ofImage())
              .theme(R.style.picture_white_style)
              .maxSelectNum(5-mMediaList.size())
              .isCamera(true)
              .glideOverride(240,240)
              .isGif(false)
              .forResult(1003);
          break;
        case R.id.media_iv:
          Intent intent1=new Intent(mContext, GalleryActivity.class);
          // position indexes mMediaList directly, because the select-media item always comes after
          // the images.
          intent1.putExtra("mediaPathList",(Serializable)mMediaList);
          intent1.putExtra("showPosition",position);
          mContext.startActivity(intent1);
          break;
        case R.id.delete_iv:
          EvaluationMediaBean delMediaBean=mMediaList.get(position);
          // When the removed bean has media type 2001, the file at its upload path is deleted
          // along with the entry.
          if (delMediaBean.getMediaType()==2001){
            File file=new File(delMediaBean.getUploadPath());
            file.delete();
          }
          // Removes the same index from both lists to keep them aligned.
          mMediaList.remove(position);
          mMediaAdapter.remove(position);
          // If the last item is now an image (type 1001), the select-media item had been removed
          // at five images. For example, deleting one of five leaves four images and no picker, so
          // the picker is added back. If the picker was present, it is still last and nothing is
          // added.
          if (mMediaAdapter.getItem(mMediaAdapter.getItemCount()-1).getItemType()==1001){
            addSelectMediaView();
          }
          break;
      }
    });
    mMediaRecyclerView.setLayoutManager(new GridLayoutManager(mContext,5));
    mMediaRecyclerView.setAdapter(mMediaAdapter);

  }

  @OnClick({R.id.back_iv,R.id.select_reason_layout,R.id.submit_btn})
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
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==RESULT_OK){
      switch (requestCode){
        case 1003:
          if (mCancellationReasonDialog != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media :selectList){
              // Each pick gets a unique cache path built from the time and a random UUID, so two
              // images picked in the same millisecond still get different paths.
              String gmengFileName=getTempFileName()+".jpg";
              processImage(media.getPath(),gmengFileName);
            }
          }
          break;
      }
    }
  }

  private void cancelOrder() {
    if (mSelectPosition==-1){
      showToast("请选择一个取消原因");
      return;
    }
    showProgressDialog();
    Map<String,String> map=new HashMap<>();
    map.put("userId", MyApplication.getInstance().getUserId_2());
    map.put("orderId",mOrderBean.getOrderId());
    // Positions 0 and 1 send 1 and 2 (position+1), while the last position always sends 6.
    map.put("cancelReasonType",mSelectPosition==mReasonList.size()-1?"6":""+(mSelectPosition+1));
    // The note is sent only for the last reason, and only when it is non-blank after trimming.
    if (mSelectPosition==mReasonList.size()-1&&!TextUtils.isEmpty(mIntroEt.getText().toString().trim())){
      map.put("otherCancelReason",mIntroEt.getText().toString().trim());
    }
    // Images are uploaded only for the last reason. For other reasons any picked images are
    // ignored and the request goes out directly.
    if (mSelectPosition==mReasonList.size()-1&&!Tools.listIsEmpty(mMediaList)){
      showProgressDialog();
      // 等待已提交的图片压缩任务完成后再上传
      mEexecutorService.execute(() -> runOnUiThread(() ->
      ObsUtils.getInstance().upload(mMediaList, "order/cancel/android/imgs/", "", new ObsUtils.OnUploadProcessListener(){

        @Override
        public void onUploadDone(String imagePaths, String endIds) {
          // The image paths returned by the uploader are added to the same map before the cancel
          // request is sent.
          map.put("filesUrl",imagePaths);
          cancel(map);
        }

        @Override
        public void onError(String code, String message) {
          // On upload failure the progress dialog is closed and no cancel request is made.
          dismissProgressDialog();
          showToast(message);
        }
      })));
    }else {
      cancel(map);
    }
  }

  /**
   * Responses that ServiceErrorHandler.handlerCode rejects are filtered out and never reach
   * onNextX.
   */
  private void cancel(Map<String, String> map) {
    RetrofitHelper.getClient()
        .create(OrderCenterApi.class)
        .cancelOrder(map)
        .compose(RxUtils.commonSettingA(this,this,true))
        .filter(ServiceErrorHandler::handlerCode)
        .subscribe(new BaseObserver<BaseResponse>(this) {
          @Override
          protected void onNextX(BaseResponse model) {
            // The last reason only submits a request for review, so its message differs and no
            // event is posted. Other reasons cancel directly and broadcast EventMsg 1035 through
            // RxBus.
            showToast(mSelectPosition==mReasonList.size()-1?"提交成功，请等待审核":"取消工单成功");
            if (mSelectPosition!=mReasonList.size()-1){
              RxBus.get().post(new EventMsg(1035,""));
            }
            setResult(RESULT_OK);
            finish();
          }
        });
  }

  private void addSelectMediaView() {
    // Appends the select-media item, with item type 1002, at the end of the adapter.
    mMediaAdapter.addData(new EvaluationMediaBean(1002));
  }

  private void processImage(String media,String path) {
    Tools.createPath(path);
    // One single-thread executor serves the whole activity, so scaling tasks and the later upload
    // task run one at a time in the order they were submitted.
    if (mEexecutorService==null){
      mEexecutorService= Executors.newSingleThreadExecutor();
    }
    mEexecutorService.execute(() -> ImageUtil.saveScaleBitmap(media,path));
    // The bean is added right away with the destination path, even if the background scaling has
    // not finished yet. This is why the upload is queued behind the scaling tasks on the executor.
    EvaluationMediaBean mediaBean=new EvaluationMediaBean(1001,2001,3001,path,media);
    mMediaList.add(mediaBean);
    // Inserted just before the last adapter item, the select-media item, so the images stay in
    // pick order ahead of it.
    mMediaAdapter.addData(mMediaAdapter.getItemCount()-1,mediaBean);
    // At five images the select-media item at the end is removed, and no more images can be added
    // until one is deleted.
    if (mMediaList.size()>=5){
      mMediaAdapter.remove(mMediaAdapter.getItemCount()-1);
    }
  }

  private String getTempFileName() {
    // Builds an absolute path in the app's external cache directory. The caller appends ".jpg".
    return MyApplication.getInstance().getExternalCacheDir().getAbsolutePath()+File.separator+"evaluation"+Calendar.getInstance().getTimeInMillis()+"_"+UUID.randomUUID().toString();
  }
}
