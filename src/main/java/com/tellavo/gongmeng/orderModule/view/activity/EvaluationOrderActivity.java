/*
 * Lets the user rate and review the other party of an order. The presenter is created in initData
 * and reads the launching intent. It drives this screen through the view callbacks, and the
 * activity forwards grid taps, picker results and the submit press back to it. Chosen media and
 * add-button items share one five-column grid, and the insert and remove helpers keep the chosen
 * media ahead of the buttons. Picker screens report back through onActivityResult, and back sets
 * RESULT_OK before finishing, with or without a score dialog first.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.orderModule.contract.EvaluationOrderContract;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.presenter.EvaluationOrderPresenter;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationOrderActivity extends BaseActivity implements EvaluationOrderContract.View {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.evaluation_tv)
    EditText mEvaluationEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds both chosen media and button items. initData starts it with two buttons and no media.
     */
    SelectedMediaAdapter mAdapter;

    EvaluationOrderContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initData() {
        // Created before the adapter and listener, so the presenter is ready before any grid tap
        // or picker result reaches it.
        mPresenter = new EvaluationOrderPresenter(this, this);
        mPresenter.init(getIntent());

        mAdapter = new SelectedMediaAdapter(new ArrayList<>());
        // One child-click listener serves the whole grid. The id of the tapped child view decides
        // whether to open a picker, preview the item, or delete the item at that adapter position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image_root_layout:
                    // 选择图片
                    mPresenter.selectImage();
                    break;
                case R.id.video_root_layout:
                    // 选择视频
                    mPresenter.selectVideo();
                    break;
                case R.id.media_iv:
                    // 预览
                    mPresenter.onViewMedia(position);
                    break;
                case R.id.delete_iv:
                    // 删除
                    mPresenter.removeImg(position);
                    // Runs after the presenter's removal but reads the item at position itself, so
                    // the adapter must still hold that item at this point.
                    addSelectMedia(position);
                    break;
            }
        });
        // Item type 1003 goes first and 1002 last. addSelectMedia relies on this order when it
        // restores a button.
        mAdapter.addData(new EvaluationMediaBean(1003));
        mAdapter.addData(new EvaluationMediaBean(1002));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(mAdapter);
        mEvaluationEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length of the whole text after each edit: twelve typed characters show
                // 12, and a cleared field shows 0.
                mTextCountTv.setText(s.length() + "");
            }
        });

        mEvaluationEt.requestFocus();
    }

    /**
     * 删除媒体后，该显示哪个添加按钮，图片添加按钮（数量不足） / 视频添加按钮（数量不足）
     * （选取图片和视频是分开显示隐藏的）
     *
     * @param position 删除的位置
     */
    private void addSelectMedia(int position) {
        // The media type is read before the item is removed, because after the removal the same
        // position refers to the next item.
        if (mAdapter.getItem(position).getMediaType() == 2001) {
            // 添加视频添加按钮，因为删除的是视频
            mAdapter.remove(position);
            // 防止有多个按钮
            if (mAdapter.getItem(mAdapter.getItemCount() - 1).getItemType() != 1002) {
                mAdapter.addData(new EvaluationMediaBean(1002));
            }
        } else {
            // 添加图片添加按钮
            mAdapter.remove(position);

            // If a 1002 button is last, the 1003 button goes just before it; with three items
            // ending in 1002 it is inserted at index 2. Otherwise it is appended.
            if (mAdapter.getItem(mAdapter.getItemCount() - 1).getItemType() == 1002) {
                mAdapter.addData(mAdapter.getItemCount() - 1, new EvaluationMediaBean(1003));
            } else {
                mAdapter.addData(mAdapter.getItemCount(), new EvaluationMediaBean(1003));
            }
        }
    }

    @Override
    public void updateView(EvaluationTargetBean targetBean) {
        // Type 1001 uses the worker texts and shows the profession line. A team order keeps that
        // layout and replaces only the title and hint. Every other type is treated as the
        // employer.
        if (targetBean.getType() == 1001) {
            mTitleTv.setText("评价工人");
            mEvaluationEt.setHint("工人表现如何，请描述一下吧");
            mProfessionTv.setVisibility(View.VISIBLE);
            mProfessionTv.setText("工种：" + targetBean.getProfession());
            mAvatarIv.setImageResource(R.mipmap.ic_worker);
            if (targetBean.isTeamOrder()) {
                mTitleTv.setText("评价班组");
                mEvaluationEt.setHint("班组表现如何，请描述一下吧");
            }
        } else {
            mTitleTv.setText("评价雇主");
            mEvaluationEt.setHint("雇主怎么样，请描述一下吧");
            mProfessionTv.setVisibility(View.GONE);
            mAvatarIv.setImageResource(R.mipmap.ic_boss);
        }

        mNameTv.setText(targetBean.getName());
        // Without an avatar path, the default mipmap set above stays in place. Otherwise the path
        // is appended to the application's URL prefix, corners are rounded by 8dp converted to
        // pixels, and the transformed result is kept in the disk cache.
        if (!TextUtils.isEmpty(targetBean.getAvatarUrl())) {
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + targetBean.getAvatarUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mAvatarIv);
        }
    }

    @OnClick({R.id.back_iv, R.id.star_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.star_iv:
                // The star image clears the bar to zero stars.
                mRatingBar.setRating(0);
                break;
            case R.id.submit_btn:
                // The submitted score is the bar's rating plus one, so 0 stars sends 1 and 4 stars
                // sends 5. The text is trimmed, so input of only whitespace is sent as empty.
                mPresenter.onSubmit(mRatingBar.getRating() + 1, mEvaluationEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void addMedia(EvaluationMediaBean bean) {
        // Inserts before the first item whose media type is not 1001, or appends if there is none.
        // With media types 1001, 1001, then a button, the new bean lands at index 2.
        int position = mAdapter.getItemCount();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).getMediaType() != 1001) {
                position = i;
                break;
            }
        }
        mAdapter.addData(position, bean);
    }

    @Override
    public void hideSelectImage() {
        // Removes whatever item is last, so this must only be called while the image button is the
        // last item.
        mAdapter.remove(mAdapter.getItemCount() - 1);
    }

    @Override
    public void hideSelectVideo() {
        // Removes only the first item of type 1003. If there is none, the grid is left unchanged.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).getItemType() == 1003) {
                mAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void back(int increaseScore) {
        // A nonzero increase is shown in a dialog, and the result and finish wait for its
        // callback. With zero the screen closes at once.
        if (increaseScore != 0) {
            new IncreaseScoreDialog(mContext, "完成评价", increaseScore, () -> {
                setResult(RESULT_OK);
                finish();
            }).show();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void startSelectImage(int count) {
        // count caps how many images can be picked in this pass. The result returns to
        // onActivityResult under request code 1003.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(count)
                .isCamera(true)// 是否显示拍照按钮
                .glideOverride(240, 240)
                .isGif(false)// 是否显示gif
                .forResult(1003);
    }

    @Override
    public void startSelectVideo(int count) {
        // Both picked and recorded videos are limited to 5 seconds. The result returns under
        // request code 2001.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(count)
                .isCamera(true)
                .glideOverride(240, 240)
                .videoMaxSecond(5)
                .recordVideoSecond(5)
                .forResult(2001);
    }

    @Override
    public void startGallery(List<EvaluationMediaBean> mediaPathList, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The list is passed as a Serializable extra, so the list and its beans must be
        // serializable. GalleryActivity reads both extras under these same keys.
        intent.putExtra("mediaPathList", (Serializable) mediaPathList);
        intent.putExtra("showPosition", position);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the grid and the presenter keep their state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1003:
                // 图片选择
                mPresenter.onSelectImageOk(PictureSelector.obtainMultipleResult(data));
                break;
            case 2001:
                // 视频选择
                mPresenter.onSelectVideo(PictureSelector.obtainMultipleResult(data));
                break;
        }
    }

}
