/*
 * Edits one saved address passed in the "workerAddress" intent extra. initData fills the form and
 * the district picker from that bean, and onViewClicked routes the back, delete, district and
 * submit taps. Submit goes through onSubmit, which validates the fields, builds a string map and
 * calls modifyAddress. When the picker has no full selection, the map falls back to the bean's own
 * district. Each successful server call posts an EventMsg on RxBus (1030 with the address id after
 * delete, 1006 with a rebuilt bean after modify), sets RESULT_OK and finishes.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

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
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseActivity {
    EditText mNameEt;
    EditText mPhoneEt;
    TextView mCityTv;
    EditText mAddressEt;
    Switch mDefaultAddressSwitch;
    LinearLayout mDefaultLayout;

    SelectDistrictDialog mSelectDistrictDialog;

    /**
     * The address being edited, read from the intent in initData. Every request takes its address
     * id from it, and onSubmit also takes its fallback district from it.
     */
    AddressInfoBean.AddressBean mAddressBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData() {
        mAddressBean = (AddressInfoBean.AddressBean) getIntent().getSerializableExtra("workerAddress");

        // The callback runs once the user confirms a district. It shows the chosen name and moves
        // the cursor to the end of the detail-address field, so typing continues there.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
            mAddressEt.requestFocus();
            mAddressEt.setSelection(mAddressEt.getText().length());
        });
        // The district tree is parsed by Gson from a JSON string into a list of CityJsonBean. The
        // dialog is given this list before setSelected is called at the end of initData.
        List<CityJsonBean> cityList = new Gson().fromJson(Tools.getCityJson(),
                new TypeToken<List<CityJsonBean>>() {}.getType());
        mSelectDistrictDialog.setData(cityList);

        mNameEt.setText(mAddressBean.getContact());
        mPhoneEt.setText(mAddressBean.getContactPhone());
        // The city name is left out when it equals the province name. For example, province "X",
        // city "X" and area "Y" show as "XY", not "XXY".
        mCityTv.setText(mAddressBean.getProvince()
                + (mAddressBean.getCity().equals(mAddressBean.getProvince()) ? "" : mAddressBean.getCity())
                + mAddressBean.getArea());
        mAddressEt.setText(mAddressBean.getDetailAddress());

        // state 1 marks the default address
        if (mAddressBean.getState() == 1) {
            mDefaultAddressSwitch.setChecked(true);
            // An address that is already the default hides its default row, so the switch stays on
            // and can't be turned off here. INVISIBLE keeps the row's space in the layout.
            mDefaultLayout.setVisibility(View.INVISIBLE);
        }
        // Preselects the saved codes so the picker opens on the current district.
        mSelectDistrictDialog.setSelected(mAddressBean.getProvinceCode(),
                mAddressBean.getCityCode(), mAddressBean.getAreaCode());
    }

    /**
     * Receives taps from the four views that the view binding wires up, and picks the action by
     * the tapped view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.delete_tv:
                // Delete sends the user id and the address id. The filter lets through only
                // responses that ServiceErrorHandler.handlerCode accepts, so onNextX runs only for
                // those.
                RetrofitHelper.getClient().create(MarketApi.class)
                        .deleteAddress(MyApplication.getInstance().getUserId_2(), mAddressBean.getAddressId())
                        .compose(RxUtils.commonSettingA(EditAddressActivity.this, EditAddressActivity.this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(EditAddressActivity.this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                // Listeners receive event 1030 with the deleted address id before
                                // the result is set and the screen closes.
                                RxBus.get().post(new EventMsg(1030, mAddressBean.getAddressId()));
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.select_city_layout:
                mSelectDistrictDialog.show();
                break;
            case R.id.submit_btn:
                // The name and detail address are trimmed before validation, while the phone is
                // passed on as typed.
                String name = mNameEt.getText().toString().trim();
                String phone = mPhoneEt.getText().toString();
                // Holds the picker's chosen levels, which onSubmit reads by index: 0 is the
                // province, 1 the city and 2 the area.
                List<CityJsonBean> citys = mSelectDistrictDialog.getSelectCity();
                String address = mAddressEt.getText().toString().trim();
                boolean defaultState = mDefaultAddressSwitch.isChecked();

                onSubmit(name, phone, citys, address, defaultState);
                break;
        }
    }

    // 提交信息
    public void onSubmit(String name, String phone, List<CityJsonBean> citys, String address, boolean defaultState) {
        // The checks run in order and stop at the first failure, showing a tip. For example, name
        // "A" passes the empty check and then fails the minimum length of 2.
        if (TextUtils.isEmpty(name)) {
            showTips("请输入联系人姓名");
            return;
        }
        if (name.length() < 2) {
            showTips("请输入正确的联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showTips("请输入详细地址");
            return;
        }
        if (address.length() < 4) {
            showTips("请输入正确的详细地址");
            return;
        }
        // The mobile format is checked after the empty-phone check, so an empty phone gets its own
        // tip first.
        if (!ValidationUtils.verifyMobile(phone)) {
            showTips("请输入正确的手机号！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());

        // Without a complete selection (an empty list, or no area at index 2), the saved district
        // from mAddressBean is sent. So editing only the name keeps the old province, city and
        // area.
        if (Tools.listIsEmpty(citys) || null == citys.get(2)) {
            map.put("province", mAddressBean.getProvince());
            map.put("provinceCode", mAddressBean.getProvinceCode());
            map.put("city", mAddressBean.getCity());
            map.put("cityCode", mAddressBean.getCityCode());
            map.put("area", mAddressBean.getArea());
            map.put("areaCode", mAddressBean.getAreaCode());
        } else {
            // The map holds only strings, so each code is turned into text with "" + code; for
            // example, 110101 becomes "110101".
            map.put("province", citys.get(0).getName());
            map.put("provinceCode", "" + citys.get(0).getCode());
            map.put("city", citys.get(1).getName());
            map.put("cityCode", "" + citys.get(1).getCode());
            map.put("area", citys.get(2).getName());
            map.put("areaCode", "" + citys.get(2).getCode());
        }

        map.put("contact", name);
        map.put("contactPhone", phone);
        map.put("detailAddress", address);
        // The switch maps to "1" for default and "0" otherwise, the same state value that initData
        // treats as default.
        map.put("state", defaultState ? "1" : "0");
        map.put("addressId", mAddressBean.getAddressId());

        RetrofitHelper.getClient().create(MarketApi.class).modifyAddress(map).compose(RxUtils.commonSettingA(EditAddressActivity.this, EditAddressActivity.this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(EditAddressActivity.this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // On success the bean is rebuilt from the map just sent, parsing each code
                        // string back with Integer.valueOf, so listeners of event 1006 get the
                        // values that were saved.
                        AddressInfoBean.AddressBean addressBean = new AddressInfoBean.AddressBean((String) map.get("province"),
                                Integer.valueOf((String) map.get("provinceCode")), (String) map.get("city"), Integer.valueOf((String) map.get("cityCode")),
                                (String) map.get("area"), Integer.valueOf((String) map.get("areaCode")), (String) map.get("detailAddress"),
                                (String) map.get("contact"), (String) map.get("contactPhone"));
                        // The address id and the state aren't constructor arguments, so they are
                        // set afterwards; the state repeats the 1/0 sent in the map.
                        addressBean.setAddressId(mAddressBean.getAddressId());
                        addressBean.setState(defaultState ? 1 : 0);

                        RxBus.get().post(new EventMsg(1006, addressBean));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
