/*
 * Collects a contact name, phone, a province/city/area choice and a detail address, validates
 * them, posts them to the address-adding endpoint and returns the saved address to the caller.
 * initData loads the district list into a SelectDistrictDialog, and that dialog's callback fills
 * the district label. The submit click reads the form and the dialog's current selection and
 * passes them to onSubmit. On an accepted response, the new address with its server id is put in
 * the result Intent under "workerAddress" and the screen finishes.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddAddressBean;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增地址
 */

public class AddAddressActivity extends BaseActivity {
    EditText mNameEt;
    EditText mPhoneEt;
    TextView mCityTv;
    EditText mAddressEt;
    Switch mDefaultAddressSwitch;

    SelectDistrictDialog mSelectDistrictDialog;
    /**
     * Read from the launching Intent. When it is true, the new address is sent as the default
     * ("state" "1") whatever the switch shows.
     */
    private boolean mIsFirstAddress = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        mIsFirstAddress = getIntent().getBooleanExtra("isFirstAddress", false);

        // Fires when the user confirms a district: it shows the dialog's selected name, then moves
        // focus to the detail address with the cursor after any existing text, so typing continues
        // at the end.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
            mAddressEt.requestFocus();
            mAddressEt.setSelection(mAddressEt.getText().length());
        });
        // Parses the JSON from Tools.getCityJson into a List<CityJsonBean>; the TypeToken keeps
        // the generic element type that a plain class literal would lose.
        mSelectDistrictDialog.setData(new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_city_layout:
                mSelectDistrictDialog.show();
                break;
            case R.id.submit_btn:
                // Name and detail address are trimmed, but the phone is passed as typed, so any
                // surrounding spaces reach the mobile format check.
                onSubmit(mNameEt.getText().toString().trim(), mPhoneEt.getText().toString(),
                        mSelectDistrictDialog.getSelectCity(), mAddressEt.getText().toString().trim(), mDefaultAddressSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    public void onSubmit(String name, String phone, List<CityJsonBean> districtList, String detailAddress, boolean isDefaultAddress) {
        // The checks run in a fixed order and stop at the first failure with a single tip. The
        // mobile format test comes last, so an empty or missing field is reported before a
        // malformed phone.
        if (TextUtils.isEmpty(name)) {
            showTips("请输入联系人");
            return;
        }
        // A one-character name such as "A" passes the empty check but is rejected here; two
        // characters is the minimum.
        if (name.length() < 2) {
            showTips("请输入正确的联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入手机号");
            return;
        }
        // Only the third entry (the area) is tested for null; entries 0 and 1, province and city,
        // are read below without their own check.
        if (districtList.get(2) == null) {
            showTips("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showTips("请输入详细地址");
            return;
        }
        // A trimmed detail address shorter than four characters, such as "12号", is refused.
        if (detailAddress.length() < 4) {
            showTips("请输入正确的详细地址");
            return;
        }
        if (!ValidationUtils.verifyMobile(phone)) {
            showTips("请输入正确的手机号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string; the numeric codes are turned into text by string
        // concatenation.
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("province", districtList.get(0).getName());
        map.put("provinceCode", districtList.get(0).getCode() + "");
        map.put("city", districtList.get(1).getName());
        map.put("cityCode", districtList.get(1).getCode() + "");
        map.put("area", districtList.get(2).getName());
        map.put("areaCode", districtList.get(2).getCode() + "");
        map.put("contact", name);
        map.put("contactPhone", phone);
        map.put("detailAddress", detailAddress);
        // Example: a first address with the switch off gives "1", and a later address with the
        // switch off gives "0".
        map.put("state", mIsFirstAddress || isDefaultAddress ? "1" : "0");
        // Built before the request and captured by the observer, so the returned object holds
        // exactly the submitted values; only its id is filled in later.
        final AddressInfoBean.AddressBean addressBean = new AddressInfoBean.AddressBean(
                districtList.get(0).getName(), districtList.get(0).getCode(),
                districtList.get(1).getName(), districtList.get(1).getCode(),
                districtList.get(2).getName(), districtList.get(2).getCode(), detailAddress, name, phone);

        // The filter passes a response on only when ServiceErrorHandler.handlerCode returns true,
        // so onNextX runs only for accepted responses; otherwise the screen stays open with the
        // form intact.
        RetrofitHelper.getClient().create(MarketApi.class).addAddress(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AddAddressBean>(this) {
                    @Override
                    protected void onNextX(AddAddressBean bean) {
                        // The server-assigned id is the one field not known before the call; the
                        // caller receives the completed address with RESULT_OK.
                        addressBean.setAddressId(bean.getAddressId());
                        Intent intent = new Intent();
                        intent.putExtra("workerAddress", addressBean);
                        AddAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                        AddAddressActivity.this.finish();
                    }
                });
    }
}
