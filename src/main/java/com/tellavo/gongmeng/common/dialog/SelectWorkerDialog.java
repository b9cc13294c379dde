/*
 * Bottom-anchored dialog for picking one of a worker's skills and a work period, then acting on
 * the choice in one of three modes: adding the worker to the cart, going straight to order
 * confirmation, or editing an existing reservation. setDate, or setDateAndShow when editing, loads
 * the skills into two label lists (categories and professions) plus the availability data. View
 * work runs at once if the views exist; otherwise initView does it later from the stored fields.
 * Tapping the date field fetches fresh availability before opening SelectWorkDaysDialog, whose
 * callback fills the date and day-count fields. submit checks the selection and branches on the
 * mode that show(position, showType) stored.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;
import com.tellavo.gongmeng.marketModule.view.activity.OrderConfirmationActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter7;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectWorkerDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Mode values for mShowType. They choose the submit button's label and background and which
     * branch submit takes.
     */
    public static final int TYPE_SUBMIT = 1001;
    public static final int TYPE_RECRUIT = 1002;
    public static final int TYPE_MODIFY = 1003;

    private ImageView mAvatarIv;
    private TextView mPriceTv, mTotalDaysTv, mDateTv;
    private Button mSubmitBtn;
    private RecyclerView mCategoryRecyclerView, mProfessionRecyclerView;
    private WorkerInfoBean mWorkerInfoBean;
    private WorkerTimeBean mWorkerTimeBean;
    private int mShowType;
    private TipsDialog mTipsDialog;
    private LinearLayout mDaysLayout;
    private MarketApi mMarketApi;
    /**
     * Filled by setDate. mProfessionList holds one entry per skill, in the same order as
     * mSkillsBeans, so a profession adapter position is also an index into mSkillsBeans.
     * mCategoryList holds each distinct project type once.
     */
    private List<String> mCategoryList, mProfessionList;
    private List<WorkerInfoBean.SkillsBean> mSkillsBeans;
    private LabelAdapter7 mCategoryAdapter, mProfessionAdapter;
    OnSelectPositionListener mOnSelectPositionListener;
    private SelectWorkDaysDialog mSelectWorkDaysDialog;
    private OnModifySucceedListener mOnModifySucceedListener;
    private ShoppingTrolleyBean.ReservesBean mWorker;
    /**
     * mViewW is the usable row width in pixels. It is also the grid span count, so one span equals
     * one pixel. mCategoryH and mProfessionH hold the summed label widths of each group, despite
     * the H suffix.
     */
    int mViewW, mCategoryH, mProfessionH;

    public SelectWorkerDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_worker);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        mTipsDialog = new TipsDialog(mContext);
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        mAvatarIv = findViewById(R.id.avatar_iv);
        mPriceTv = findViewById(R.id.price_tv);
        mCategoryRecyclerView = findViewById(R.id.category_recycler_view);
        mProfessionRecyclerView = findViewById(R.id.profession_recycler_view);
        mTotalDaysTv = findViewById(R.id.total_days_tv);
        mDaysLayout = findViewById(R.id.days_layout);
        mSubmitBtn = findViewById(R.id.submit_btn);
        mDateTv = findViewById(R.id.date_tv);
        findViewById(R.id.close_iv).setOnClickListener(this);
        mDateTv.setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);

        // Only the recruit and submit modes get a label here; show() sets the label again for all
        // three modes once a mode is known.
        if (mShowType == TYPE_RECRUIT) {
            mSubmitBtn.setText("纳入麾下");
            mSubmitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common_btn4));
        } else if (mShowType == TYPE_SUBMIT) {
            mSubmitBtn.setText("立即下单");
            mSubmitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common_btn3));
        }

        mCategoryAdapter = new LabelAdapter7(new ArrayList<>());
        mProfessionAdapter = new LabelAdapter7(new ArrayList<>());
        // A tap on a profession selects that skill, shows its single price in place of the min-max
        // range, and highlights its category, which keeps the two label groups in step.
        mProfessionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnSelectPositionListener != null) {
                mOnSelectPositionListener.selectPosition(position);
            }
            mProfessionAdapter.setSelect(position);
            mPriceTv.setText("" + mSkillsBeans.get(position).getPrice());
            setCategorySelected(mSkillsBeans.get(position).getProjectType());
        });
        // The callback runs once the user confirms a range: it reveals the day-count row and
        // prints the start and end times as yyyy/MM/dd joined by "~".
        mSelectWorkDaysDialog = new SelectWorkDaysDialog(mContext, (startTime, endTime, days) -> {
            mDaysLayout.setVisibility(View.VISIBLE);
            mDateTv.setText(DateUtils.parse("yyyy/MM/dd", startTime) + "~" + DateUtils.parse("yyyy/MM/dd", endTime));
            mTotalDaysTv.setText("" + days);
        });
        // Covers setDate being called before the views existed; setDate skips initUserInfo in that
        // case.
        if (mWorkerInfoBean != null) {
            initUserInfo();
        }
        // Same for edit mode: setDateAndShow skips setSelected while the views are missing, so it
        // runs here.
        if (mWorker != null) {
            setSelected();
        }
    }

    /**
     * Highlights the first category label equal to the given project type. Nothing changes if
     * there is no match.
     */
    private void setCategorySelected(String category) {
        for (int i = 0; i < mCategoryList.size(); i++) {
            if (mCategoryList.get(i).equals(category)) {
                mCategoryAdapter.setSelect(i);
                break;
            }
        }
    }

    /**
     * Shows the avatar, the price range and both label groups. The avatar URL is the app's URL
     * prefix joined to the icon path, and the default avatar serves as both placeholder and error
     * image.
     */
    private void initUserInfo() {
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mWorkerInfoBean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(mAvatarIv);
        mPriceTv.setText(mWorkerInfoBean.getMinPrice() + "-" + mWorkerInfoBean.getMaxPrice());
        // The lists are replaced, not appended to, so calling setDate again does not leave the old
        // worker's labels behind.
        mCategoryAdapter.getData().clear();
        mCategoryAdapter.addData(mCategoryList);
        mProfessionAdapter.getData().clear();
        mProfessionAdapter.addData(mProfessionList);
        // The row width is the screen width less 32dp, which presumably matches the horizontal
        // padding in the layout.
        mViewW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(32);
        mCategoryH = 0;
        mProfessionH = 0;
        for (String category : mCategoryList) {
            mCategoryH += mCategoryAdapter.getItemWidth(category);
        }
        for (String profession : mProfessionList) {
            mProfessionH += mProfessionAdapter.getItemWidth(profession);
        }
        // The root only switches to wrap_content when both groups overflow one row. If only one
        // group overflows, the fixed layout height stays.
        if (mCategoryH > mViewW && mProfessionH > mViewW) {
            //两组标签总宽都超过一行时高度自适应
            LinearLayout rootLayout = findViewById(R.id.root_layout);
            rootLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            findViewById(R.id.placeholder_view).getLayoutParams().height = DisplayUtil.dip2px(20);
        }

        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        // With mViewW spans and each item spanning its own pixel width, labels pack left to right
        // and wrap when a row is full. For example, if mViewW is 984 and the labels are 300, 400
        // and 350 px wide, the first two share a row (700) and the third wraps because 1050 > 984.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, mViewW);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                return mCategoryAdapter.getItemWidth(mCategoryList.get(index));
            }
        });
        mCategoryRecyclerView.setLayoutManager(gridLayoutManager);

        mProfessionRecyclerView.setAdapter(mProfessionAdapter);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, mViewW);
        gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                return mProfessionAdapter.getItemWidth(mProfessionList.get(index));
            }
        });
        mProfessionRecyclerView.setLayoutManager(gridLayoutManager1);
        // Gives the date picker the availability that came with setDate, so the picker has data
        // before the user taps the date field.
        if (mWorkerTimeBean != null && mSelectWorkDaysDialog != null) {
            mSelectWorkDaysDialog.setWorkerTime(mWorkerTimeBean);
        }
        // A single-skill worker gets that skill and the first category preselected, so no tap is
        // needed before submitting.
        if (mProfessionList.size() == 1) {
            mProfessionAdapter.setSelect(0);
            mPriceTv.setText("" + mSkillsBeans.get(0).getPrice());
            mCategoryAdapter.setSelect(0);
        }
    }

    /**
     * Builds both label lists from the skills. For example, skills (A, w1), (B, w2), (A, w3) give
     * professions [w1, w2, w3] and categories [A, B], in first-seen order. getSkills() must be
     * non-null.
     */
    public void setDate(WorkerInfoBean workerInfoBean, WorkerTimeBean workerTimeBean) {
        this.mWorkerInfoBean = workerInfoBean;
        this.mCategoryList = new ArrayList<>();
        this.mProfessionList = new ArrayList<>();
        for (WorkerInfoBean.SkillsBean skill : workerInfoBean.getSkills()) {
            mProfessionList.add(skill.getWorkType());
            if (mCategoryList.indexOf(skill.getProjectType()) == -1) {
                mCategoryList.add(skill.getProjectType());
            }
        }
        this.mSkillsBeans = workerInfoBean.getSkills();
        this.mWorkerTimeBean = workerTimeBean;
        // mCategoryRecyclerView is non-null only after initView, so this check tells whether the
        // views exist yet.
        if (mCategoryRecyclerView != null) {
            initUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.date_tv:
                onSelectDays();
                break;
            case R.id.submit_btn:
                submit();
        }
    }

    /**
     * Availability is fetched again on every tap rather than reused from setDate. The picker opens
     * only after a successful response; on failure it stays closed.
     */
    private void onSelectDays() {
        mMarketApi.getWorkerTime(mWorkerInfoBean.getWorkerUserId())
                .compose(RxUtils.commonSettingA((IBaseView) mContext, (RxAppCompatActivity) mContext, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<WorkerTimeBean>((IBaseView) mContext) {
                    @Override
                    protected void onNextX(WorkerTimeBean baseResponse) {
                        mSelectWorkDaysDialog.setWorkerTime(baseResponse);
                        mSelectWorkDaysDialog.show();
                    }
                });
    }

    private void submit() {
        // -1 means no profession is selected. Every branch below indexes mSkillsBeans with this
        // selection.
        if (mProfessionAdapter.getSelected() == -1) {
            mTipsDialog.show("请选择所需工种！");
            return;
        }
        // getSelectDate returns the chosen [start, end] in milliseconds, or null if no range has
        // been picked.
        List<Long> date = mSelectWorkDaysDialog.getSelectDate();
        // In edit mode a missing range is allowed, because the reservation already has dates; only
        // the skill or the dates may change.
        if (date == null && mWorker == null) {
            mTipsDialog.show("请选择工期！");
            return;
        }
        if (mShowType == TYPE_RECRUIT) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApplication.getInstance().getUserId_2());
            params.put("workerUserId", mWorkerInfoBean.getWorkerUserId());
            params.put("workTypeId", mSkillsBeans.get(mProfessionAdapter.getSelected()).getWorkTypeId());
            // Milliseconds become whole seconds for the request. For example, 86400000 becomes
            // "86400".
            params.put("startTime", "" + date.get(0) / 1000);
            params.put("endTime", "" + date.get(1) / 1000);
            params.put("provinceCode", mWorkerInfoBean.getProvinceCode());
            params.put("cityCode", mWorkerInfoBean.getCityCode());
            mMarketApi.addCart(params)
                    .compose(RxUtils.commonSettingA((IBaseView) mContext, (RxAppCompatActivity) mContext, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<BaseResponse>((IBaseView) mContext) {
                        @Override
                        protected void onNextX(BaseResponse response) {
                            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On service code 30010 the chosen dates are cleared, so the user has
                            // to pick a range again.
                            if (e instanceof ServiceException) {
                                if (((ServiceException) e).getCode() == 30010) {
                                    resetSelectWorkDays();
                                }
                            }
                        }
                    });
        } else if (mShowType == TYPE_SUBMIT) {
            // Builds a reservation locally with times in seconds and passes it to the confirmation
            // screen. No request is made here.
            WorkerInfoBean.SkillsBean skillsBean = mSkillsBeans.get(mProfessionAdapter.getSelected());
            ShoppingTrolleyBean.ReservesBean reservesBean = new ShoppingTrolleyBean.ReservesBean(
                    mWorkerInfoBean.getWorkerUserId(),
                    mWorkerInfoBean.getIcon(),
                    mWorkerInfoBean.getName(),
                    skillsBean.getProjectType(),
                    skillsBean.getWorkType(),
                    skillsBean.getWorkTypeId(),
                    skillsBean.getProjectTypeId(),
                    skillsBean.getPrice(),
                    (int) (date.get(0) / 1000),
                    (int) (date.get(1) / 1000),
                    mWorkerInfoBean.getProvinceCode(),
                    mWorkerInfoBean.getCityCode());
            reservesBean.parse();
            Intent intent = new Intent(mContext, OrderConfirmationActivity.class);
            intent.putExtra("selectWorkerSkill", reservesBean);
            mContext.startActivity(intent);
            // The picked range is cleared before dismissing, so the next opening starts with no
            // dates.
            resetSelectWorkDays();
            dismiss();
        } else if (mShowType == TYPE_MODIFY) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApplication.getInstance().getUserId_2());
            params.put("id", mWorker.getId());
            // Only changed fields go into params. isEdit records whether anything changed at all.
            boolean isEdit = false;
            WorkerInfoBean.SkillsBean skillsBean = mSkillsBeans.get(mProfessionAdapter.getSelected());
            if (!skillsBean.getWorkTypeId().equals(mWorker.getWorkTypeId())) {
                isEdit = true;
                params.put("workTypeId", skillsBean.getWorkTypeId());
            }
            // The stored times are in seconds, so they are multiplied by 1000 and zeroed by
            // setZeroTimeStamp2 before being compared with the picked dates.
            if (date != null && (date.get(0) != DateUtils.setZeroTimeStamp2(mWorker.getStartTime() * 1000L) || date.get(1) != DateUtils.setZeroTimeStamp2(mWorker.getEndTime() * 1000L))) {
                isEdit = true;
                params.put("startTime", "" + date.get(0) / 1000);
                params.put("endTime", "" + date.get(1) / 1000);
            }
            // If neither the skill nor the dates changed, the dialog just closes with no request.
            if (isEdit) {
                mMarketApi.modifyReservation(params)
                        .compose(RxUtils.commonSettingA((IBaseView) mContext, (RxAppCompatActivity) mContext, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>((IBaseView) mContext) {
                            @Override
                            protected void onNextX(BaseResponse response) {
                                // On success the local reservation copies only the fields that
                                // were sent. The keys of params show which fields changed.
                                if (params.containsKey("workTypeId")) {
                                    mWorker.setWorkTypeId(skillsBean.getWorkTypeId());
                                    mWorker.setWorkType(skillsBean.getWorkType());
                                    mWorker.setProjectTypeId(skillsBean.getProjectTypeId());
                                    mWorker.setProjectType(skillsBean.getProjectType());
                                    mWorker.setPrice(skillsBean.getPrice());
                                }
                                if (params.containsKey("startTime")) {
                                    mWorker.setStartTime((int) (date.get(0) / 1000));
                                    mWorker.setEndTime((int) (date.get(1) / 1000));
                                    mWorker.setDuration(DateUtils.parse("yyyy/MM/dd", date.get(0)) + "~" + DateUtils.parse("yyyy/MM/dd", date.get(1)));
                                }
                                // The dialog is dismissed, and the updated reservation handed
                                // back, only when a listener is set.
                                if (mOnModifySucceedListener != null) {
                                    dismiss();
                                    mOnModifySucceedListener.modifySucceed(mWorker);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (e instanceof ServiceException) {
                                    if (((ServiceException) e).getCode() == 30010) {
                                        resetSelectWorkDays();
                                    }
                                }
                            }
                        });
            } else {
                dismiss();
            }
        }
    }

    /**
     * Clears both the picker's selection and the displayed range, and hides the day-count row.
     */
    private void resetSelectWorkDays() {
        mSelectWorkDaysDialog.resetAll();
        mDateTv.setText("");
        mDaysLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing until setDate has supplied a worker. position indexes mSkillsBeans and picks
     * the skill shown as selected.
     */
    public void show(int position, int showType) {
        if (mWorkerInfoBean == null) {
            return;
        }
        // mShowType is set after super.show(), so any view setup that runs inside show() sees the
        // previous mode. The label block below fixes the button once the views exist.
        super.show();
        mShowType = showType;
        if (mSubmitBtn == null) return;//视图尚未初始化
        if (mShowType == TYPE_RECRUIT) {
            mSubmitBtn.setText("纳入麾下");
            mSubmitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common_btn4));
        } else if (mShowType == TYPE_SUBMIT) {
            mSubmitBtn.setText("立即下单");
            mSubmitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common_btn3));
        } else if (mShowType == TYPE_MODIFY) {
            mSubmitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common_btn3));
            mSubmitBtn.setText("确定");
        }
        // Selecting by position overrides the single-skill preselection done in initUserInfo.
        mProfessionAdapter.setSelect(position);
        mPriceTv.setText("" + mSkillsBeans.get(position).getPrice());
        setCategorySelected(mSkillsBeans.get(position).getProjectType());
    }

    /**
     * Restores an existing reservation: it selects the matching skill, shows its price, and fills
     * the date and day-count fields from the stored second timestamps converted to milliseconds.
     */
    private void setSelected() {
        List<WorkerInfoBean.SkillsBean> skills = mWorker.getWorkerInfoBean().getSkills();
        for (int i = 0; i < skills.size(); i++) {
            if (mWorker.getWorkTypeId().equals(skills.get(i).getWorkTypeId())) {
                mProfessionAdapter.setSelect(i);
                setCategorySelected(skills.get(i).getProjectType());
                mPriceTv.setText("" + skills.get(i).getPrice());
                break;
            }
        }
        // The dates are displayed even if no skill matched the reservation's work type id.
        mDateTv.setText(DateUtils.parse("yyyy/MM/dd", mWorker.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mWorker.getEndTime() * 1000L));
        mDaysLayout.setVisibility(View.VISIBLE);
        mTotalDaysTv.setText("" + DateUtils.getDays(mWorker.getStartTime() * 1000L, mWorker.getEndTime() * 1000L));
        // Seeds the picker with the reservation's range, so that an unchanged range compares equal
        // in submit.
        mSelectWorkDaysDialog.setSelected(mWorker.getStartTime() * 1000L, mWorker.getEndTime() * 1000L);
    }

    public void setOnModifySucceedListener(OnModifySucceedListener onModifySucceedListener) {
        mOnModifySucceedListener = onModifySucceedListener;
    }

    public void setOnSelectPositionListener(OnSelectPositionListener onSelectPositionListener) {
        mOnSelectPositionListener = onSelectPositionListener;
    }

    /**
     * mWorker is assigned after setDate, so initUserInfo runs first and setSelected then overrides
     * its selection with the reservation's.
     */
    public void setDateAndShow(ShoppingTrolleyBean.ReservesBean worker) {
        setDate(worker.getWorkerInfoBean(), worker.getWorkerTime());
        mWorker = worker;
        if (mCategoryRecyclerView != null) {
            setSelected();
        }
        // Finds the index of the reserved work type; it stays 0 if there is no match.
        int position = 0;
        for (int i = 0; i < mSkillsBeans.size(); i++) {
            if (worker.getWorkTypeId().equals(mSkillsBeans.get(i).getWorkTypeId())) {
                position = i;
                break;
            }
        }
        show(position, TYPE_MODIFY);
    }
}
