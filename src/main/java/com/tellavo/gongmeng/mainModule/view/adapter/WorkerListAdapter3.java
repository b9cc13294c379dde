/*
 * Shows one worker per row: name, price or price range, city, years of work, finished orders and
 * avatar. Under these sits a single horizontal line of trade labels. Label widths are measured
 * with a 12 sp Paint and added up against the row's free width. When the next label would not fit,
 * an ellipsis takes its place. The Paint and the two widths are computed once in the constructor
 * and shared by every bind.
 */
package com.tellavo.gongmeng.mainModule.view.adapter;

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
import com.tellavo.gongmeng.mainModule.model.bean.HomeBean;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter6;

import java.util.ArrayList;
import java.util.List;

public class WorkerListAdapter3 extends BaseQuickAdapter<HomeBean.DataBean.WorkersBean, BaseViewHolder> {

    /**
     * Never drawn with, only used to measure label text at the label font size.
     */
    private Paint mPaint = new Paint();
    private int mLayoutW;
    private int mEllipsisW;

    public WorkerListAdapter3(List<HomeBean.DataBean.WorkersBean> data) {
        super(R.layout.adapter_worker3, data);
        mPaint.setTextSize(DisplayUtil.sp2px(12));
        // The width available to the labels: the screen width minus 124 dp.
        mLayoutW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(124);
        // The room kept for the trailing "..." label, including the 17 dp each label adds beyond
        // its text.
        mEllipsisW = (int) (mPaint.measureText("...") + DisplayUtil.dip2px(17));
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.WorkersBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Equal prices show one number, otherwise "min~max". For example, 100 and 200 give
        // "100~200".
        String priceTxt = item.getMinPrice() == item.getMaxPrice() ? item.getMinPrice() + "" :
                item.getMinPrice()  + "~" + item.getMaxPrice();
        helper.setText(R.id.price_tv, priceTxt);
        helper.setText(R.id.city_tv, item.getCity());
        helper.setText(R.id.years_tv, item.getWorkAge() + "年工龄");
        helper.setText(R.id.order_num_tv, item.getFinishedOrders() + "单");

        ImageView imageView = helper.getView(R.id.avatar_iv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(imageView);

        // A null or empty list clears the recycled row's old labels and skips building a new
        // adapter.
        if (item.getProfessionList() == null || item.getProfessionList().length == 0) {
            ((RecyclerView) helper.getView(R.id.recycler_view)).setAdapter(null);
            return;
        }

        // 依次累加标签宽度，超出可用宽度时以省略号结尾
        int width = mEllipsisW;
        List<String> metaList = new ArrayList<>();
        for (int i = 0; i < item.getProfessionList().length; i++) {
            // Starting from the ellipsis room means a "..." can always be added after the labels
            // kept. Take mEllipsisW 60, mLayoutW 400, 17 dp = 51 px and labels of 100, 90 and 80
            // px: the totals are 211 and 352, so both are kept. 483 then passes 400, so "..."
            // replaces the third label. If the first label alone overflows, the list holds only
            // "...".
            width = (int) (width + mPaint.measureText(item.getProfessionList()[i])) + DisplayUtil.dip2px(17);
            if (width > mLayoutW) {
                metaList.add("...");
                break;
            } else {
                metaList.add(item.getProfessionList()[i]);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and label adapter are created on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new LabelAdapter6(metaList));
    }
}
