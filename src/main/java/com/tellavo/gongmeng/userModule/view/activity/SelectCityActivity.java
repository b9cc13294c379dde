/*
 * Builds an alphabetical city list with a letter index beside it, then handles the user's pick in
 * a mode given by the startType extra. Cities come from the JSON returned by Tools.getCityJson and
 * are grouped under letter headers. Tapping a letter scrolls the list to that group while a bubble
 * shows the letter for a moment. In select mode the chosen city goes back to the caller as a
 * result; in the other modes it is sent to the server through setLocation.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.adapter.InitialCityAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.BankIndexAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    /**
     * Login mode hides the back button and opens MainActivity once the city is saved.
     */
    public static final int START_LOGIN = 1001; // 登录
    /**
     * Change-city mode posts an RxBus event after saving instead of opening MainActivity.
     */
    public static final int START_CHANGE_WORK_CITY = 1002; // 更换工作城市
    /**
     * Default when no startType extra is given; the city goes back as the "cityInfo" result and
     * nothing is sent to the server.
     */
    public static final int START_SELECT_CITY = 1003; // 选择城市
    TextView mTitleTv;
    RecyclerView mCityRecyclerView;
    RecyclerView mIndexRecyclerView;
    TextView mIndexTv;

    /**
     * Holds headers and cities in display order; positions from the city adapter and the index
     * search both refer to this list.
     */
    List<InitialCityBean> mDataList;
    InitialCityAdapter mCityAdapter;
    BankIndexAdapter mIndexAdapter;

    /**
     * One instance is shared by every index tap, so a pending hide can be cancelled before a new
     * one is posted.
     */
    HideRunnable mHideRunnable;
    int mStartType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_work_city;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean isAddAll = intent.getBooleanExtra("isAddAll", false); // 是否显示全国
        // A value other than the three constants shows the back button and, after saving, follows
        // the login branch of setLocation.
        mStartType = intent.getIntExtra("startType", START_SELECT_CITY); // 跳转类型
        String titleName = intent.getStringExtra("title"); // 标题

        findViewById(R.id.back_iv).setVisibility(mStartType == START_LOGIN ? View.GONE : View.VISIBLE);

        mTitleTv.setText(titleName);

        Gson gson = new Gson();
        // Parsed as a list of provinces, each holding its cities in children.
        List<CityJsonBean> informData = gson.fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType());
        List<InitialCityBean> allList = new ArrayList<>();
        for (CityJsonBean provinceBean : informData) {
            for (CityJsonBean cityBean : provinceBean.getChildren()) {
                // Children whose names begin with these prefixes are skipped and never appear in
                // the list.
                if (cityBean.getName().startsWith("省直")
                        || cityBean.getName().startsWith("自治区直辖")
                        || cityBean.getName().startsWith("县")) {
                    continue;
                }
                // Each city carries its province's code and name, which setLocation sends along
                // with it.
                allList.add(new InitialCityBean(cityBean.getCode(), cityBean.getName(), provinceBean.getCode(), provinceBean.getName()));
            }
        }

        mDataList = new ArrayList<>();

        if (isAddAll) {
            // The optional nationwide entry uses code 0 for both city and province and stays
            // first, above every letter group.
            mDataList.add(new InitialCityBean(0, "全国", 0, "全国"));// 全国
        }


        // For each letter from A to Z a header is added, followed by every city whose initial
        // equals that letter, in JSON order. Cities whose initial is not one of these capitals are
        // never added.
        for (int i = 'A'; i < 'Z' + 1; i++) {
            String index = String.valueOf((char) i);
            mDataList.add(new InitialCityBean(index));
            boolean isAdd = false;
            for (InitialCityBean cityBean : allList) {
                if (cityBean.getInitial().equals(index)) {
                    mDataList.add(cityBean);
                    isAdd = true;
                }
            }
            // 没有该字母开头的城市则移除字母标题
            if (!isAdd) {
                // With no match, the header just added is still the last item, so removing the
                // last element drops it; for such a letter the list grows by one and shrinks back.
                mDataList.remove(mDataList.size() - 1);
            }
        }

        mCityAdapter = new InitialCityAdapter(mDataList);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCityRecyclerView.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps on items of type 1001 are ignored.
            if (mDataList.get(position).getItemType() == 1001) {
                return;
            }
            if (mStartType == START_SELECT_CITY) {
                // The whole InitialCityBean is returned as the "cityInfo" extra, and the screen
                // closes without any server call.
                setResult(RESULT_OK, new Intent().putExtra("cityInfo", mDataList.get(position)));
                finish();
            } else {
                setLocation(mDataList.get(position));
            }
        });

        mHideRunnable = new HideRunnable();

        // The side index always lists all 26 letters, including letters with no group in
        // mDataList.
        List<String> indexList = new ArrayList<>();
        for (int i = 'A'; i < 'Z' + 1; i++) {
            String index = String.valueOf((char) i);
            indexList.add(index);
        }

        mIndexAdapter = new BankIndexAdapter(indexList);
        mIndexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIndexRecyclerView.setAdapter(mIndexAdapter);
        mIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Cancelling the pending hide first stops a hide posted by an earlier tap from hiding
            // the newly shown letter too soon.
            mIndexRecyclerView.removeCallbacks(mHideRunnable);
            mIndexTv.setText(mIndexAdapter.getItem(position));
            mIndexTv.setVisibility(View.VISIBLE);
            int findIndex = -1;
            // Finds the first item whose name equals the tapped letter; findIndex stays -1 if
            // nothing matches.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getName().equals(mIndexAdapter.getItem(position))) {
                    findIndex = i;
                    break;
                }
            }
            if (findIndex != -1) {
                // On a match the bubble stays for 1000 ms and the item is scrolled to the top with
                // zero offset; with no match the list does not move and the bubble shows for only
                // 300 ms.
                mIndexRecyclerView.postDelayed(mHideRunnable, 1000);
                ((LinearLayoutManager) mCityRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(findIndex, 0);
            } else {
                mIndexRecyclerView.postDelayed(mHideRunnable, 300);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Sends the province name and code and the city name and code for the current user, with codes
     * turned into strings. It is reached only from modes other than select mode.
     */
    public void setLocation(InitialCityBean cityBean) {
        RetrofitHelper.getClient().create(UserInfoApi.class).changeLocation(MyApplication.getInstance().getUserId_2(), cityBean.getParentName(),
                String.valueOf(cityBean.getParentCode()), cityBean.getName(), String.valueOf(cityBean.getCode()))
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        if (mStartType == START_CHANGE_WORK_CITY) {
                            // Posts an EventMsg with code 1032 and empty text through RxBus; the
                            // activity finishes in either branch.
                            RxBus.get().post(new EventMsg(1032, ""));
                        } else {
                            startActivity(mContext, MainActivity.class);
                        }
                        finish();
                    }
                });
    }

    /**
     * Hides the letter bubble; INVISIBLE keeps the space it takes in the layout.
     */
    class HideRunnable implements Runnable {

        @Override
        public void run() {
            mIndexTv.setVisibility(View.INVISIBLE);
        }
    }
}
