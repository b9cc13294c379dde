/*
 * Runs the screen for posting a recruitment. The user picks a work address, adds up to 20
 * worker-demand entries, ticks welfare labels and types an introduction, while a cost summary
 * stays current. Demand entries are added and edited in other activities whose results return
 * through onActivityResult, and each change to the demand list is followed by calculationAmount.
 * The address comes from the default-address request, from child screens or from RxBus events, and
 * every path ends in mAddressBean and updateAddress. A commission-rate request fills
 * mCommissionBean, which the fee lines depend on, and submit validates the form, serialises the
 * demands and posts everything in one request.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CommissionBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;
import com.tellavo.gongmeng.marketModule.view.adapter.DemandAdapter;
import com.tellavo.gongmeng.marketModule.view.adapter.WelfareAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布招工页
 */
public class RecruitWorkerActivity extends BaseActivity {

    LinearLayout mAddAddressLayout;
    LinearLayout mDefaultAddressLayout;
    SwipeRecyclerView mDemandRecyclerView;
    RecyclerView mWelfareRecyclerView;
    TextView mTextCountTv;
    EditText mIntroEt;
    TextView mTotalPriceTv;
    TextView mOrderPriceTv;
    TextView mMessagePriceTv;
    TextView mTaxPriceTv;
    TextView mPeopleTv;
    View mShadowView;
    LinearLayout mPriceDetailLayout;
    TextView mNameTv;
    TextView mPhoneTv;
    TextView mAddressTv;
    TextView mDefaultTv;
    /**
     * Order matters: submit sends each ticked label as its 1-based index in this list, so
     * reordering or inserting labels changes the codes that are sent.
     */
    List<LabelBean> mWelfareList;
    WelfareAdapter mWelfareAdapter;
    MarketApi mMarketApi;
    DemandAdapter mDemandAdapter;
    /**
     * Null means no address is chosen, and submit refuses to post in that state; the request
     * callback, the RxBus handler and onActivityResult all replace it.
     */
    AddressInfoBean.AddressBean mAddressBean;
    /**
     * Stays null until the commission request succeeds, and until then calculationAmount reports
     * zero platform and tax fees.
     */
    CommissionBean.DataBean mCommissionBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recruit_worker;
    }

    @Override
    protected void initData() {

        mWelfareList = new ArrayList<>();
        mWelfareList.add(new LabelBean("包吃"));
        mWelfareList.add(new LabelBean("包住"));
        mWelfareList.add(new LabelBean("餐补"));
        mWelfareList.add(new LabelBean("保险"));
        mWelfareList.add(new LabelBean("交通补贴"));
        mWelfareList.add(new LabelBean("加班补助"));
        mWelfareAdapter = new WelfareAdapter(mWelfareList);
        // A tap only flips the label's checked flag; the selection is read back from mWelfareList
        // when submit builds the request.
        mWelfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LabelBean bean = mWelfareList.get(position);
            bean.setCheck(!bean.isCheck());
            mWelfareAdapter.notifyDataSetChanged();
        });
        mWelfareRecyclerView.setAdapter(mWelfareAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mWelfareRecyclerView.setLayoutManager(gridLayoutManager);

        mDemandAdapter = new DemandAdapter(new ArrayList<>());
        // The tapped entry and its position go to the edit screen, and the position comes back
        // with the 1037 result so the same row can be updated or removed.
        mDemandAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, EditWorkerDemandActivity.class);
            intent.putExtra("demandBean", mDemandAdapter.getItem(position));
            intent.putExtra("selectPosition", position);
            startActivityForResult(intent, 1037);
        });

        // A delete button is offered only for rows that have an adapter item at that position.
        mDemandRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (mDemandAdapter.getItem(position) != null) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.selector_item_delete_bg)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(DisplayUtil.dip2px(mContext, 72))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);//添加菜单到右侧。
            }
        });

        // 菜单点击监听。
        mDemandRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            // 删除。
            mDemandAdapter.remove(position);
            // Removing a row changes the totals, so the amounts are recalculated right after the
            // removal.
            calculationAmount();
        });

        mDemandRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDemandRecyclerView.setAdapter(mDemandAdapter);

        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the full character count after every edit.
                mTextCountTv.setText(editable.length() + "");
            }
        });

        // mMarketApi has to exist before getDefaultAddress and the commission request below use
        // it.
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);

        getDefaultAddress();

        // Two event types are handled. 1006 carries an address object and replaces the shown
        // address only when its id matches the current one. 1030 carries an address id as its
        // message; when that id matches the current address, the address is cleared, the
        // add-address prompt is shown and a new default is requested.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1006) {
                AddressInfoBean.AddressBean addressBean = (AddressInfoBean.AddressBean) eventMsg.getObject();
                if (mAddressBean != null && addressBean.getAddressId().equals(mAddressBean.getAddressId())) {
                    mAddressBean = addressBean;
                    updateAddress(addressBean);
                }
            }
            if (eventMsg.getMsgType() == 1030) {
                if (mAddressBean != null && mAddressBean.getAddressId().equals(eventMsg.getMsg())) {
                    mAddressBean = null;
                    mAddAddressLayout.setVisibility(View.VISIBLE);
                    mDefaultAddressLayout.setVisibility(View.GONE);
                    // 重置默认地址。
                    getDefaultAddress();
                }
            }
        });

        mMarketApi.getCommissionProportion()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CommissionBean>(this) {
                    @Override
                    protected void onNextX(CommissionBean commissionBean) {
                        mCommissionBean = commissionBean.getData();
                        // With no demands there is nothing to price, so the call is skipped; later
                        // additions recalculate with the rates already stored.
                        if (!mDemandAdapter.getData().isEmpty()) {
                            calculationAmount();
                        }
                    }
                });
    }

    /**
     * Requests the user's default address. A null address in the response leaves mAddressBean null
     * and shows the add-address prompt; otherwise the address panel is filled.
     */
    private void getDefaultAddress() {
        mMarketApi.getDefaultAddress(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AddressInfoBean>(this) {
                    @Override
                    protected void onNextX(AddressInfoBean addressInfoBean) {
                        mAddressBean = addressInfoBean.getAddress();
                        if (addressInfoBean.getAddress() == null) {
                            mAddAddressLayout.setVisibility(View.VISIBLE);
                            mDefaultAddressLayout.setVisibility(View.GONE);
                        } else {
                            updateAddress(mAddressBean);
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_address_layout:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("isFirstAddress", true);
                startActivityForResult(intent, 1011);
                break;
            case R.id.default_address_layout:
                Intent intent1 = new Intent(mContext, AddressListActivity.class);
                intent1.putExtra("workerAddress", mAddressBean);
                startActivityForResult(intent1, 1012);
                break;
            case R.id.add_profession_layout:
                // Caps the list at 20 demand groups: a 21st add is refused with a toast before the
                // add screen opens.
                if (mDemandAdapter.getData().size() >= 20) {
                    showToast("最多只可添加20组");
                } else {
                    Intent intent2 = new Intent(mContext, AddWorkerDemandActivity.class);
                    startActivityForResult(intent2, 1036);
                }
                break;
            case R.id.check_detail_layout:
                // Acts as a toggle: a visible detail panel is slid out, a hidden one is slid in.
                boolean shadowViewVisible = mPriceDetailLayout.getVisibility() != View.VISIBLE;
                showPriceDetailLayout(shadowViewVisible);
                break;
            case R.id.shadow_view:
            case R.id.close_iv:
                showPriceDetailLayout(false);
                break;
            case R.id.submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Slides the price-detail panel by its own height. With true it moves up from one panel-height
     * below into place; with false it moves down by one height, and only then are the panel and
     * shadow hidden when the animation ends. The panel is made visible first so that the slide-out
     * can be seen.
     */
    private void showPriceDetailLayout(boolean shadowViewVisible) {
        mPriceDetailLayout.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                shadowViewVisible ? 1 : 0,
                Animation.RELATIVE_TO_SELF, shadowViewVisible ? 0 : 1);//创建一个与自身高度变化的  位移动画
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new DecelerateInterpolator(1.7f));
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The shadow is shown at the start of both directions and hidden only after a
                // slide-out ends.
                mShadowView.setVisibility(View.VISIBLE);
            }

            // 结束后的动作
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!shadowViewVisible) {
                    mShadowView.setVisibility(View.GONE);
                    mPriceDetailLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPriceDetailLayout.startAnimation(translateAnimation);
    }

    /**
     * Fills the address panel and shows it in place of the add-address prompt. The city is skipped
     * when it equals the province, so province "A", city "A", area "B", detail "C" displays "ABC"
     * rather than "AABC". The default tag reads mAddressBean rather than the argument, so callers
     * set mAddressBean first.
     */
    public void updateAddress(AddressInfoBean.AddressBean addressBean) {
        mNameTv.setText(addressBean.getContact());
        mPhoneTv.setText(addressBean.getContactPhone());
        mAddressTv.setText(String.format("%s%s%s%s",
                addressBean.getProvince(),
                addressBean.getCity().equals(addressBean.getProvince()) ? "" :
                        addressBean.getCity(),
                addressBean.getArea(),
                addressBean.getDetailAddress()));
        mDefaultTv.setVisibility((mAddressBean.getState() == 1) ? View.VISIBLE : View.GONE);
        mDefaultAddressLayout.setVisibility(View.VISIBLE);
        mAddAddressLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from a cancelled child screen change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1036) {
                RecruitWorkerBean recruitWorkerBean = (RecruitWorkerBean) data.getSerializableExtra("demandBean");
                mDemandAdapter.addData(recruitWorkerBean);
                calculationAmount();
            }

            if (requestCode == 1037) {
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                // Falls back to row 0 when the result carries no position.
                int selectPosition = data.getIntExtra("selectPosition", 0);
                RecruitWorkerBean demandBean = (RecruitWorkerBean) data.getSerializableExtra("demandBean");
                if (isDelete) {
                    mDemandAdapter.remove(selectPosition);
                } else {
                    // The edited values are merged into the existing item through modify instead
                    // of replacing it, and only that row is redrawn.
                    mDemandAdapter.getItem(selectPosition).modify(demandBean);
                    mDemandAdapter.notifyItemChanged(selectPosition);
                }
                calculationAmount();
            }

            // Requests 1011 and 1012 both return the chosen address under "workerAddress", and it
            // becomes the current, displayed address.
            if (requestCode == 1011) {
                mAddressBean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                updateAddress(mAddressBean);
            }

            if (requestCode == 1012) {
                mAddressBean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                updateAddress(mAddressBean);
            }
        }
    }

    /**
     * Recomputes the headcount and money totals from the whole demand list on each call instead of
     * adjusting them step by step.
     */
    private void calculationAmount() {

        int totalPeople = 0;
        int totalPrice = 0;

        for (RecruitWorkerBean bean : mDemandAdapter.getData()) {
            totalPeople += bean.getNumber();
            // Each entry costs price × number × days, with the start and end times scaled by 1000
            // before getDays. For example, price 200, number 3 and a span for which getDays
            // returns 5 add 3000 to the total and 3 people.
            totalPrice += bean.getPrice() * bean.getNumber() *
                    DateUtils.getDays(bean.getStartTime() * 1000L, bean.getEndTime() * 1000L);
        }

        // Each fee is the order total times its proportion: a total of 3000 with a platform
        // proportion of 0.1 gives a platform fee of 300. Both fees stay 0 without commission data.
        double platformPrice = mCommissionBean == null ? 0 : NumberUtils.multiply(totalPrice, mCommissionBean.getOrderPlatformProportion()).doubleValue();
        double taxPrice = mCommissionBean == null ? 0 : NumberUtils.multiply(totalPrice, mCommissionBean.getOrderTaxProportion()).doubleValue();
        // With no people there is nothing to charge, so both fees are forced to zero.
        if (totalPeople == 0) {
            platformPrice = 0;
            taxPrice = 0;
        }
        // The grand total adds the order amount and both fees: 3000 + 300 + 60 gives 3360 when the
        // tax proportion is 0.02.
        mTotalPriceTv.setText(Tools.formatMoney2(totalPrice + platformPrice + taxPrice, 18, 10));
        mPeopleTv.setText(totalPeople + "");
        mOrderPriceTv.setText(Tools.formatMoney2(totalPrice, 14, 10));
        mMessagePriceTv.setText(Tools.formatMoney2(platformPrice, 14, 10));
        mTaxPriceTv.setText(Tools.formatMoney2(taxPrice, 14, 10));
    }

    /**
     * Checks run in the order address, demand list, introduction, headcount, and the first failure
     * shows a tip and stops; only after all pass is the request built.
     */
    private void submit() {

        if (mAddressBean == null) {
            showTips("请填写工作地址！");
            return;
        }

        if (mDemandAdapter.getData().size() == 0) {
            showTips("请添加工种需求");
            return;
        }

        if (TextUtils.isEmpty(mIntroEt.getText().toString())) {
            showTips("请输入工作简介");
            return;
        }

        int totalPeople = 0;

        for (RecruitWorkerBean bean : mDemandAdapter.getData()) {
            totalPeople += bean.getNumber();
        }

        // The headcount is summed again here, and a total above 100 must be split across several
        // postings.
        if (totalPeople > 100) {
            showTips("总人数超过100人，请分批次发布。");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.getInstance().getUserId_2());
        param.put("addressId", mAddressBean.getAddressId());
        param.put("introduction", mIntroEt.getText().toString());
        StringBuffer stringBuffer = new StringBuffer();
        // Welfare is built from the checked labels' 1-based positions. Checking the first and
        // third gives ",1,3", which is trimmed to "1,3"; with nothing checked the key is left out
        // entirely.
        for (int i = 0; i < mWelfareList.size(); i++) {
            boolean isCheck = mWelfareList.get(i).isCheck();
            if (isCheck) {
                stringBuffer.append(",").append(i + 1);
            }
        }
        String welfare = stringBuffer.toString();
        if (!TextUtils.isEmpty(welfare)) {
            welfare = welfare.substring(1);
            param.put("welfare", welfare);
        }

        // Only the @Expose-annotated fields of each demand bean are written into the orders JSON.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String jsonStr = gson.toJson(mDemandAdapter.getData());
        param.put("orders", jsonStr);

        mMarketApi
                .postRecruit(param)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("发布成功");
                        // On success, event 1026 is broadcast on RxBus before the screen closes.
                        RxBus.get().post(new EventMsg(1026, ""));
                        finish();
                    }
                });
    }
}
