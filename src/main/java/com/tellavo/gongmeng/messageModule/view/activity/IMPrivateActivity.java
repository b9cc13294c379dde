/*
 * Drives a one-to-one chat screen on RongIMClient. It loads history in pages of 20 into a reversed
 * RecyclerView and sends text, image and HQ voice messages. Rows are updated from send callbacks
 * and RxBus events. The adapter's list is the shared state: new and sent messages go in at index
 * 0, which is drawn at the bottom, and callbacks find rows again by sendId or by identity. An
 * order header, taken from the intent or fetched from the server, supplies the other party's
 * avatar and the order id used for calls and order details. Voice uses a press-and-hold recorder
 * with a slide-to-cancel zone and one shared MediaPlayer.
 */
package com.tellavo.gongmeng.messageModule.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DefaultItemAnimator;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.common.utils.MD5Utils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.model.bean.PhoneBean;
import com.tellavo.gongmeng.messageModule.model.MessageApi;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.model.bean.MsgUserInfo;
import com.tellavo.gongmeng.messageModule.model.bean.MyMessage;
import com.tellavo.gongmeng.messageModule.view.adapter.MsgAdapter;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Views below are injected by ButterKnife from the layout returned by getContentViewId, so they
 * are only usable once binding has happened, which initData relies on.
 */
public class IMPrivateActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_record_cb)
    CheckBox mSelectRecordCb;
    @BindView(R.id.msg_et)
    EditText mMsgEt;
    @BindView(R.id.send_tv)
    TextView mSendTv;
    @BindView(R.id.msg_edit_layout)
    LinearLayout mMsgEditLayout;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.order_info_tv)
    TextView mOrderInfoTv;
    @BindView(R.id.arrow1_cb)
    CheckBox mArrow1Cb;
    @BindView(R.id.arrow2_cb)
    CheckBox mArrow2Cb;
    @BindView(R.id.cancel_tips_tv)
    TextView mCancelTipsTv;
    @BindView(R.id.cancel_record_bg_cb)
    CheckBox mCancelRecordBgCb;
    @BindView(R.id.cancel_record_cb)
    CheckBox mCancelRecordCb;
    @BindView(R.id.cancel_record_layout)
    RelativeLayout mCancelRecordLayout;
    @BindView(R.id.record_time_tv)
    TextView mRecordTimeTv;
    @BindView(R.id.record_time_layout)
    LinearLayout mRecordTimeLayout;
    @BindView(R.id.record_iv)
    ImageView mRecordIv;
    @BindView(R.id.record_btn_layout)
    RelativeLayout mRecordBtnLayout;
    @BindView(R.id.record_layout)
    RelativeLayout mRecordLayout;

    MsgAdapter mAdapter;
    /**
     * The other party's user id, read from the "msgTargetId" extra; it is also the
     * SharedPreferences key under which their cached name and avatar JSON are stored.
     */
    String mTargetId;
    MessageApi mApi;
    UserInfo mMyUserInfo;
    /**
     * isVisible is true between onResume and onPause and gates read receipts; mIsLoadEnd is set
     * once a history page comes back empty or short, after which onLoadMore asks for nothing more.
     */
    boolean isVisible, mIsLoadEnd;
    /**
     * Sent time of the newest received message whose read receipt is still pending; 0 means none
     * is pending, and sendReadReceipt resets it to 0 after sending.
     */
    long mNewMessageTime;
    /**
     * mOldMessageId is the id of the oldest loaded message and anchors the next history request;
     * mListMaxHeight is the list height measured after the first layout and is the base for the
     * record panel animation.
     */
    int mOldMessageId, mListMaxHeight;
    /**
     * Rows of the image batch currently being prepared; onSelectImageOk replaces it with a new
     * list for each batch.
     */
    List<MyMessage> mCurImgMsgList = new ArrayList<>();
    /**
     * Cached pool that runs image scaling and image sends off the UI thread.
     */
    ExecutorService mExecutorService;
    /**
     * The other party's avatar, built in initOrderInfo; it stays null until order info arrives, so
     * history loaded earlier is wrapped with null and later patched by updateAvatar.
     */
    Uri mNewPortraitUri;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_im_private;
    }

    /**
     * One player shared by all voice rows: onClickVoice replaces it for each newly played clip,
     * and completion or stopPlay release it and set it to null.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Ten bar checkboxes on each side of the record button, filled in initData; showVolumeLevel
     * reads indexes 0 to 9.
     */
    List<CheckBox> mLeftVolumeCbList, mRightVolumeCbList;
    /**
     * Horizontal touch position in pixels (130dp) beyond which a drag on the record button counts
     * as cancelling.
     */
    int mTouchMinX;
    /**
     * True while a recording runs; the volume polling thread in startRecord loops on it.
     */
    boolean mIsRecord;

    /**
     * mTakePath is chosen before the camera opens and read back in onActivityResult; mRecordPath
     * is the file of the latest recording, read when the button is released.
     */
    String mTakePath, mRecordPath;
    MediaRecorder mMediaRecorder;
    String mOrderId;
    /**
     * Start of the current recording in epoch millis, used for the elapsed seconds shown by
     * showVolumeLevel.
     */
    long mStartRecordTime;

    /**
     * Wires the screen in order: adapter and list, input listeners, order header, cached title,
     * first history page, unread clearing, the RxBus subscription, volume views and the record
     * button touch handler. The adapter has to exist before the history and RxBus callbacks add to
     * it, and mTargetId before anything that queries by it.
     */
    @Override
    protected void initData() {
        mMediaPlayer = new MediaPlayer();
        mApi = RetrofitHelper.getClient().create(MessageApi.class);
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("msgTargetId");

        mExecutorService = Executors.newCachedThreadPool();

        // Starts empty; history pages, sent messages and received messages are all added to this
        // one list.
        mAdapter = new MsgAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Load-more fires a few items before the end of the list, which with the reversed layout
        // is the oldest messages at the top.
        mAdapter.setPreLoadNumber(5);
        mAdapter.setOnLoadMoreListener(() -> IMPrivateActivity.this.onLoadMore(), mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.msg_image_iv:
                    onClickImg(position);
                    break;
                case R.id.voice_layout:
                    onClickVoice(position);
                    break;
                case R.id.send_fail_iv:
                    MyMessage failMsg = mAdapter.getItem(position);
                    // The index is looked up again when the dialog is confirmed, because messages
                    // inserted at 0 while it was open would shift the original position; if the
                    // row is gone by then, nothing is resent.
                    new ConfirmDialog(mContext, "提示", "重发该消息？", Gravity.CENTER, () -> {
                        int index = mAdapter.getData().indexOf(failMsg);
                        if (index >= 0) {
                            resend(index);
                        }
                    }).show();
                    break;
            }
        });
        // reverseLayout true puts index 0 at the bottom, so inserting the newest message at 0
        // makes it appear at the bottom of the chat.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
        mRecyclerView.setAdapter(mAdapter);

        // The height is read in a posted task because before the first layout pass getHeight
        // returns 0.
        mRecyclerView.post(() -> mListMaxHeight = mRecyclerView.getHeight());

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                // Sets the animator's mAddDirection from the added row's view type before the base
                // animation runs: type 1001 keeps 1001, any other type becomes 1002.
                mAddDirection = holder.getItemViewType() == 1001 ? 1001 : 1002;
                return super.animateAdd(holder);
            }
        };
        // Without change animations, the frequent notifyItemChanged calls from playback progress
        // and send-state updates redraw rows without a cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(defaultItemAnimator);

        mMsgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both widths are converted from 37dp and 55dp. When the text is still empty the
                // send button grows from 37 to 55; when the change removes the whole text with
                // nothing inserted it shrinks back. For example, typing "a" into an empty field
                // grows it, and deleting that single "a" (count 1 equals length 1, after 0)
                // shrinks it.
                int iniWith = DisplayUtil.dip2px(MyApplication.getInstance(), 37);
                int finalWidth = DisplayUtil.dip2px(MyApplication.getInstance(), 55);
                if (TextUtils.isEmpty(s.toString())) {
                    sendBtnAnimation(iniWith, finalWidth);
                }
                if (after == 0 && count == s.toString().length()) {
                    sendBtnAnimation(finalWidth, iniWith);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 当输入框获取了焦点 说明录音功能被取消
        mMsgEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mSelectRecordCb.isChecked()) {
                onRecord();
            }
        });
        // 隐藏输入软键盘
        mRecyclerView.setOnTouchListener((v, event) -> {
            hideKeyboard();
            if (mSelectRecordCb.isChecked()) {
                onRecord();
            }
            return false;
        });

        // An order passed in the intent fills the header at once; otherwise it is fetched, and the
        // header and mOrderId stay unset until the response arrives.
        MsgOrderInfo.DataBean orderBean = (MsgOrderInfo.DataBean) intent.getSerializableExtra("orderBean");

        if (orderBean == null) {
            getOrderInfo();
        } else {
            mOrderId = orderBean.getOrderId();
            initOrderInfo(orderBean);
        }
        // 获取目标用户名
        String targetInfoStr = SharedPreferencesManager.getInstance().read(mTargetId);
        if (!TextUtils.isEmpty(targetInfoStr)) {
            MsgUserInfo targetInfoBean = new Gson().fromJson(targetInfoStr, MsgUserInfo.class);
            mTitleTv.setText(targetInfoBean.getName());
        }

        // An anchor of -1 asks for the newest page; 20 is the page size that onLoadMore also uses
        // to detect the last page.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (Tools.listIsEmpty(list)) {
                    mIsLoadEnd = true;
                    return;
                }
                List<MyMessage> msgList = new ArrayList<>();
                for (Message message : list) {
                    // mNewPortraitUri is only set here if the intent carried an order, because
                    // initOrderInfo then ran synchronously above; otherwise rows get null and
                    // updateAvatar fixes them later.
                    msgList.add(new MyMessage(message, mNewPortraitUri));
                }
                // Pages arrive newest first, so the last element is the oldest and becomes the
                // anchor for the next onLoadMore call.
                mOldMessageId = list.get(list.size() - 1).getMessageId();
                mAdapter.addData(msgList);
                // 发送一个已读消息,前提是有接收到的消息
                if (msgList.get(0).getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    RongIMClient.getInstance()
                            .sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, mTargetId,
                                    msgList.get(0).getMessage().getSentTime());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e(errorCode.getMessage());
            }
        });
        // 清除未读消息状态
        clearMessagesUnreadStatus();
        // 接收RxBus消息
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1012) {
                Message message = (Message) eventMsg.getObject();
                if (mTargetId.equals(message.getSenderUserId())) {
                    mAdapter.getData().add(0, new MyMessage(message));
                    mAdapter.notifyDataSetChanged();
                    mNewMessageTime = message.getSentTime();
                    sendReadReceipt();
                }
            } else if (eventMsg.getMsgType() == 1024) {
                Message message = (Message) eventMsg.getObject();
                if (mTargetId.equals(message.getSenderUserId())) {
                    for (MyMessage msg : mAdapter.getData()) {
                        if (msg.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                                && msg.getSendState() != 3005
                                && msg.getMessage().getSentStatus() != Message.SentStatus.FAILED) {
                            msg.getMessage().setSentStatus(Message.SentStatus.READ);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // 获取所有的音量框
        mLeftVolumeCbList = new ArrayList<>();
        mRightVolumeCbList = new ArrayList<>();
        mLeftVolumeCbList.add(findViewById(R.id.left_volume1_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume2_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume3_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume4_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume5_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume6_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume7_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume8_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume9_view));
        mLeftVolumeCbList.add(findViewById(R.id.left_volume10_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume1_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume2_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume3_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume4_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume5_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume6_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume7_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume8_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume9_view));
        mRightVolumeCbList.add(findViewById(R.id.right_volume10_view));
        // With a density of 3 this is 390 pixels from the button's left edge.
        mTouchMinX = DisplayUtil.dip2px(130);

        mRecordIv.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                // Pressing dims the button, shows the cancel hint and timer, vibrates for 80ms and
                // starts recording.
                case MotionEvent.ACTION_DOWN:// 手指按下
                    mRecordBtnLayout.setAlpha(0.5f);
                    mCancelRecordLayout.setVisibility(View.VISIBLE);
                    mRecordTimeLayout.setVisibility(View.VISIBLE);
                    Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(80);
                    startRecord();
                    break;
                case MotionEvent.ACTION_MOVE:// 手指移动
                    // Cancel is armed while the finger is past mTouchMinX and below the top edge
                    // of the button; for example at density 3 a touch at x 400, y 10 is outside,
                    // at x 300 it is not.
                    boolean outSide = event.getX() > mTouchMinX && event.getY() > 0;
                    mArrow1Cb.setChecked(outSide);
                    mArrow2Cb.setChecked(outSide);
                    mCancelRecordBgCb.setChecked(outSide);
                    mCancelRecordCb.setChecked(outSide);
                    mCancelTipsTv.setText(outSide ? "松手删除" : "右滑删除");
                    break;
                case MotionEvent.ACTION_UP:// 手指抬起
                case MotionEvent.ACTION_CANCEL:// 事件取消
                    // Captured before teardown because the field is nulled just below; it is false
                    // when startRecord returned early without permission or after a failed
                    // prepare.
                    boolean isRecorded = mMediaRecorder != null;
                    try {
                        mMediaRecorder.stop();
                        mMediaRecorder.reset();
                        mMediaRecorder.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMediaRecorder = null;
                    mIsRecord = false;
                    mArrow1Cb.setChecked(false);
                    mArrow2Cb.setChecked(false);
                    mCancelRecordBgCb.setChecked(false);
                    mCancelRecordCb.setChecked(false);
                    mRecordBtnLayout.setAlpha(1f);
                    mRecordTimeLayout.setVisibility(View.GONE);
                    mCancelRecordLayout.setVisibility(View.GONE);
                    // A press shorter than one second discards the file; for example down at 0ms
                    // and up at 800ms deletes it and shows the too-short tip.
                    if (event.getEventTime() - event.getDownTime() < 1000) {
                        File file = new File(mRecordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        showTips("说话时间太短");
                    } else {
                        // Releasing in the cancel zone deletes the file; otherwise, if a recorder
                        // had started, the panel is closed through onRecord and the file is sent.
                        if (event.getX() > mTouchMinX && event.getY() > 0) {
                            File file = new File(mRecordPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } else if (isRecorded) {
                            onRecord();
                            sendRecord();
                        }
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Asks the server for the order between the current user and the target. Empty data hides the
     * input bar, makes the header unclickable and shows the order-over layout; otherwise the order
     * id is stored and the header filled.
     */
    private void getOrderInfo() {
        mApi.getOrderInfo(MyApplication.getInstance().getUserId_2(), mTargetId)
                .compose(RxUtils.commonSettingA(IMPrivateActivity.this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MsgOrderInfo>(IMPrivateActivity.this) {
                    @Override
                    protected void onNextX(MsgOrderInfo msgOrderInfo) {
                        if (msgOrderInfo.getData() == null) {
                            mMsgEditLayout.setVisibility(View.GONE);
                            findViewById(R.id.order_info_layout).setClickable(false);
                            findViewById(R.id.order_over_layout).setVisibility(View.VISIBLE);
                        } else {
                            mOrderId = msgOrderInfo.getData().getOrderId();
                            initOrderInfo(msgOrderInfo.getData());
                        }
                    }
                });
    }

    /**
     * Fills the header, title and avatar from the order, caches name and avatar under the target
     * id, then patches already loaded rows.
     */
    private void initOrderInfo(MsgOrderInfo.DataBean orderInfo) {
        // 工种
        mOrderInfoTv.setText(orderInfo.getWorkType() + "(" + DateUtils.parse("M月d日", orderInfo.getStartTime() * 1000L) + "-" + DateUtils.parse("M月d日", orderInfo.getEndTime() * 1000L) + ")");
        // 订单状态
        String[] statusArr = {"全部", "待成交", "待支付", "待确认", "待开工", "开工中", "待评价", "已完成", "已取消", "待处理"};
        // orderState is used directly as an index into the ten labels, so values 0 to 9 are
        // expected; for example state 5 shows the sixth label.
        mOrderStatusTv.setText(statusArr[orderInfo.getOrderState()]);
        // 客户名称
        String name;
        // Identity 1 shows the worker's name and later the worker icon; any other identity uses
        // the hirer's name and icon.
        if (SharedPreferencesManager.getInstance().getUser().getIdentity() == 1) {
            name = orderInfo.getWorkerRealName();
        } else {
            name = orderInfo.getHirerRealName();
        }
        mTitleTv.setText(name);
        // 客户头像更新
        mNewPortraitUri = Uri.parse(MyApplication.getInstance().getUrlPrefix() + (SharedPreferencesManager.getInstance().getUser().getIdentity() == 1 ? orderInfo.getIcon() : orderInfo.getHirerIcon()));
        // 存入本地
        MsgUserInfo info = new MsgUserInfo(name, mNewPortraitUri.toString());
        // Saved as MsgUserInfo JSON so the next opening of this chat can show the title before
        // order info loads.
        SharedPreferencesManager.getInstance().save(mTargetId, new Gson().toJson(info));
        // 更新消息中的头像
        updateAvatar();
    }

    // 更新头像
    private void updateAvatar() {
        if (Tools.listIsEmpty(mAdapter.getData()) || mNewPortraitUri == null) {
            return;
        }
        UserInfo firstUserInfo = mAdapter.getItem(0).getMessage().getContent().getUserInfo();
        if (firstUserInfo != null && firstUserInfo.getPortraitUri() != null
                && mNewPortraitUri.toString().equals(firstUserInfo.getPortraitUri().toString())) {
            return;
        }
        for (MyMessage msg : mAdapter.getData()) {
            if (msg.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE
                    && msg.getMessage().getContent().getUserInfo() != null) {
                msg.getMessage().getContent().getUserInfo().setPortraitUri(mNewPortraitUri);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The record toggle checks RECORD_AUDIO on API 23 and above and asks for it first, and a grant
     * then opens the panel through requestPermission. After sending, clearing the field makes the
     * text watcher shrink and hide the send button.
     */
    @OnClick({R.id.back_iv, R.id.call_phone_iv, R.id.order_info_layout, R.id.select_image_iv, R.id.take_photo_iv, R.id.select_record_layout, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.call_phone_iv:
                callPhone();
                break;
            case R.id.order_info_layout:// 订单信息
                onOrderInfo();
                break;
            case R.id.select_image_iv:// 从相册选择照片
                startSelectImage();
                break;
            case R.id.take_photo_iv:// 拍照选择照片
                onTakePhoto();
                break;
            case R.id.select_record_layout:// 录音
                if (Build.VERSION.SDK_INT >= 23 && MyApplication.getInstance().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                onRecord();
                break;
            case R.id.send_tv:// 发送消息
                sendText(mMsgEt.getText().toString());
                mMsgEt.setText("");
                break;
        }
    }

    /**
     * Marks this conversation's messages as read in the local store; both results are ignored.
     */
    private void clearMessagesUnreadStatus() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Fetches the 20 messages older than mOldMessageId. An empty page or one with fewer than 20
     * ends paging; for example pages of 20 then 7 stop after the 7. An error reports failure to
     * the adapter without setting mIsLoadEnd, so a later load-more tries the same anchor again.
     */
    public void onLoadMore() {
        if (mIsLoadEnd) {
            mAdapter.loadMoreEnd();
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, mOldMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (Tools.listIsEmpty(list)) {
                    mAdapter.loadMoreEnd();
                    mIsLoadEnd = true;
                    return;
                }
                List<MyMessage> msgList = new ArrayList<>();
                for (Message message : list) {
                    msgList.add(new MyMessage(message, mNewPortraitUri));
                }
                mOldMessageId = list.get(list.size() - 1).getMessageId();
                mAdapter.addData(msgList);
                if (list.size() < 20) {
                    mAdapter.loadMoreEnd();
                    mIsLoadEnd = true;
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 发送已阅读响应
     */
    private void sendReadReceipt() {
        if (!isVisible) {
            return;
        }
        RongIMClient.getInstance()
                .sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, mTargetId, mNewMessageTime);
        clearMessagesUnreadStatus();
        mNewMessageTime = 0;
    }

    /**
     * 订单信息
     */
    public void onOrderInfo() {
        if (SharedPreferencesManager.getInstance().getUser().getIdentity() == 1) {
            RetrofitHelper.getClient().create(OrderCenterApi.class).getOrderDetail(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.commonSettingA(IMPrivateActivity.this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<OrderDetailBossBean>(IMPrivateActivity.this) {
                        @Override
                        protected void onNextX(OrderDetailBossBean orderDetailBossBean) {
                            orderDetailBossBean.parser();
                            Intent intent = new Intent(mContext, OrderDetailsBossNormalActivity.class);
                            intent.putExtra("orderBean", (Serializable) orderDetailBossBean.getOrderArray().get(0));
                            startActivity(intent);
                        }
                    });
        } else {
            RetrofitHelper.getClient().create(MarketApi.class).getOrderDetail(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.commonSettingA(IMPrivateActivity.this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<OrderDetailBean>(IMPrivateActivity.this) {
                        @Override
                        protected void onNextX(OrderDetailBean bean) {
                            bean.parser();
                            Intent intent = new Intent(mContext, OrderDetailsWorkerNormalActivity.class);
                            intent.putExtra("orderBean", bean.getOrder());
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * 发送按钮动画切换
     *
     * @param initWidth  变换前的宽度
     * @param finalWidth 变换后的宽度
     */
    private void sendBtnAnimation(int initWidth, int finalWidth) {
        ValueAnimator animator = ValueAnimator.ofInt(initWidth, finalWidth);
        animator.setDuration(130);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mSendTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (initWidth > finalWidth) {
                    mSendTv.setVisibility(View.GONE);
                }
            }
        });
        animator.addUpdateListener(animation -> {
            float alpha = finalWidth > initWidth ? 0.5f + animation.getAnimatedFraction() * 0.5f : 1f - animation.getAnimatedFraction() * 0.9f;
            ViewGroup.LayoutParams layoutParams = mSendTv.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            mSendTv.setLayoutParams(layoutParams);
            mSendTv.setAlpha(alpha);
        });
        animator.start();
    }

    /**
     * 发送文本消息
     *
     * @param text：消息内容
     */
    public void sendText(String text) {
        TextMessage textMessage = TextMessage.obtain(text);
        textMessage.setUserInfo(getUserInfo());
        final Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, textMessage);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(Calendar.getInstance().getTimeInMillis());
        final MyMessage myMessage = new MyMessage(message, "" + Calendar.getInstance().getTimeInMillis());
        mAdapter.getData().add(0, myMessage);
        mAdapter.notifyItemInserted(0);
        mRecyclerView.scrollToPosition(0);

        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).getMessage().getMessageDirection() == Message.MessageDirection.SEND
                            && myMessage.getSendId().equals(mAdapter.getItem(i).getSendId())) {
                        mAdapter.getItem(i).setSendState(3005);
                        mAdapter.getItem(i).setMessage(message);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 从相册选择照片
     */
    public void startSelectImage() {
        PictureSelector.create(IMPrivateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(5)
                .isCamera(true)
                .glideOverride(240, 240)
                .isGif(false)
                .forResult(1003);
    }

    /**
     * Inserts a row for each image at once with state 3002 and a sendId from the MD5 of its path.
     * Pool threads then save a scaled large copy and a thumbnail whose longest side is 360, and
     * only the task that finishes last queues the sends. For example, with three images the third
     * completion brings scaleNum to 3 and queues three SendImageRunnables.
     */
    private void onSelectImageOk(List<LocalMedia> mediaList) {
        mCurImgMsgList = new ArrayList<>();
        // The lambdas read this local reference, so a later batch replacing mCurImgMsgList does
        // not change the list these tasks work on.
        List<MyMessage> imgMsgList = mCurImgMsgList;
        AtomicInteger scaleNum = new AtomicInteger();

        for (LocalMedia media : mediaList) {
            Uri imgUri = Uri.fromFile(new File(media.getPath()));
            ImageMessage imageMessage = ImageMessage.obtain(imgUri, imgUri, true);
            imageMessage.setUserInfo(getUserInfo());
            final Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, imageMessage);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(Calendar.getInstance().getTimeInMillis());
            final MyMessage myMessage = new MyMessage(message);
            myMessage.setSendId(MD5Utils.getMD5(media.getPath()));
            myMessage.setSendState(3002);
            mAdapter.getData().add(0, myMessage);
            mCurImgMsgList.add(myMessage);
        }

        // One image is inserted with a single-item animation and scroll; several use a full
        // refresh.
        if (mediaList.size() == 1) {
            mAdapter.notifyItemInserted(0);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < mCurImgMsgList.size(); i++) {
            int position = i;
            mExecutorService.execute(() -> {
                String localPath = ((ImageMessage) imgMsgList.get(position).getMessage().getContent()).getLocalUri().getPath();
                Bitmap largeBitmap = ImageUtil.getScaleBitmap(localPath, 1000);
                int maxSize = largeBitmap.getWidth() > largeBitmap.getHeight() ? largeBitmap.getWidth() : largeBitmap.getHeight();
                // For a 1000x750 image maxSize is 1000 and the scale is 0.36; an image whose
                // longest side is 360 or less gives a scale of at least 1 and reuses the large
                // bitmap as the thumbnail.
                float scale = 360f / maxSize;
                Bitmap smallBitmap = scale >= 1 ? largeBitmap : ImageUtil.getScaleBitmap(largeBitmap, scale);
                // Each name uses the current millis plus the batch position, so images handled in
                // the same millisecond still get distinct files.
                String bigPath = getTempFileName() + position + "big.jpg";
                String smallPath = getTempFileName() + position + "thum.jpg";
                ImageUtil.saveBitmap(largeBitmap, bigPath);
                ImageUtil.saveBitmap(smallBitmap, smallPath);

                ImageMessage newImgMsg = (ImageMessage) imgMsgList.get(position).getMessage().getContent();
                // The message is pointed at the scaled copies before sending, and resend later
                // reuses these same URIs.
                newImgMsg.setThumUri(Uri.fromFile(new File(smallPath)));
                newImgMsg.setLocalUri(Uri.fromFile(new File(bigPath)));

                if (scaleNum.incrementAndGet() == imgMsgList.size()) {
                    for (MyMessage imgMsg : imgMsgList) {
                        mExecutorService.execute(new SendImageRunnable(imgMsg));
                    }
                }
            });
        }
    }

    /**
     * Returns a path in the external cache directory named by the current millis, without an
     * extension; callers append their own suffix.
     */
    private String getTempFileName() {
        String cacheFile = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        return cacheFile + File.separator + Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Builds the sender info once and caches it. Enterprises show the company name; identity 1
     * shows the first character of the real name plus "先生" when sex is 1 or "女士" otherwise; other
     * users show the first character plus "师傅". The icon is empty when none is set, else prefix
     * plus path.
     */
    private UserInfo getUserInfo() {
        if (mMyUserInfo == null) {
            UserInfoBean userInfo = SharedPreferencesManager.getInstance().getUser();
            String icon = TextUtils.isEmpty(userInfo.getInfo().getIcon()) ? "" : userInfo.getUrlPrefix() + userInfo.getInfo().getIcon();
            String hsysId;
            if (userInfo.isEnterprise()) {
                hsysId = userInfo.getRealName().getCompanyName();
            } else if (userInfo.getIdentity() == 1) {
                hsysId = userInfo.getRealName().getName().substring(0, 1) + (userInfo.getRealName().getSex() == 1 ? "先生" : "女士");
            } else {
                hsysId = userInfo.getRealName().getName().substring(0, 1) + "师傅";
            }
            mMyUserInfo = new UserInfo(userInfo.getUserId(), hsysId, Uri.parse(icon));
        }
        return mMyUserInfo;
    }

    /**
     * 打开相机拍照
     */
    private void onTakePhoto() {
        mTakePath = getTempFileName() + ".jpg";
        AndPermission.with((BaseActivity) mContext)
                .requestCode(1002)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Tools.getUriForFile(mTakePath));

                        ((BaseActivity) mContext).startActivityForResult(intent, 1002);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(mContext).show();
                    }
                }).start();
    }

    /**
     * 查看大图
     *
     * @param position
     */
    public void onClickImg(int position) {
        List<EvaluationMediaBean> mediaBeanList = new ArrayList<>();
        EvaluationMediaBean mediaBean;
        if (((ImageMessage) mAdapter.getItem(position).getMessage().getContent()).getRemoteUri() != null) {
            mediaBean = new EvaluationMediaBean(((ImageMessage) mAdapter.getItem(position).getMessage().getContent()).getRemoteUri().toString(), 2001);
        } else {
            mediaBean = new EvaluationMediaBean(((ImageMessage) mAdapter.getItem(position).getMessage().getContent()).getLocalUri().toString(), 2001);
            mediaBean.setSourceType(3001);
        }
        mediaBeanList.add(mediaBean);
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("mediaPathList", (Serializable) mediaBeanList);
        intent.putExtra("showPosition", 0);
        startActivity(intent);
    }

    /**
     * 一键拨号
     */
    public void callPhone() {
        if (SharedPreferencesManager.getInstance().getUser().getIdentity() == 1) {
            RetrofitHelper.getClient().create(OrderCenterApi.class)
                    .getWorkerPhone(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PhoneBean>(this) {
                        @Override
                        protected void onNextX(PhoneBean phoneBean) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneBean.getNumberX());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
        } else {
            RetrofitHelper.getClient().create(MarketApi.class)
                    .getBossPhone(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PhoneBean>(this) {
                        @Override
                        protected void onNextX(PhoneBean phoneBean) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneBean.getNumberX());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * 请求录音权限
     */
    private void requestPermission() {
        AndPermission.with((BaseActivity) mContext)
                .requestCode(1002)
                .permission(Manifest.permission.RECORD_AUDIO)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        onRecord();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(mContext).show();
                    }
                }).start();
    }

    /**
     * 语音操作按钮
     */
    private void onRecord() {
        // 激活选中或取消选中状态
        mSelectRecordCb.setChecked(!mSelectRecordCb.isChecked());
        if (mSelectRecordCb.isChecked()) {
            hideKeyboard();
        }
        ValueAnimator animator;
        if (mSelectRecordCb.isChecked()) {
            setListHeight(mListMaxHeight);
            animator = ValueAnimator.ofInt(mListMaxHeight, mListMaxHeight - DisplayUtil.dip2px(MyApplication.getInstance(), 210));
        } else {
            animator = ValueAnimator.ofInt(mListMaxHeight - DisplayUtil.dip2px(MyApplication.getInstance(), 210), mListMaxHeight);
        }
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator(1.7f));
        animator.addUpdateListener(animation -> setListHeight((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mRecordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mSelectRecordCb.isChecked()) {
                    mRecordLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    layoutParams.weight = 1;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            }
        });
        animator.start();
    }

    /**
     * Weight is set to 0 so the LinearLayout uses the explicit height; onRecord puts weight 1 back
     * when the panel closes.
     */
    public void setListHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.weight = 0;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏输入软键盘
     */
    private void hideKeyboard() {
        mMsgEt.clearFocus();
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Without permission it returns silently and leaves mMediaRecorder null, so the release
     * handler treats the press as not recorded. It records AAC in ADTS at 8000Hz to a millis-named
     * file. A thread then posts a volume update every 100ms until recording ends: amplitude is
     * capped at 5000, so 2500 gives level 6 and 5000 or more gives 11.
     */
    private void startRecord() {
        if (Build.VERSION.SDK_INT >= 23 && MyApplication.getInstance().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 音频源(麦克风)
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);// 输出格式
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);// 音频编码器
        mMediaRecorder.setAudioSamplingRate(8000);//设置采样率
        String fileName = MyApplication.getInstance().getExternalCacheDir() + File.separator + Calendar.getInstance().getTimeInMillis() + ".aac";
        mRecordPath = fileName;
        mMediaRecorder.setOutputFile(fileName);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed prepare releases and nulls the recorder, which again makes the release
            // handler skip sending.
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        mMediaRecorder.start();
        mStartRecordTime = Calendar.getInstance().getTimeInMillis();
        mIsRecord = true;
        new Thread(() -> {
            while (mIsRecord && mMediaRecorder != null) {
                runOnUiThread(() -> {
                    float volume = 1;
                    try {
                        if (mIsRecord && mMediaRecorder != null) {
                            float ratio = Math.min(mMediaRecorder.getMaxAmplitude(), 5000) / 5000f;
                            volume = ratio * 10 + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIsRecord && mMediaRecorder != null) {
                        showVolumeLevel((int) volume);
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 显示音量大小
     *
     * @param volumeLevel
     */
    private void showVolumeLevel(int volumeLevel) {
        for (int i = 1; i < 11; i++) {
            mLeftVolumeCbList.get(i - 1).setChecked(i <= volumeLevel);
            mRightVolumeCbList.get(i - 1).setChecked(i <= volumeLevel);
        }
        long time = Calendar.getInstance().getTimeInMillis() - mStartRecordTime;
        int second = (int) (time / 1000);
        mRecordTimeTv.setText(second + "s”");
    }

    /**
     * 发送录音
     */
    public void sendRecord() {
        int duration = 1;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mRecordPath);
            player.prepare();
            duration = player.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.reset();
            player.release();
        }
        sendRecordMsg(Uri.fromFile(new File(mRecordPath)), duration);
    }

    /**
     * 发送语音消息
     *
     * @param path：本地URI
     * @param duration：时长
     */
    private void sendRecordMsg(Uri path, int duration) {
        HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(path, duration);
        voiceMessage.setUserInfo(getUserInfo());
        final Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, voiceMessage);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(Calendar.getInstance().getTimeInMillis());
        final MyMessage myMessage = new MyMessage(message, "" + Calendar.getInstance().getTimeInMillis());
        mAdapter.getData().add(0, myMessage);
        mAdapter.notifyItemInserted(0);
        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).getMessage().getMessageDirection() == Message.MessageDirection.SEND
                            && myMessage.getSendId().equals(mAdapter.getItem(i).getSendId())) {
                        mAdapter.getItem(i).setSendState(3005);
                        mAdapter.getItem(i).setMessage(message);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * 播放声音
     *
     * @param position
     */
    public void onClickVoice(int position) {
        if (mAdapter.getItem(position).getPlayState() == 2001) {
            mAdapter.getItem(position).setPlayState(2003);
            mAdapter.notifyItemChanged(position);
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (mAdapter.getItem(position).getPlayState() == 2003) {
            mAdapter.getItem(position).setPlayState(2001);
            mAdapter.notifyItemChanged(position);
            try {
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 重置所有状态
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getPlayState() == 2001
                        || mAdapter.getItem(i).getPlayState() == 2003) {
                    stopPlay(i);
                }
            }
            // 激活选中状态
            MyMessage playMsg = mAdapter.getItem(position);
            playMsg.setPlayState(2001);
            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                Uri path = ((HQVoiceMessage) mAdapter.getItem(position).getMessage().getContent()).getFileUrl();
                if (path == null) {
                    path = ((HQVoiceMessage) mAdapter.getItem(position).getMessage().getContent()).getLocalPath();
                }
                mMediaPlayer.setDataSource(MyApplication.getInstance(), path);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mp -> {
                    playMsg.setPlayState(2002);
                    notifyMsgChanged(playMsg);
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                });
                new Thread(() -> {
                    try {
                        while (playMsg.getPlayState() == 2001
                                || playMsg.getPlayState() == 2003) {
                            if (mMediaPlayer == null) {
                                return;
                            }
                            runOnUiThread(() -> {
                                if (mMediaPlayer == null) {
                                    return;
                                }
                                playMsg.setPlayPosition(mMediaPlayer.getCurrentPosition() / 1000);
                                notifyMsgChanged(playMsg);
                            });
                            Thread.sleep(500);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the row stopped (2002) and releases the shared player; exceptions, such as those from
     * a player already released, are caught and logged.
     */
    private void stopPlay(int position) {
        mAdapter.getItem(position).setPlayState(2002);
        mAdapter.notifyItemChanged(position);
        try {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the row again at call time because its position may have shifted since playback began;
     * a row no longer in the list is skipped.
     */
    private void notifyMsgChanged(MyMessage msg) {
        int index = mAdapter.getData().indexOf(msg);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 重发消息
     */
    private void resend(int position) {
        Message cloneMsg = mAdapter.getItem(position).getMessage();
        MessageContent messageContent = mAdapter.getItem(position).getMessage().getContent();
        mAdapter.remove(position);
        // 文本消息
        if (messageContent instanceof TextMessage) {
            sendText(((TextMessage) messageContent).getContent());
        }
        // 图片消息
        if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            ImageMessage tempImgMsg = ImageMessage.obtain(imageMessage.getLocalUri(), imageMessage.getThumUri(), true);
            tempImgMsg.setUserInfo(getUserInfo());
            final Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, tempImgMsg);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(Calendar.getInstance().getTimeInMillis());
            final MyMessage myMessage = new MyMessage(message, "" + Calendar.getInstance().getTimeInMillis());
            myMessage.setSendState(3002);
            mAdapter.getData().add(0, myMessage);
            mAdapter.notifyItemInserted(0);
            mRecyclerView.scrollToPosition(0);

            mExecutorService.execute(new SendImageRunnable(myMessage));
        }
        // 语音消息
        if (messageContent instanceof HQVoiceMessage) {
            HQVoiceMessage voiceMessage = (HQVoiceMessage) messageContent;
            sendRecordMsg(voiceMessage.getLocalPath(), voiceMessage.getDuration());
        }
        // 删除数据库中的这条记录
        RongIMClient.getInstance().deleteMessages(new int[]{cloneMsg.getMessageId()}, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Sends one prepared image row from a pool thread. On error the row with the same sendId, with
     * no direction check, gets state 3005 and the returned message; progress 100 sets state 3004;
     * success changes nothing.
     */
    class SendImageRunnable implements Runnable {
        private MyMessage mMyMessage;

        public SendImageRunnable(MyMessage myMessage) {
            this.mMyMessage = myMessage;
        }

        @Override
        public void run() {
            RongIMClient.getInstance().sendImageMessage(mMyMessage.getMessage(), null, null,
                    new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mMyMessage.getSendId().equals(mAdapter.getItem(i).getSendId())) {
                                    mAdapter.getItem(i).setSendState(3005);
                                    mAdapter.getItem(i).setMessage(message);
                                    mAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            if (i == 100) {
                                for (int j = 0; j < mAdapter.getData().size(); j++) {
                                    if (mMyMessage.getSendId().equals(mAdapter.getItem(j).getSendId())) {
                                        mAdapter.getItem(j).setSendState(3004);
                                        mAdapter.notifyItemChanged(j);
                                        break;
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Results other than OK are ignored. Code 1003 carries the picker's selection; code 1002 wraps
     * mTakePath as a single JPEG so camera photos follow the same path as picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1003) {
            onSelectImageOk(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == 1002) {
            List<LocalMedia> mediaList = new ArrayList<>(Collections.singletonList(new LocalMedia(mTakePath, 0L, 0, "image/jpeg")));
            onSelectImageOk(mediaList);
        }
    }

    /**
     * A receipt held back while the screen was hidden is sent on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (mNewMessageTime != 0) {
            sendReadReceipt();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Tears down the shared player before the base class; errors, for example from a player in the
     * wrong state, are caught and logged.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
