/*
 * Screen for adding a job address. The user picks province, city and district in a dialog filled
 * from parsed city JSON, then types a detail address. When a district is picked, its name is
 * shown, and shortly afterwards the detail field gets focus and the keyboard. Submit validates the
 * selection and the text, then posts the address through the market API. On success it returns the
 * address, carrying the new id from the server, under the extra "workerAddress" with RESULT_OK.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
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
 * 添加职位地址
 */
public class AddJobAddressActivity extends BaseActivity {

    @BindView(R.id.district_tv)
    TextView mCityTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;

    SelectDistrictDialog mSelectDistrictDialog; //地址对话框
    InputMethodManager mInputMethodManager; //软键盘

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_job_address;
    }

    @Override
    protected void initData() {
        // Used only to show the keyboard on the detail address field after a district is chosen.
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This callback runs when a district is selected; it takes the label from the dialog's
        // current selection rather than from any argument.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
            //弹出输入文本框
            mAddressEt.postDelayed(() -> {
                // Focus, caret placement and keyboard are applied 250 ms after the pick rather
                // than at once; setting the selection to the text length puts the caret after any
                // text already typed.
                mAddressEt.requestFocus();
                mAddressEt.setSelection(mAddressEt.getText().length());
                mInputMethodManager.showSoftInput(mAddressEt, 0);
            }, 250);
        });
        // The dialog's whole region tree comes from Tools.getCityJson. The anonymous TypeToken
        // subclass keeps the element type List<CityJsonBean>, which Gson needs for the generic
        // list.
        mSelectDistrictDialog.setData(new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType()));
    }

    @OnClick({R.id.back_iv, R.id.select_city_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_city_layout:
                mSelectDistrictDialog.show();
                break;
            case R.id.submit_btn:
                // The detail text is trimmed first, so input made only of spaces counts as empty.
                onSubmit(mSelectDistrictDialog.getSelectCity(), mAddressEt.getText().toString().trim());
                break;
        }
    }

    /**
     * list is read as province, city and district at indices 0, 1 and 2, and their names and codes
     * go both into the request and into the returned bean.
     */
    public void onSubmit(List<CityJsonBean> list, String detailAddress) {
        // Submission stops when Tools.listIsEmpty reports the selection empty or when no district
        // sits at index 2.
        if (Tools.listIsEmpty(list) || list.get(2) == null) {
            showTips("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showTips("请输入详细地址");
            return;
        }
        // The length is counted after trimming; for example a three-character address is rejected,
        // while one of four characters passes.
        if (detailAddress.length() < 4) {
            showTips("请输入正确的详细地址");
            return;
        }

        // Every value is sent as a string, so the numeric codes are turned into text by appending
        // "".
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("province", list.get(0).getName());
        map.put("provinceCode", list.get(0).getCode() + "");
        map.put("city", list.get(1).getName());
        map.put("cityCode", list.get(1).getCode() + "");
        map.put("area", list.get(2).getName());
        map.put("areaCode", list.get(2).getCode() + "");
        map.put("detailAddress", detailAddress);
        //职位地址
        map.put("type", "2");
        map.put("state", "0");
        // Built before the request so the success callback can return the same data; only the
        // address id is filled in later, from the server's reply.
        final AddressInfoBean.AddressBean addressBean = new AddressInfoBean.AddressBean(
                list.get(0).getName(), list.get(0).getCode(),
                list.get(1).getName(), list.get(1).getCode(),
                list.get(2).getName(), list.get(2).getCode(), detailAddress, null, null);

        // The filter passes on only responses that ServiceErrorHandler.handlerCode accepts, so
        // onNextX, and with it setResult and finish, runs only for those.
        RetrofitHelper.getClient().create(MarketApi.class).addAddress(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AddAddressBean>(this) {
                    @Override
                    protected void onNextX(AddAddressBean bean) {
                        addressBean.setAddressId(bean.getAddressId());
                        // The caller reads the new address from the "workerAddress" extra;
                        // RESULT_OK is set only on this success path.
                        setResult(RESULT_OK, new Intent().putExtra("workerAddress", addressBean));
                        finish();
                    }
                });
    }
}
