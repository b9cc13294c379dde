/*
 * Collects a team recruitment post (work address, one trade demand, welfare choices and an
 * introduction) and sends it to TeamApi.postRecruitTeam. initData builds the welfare grid, wires
 * the introduction counter, loads the default address and the commission ratio, and listens on
 * RxBus for address edits and deletions. onViewClicked opens other screens with request codes.
 * onActivityResult matches those codes to refill mAddressBean or mTeamDemandBean and redraws the
 * form through updateAddress or showDemandInfo. submit reads those two fields and the welfare
 * flags, so both fields must be set before anything is sent.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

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
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CommissionBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.TeamDemandBean;
import com.tellavo.gongmeng.marketModule.view.adapter.WelfareAdapter;
import com.tellavo.gongmeng.teamModule.model.TeamApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitTeamActivity extends BaseActivity {
    LinearLayout mAddAddressLayout;
    LinearLayout mDefaultAddressLayout;
    RecyclerView mWelfareRecyclerView;
    TextView mTextCountTv;
    EditText mIntroEt;
    TextView mProfessionTv;
    TextView mCategoryTv;
    TextView mDurationTv;
    TextView mBudgetTv;
    LinearLayout mDemandLayout;
    LinearLayout mAddDemandLayout;
    TextView mNameTv;
    TextView mPhoneTv;
    TextView mAddressTv;
    TextView mDefaultTv;
    WelfareAdapter mWelfareAdapter;    //福利待遇
    /**
     * Null means no work address is chosen; the add-address layout is shown instead and submit
     * refuses to send.
     */
    AddressInfoBean.AddressBean mAddressBean;        //默认地址
    /**
     * Stays null until a demand comes back under request 1036; submit requires it.
     */
    TeamDemandBean mTeamDemandBean;     //工种需求
    /**
     * List order fixes the welfare codes that submit sends: position 0 becomes code 1 and position
     * 5 becomes code 6.
     */
    List<LabelBean> mWelfareList;
    MarketApi mMarketApi;
    /**
     * Filled by the commission request in initData; it stays 0 until that response arrives.
     */
    double mCommissionRatio;    //佣金比例

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recruit_team;
    }

    @Override
    protected void initData() {
        //初始化福利列表
        mWelfareList = new ArrayList<>();
        mWelfareList.add(new LabelBean("包吃"));
        mWelfareList.add(new LabelBean("包住"));
        mWelfareList.add(new LabelBean("餐补"));
        mWelfareList.add(new LabelBean("保险"));
        mWelfareList.add(new LabelBean("交通补贴"));
        mWelfareList.add(new LabelBean("加班补助"));
        mWelfareAdapter = new WelfareAdapter(mWelfareList);
        // A tap on a child view flips that label's check flag in place and redraws the whole list;
        // submit later reads the flags directly from mWelfareList.
        mWelfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LabelBean bean = mWelfareList.get(position);
            bean.setCheck(!bean.isCheck());
            mWelfareAdapter.notifyDataSetChanged();
        });
        mWelfareRecyclerView.setAdapter(mWelfareAdapter);
        // Four columns, so the six labels lay out as a row of four and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mWelfareRecyclerView.setLayoutManager(gridLayoutManager);

        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the introduction's current length, for example 12 after twelve characters
                // are typed; empty text shows 0.
                mTextCountTv.setText(s.length() + "");
            }
        });
        // Must be created here, before getDefaultAddress on the next line uses it.
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        getDefaultAddress();
        RxBus.get().toObservable(this, EventMsg.class).subscribe(msg -> {
            // Type 1006 carries an edited address. It replaces the current one only when the ids
            // match, so edits to other addresses, and any edit while no address is chosen, are
            // ignored.
            if (msg.getMsgType() == 1006) {
                AddressInfoBean.AddressBean bean = (AddressInfoBean.AddressBean) msg.getObject();
                if (mAddressBean != null && bean.getAddressId().equals(mAddressBean.getAddressId())) { //更新地址信息
                    mAddressBean = bean;
                    updateAddress(bean);
                }
            }
            // Type 1030 carries the deleted address id in getMsg. When that id is the address in
            // use, the form falls back to the add-address layout and requests the default address
            // again.
            if (msg.getMsgType() == 1030) { //地址删除成功，重新获取默认地址
                if (mAddressBean != null && mAddressBean.getAddressId().equals(msg.getMsg())) { //如果删除的是当前使用的工人类型地址
                    mAddressBean = null;
                    mAddAddressLayout.setVisibility(View.VISIBLE);
                    mDefaultAddressLayout.setVisibility(View.GONE);
                    getDefaultAddress();
                }
            }
        });

        // Only responses that ServiceErrorHandler.handlerCode accepts reach onNextX; any other
        // response leaves mCommissionRatio unchanged.
        mMarketApi.getCommissionProportion().compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<CommissionBean>(this) {
            @Override
            protected void onNextX(CommissionBean commissionBean) {
                mCommissionRatio = commissionBean.getData().getOrderCommissionProportion();
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        // Asks for the current user's default address. The result either fills the address card
        // or, when it carries no address, leaves mAddressBean null and shows the add-address
        // layout.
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

    /**
     * Handles clicks forwarded by the view binding. The four request codes used here are the ones
     * onActivityResult checks to decide which extra to read.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_layout:    //添加工作地址
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // The add screen gets isFirstAddress set to true; its result comes back under 1011
                // with the new address in workerAddress.
                intent.putExtra("isFirstAddress", true);
                startActivityForResult(intent, 1011);
                break;
            case R.id.default_address_layout:   //从地址列表中选择地址
                Intent intent1 = new Intent(mContext, AddressListActivity.class);
                // Passes the current address, which may be null, under the same workerAddress key
                // that the list screen returns its choice in.
                intent1.putExtra("workerAddress", mAddressBean);
                startActivityForResult(intent1, 1012);
                break;
            case R.id.demand_layout:    //编辑工种需求
                Intent intent2 = new Intent(mContext, EditTeamDemandActivity.class);
                // Hands over the current demand for editing; the result under 1037 may also carry
                // isDelete.
                intent2.putExtra("demandBean", mTeamDemandBean);
                startActivityForResult(intent2, 1037);
                break;
            case R.id.add_demand_layout:    //添加工种需求
                Intent intent3 = new Intent(mContext, AddTeamDemandActivity.class);
                startActivityForResult(intent3, 1036);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    /**
     * Fills the address card and swaps it in for the add-address layout. The default tag follows
     * mAddressBean's state, with 1 showing it, so each caller here assigns mAddressBean before
     * calling.
     */
    public void updateAddress(AddressInfoBean.AddressBean bean) {
        mNameTv.setText(bean.getContact());
        mPhoneTv.setText(bean.getContactPhone());
        // The city is dropped when it equals the province: province P, city P, area A and detail D
        // give PAD, while a different city C gives PCAD.
        String address = bean.getProvince() + (bean.getCity().equals(bean.getProvince()) ? "" : bean.getCity()) + bean.getArea() + bean.getDetailAddress();
        mAddressTv.setText(address);
        mDefaultTv.setVisibility(mAddressBean.getState() == 1 ? View.VISIBLE : View.GONE);
        mDefaultAddressLayout.setVisibility(View.VISIBLE);
        mAddAddressLayout.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled screen leaves the form as it was.
        if (resultCode == -1) {
            if (requestCode == 1036) {  //添加工种需求
                mTeamDemandBean = (TeamDemandBean) data.getSerializableExtra("demandBean");
                showDemandInfo();
            }
            if (requestCode == 1037) { //编辑工种需求
                mTeamDemandBean = (TeamDemandBean) data.getSerializableExtra("demandBean");
                // On delete the demand card is hidden and the add-demand layout is shown;
                // mTeamDemandBean keeps whatever the result carried under demandBean.
                if (data.getBooleanExtra("isDelete", false)) {
                    mAddDemandLayout.setVisibility(View.VISIBLE);
                    mDemandLayout.setVisibility(View.GONE);
                } else {
                    showDemandInfo();
                }
            }
            if (requestCode == 1011) { //添加地址
                mAddressBean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                updateAddress(mAddressBean);
            }
            if (requestCode == 1012) {  //选择地址
                mAddressBean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                updateAddress(mAddressBean);
            }
        }
    }

    /**
     * Does nothing when there is no demand. A profession equal to the literal 全部工种 hides the
     * category line and shows the category joined to that literal instead.
     */
    private void showDemandInfo() {
        if (mTeamDemandBean == null) return;
        if (mTeamDemandBean.getProfession().equals("全部工种")) {
            mCategoryTv.setVisibility(View.GONE);
            mProfessionTv.setText(mTeamDemandBean.getCategory() + "-全部工种");
        } else {
            mCategoryTv.setVisibility(View.VISIBLE);
            mCategoryTv.setText(mTeamDemandBean.getCategory());
            mProfessionTv.setText(mTeamDemandBean.getProfession());
        }
        //预算
        mBudgetTv.setText(Tools.formatMoney2(Integer.valueOf(mTeamDemandBean.getBudget()), 14, 10));
        mDurationTv.setText("工期：" + mTeamDemandBean.getDuration());
        mDemandLayout.setVisibility(View.VISIBLE);
        mAddDemandLayout.setVisibility(View.GONE);
    }

    /**
     * 发布团队招聘
     */
    private void submit() {
        // Checks run in the order address, demand, introduction; the first missing item shows its
        // tip and nothing is sent.
        if (mAddressBean == null) {
            showTips("请填写工作地址！");
            return;
        }
        if (mTeamDemandBean == null) {
            showTips("请添加工种需求");
            return;
        }
        if (TextUtils.isEmpty(mIntroEt.getText().toString())) {
            showTips("请输入工作简介");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("addressId", mAddressBean.getAddressId());
        params.put("introduction", mIntroEt.getText().toString());
        // Builds a comma list of the 1-based positions of checked labels. With positions 0 and 2
        // checked the buffer is ",1,3", and substring(1) drops the leading comma so "1,3" is sent.
        // When nothing is checked the welfare key is left out.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mWelfareList.size(); i++) {
            if (mWelfareList.get(i).isCheck()) {
                buffer.append(",");
                buffer.append(i + 1);
            }
        }
        String s = buffer.toString();
        if (!TextUtils.isEmpty(s)) {
            params.put("welfare", s.substring(1));
        }
        params.put("projectTypeId", mTeamDemandBean.getCategoryId());
        // workTypeId is sent only when the demand has a non-empty profession id.
        if (!TextUtils.isEmpty(mTeamDemandBean.getProfessionId())) {
            params.put("workTypeId", mTeamDemandBean.getProfessionId());
        }
        // These values become strings by concatenation with an empty string.
        params.put("startTime", mTeamDemandBean.getStartTime() + "");
        params.put("endTime", mTeamDemandBean.getEndTime() + "");
        params.put("budget", mTeamDemandBean.getBudget() + "");
        RetrofitHelper.getClient().create(TeamApi.class).postRecruitTeam(params)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("发布成功");
                        // Posts type 1026 with an empty message to RxBus, then closes this screen.
                        RxBus.get().post(new EventMsg(1026, ""));
                        finish();
                    }
                });
    }

}
