/*
 * Binds a qualification row with project type, worker type, a level pair and state text, plus up
 * to two certificate thumbnails loaded with Glide from the first two media entries. Clicks on the
 * row content and on either thumbnail go to BaseQuickAdapter's child click listener.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.view.View;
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
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.userModule.model.bean.QualificationBean;

import java.util.List;

public class QualificationAdapter extends BaseQuickAdapter<QualificationBean.ListBean, BaseViewHolder> {

    public QualificationAdapter(List<QualificationBean.ListBean> data) {
        super(R.layout.adapter_qulification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualificationBean.ListBean item) {
        helper.setText(R.id.category_tv, item.getProjectType());
        helper.setText(R.id.profession_tv, item.getWorkerType());
        // The two level strings are joined with two spaces between them.
        helper.setText(R.id.level_tv, item.getLevelStr() + "  " + item.getSecondLevelStr());
        helper.setText(R.id.status_Tv, item.getStateStr());
        ImageView certificateImg1 = helper.getView(R.id.certificate_img1);
        ImageView certificateImg2 = helper.getView(R.id.certificate_img2);
        // Both slots are hidden and take no space by default, because recycled views may still
        // show the previous row's images.
        certificateImg1.setVisibility(View.GONE);
        certificateImg2.setVisibility(View.GONE);
        if (!Tools.listIsEmpty(item.getMediaList())) {
            // When there is any media, both slots switch to INVISIBLE so they keep their space.
            // Each slot then becomes visible only if that many entries exist, so a single entry
            // leaves the second slot as an empty gap.
            certificateImg1.setVisibility(View.INVISIBLE);
            certificateImg2.setVisibility(View.INVISIBLE);
            if (item.getMediaList().size() >= 1) {
                certificateImg1.setVisibility(View.VISIBLE);
                // The URL is the app prefix plus the entry's show path plus a fixed image-process
                // query. The image gets 3dp rounded corners, and the transformed result is what
                // goes to the disk cache.
                Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + ((EvaluationMediaBean) item.getMediaList().get(0)).getShowPath() + "?x-image-process=style/small_imgs")
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 3))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(certificateImg1);
            }
            if (item.getMediaList().size() >= 2) {
                certificateImg2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + ((EvaluationMediaBean) item.getMediaList().get(1)).getShowPath() + "?x-image-process=style/small_imgs")
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 3))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(certificateImg2);
            }
        }
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.certificate_img1);
        helper.addOnClickListener(R.id.certificate_img2);
    }
}
