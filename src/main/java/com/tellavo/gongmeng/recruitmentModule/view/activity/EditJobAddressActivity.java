/*
 * Edits one saved address. It shows the address passed in the "workerAddress" extra, lets the user
 * pick a province, city and district from a dialog filled with city JSON parsed by Gson, and then
 * deletes the address or saves the changes through MarketApi. Choosing a district moves the focus
 * to the detail field and opens the keyboard. A successful delete posts RxBus event 1038 with the
 * address id, and a successful save posts 1037 with the rebuilt bean; both set RESULT_OK and
 * finish.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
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
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑职位地址
 */
public class EditJobAddressActivity extends BaseActivity {

    @BindView(R.id.district_tv)
    TextView mCityTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;

    AddressInfoBean.AddressBean mAddressBean;
    /**
     * Holds the current province, city and district choice, which onSubmit reads through
     * getSelectCity.
     */
    SelectDistrictDialog mSelectDistrictDialog; //地址对话框
    InputMethodManager mInputMethodManager; //软件盘

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_job_address;
    }

    @Override
    protected void initData() {
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddressBean = (AddressInfoBean.AddressBean) getIntent().getSerializableExtra("workerAddress");

        // Runs after the user confirms a choice in the dialog: it shows the chosen name, then
        // waits 250 ms before focusing the detail field, moving the cursor to its end and opening
        // the keyboard.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
            //弹出输入文本框
            mAddressEt.postDelayed(() -> {
                mAddressEt.requestFocus();
                mAddressEt.setSelection(mAddressEt.getText().length());
                mInputMethodManager.showSoftInput(mAddressEt, 0);
            }, 250);
        });

        List<CityJsonBean> options1Items = new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType());
        mSelectDistrictDialog.setData(options1Items);

        // Leaves out the city when it equals the province; for province "X", city "X" and area
        // "Y", the label shows "XY".
        mCityTv.setText(mAddressBean.getProvince() + (mAddressBean.getCity().equals(mAddressBean.getProvince()) ? "" : mAddressBean.getCity()) + mAddressBean.getArea());
        mAddressEt.setText(mAddressBean.getDetailAddress());
        // Preselects the stored codes, so opening the dialog starts on the current district.
        mSelectDistrictDialog.setSelected(mAddressBean.getProvinceCode(), mAddressBean.getCityCode(), mAddressBean.getAreaCode());
    }

    @OnClick({R.id.back_iv, R.id.select_city_layout, R.id.submit_btn, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.delete_tv://删除
                RetrofitHelper.getClient().create(MarketApi.class)
                        .deleteAddress(MyApplication.getInstance().getUserId_2(), mAddressBean.getAddressId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse o) {
                                //删除成功
                                //发送通知告诉地址列表
                                EventMsg msg = new EventMsg(1038, mAddressBean.getAddressId());
                                RxBus.get().post(msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.select_city_layout:
                mSelectDistrictDialog.show();
                break;
            case R.id.submit_btn:
                // The dialog's selection may be empty if the user never picked a district;
                // onSubmit handles that case.
                onSubmit(mSelectDistrictDialog.getSelectCity(), mAddressEt.getText().toString().trim());
                break;
        }
    }

    public void onSubmit(List<CityJsonBean> list, String detailAddress) {
        // Both checks run on the trimmed text. A length below 4 UTF-16 chars is rejected, so a
        // 3-character entry shows the second tip and nothing is sent.
        if (TextUtils.isEmpty(detailAddress)) {
            showTips("请输入详细地址");
            return;
        }
        if (detailAddress.length() < 4) {
            showTips("请输入正确的详细地址");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        // With no selection, or no district at index 2, the original names and codes are sent;
        // otherwise indexes 0, 1 and 2 give province, city and area, and their codes become
        // strings.
        if (Tools.listIsEmpty(list) || list.get(2) == null) {
            map.put("province", mAddressBean.getProvince());
            map.put("provinceCode", mAddressBean.getProvinceCode());
            map.put("city", mAddressBean.getCity());
            map.put("cityCode", mAddressBean.getCityCode());
            map.put("area", mAddressBean.getArea());
            map.put("areaCode", mAddressBean.getAreaCode());
        } else {
            map.put("province", list.get(0).getName());
            map.put("provinceCode", list.get(0).getCode() + "");
            map.put("city", list.get(1).getName());
            map.put("cityCode", list.get(1).getCode() + "");
            map.put("area", list.get(2).getName());
            map.put("areaCode", list.get(2).getCode() + "");
        }
        map.put("detailAddress", detailAddress);
        map.put("type", "2");
        map.put("state", "0");
        //编辑地址
        map.put("addressId", mAddressBean.getAddressId());

        RetrofitHelper.getClient().create(MarketApi.class).modifyAddress(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse o) {
                        // Builds the event bean from the same map that was sent, parsing the codes
                        // back to Integer so listeners get what the server saved.
                        AddressInfoBean.AddressBean bean = new AddressInfoBean.AddressBean(map.get("province"), Integer.valueOf(map.get("provinceCode")), map.get("city"), Integer.valueOf(map.get("cityCode")),
                                map.get("area"), Integer.valueOf(map.get("areaCode")), map.get("detailAddress"), map.get("contact"), map.get("contactPhone"));
                        // The constructor takes no id, so it is copied from the address being
                        // edited.
                        bean.setAddressId(mAddressBean.getAddressId());
                        EventMsg msg = new EventMsg(1037, bean);
                        RxBus.get().post(msg);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
