/*
 * Shows a hirer's profile and the evaluations left for them, with a filter, pull-to-refresh and
 * load-more paging. BossDetailPresenter is given this activity and the launching intent, does the
 * loading and calls back through the view methods. updateInfo fills the header, initAdapterData
 * replaces the list, notifyView redraws it, and refreshView and scrollTop drive the refresh layout
 * and the list position. Filter changes, load-more and refresh are all forwarded to the presenter,
 * and tapping a photo in an evaluation opens GalleryActivity.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.orderModule.contract.BossDetailContract;
import com.tellavo.gongmeng.orderModule.model.bean.BossDetailBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.presenter.BossDetailPresenter;
import com.tellavo.gongmeng.orderModule.view.adapter.BossEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * boss详情
 */
public class BossDetailActivity extends BaseRefreshActivity implements BossDetailContract.View {

    @BindView(R.id.boss_avatar_iv)
    ImageView mBossAvatarIv;
    @BindView(R.id.boss_name_tv)
    TextView mBossNameTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.positive_ratio_tv)
    TextView mPositiveRatioTv;
    @BindView(R.id.evaluation_count_tv)
    TextView mEvaluationCountTv;
    @BindView(R.id.type_rg)
    RadioGroup mTypeRg;
    @BindView(R.id.all_rb)
    RadioButton mAllRb;
    @BindView(R.id.positive_cb)
    RadioButton mPositiveRb;
    @BindView(R.id.medium_rb)
    RadioButton mMediumRb;
    @BindView(R.id.negative_rb)
    RadioButton mNegativeRb;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private BossDetailContract.Presenter mPresenter;

    private BossEvaluationAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_boss_detail;
    }

    @Override
    protected void initData() {
        // The callback gives the evaluation's list position and the index of the tapped photo
        // within it; that index becomes the gallery's starting position.
        mAdapter = new BossEvaluationAdapter(new ArrayList<>(), (position, view) -> {
            BossDetailBean.EvaluateListBean evaluateBean = mAdapter.getItem(position);
            startGallery(evaluateBean.getMediaList(), view);
        });

        mPresenter = new BossDetailPresenter(this, this, getIntent());

        mAdapter.setEnableLoadMore(true);
        // Reaching the end of the list calls the presenter's loadMore.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Maps the filter buttons to type codes: all 0, positive 1, medium 2, negative 3.
        mTypeRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.all_rb:
                    mPresenter.selectType(0);
                    break;
                case R.id.positive_cb:
                    mPresenter.selectType(1);
                    break;
                case R.id.medium_rb:
                    mPresenter.selectType(2);
                    break;
                case R.id.negative_rb:
                    mPresenter.selectType(3);
                    break;
            }
        });

        // Connects the refresh layout to the adapter and uses an evaluation-specific view when
        // there are no items.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_evaluation_boss);
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void refreshView() {
        // Starts the layout's automatic refresh with no delay, a 150 ms animation and a drag rate
        // of 2.
        mRefreshLayout.autoRefresh(0, 150, 2f);
    }

    /**
     * Jumps to the first item with zero offset; the cast holds because initData installs a
     * LinearLayoutManager.
     */
    @Override
    public void scrollTop() {
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void updateInfo(BossDetailBean bean) {
        // Without an icon, user type 1 gets the boss placeholder and any other type gets the
        // company placeholder.
        if (TextUtils.isEmpty(bean.getHirerUserIcon())) {
            mBossAvatarIv.setImageResource(bean.getHirerUserType() == 1 ? R.mipmap.ic_boss : R.mipmap.ic_company_default);
        } else {
            // The icon path is relative, so the app's URL prefix is prepended; corners are rounded
            // by 8 dp and the transformed image is cached on disk.
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + bean.getHirerUserIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8)))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(mBossAvatarIv);
        }

        mBossNameTv.setText(bean.getName());
        // Stars are whole numbers: 4.5 rounds to 5 and 4.4 rounds to 4.
        mRatingBar.setRating(Math.round(bean.getAveragePoint()));
        // The ratio arrives as a fraction: 0.876 becomes 87.6 before it is formatted with the
        // pattern "0" and "%" is appended.
        mPositiveRatioTv.setText(NumberUtils.numberFormat("0", (double) (bean.getGoodEvaluateRatio() * 100.0)) + "%");
        mEvaluationCountTv.setText(bean.getEvaluateTimes() + "");
        // Each filter button shows its count, for example "好评 12".
        mPositiveRb.setText("好评 " + bean.getGoodEvaluateTimes());
        mMediumRb.setText("中评 " + bean.getMiddleEvaluateTimes());
        mNegativeRb.setText("差评 " + bean.getBadEvaluateTimes());
    }

    @Override
    public void notifyView() {
        // Redraws the current items without replacing them.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<BossDetailBean.EvaluateListBean> datas) {
        // Replaces the adapter's whole list with the given data.
        mAdapter.setNewData(datas);
    }

    /**
     * Passes the media list as a Serializable extra, together with the starting index.
     */
    public void startGallery(List<EvaluationMediaBean> list, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("mediaPathList", (Serializable) list);
        intent.putExtra("showPosition", position);
        startActivity(intent);
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        // Only the back icon is bound here, and it closes the screen.
        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        }
    }
}
