/*
 * Collects the bank-account details for enterprise certification and submits them together with
 * the business-license and ID-card beans passed in as fragment arguments. initData builds the
 * dialogs and prefetches the bank list quietly. The user then picks a bank in AllBankActivity
 * (request 1030), a province and city in SelectCityDialog, and a branch in OptionsDialog. The
 * branch list is queried with the chosen bank and city, so both must be picked first. An optional
 * account photo from camera or album is normalised into one cache file and uploaded to OBS; its
 * URL is sent only once the upload has finished. A successful submit marks the stored user's
 * realNameStatus as 4 and opens EnterpriseCertificationInfoActivity.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectCityDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.AllBankBean;
import com.tellavo.gongmeng.userModule.model.bean.BankBranchList;
import com.tellavo.gongmeng.userModule.model.bean.BankListBean;
import com.tellavo.gongmeng.userModule.model.bean.BusinessLicenseBean;
import com.tellavo.gongmeng.userModule.model.bean.IdentityCardBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.AllBankActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseCertificationInfoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessAccountFragment extends BaseFragment {
    /**
     * Fixed file in the external cache dir: every capture or pick overwrites this same file, and
     * it is the file that gets uploaded.
     */
    String mImagePath;
    UserInfoApi mUserInfoApi;
    SelectPhotoDialog mSelectPhotoDialog;
    OptionsDialog mSelectBranchDialog;
    SelectCityDialog mSelectCityDialog;
    /**
     * Flat list mixing group header entries with banks; null until a queryBankList call succeeds.
     */
    List<AllBankBean> mBankList;
    /**
     * Set only from the AllBankActivity result; branch queries refuse to run while it is null.
     */
    AllBankBean mSelectBankBean;
    /**
     * Replaced on each non-empty branch query; positions reported by mSelectBranchDialog index
     * into it.
     */
    List<BankBranchList.DataBean> mBranchList;
    /**
     * Supplies the unionBank code at submit; reset to null whenever a different bank is picked.
     */
    BankBranchList.DataBean mSelectBranch;
    @BindView(R.id.account_iv)
    ImageView mAccountIv;
    @BindView(R.id.enterprise_name_tv)
    TextView mEnterpriseNameTv;
    @BindView(R.id.bank_card_num_et)
    EditText mBankCardNumEt;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.branch_tv)
    TextView mBranchTv;
    @BindView(R.id.next_btn)
    TextView mNextBtn;

    BusinessLicenseBean mLicenseBean;
    IdentityCardBean mIdentityCardBean;
    /**
     * Set by a finished photo upload; while null, accountCertificateUrl is left out of the
     * request.
     */
    String mAccountUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_business_account;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The arguments must carry both "enterpriseInfo" and "idCardInfo" beans, since the company
        // name is shown at once and both beans feed the submit body.
        mLicenseBean = (BusinessLicenseBean) bundle.getSerializable("enterpriseInfo");
        mIdentityCardBean = (IdentityCardBean) bundle.getSerializable("idCardInfo");

        mEnterpriseNameTv.setText(mLicenseBean.getCompanyName());
        // Passed to SelectPhotoDialog as well, so camera captures and later album copies share
        // this single path.
        mImagePath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "business_account.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, mImagePath);
        // The city callback only updates the label text.
        mSelectCityDialog = new SelectCityDialog(mContext, "开户省市", () -> mCityTv.setText(mSelectCityDialog.getSelectName()));
        // The TypeToken keeps the generic List<CityJsonBean> type so Gson can build the list from
        // the bundled city JSON.
        mSelectCityDialog.setData(new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType()));
        // The reported position indexes mBranchList as it stood at the last query, because the
        // dialog's names are built from that list in order.
        mSelectBranchDialog = new OptionsDialog(mContext, "选择开户支行", position -> {
            mBranchTv.setText(mBranchList.get(position).getBankName());
            mSelectBranch = mBranchList.get(position);
            checkSubmitEnabled();
        });
        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        // Passing false caches the list without opening AllBankActivity; the same flag also goes
        // to commonSettingF.
        queryBankList(false);

        // Card-number edits re-check the button; the bank, branch and result paths call
        // checkSubmitEnabled themselves.
        mBankCardNumEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitEnabled();
            }
        });
    }

    /**
     * Looks only at the labels' text, not the beans: after a bank change the branch label is
     * cleared to "", so Next stays disabled until a branch is picked again.
     */
    private void checkSubmitEnabled() {
        mNextBtn.setEnabled(mBankCardNumEt.getText().length() > 0 && mBankNameTv.getText().length() > 0
                && mCityTv.getText().length() > 0 && mBranchTv.getText().length() > 0);
    }

    @OnClick({R.id.image_layout, R.id.next_btn, R.id.select_bank_layout, R.id.select_city_layout, R.id.select_branch_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_layout:
                mSelectPhotoDialog.show();
                break;
            case R.id.next_btn:
                // The JSON body sent to setCompanyInfo: bankName carries the branch label, while
                // parentBankName carries the bank label.
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", MyApplication.getInstance().getUserId_2());
                    object.put("authType", 2);
                    object.put("accountNo", mBankCardNumEt.getText().toString());
                    object.put("bankName", mBranchTv.getText().toString());
                    object.put("companyName", mLicenseBean.getCompanyName());
                    object.put("companyAddress", mLicenseBean.getRegisteredAddress());
                    // expLicense is sent only when the license has a non-empty time limit.
                    if (!TextUtils.isEmpty(mLicenseBean.getTimeLimit())) {
                        object.put("expLicense", mLicenseBean.getTimeLimit());
                    }
                    // Image URLs and identity fields come straight from the beans handed in as
                    // arguments.
                    object.put("identityBackUrl", mIdentityCardBean.getReverseImgUrl());
                    // ID card end date arrives as yyyyMMdd; the server expects yyyy-MM-dd
                    object.put("identityEndDate", mIdentityCardBean.getEnd().substring(0, 4) + "-" +
                            mIdentityCardBean.getEnd().substring(4, 6) + "-" +
                            mIdentityCardBean.getEnd().substring(6));
                    object.put("identityFrontUrl", mIdentityCardBean.getFrontImgUrl());
                    object.put("identityType", 1);
                    object.put("legalIds", mIdentityCardBean.getIdcard());
                    object.put("legalName", mIdentityCardBean.getName());
                    // legalPhone comes from the stored user profile, not from a form field.
                    object.put("legalPhone", SharedPreferencesManager.getInstance().getUser().getInfo().getPhone());
                    object.put("parentBankName",mBankNameTv.getText().toString());
                    object.put("uniCredit", mLicenseBean.getCreditCode());
                    object.put("uniCreditUrl", mLicenseBean.getFileUrl());
                    // unionBank is the selected branch's bank code.
                    object.put("unionBank", mSelectBranch.getBankCode());
                    if (!TextUtils.isEmpty(mAccountUrl)) {
                        object.put("accountCertificateUrl",mAccountUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is sent as UTF-8 JSON text.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                // The filter drops any response that handlerCode rejects, so onNextX runs only for
                // accepted responses.
                mUserInfoApi.setCompanyInfo(requestBody).compose(RxUtils.commonSettingF(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                // realNameStatus 4 is written into the locally saved user, so
                                // screens that read SharedPreferencesManager see the new status
                                // without refetching.
                                UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
                                userInfoBean.getInfo().setRealNameStatus(4);
                                SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                                startActivity(new Intent(mContext, EnterpriseCertificationInfoActivity.class));
                                // Finishing the host activity keeps Back from returning to the
                                // submitted form.
                                getActivity().finish();
                            }
                        });
                break;
            case R.id.select_bank_layout:
                // If the prefetch has not filled the list, fetch again with isStart true, which
                // opens the picker when the data arrives; otherwise open it at once with the
                // cached list.
                if (Tools.listIsEmpty(mBankList)) {
                    queryBankList(true);
                } else {
                    Intent intent = new Intent(mContext, AllBankActivity.class);
                    // The cast works because queryBankList stores an ArrayList.
                    intent.putExtra("bankList", (Serializable) mBankList);
                    startActivityForResult(intent, 1030);
                }
                break;
            case R.id.select_branch_layout:
                showSelectBranchDialog();
                break;
            case R.id.select_city_layout:
                mSelectCityDialog.show();
                break;
        }
    }

    private void queryBankList(boolean isStart) {
        // isStart is true only when the user tapped the bank row, and only then does success open
        // AllBankActivity.
        mUserInfoApi.queryBankList().compose(RxUtils.commonSettingF(this, this, isStart))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankListBean>(this) {
                    @Override
                    protected void onNextX(BankListBean bankListBean) {
                        Gson gson = new Gson();
                        // The list is rebuilt from scratch on each response, so repeated calls do
                        // not duplicate entries.
                        mBankList = new ArrayList<>();
                        // Each group key is added as a header entry, followed by its banks
                        for (String key : bankListBean.getData().keySet()) {
                            mBankList.add(new AllBankBean(key, 1001));
                            // Each key's JSON array is turned into AllBankBeans by Gson, e.g. data
                            // {"A":[b1,b2],"B":[b3]} becomes [A-header, b1, b2, B-header, b3] in
                            // the object's key order.
                            mBankList.addAll(gson.fromJson(bankListBean.getData().getAsJsonArray(key),
                                    new TypeToken<List<AllBankBean>>() {
                                    }.getType()));
                        }
                        if (isStart) {
                            Intent intent = new Intent(mContext, AllBankActivity.class);
                            intent.putExtra("bankList", (Serializable) mBankList);
                            startActivityForResult(intent, 1030);
                        }
                    }
                });
    }

    private void showSelectBranchDialog() {
        // Bank first, then city: each missing precondition shows a toast and stops before any
        // request.
        if (mSelectBankBean == null) {
            showToast("请先选择开户银行");
            return;
        }
        List<CityJsonBean> cityList = mSelectCityDialog.getSelectCity();
        if (Tools.listIsEmpty(cityList)) {
            showToast("请先选择开户城市");
            return;
        }
        // The first two entries of the city selection supply the province and city names for the
        // branch query.
        mUserInfoApi.querySubBankList(mSelectBankBean.getBankName(), cityList.get(0).getName(), cityList.get(1).getName())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankBranchList>(this) {
                    @Override
                    protected void onNextX(BankBranchList bankBranchList) {
                        // An empty result keeps the previous mBranchList and does not show the
                        // dialog.
                        if (Tools.listIsEmpty(bankBranchList.getData())) {
                            showToast("所选城市暂无查询到支行");
                            return;
                        }
                        mBranchList = bankBranchList.getData();
                        // Names are added in list order so a dialog position maps straight back to
                        // mBranchList.
                        List<String> branchNameList = new ArrayList<>();
                        for (int i = 0; i < mBranchList.size(); i++) {
                            branchNameList.add(mBranchList.get(i).getBankName());
                        }
                        mSelectBranchDialog.setDataList(branchNameList);
                        mSelectBranchDialog.show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1002: photo taken with the camera, 1003: photo picked from the album
        if (requestCode == 1002 || requestCode == 1003) {
            // The progress dialog stays up until an upload callback dismisses it.
            showProgressDialog();
            mAccountIv.setVisibility(View.VISIBLE);
            if (requestCode == 1002) {
                // The capture is read from mImagePath, scaled with limit 1500, and written back
                // over the same file.
                Bitmap bitmap = ImageUtil.getScaleBitmap(mImagePath, 1500);
                mAccountIv.setImageBitmap(bitmap);
                ImageUtil.saveBitmap(bitmap, mImagePath);
            }
            if (requestCode == 1003) {
                // An album pick is first resolved to a file path; files over 2 MB (2,097,152
                // bytes) are scaled like camera shots, and smaller ones are copied unchanged, so
                // the upload always reads from mImagePath.
                String result = FileUtil.getFilePathByUri(MyApplication.getInstance(), data.getData());
                File file = new File(result);
                if (file.length() > 2 * 1024 * 1024) {
                    Bitmap bitmap = ImageUtil.getScaleBitmap(result, 1500);
                    mAccountIv.setImageBitmap(bitmap);
                    ImageUtil.saveBitmap(bitmap, mImagePath);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(result);
                    mAccountIv.setImageBitmap(bitmap);
                    FileUtil.copyFile(result, mImagePath);
                }
            }
            // On error, mAccountUrl keeps its earlier value, so a previously uploaded URL would
            // still be sent.
            ObsUtils.getInstance().upload(mImagePath, "accountCertificateUrl/android/imgs/", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String url, String fileName) {
                    mAccountUrl = url;
                    dismissProgressDialog();
                }

                @Override
                public void onError(String fileName, String message) {
                    dismissProgressDialog();
                    showToast(message);
                }
            });
        }
        if (requestCode == 1030) {
            // Branches belong to a bank, so a new bank clears the chosen branch and its label, and
            // the re-check then disables Next.
            mSelectBankBean = (AllBankBean) data.getSerializableExtra("bankInfo");
            mBankNameTv.setText(mSelectBankBean.getBankName());
            mSelectBranch = null;
            mBranchTv.setText("");
            checkSubmitEnabled();
        }
    }
}
