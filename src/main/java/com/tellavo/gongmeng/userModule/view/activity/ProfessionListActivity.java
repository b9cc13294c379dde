/*
 * Shows the user's professions in a pull-to-refresh list loaded from UserInfoApi. Each row can
 * open its details, be deleted after a confirmation dialog, add certificates, or retry
 * authentication. initData sets up the adapter and row listeners, starts the refresh animation and
 * sends the first request directly. onRefresh uses mIsFirstLoad and mIsFirstLoadSucceed so that
 * this first animated refresh does not send a second request. Screens opened from here use request
 * codes 1009, 1010 and 1035, and onActivityResult reloads the list when one of them returns
 * RESULT_OK.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionListBean;
import com.tellavo.gongmeng.userModule.view.adapter.ProfessionListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ProfessionListActivity extends BaseRefreshActivity {
  /**
   * Filled in by ProfessionListActivity_ViewBinding.
   */
  RecyclerView mRecyclerView;
  SmartRefreshLayout mRefreshLayout;

  UserInfoApi mApi;

  ProfessionListAdapter mAdapter;

  /**
   * True from initData until the first onRefresh call clears it. That call is treated as the
   * animation of the request already sent.
   */
  boolean mIsFirstLoad;
  /**
   * Set to true when the list request ends, either in onNextX or onError. The first onRefresh
   * reads it to stop the animation if the data has already arrived.
   */
  boolean mIsFirstLoadSucceed = false;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_profession_list;
  }

  @Override
  protected void initData() {
    mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    mAdapter = new ProfessionListAdapter(new ArrayList<>());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mAdapter);
    // Handles child-view clicks by the clicked view's id. i is the adapter position of the row.
    mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      switch (view.getId()) {
        case R.id.content_layout:
          // Rows in state -2 do not open. For any other state the row's workerSkillId is passed to
          // the details screen.
          if (mAdapter.getItem(i).getState() != -2) {
            Intent myIntent = new Intent(mContext, MyProfessionInfoActivity.class);
            myIntent.putExtra("workerSkillId", mAdapter.getItem(i).getWorkerSkillId());
            startActivityForResult(myIntent, 1009);
          }
          break;
        case R.id.shadow_view:
          mAdapter.hideDeleteLayout();
          break;
        case R.id.delete_tv:
          // Deletion runs only after the dialog is confirmed. It uses the workerSkillId and the
          // position i of the row that was tapped.
          new ConfirmDialog(mContext, "删除", "确定删除此工种？", Gravity.CENTER, () -> {
            deleteProfession(mAdapter.getItem(i).getWorkerSkillId(), i);
          }).show();
          break;
        case R.id.add_certificate_tv:
          Intent ProfessionAuthenticationIntent = new Intent(mContext, ProfessionAuthenticationActivity.class);
          // The row's workerSkillId is sent under the key "workTypeId".
          ProfessionAuthenticationIntent.putExtra("workTypeId", mAdapter.getItem(i).getWorkerSkillId());
          startActivityForResult(ProfessionAuthenticationIntent, 1035);
          break;
        case R.id.try_tv:
          Intent myIntent = new Intent(mContext, AgainProfessionAuthenticationActivity.class);
          myIntent.putExtra("professionInfo", mAdapter.getItem(i));
          startActivityForResult(myIntent, 1035);
          break;

      }
    });

    // A long press marks row i to show its delete layout, except for rows in state 4. Returning
    // true consumes the press.
    mAdapter.setOnItemChildLongClickListener((adapter, view, i) -> {
      if (mAdapter.getItem(i).getState() != 4) {
        mAdapter.setShowDelPosition(i);
      }
      return true;
    });

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any scroll closes an open delete layout. -1 means none is shown.
        if (mAdapter.getShowDelPosition() != -1) {
          mAdapter.hideDeleteLayout();
        }
      }
    });
    initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_qualification);

    // The flags are set and the request is sent here, so the onRefresh that this animation
    // triggers is recognised as the first one.
    mRefreshLayout.autoRefresh(0, 150, 2);
    mIsFirstLoad = true;
    mIsFirstLoadSucceed = false;
    getMyProfessionList();

  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.add_btn:
        startActivityForResult(new Intent(mContext, AddProfessionActivity.class), 1010);
        break;
    }
  }

  @Override
  protected void onRefresh() {
    // The refresh started by autoRefresh only shows the animation; the list is already loading
    if (mIsFirstLoad) {
      mIsFirstLoad = false;
      // If the first request has already ended, the animation is stopped here. Otherwise this call
      // only clears mIsFirstLoad.
      if (mIsFirstLoadSucceed) {
        finishRefresh();
      }
    } else {
      // Every later refresh, from a pull or from onActivityResult, sends a new request.
      getMyProfessionList();
    }
  }

  private void getMyProfessionList() {
    // The two filters drop responses rejected by handlerCode and responses with an empty list. A
    // dropped response reaches neither onNextX nor onError, so mIsFirstLoadSucceed stays false in
    // that case.
    mApi.getMyProfessionList(MyApplication.getInstance().getUserId_2())
        .compose(RxUtils.commonSettingA(this, this, false))
        .filter(ServiceErrorHandler::handlerCode)
        .filter(myProfessionListBeanBaseResponse -> ServiceErrorHandler.handlerEmptyList(myProfessionListBeanBaseResponse.getData()))
        .subscribe(new BaseObserver<MyProfessionListBean>(this) {
          @Override
          protected void onNextX(MyProfessionListBean myProfessionListBean) {
            mIsFirstLoadSucceed = true;
            // The bean is parsed before replaceData swaps in its whole list.
            myProfessionListBean.parse();
            mAdapter.replaceData(myProfessionListBean.getData());
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            mIsFirstLoadSucceed = true;
          }
        });

  }

  private void deleteProfession(String workerSkillId, int position) {
    mApi.deleteProfession(MyApplication.getInstance().getUserId_2(), workerSkillId)
        .compose(RxUtils.commonSettingA(this, this, true))
        .filter(ServiceErrorHandler::handlerCode)
        .subscribe(new BaseObserver<BaseResponse>(this) {
          @Override
          protected void onNextX(BaseResponse o) {
            // On success the open delete layout is cleared, and then the row at the stored
            // position is removed.
            mAdapter.deleteShowItem();
            showToast("删除成功");
            mAdapter.remove(position);
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK together with code 1035, 1010 or 1009 triggers a reload. Any other result
    // leaves the list as it is.
    if (resultCode == RESULT_OK && (requestCode == 1035
        || requestCode == 1010
        || requestCode == 1009)) {
      onRefresh();
    }
  }
}
