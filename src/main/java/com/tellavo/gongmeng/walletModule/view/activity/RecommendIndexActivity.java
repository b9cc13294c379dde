/*
 * Shows the recommend-reward page. initData requests the reward summary for the current user and
 * stores the returned data in mRecommendIndexBean. showInfo then fills the header, earnings,
 * invite counts, invite record list and activity rules from that data. Clicks all go through
 * onViewClicked, and cases that read the data break out until it has arrived. Sharing fetches a
 * fresh invitation URL on each tap and either sends it to WeChat as a webpage message or shows it
 * in a QR code dialog. Layout-dependent offsets are read with post, so the scroll listener and the
 * tips jump use measured positions.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.ShowQrCodeDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.walletModule.model.InviteRecordBean;
import com.tellavo.gongmeng.walletModule.model.RecommendIndexBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.InviteRecordAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.RuleAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐奖励
 */

public class RecommendIndexActivity extends BaseActivity {
    @BindView(R.id.top_iv)
    ImageView mTopIv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout mBtnLayout;
    @BindView(R.id.role_top_layout)
    LinearLayout mRoleTopLayout;
    @BindView(R.id.process_layout)
    RelativeLayout mProcessLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.all_money_tv)
    TextView mAllMoneyTv;
    @BindView(R.id.today_money_tv)
    TextView mTodayMoneyTv;
    @BindView(R.id.month_money_tv)
    TextView mMonthMoneyTv;
    @BindView(R.id.withdraw_money_tv)
    TextView mWithdrawMoneyTv;
    @BindView(R.id.invite_all_tv)
    TextView mInviteAllTv;
    @BindView(R.id.invite_cur_tv)
    TextView mInviteCurTv;
    @BindView(R.id.invite_fail_tv)
    TextView mInviteFailTv;
    @BindView(R.id.invite_all_title_tv)
    TextView mInviteAllTitleTv;
    @BindView(R.id.invite_cur_title_tv)
    TextView mInviteCurTitleTv;
    @BindView(R.id.invite_fail_title_tv)
    TextView mInviteFailTitleTv;
    @BindView(R.id.invite_recycler_view)
    RecyclerView mInviteRecyclerView;

    @BindView(R.id.rule_recycler_view)
    RecyclerView mRuleRecyclerView;
    @BindView(R.id.rule_web_view)
    WebView mRuleWebView;

    @BindView(R.id.copy_code_btn)
    Button mCopyCodeBtn;
    @BindView(R.id.invite_btn)
    Button mInviteBtn;
    @BindView(R.id.award_tv)
    TextView mAwardTv;

    /**
     * Empty views for the invite list. mNoDataFailureView is used only for the failed tab
     * (position 2), and mNoDataView for the other two tabs.
     */
    View mNoDataView;
    View mNoDataFailureView;

    WalletApi mApi;

    /**
     * Null until the first recommendIndex response arrives. It also holds the three invite lists
     * that the tabs switch between.
     */
    RecommendIndexBean.DataBean mRecommendIndexBean;
    InviteRecordAdapter mInviteRecordAdapter;
    IWXAPI mIWXAPI;

    /**
     * Top of mProcessLayout, read after layout so tips_tv can scroll there. It stays 0 until the
     * posted read runs.
     */
    int mProcessTop;
    /**
     * Scroll threshold for showing mBtnLayout: the copy button's top plus dip2px(44). For example,
     * a top of 600 and dip2px(44) returning 132 give 732, so the bar appears at scrollY 733.
     */
    int mShowHeight;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend_index;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(WalletApi.class);

        // Only responses that pass ServiceErrorHandler.handlerCode reach onNextX. showInfo uses
        // mInviteRecordAdapter and the empty views that are assigned further down in this method.
        mApi.recommendIndex(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(RecommendIndexActivity.this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecommendIndexBean>(this) {
                    @Override
                    protected void onNextX(RecommendIndexBean recommendIndexBean) {
                        mRecommendIndexBean = recommendIndexBean.getData();
                        showInfo();
                    }
                });

        // Posted so getTop is read after the button has been laid out, since before layout it
        // returns 0.
        mCopyCodeBtn.post(() -> mShowHeight = mCopyCodeBtn.getTop() + DisplayUtil.dip2px(44));

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mNoDataView = layoutInflater.inflate(R.layout.view_no_data_invite, mRootLayout, false);
        mNoDataFailureView = layoutInflater.inflate(R.layout.view_no_data_invite_failure, mRootLayout,
                false);

        mInviteRecordAdapter = new InviteRecordAdapter(new ArrayList<>());
        mInviteRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mInviteRecyclerView.setAdapter(mInviteRecordAdapter);

        mProcessLayout.post(() -> mProcessTop = mProcessLayout.getTop());
        // The bottom button bar is visible only while scrollY is above mShowHeight, and is hidden
        // again when the page scrolls back.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mBtnLayout.setVisibility(scrollY > mShowHeight ? View.VISIBLE : View.GONE));

        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Fills every section from mRecommendIndexBean without a null check, so callers must have set
     * it first. Ends by selecting the all tab and rendering the rules.
     */
    private void showInfo() {
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mRecommendIndexBean.getInvitationConfig().getBackgroundImageUrl())
                .into(mTopIv);
        // Start and end times are multiplied by 1000L before formatting, so the config supplies
        // them in seconds; the long literal keeps the product from overflowing int.
        mTimeTv.setText("活动时间：" + DateUtils.parse("MM月dd日", mRecommendIndexBean.getInvitationConfig().getStartTime() * 1000L) + "~" + DateUtils.parse("MM月dd日", mRecommendIndexBean.getInvitationConfig().getEndTime() * 1000L));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // configured color must be in a form it accepts, such as "#RRGGBB".
        mContentLayout.setBackgroundColor(Color.parseColor(mRecommendIndexBean.getInvitationConfig().getBackgroundColor()));
        mBtnLayout.setBackgroundColor(Color.parseColor(mRecommendIndexBean.getInvitationConfig().getBackgroundColor()));

        mCopyCodeBtn.setText("复制我的邀请码：" + mRecommendIndexBean.getInvitationCode());
        mAllMoneyTv.setText(Tools.formatMoney2(mRecommendIndexBean.getCumulativeIncome(), 32, 14));
        mTodayMoneyTv.setText(Tools.formatMoney2(mRecommendIndexBean.getTodayIncome(), 24, 14));
        mMonthMoneyTv.setText(Tools.formatMoney2(mRecommendIndexBean.getMonthlyIncome(), 24, 14));
        mWithdrawMoneyTv.setText(Tools.formatMoney2(mRecommendIndexBean.getWithdrawableIncome(), 24, 14));

        // Appending "" turns each count into text, so setText does not receive an int, which it
        // would treat as a string resource id.
        mInviteAllTv.setText(mRecommendIndexBean.getTotalInvitationNumber() + "");
        mInviteCurTv.setText(mRecommendIndexBean.getThisPeriodInvitationNumber() + "");
        mInviteFailTv.setText(mRecommendIndexBean.getInvitationFailNumber() + "");

        // Every load selects the all tab, which also resets the list to the total invitations.
        selectInvitePosition(0, mRecommendIndexBean.getTotalInvitationList());

        mAwardTv.setText("每天每人" + NumberUtils.numberFormat("0.##", mRecommendIndexBean.getInvitationConfig().getOrderAward()) + "元");

        parseRuleStr(mRecommendIndexBean.getInvitationConfig().getActivityRule());

    }

    /**
     * One handler serves all twelve bound click targets, dispatched on view id. Cases that read
     * mRecommendIndexBean break out while it is null, so taps before the first response do
     * nothing.
     */
    @OnClick({R.id.back_iv, R.id.tips_tv, R.id.wechat_layout, R.id.pengyou_share, R.id.qr_share,
            R.id.check_all_layout, R.id.copy_code_btn, R.id.invite_btn, R.id.all_layout,
            R.id.cur_layout, R.id.fail_layout, R.id.my_invite_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tips_tv:
                mScrollView.smoothScrollTo(0, mProcessTop);
                break;
            // wechat_layout and invite_btn both send to a WeChat chat, while pengyou_share sends
            // to the timeline.
            case R.id.wechat_layout:
            case R.id.invite_btn:
                getInvitationUrl(true);
                break;
            case R.id.pengyou_share:
                getInvitationUrl(false);
                break;
            case R.id.qr_share:
                // Fetches the URL again on every tap and shows it in a QR code dialog instead of
                // sending it to WeChat.
                mApi.getInvitationUrl(MyApplication.getInstance().getUserId_2())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<TextBean>(this) {
                            @Override
                            protected void onNextX(TextBean stringDataBean) {
                                new ShowQrCodeDialog(mContext, stringDataBean.getData()).show();
                            }
                        });
                break;
            case R.id.check_all_layout:
                if (mRecommendIndexBean == null) break;
                Intent intent = new Intent(mContext, AwardDetailActivity.class);
                // The whole data bean is passed as the "awardInfo" extra, so its type must stay
                // acceptable to Intent.putExtra.
                intent.putExtra("awardInfo", mRecommendIndexBean);
                startActivity(intent);
                break;
            case R.id.copy_code_btn:
                if (mRecommendIndexBean == null) break;
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(mRecommendIndexBean.getInvitationCode());
                showToast("复制成功");
                break;
            case R.id.all_layout:
                if (mRecommendIndexBean == null) break;
                selectInvitePosition(0, mRecommendIndexBean.getTotalInvitationList());
                break;
            case R.id.cur_layout:
                if (mRecommendIndexBean == null) break;
                selectInvitePosition(1, mRecommendIndexBean.getThisPeriodInvitationList());
                break;
            case R.id.fail_layout:
                if (mRecommendIndexBean == null) break;
                selectInvitePosition(2, mRecommendIndexBean.getInvitationFailList());
                break;
            case R.id.my_invite_layout:
                startActivity(mContext, MyInviteActivity.class);
                break;
        }
    }

    /**
     * Requests the invitation URL and, once it arrives, shares it to WeChat as a webpage card.
     * When isMsg is true the target is a chat session; when false it is the timeline.
     */
    private void getInvitationUrl(boolean isMsg) {
        mApi.getInvitationUrl(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean stringDataBean) {
                        // The installed check happens after the URL response, so the request is
                        // still made without WeChat and the user then sees only the tip.
                        if (!mIWXAPI.isWXAppInstalled()) {
                            showTips("本机没有安装微信哦！");
                            return;
                        }
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = stringDataBean.getData();
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = "邀请好友";
                        msg.description = "邀请好友得奖励，赶紧加入我们吧";

                        // The card thumbnail is the launcher icon, converted to bytes for
                        // thumbData.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher);
                        msg.thumbData = ImageUtil.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The timestamp suffix gives each request its own transaction string.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = isMsg ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        mIWXAPI.sendReq(req);
                    }
                });
    }

    /**
     * Positions 0, 1 and 2 are the all, current-period and failed tabs. The selected tab's title
     * and count get 0xFFFF622F and the other two get 0xFF666666. The list is then refilled from
     * inviteList's rows, or given an empty view when there are none.
     */
    private void selectInvitePosition(int position, InviteRecordBean inviteList) {
        mInviteAllTitleTv.setTextColor(position == 0 ? 0xFFFF622F : 0xFF666666);
        mInviteAllTv.setTextColor(position == 0 ? 0xFFFF622F : 0xFF666666);
        mInviteCurTitleTv.setTextColor(position == 1 ? 0xFFFF622F : 0xFF666666);
        mInviteCurTv.setTextColor(position == 1 ? 0xFFFF622F : 0xFF666666);
        mInviteFailTitleTv.setTextColor(position == 2 ? 0xFFFF622F : 0xFF666666);
        mInviteFailTv.setTextColor(position == 2 ? 0xFFFF622F : 0xFF666666);

        // Cleared and notified first, so rows from the previous tab never remain when the new tab
        // has no rows.
        mInviteRecordAdapter.getData().clear();
        mInviteRecordAdapter.notifyDataSetChanged();
        if (inviteList == null || Tools.listIsEmpty(inviteList.getRows())) {
            if (position == 2) {
                mInviteRecordAdapter.setEmptyView(mNoDataFailureView);
            } else {
                mInviteRecordAdapter.setEmptyView(mNoDataView);
            }
        } else {
            mInviteRecordAdapter.replaceData(inviteList.getRows());
        }


    }

    /**
     * Turns the rule HTML into plain lines for mRuleRecyclerView, taking the span text of each
     * piece that follows "<p><span style". Example: "<p><span style=\"x\">&nbsp;Rule A</span>"
     * splits into "" and "=\"x\">&nbsp;Rule A</span>". The text between the last '>' and "</span>"
     * is "&nbsp;Rule A", which becomes "Rule A". Any failure shows the raw HTML in mRuleWebView
     * instead.
     */
    private void parseRuleStr(String ruleStr) {
        // Null or empty rules leave both the list and the web view untouched.
        if (TextUtils.isEmpty(ruleStr)) return;
        String[] split = ruleStr.split("<p><span style");
        boolean isSucceed = false;
        List<String> list = new ArrayList<>();
        try {
            if (split.length > 0) {
                isSucceed = true;
                // Starts at 1 because split[0] is whatever text comes before the first marker.
                for (int i = 1; i < split.length; i++) {
                    // A piece without "</span>" gives -1 here, so substring throws and the catch
                    // switches to the web view. A piece with no '>' before the span end breaks out
                    // to the same fallback.
                    int indexOfEnd = split[i].indexOf("</span>");
                    int indexOfStart = split[i].substring(0, indexOfEnd).lastIndexOf(">");
                    if (indexOfStart == -1) {
                        isSucceed = false;
                        break;
                    }
                    String value = split[i].substring(indexOfStart + 1, indexOfEnd).replace("&nbsp;", "");
                    // Lines that are blank after trimming are skipped, but the value added keeps
                    // its untrimmed spacing.
                    if (!TextUtils.isEmpty(value.trim())) list.add(value);
                }
                // An empty entry is appended after the parsed lines, so the adapter gets one extra
                // row.
                list.add("");
            }


        } catch (Exception e) {
            e.printStackTrace();
            isSucceed = false;
        }
        if (isSucceed) {
            RuleAdapter ruleAdapter = new RuleAdapter(list);
            mRuleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRuleRecyclerView.setAdapter(ruleAdapter);
            // Posted so measured heights exist. The rule list is capped at the root's height minus
            // dip2px(188) and is shrunk only when it is taller than that.
            mRootLayout.post(() -> {
                int maxHeight = mRootLayout.getMeasuredHeight() - DisplayUtil.dip2px(188);
                if (mRuleRecyclerView.getMeasuredHeight() > maxHeight) {
                    mRuleRecyclerView.getLayoutParams().height = maxHeight;
                    mRuleRecyclerView.requestLayout();
                }
            });
        } else {
            mRuleRecyclerView.setVisibility(View.GONE);
            mRuleWebView.setVisibility(View.VISIBLE);
            // The fallback hides the list and renders the full rule HTML from the config, with no
            // base URL.
            mRuleWebView.loadDataWithBaseURL(null, mRecommendIndexBean.getInvitationConfig().getActivityRule(), "text/html", "utf-8", null);
        }
    }
}
