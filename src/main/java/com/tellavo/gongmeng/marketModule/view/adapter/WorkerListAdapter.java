/*
 * Binds worker rows: name, single price or price range, city, years of work, finished orders,
 * avatar, and a one-line horizontal row of profession labels. The constructor precomputes a 12sp
 * Paint, the width available for labels and the width of a trailing "..." label. convert then
 * measures each profession with that paint, keeps labels while they fit, and puts "..." in place
 * of the first one that would overflow.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 技工列表
 */

public class WorkerListAdapter extends BaseQuickAdapter<WorkerListBean.WorkersBean, BaseViewHolder> {

    private Paint mPaint;
    /**
     * This is the width of the "..." text plus the same 17dp that convert adds to every label.
     */
    private int mEllipsisW;
    /**
     * This is the width available to the label row: the screen width minus 124dp.
     */
    private int mLayoutW;

    public WorkerListAdapter(List<WorkerListBean.WorkersBean> beanList) {
        super(R.layout.adapter_worker2, beanList);
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(12));
        mLayoutW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(124f);
        mEllipsisW = (int) (mPaint.measureText("...") + DisplayUtil.dip2px(17f));
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListBean.WorkersBean bean) {

        helper.setText(R.id.name_tv, bean.getName());
        // Equal bounds show one number; otherwise the text is "min~max", so 200 and 300 give
        // "200~300".
        helper.setText(R.id.price_tv, bean.getMinPrice() == bean.getMaxPrice() ? bean.getMinPrice() + "" : bean.getMinPrice() + "~" + bean.getMaxPrice());
        helper.setText(R.id.city_tv, bean.getCity());
        helper.setText(R.id.years_tv, bean.getWorkAge() + "年工龄");
        helper.setText(R.id.order_num_tv, bean.getFinishedOrders() + "单");

        // The sum starts with the ellipsis width already reserved, so "..." always fits after the
        // kept labels. Example: mLayoutW 700 and mEllipsisW 60, with each label measuring 200
        // including padding, gives 260, 460, 660 and then 860 > 700. Three labels are kept and
        // "..." follows; if every label fits, no "..." is added.
        int widthSum = mEllipsisW;
        List<String> stringList = new ArrayList<>();
        // getProfessionList() must return a non-null array. An empty array yields an empty label
        // row.
        for (int i = 0; i < bean.getProfessionList().length; i++) {
            widthSum += (int) mPaint.measureText(bean.getProfessionList()[i]) + DisplayUtil.dip2px( 17f);
            if (widthSum > mLayoutW) {
                stringList.add("...");
                break;
            }
            stringList.add(bean.getProfessionList()[i]);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and LabelAdapter6 are set on every bind, because the trimmed label
        // list differs per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new LabelAdapter6(stringList));

        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + bean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(avatarIv);

    }
}
