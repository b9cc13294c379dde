/*
 * Builds a complaint from three inputs: a date range picked in a dialog, a text description, and
 * up to five images. These are handed to a ComplaintPresenter created with this view and the
 * launching intent. The presenter drives the screen through the ComplaintContract.View callbacks.
 * updateInfo fills the worker header and creates the date dialog. addMedia and hideSelectMedia
 * edit the image grid, and startSelectImage and startGallery open the picker and the viewer. The
 * grid normally ends with an add tile of type 1002; hideSelectMedia removes that last item, and
 * showSelectImage appends the tile again after a deletion.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tellavo.gongmeng.common.dialog.SelectComplaintDataDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.marketModule.contract.ComplaintContract;
import com.tellavo.gongmeng.marketModule.presenter.ComplaintPresenter;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectedMediaAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉仲裁
 */
public class ComplaintActivity extends BaseActivity implements ComplaintContract.View {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.select_date_tv)
    TextView mSelectDateTv;
    @BindView(R.id.days_tv)
    TextView mDaysTv;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;
    @BindView(R.id.intro_et)
    EditText mCompletedEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ComplaintContract.Presenter mPresenter;

    /**
     * Assigned only in updateInfo, so the date row and the submit button need the presenter to
     * have called updateInfo first.
     */
    SelectComplaintDataDialog mSelectComplaintDataDialog;

    SelectedMediaAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initData() {
        mPresenter = new ComplaintPresenter(this, this, getIntent());

        mAdapter = new SelectedMediaAdapter(new ArrayList<>());
        // On delete, the presenter and the adapter drop the same position so their lists stay in
        // step, then showSelectImage restores the add tile if it was gone.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete_iv:
                    mPresenter.removeImg(position);
                    mAdapter.remove(position);
                    showSelectImage();
                    break;
                case R.id.image_root_layout:
                    mPresenter.selectImage();
                    break;
                case R.id.media_iv:
                    mPresenter.onViewMedia(position);
                    break;
            }
        });
        mAdapter.setMaxImage(5);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(mAdapter);

        // The grid starts with only the add tile.
        addSelectMediaView();

        mCompletedEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description's length after every edit, for example 12 after twelve
                // characters.
                mTextCountTv.setText("" + s.length());
            }
        });
        // Lets the description scroll inside the EditText.
        mCompletedEt.setMovementMethod(new ScrollingMovementMethod());
    }

    @OnClick({R.id.back_iv, R.id.select_date_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_date_layout:
                mSelectComplaintDataDialog.show();
                break;
            case R.id.submit_btn:
                // Passes the dialog's selected date and the trimmed description unchanged; no
                // checks happen here before the presenter gets them.
                mPresenter.onSubmit(mSelectComplaintDataDialog.getSelectDate(), mCompletedEt.getText().toString().trim());
                break;
        }
    }

    private void addSelectMediaView() {
        mAdapter.addData(new EvaluationMediaBean(1002));
    }

    private void showSelectImage() {
        // Checks the last grid item. If it is an image (type 1001), the add tile is missing and is
        // appended. If the tile is still there, nothing changes.
        EvaluationMediaBean mediaBean = mAdapter.getItem(mAdapter.getItemCount() - 1);
        if (mediaBean.getItemType() == 1001) {
            addSelectMediaView();
        }
    }

    @Override
    public void addMedia(EvaluationMediaBean mediaBean) {
        // Inserts just before the last item so the add tile stays at the end.
        mAdapter.addData(mAdapter.getItemCount() - 1, mediaBean);
    }

    @Override
    public void hideSelectMedia() {
        // Removes the last item, which is the add tile whenever the grid ends with one.
        mAdapter.remove(mAdapter.getItemCount() - 1);
    }

    @Override
    public void startSelectImage(int maxCount) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(maxCount)// 最大图片选择数量
                .isCamera(true)// 是否显示拍照按钮
                .glideOverride(240, 240)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .forResult(1003);

    }

    @Override
    public void startGallery(List<EvaluationMediaBean> list, int showPosition) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("mediaPathList", (Serializable) list);
        intent.putExtra("showPosition", showPosition);
        startActivity(intent);
    }

    @Override
    public void updateInfo(String avatar, String name, String workType, long startTime, long endTime) {
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + avatar)
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(mAvatarIv);

        mNameTv.setText(name);
        mProfessionTv.setText("工种：" + workType);

        // The dialog is limited by startTime and endTime. Its callback writes both chosen dates as
        // yyyy/MM/dd joined by "~", and the day count followed by 天.
        mSelectComplaintDataDialog = new SelectComplaintDataDialog(mContext, startTime, endTime, (leftLong, rightLong, selectDays) -> {
            mSelectDateTv.setText(DateUtils.parse("yyyy/MM/dd", leftLong) + "~" + DateUtils.parse("yyyy/MM/dd", rightLong));
            mDaysTv.setText(selectDays + "天");
        });
    }


    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1003:
                mPresenter.onSelectImageOk(PictureSelector.obtainMultipleResult(data));
                break;
        }
    }
}
