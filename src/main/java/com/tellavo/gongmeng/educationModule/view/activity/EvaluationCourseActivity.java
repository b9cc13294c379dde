/*
 * Lets the user rate a course, write a text review, attach images and submit them. The logic lives
 * in EvaluationCoursePresenter, built from this activity and its launch intent. The activity
 * forwards taps and picker results to the presenter. The presenter calls back through the contract
 * methods to show course info, add or remove grid items, open the image picker or gallery, and
 * close with RESULT_OK. addMedia inserts new items before the first item whose media type is not
 * 1001, and hideSelectImage removes whatever item is last.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.educationModule.contract.EvaluationCourseContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.presenter.EvaluationCoursePresenter;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationCourseActivity extends BaseActivity implements EvaluationCourseContract.View {
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.evaluation_tv)
    EditText mEvaluationEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    EvaluationCourseContract.Presenter mPresenter;

    SelectedMediaAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluation_course;
    }

    @Override
    protected void initData() {
        // The presenter gets the activity both as its view and as a context, along with the launch
        // intent.
        mPresenter = new EvaluationCoursePresenter(this, this, getIntent());

        mAdapter = new SelectedMediaAdapter(new ArrayList<>());
        // Child clicks are sent to the presenter by position: delete, the add-image cell, or
        // opening a picture.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete_iv:
                    // The presenter updates its own list first; addSelectMedia then drops the same
                    // position from the grid.
                    mPresenter.removeImg(position);
                    addSelectMedia(position);
                    break;
                case R.id.image_root_layout:
                    mPresenter.selectImage();
                    break;
                case R.id.media_iv:
                    mPresenter.onViewMedia(position);
                    break;
            }
        });

        // 1002: the "add image" button item
        mAdapter.addData(new EvaluationMediaBean(1002));
        // Five cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(mAdapter);

        mEvaluationEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count of the review.
                mTextCountTv.setText(editable.length() + "");
            }
        });
        mEvaluationEt.requestFocus();
    }

    /**
     * Removes the item only when its media type is 2001; any other type leaves the grid unchanged.
     */
    private void addSelectMedia(int position) {
        if (mAdapter.getItem(position).getMediaType() == 2001) {
            mAdapter.remove(position);
            // restore the "add image" button if it was hidden
            if (mAdapter.getItem(mAdapter.getItemCount() - 1).getItemType() != 1002) {
                mAdapter.addData(new EvaluationMediaBean(1002));
            }
        }
    }

    @Override
    public void updateView(CourseInfoBean.DataBean bean) {
        // The cover path is appended to the app URL prefix. Corners are rounded by 8dp, and the
        // transformed image is cached on disk.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + bean.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(mCoverIv);
        mNameTv.setText(bean.getCourseName());
        mProgressTv.setText("已学习" + bean.getCurrentStudyChapters() + "个章节");
    }

    @OnClick({R.id.back_iv, R.id.star_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.star_iv:
                mRatingBar.setRating(0);
                break;
            case R.id.submit_btn:
                // Submits the bar value plus one with the trimmed text. A bar showing 3 sends 4.0,
                // and after the star reset it sends 1.0.
                mPresenter.onSubmit(mRatingBar.getRating() + 1, mEvaluationEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void addMedia(EvaluationMediaBean bean) {
        // Defaults to the end; the loop moves the insert point to the first item whose media type
        // is not 1001. With two 1001 items followed by one other item, the new bean goes in at
        // index 2.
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
        // Assumes the add-image item is last, as addMedia keeps new media in front of it.
        mAdapter.remove(mAdapter.getItemCount() - 1);
    }

    @Override
    public void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void startSelectImage(int maxSize) {
        // Opens an image-only picker that allows the camera, excludes GIFs, caps picks at maxSize
        // and uses 240px thumbnails. The picks return under request code 1003.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSize)
                .isCamera(true)
                .glideOverride(240, 240)
                .isGif(false)
                .forResult(1003);
    }

    @Override
    public void startGallery(List<EvaluationMediaBean> selectMedia, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The cast needs the runtime list to be Serializable, such as an ArrayList, or it throws
        // ClassCastException.
        intent.putExtra("mediaPathList", (Serializable) selectMedia);
        intent.putExtra("showPosition", position);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1003) {
            // Passes the picked media list to the presenter, which decides what to add to the
            // grid.
            mPresenter.onSelectImageOk(PictureSelector.obtainMultipleResult(data));
        }
    }
}
