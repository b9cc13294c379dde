/*
 * Shows one star worker per row: name, trade, a two-size good-comment rate and a circle-cropped
 * avatar. The worker icon is used both while the avatar loads and when loading fails. Taps on the
 * content layout are reported through the adapter's child-click listener.
 */
package com.tellavo.gongmeng.mainModule.view.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.mainModule.model.bean.HomeBean;

import java.util.List;

public class StarWorkerAdapter extends BaseQuickAdapter<HomeBean.DataBean.StarWorkersBean, BaseViewHolder> {

    public StarWorkerAdapter(List<HomeBean.DataBean.StarWorkersBean> data) {
        super(R.layout.adapter_star_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.StarWorkersBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.profession_tv, item.getWorkType());
        // The last four characters of the rate string are drawn at 10 sp and everything before
        // them at 14 sp. For a 9-character string, characters 0 to 5 are 14 sp and 5 to 9 are 10
        // sp. The string must be longer than four characters: a shorter one gives an invalid or
        // zero-length exclusive span.
        SpannableString spannableString = new SpannableString(item.getGoodCommentRate());
        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtil.sp2px(14)), 0, item.getGoodCommentRate().length() - 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtil.sp2px(10)), item.getGoodCommentRate().length() - 4, item.getGoodCommentRate
                ().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.positive_ratio_tv, spannableString);

        ImageView imageView = helper.getView(R.id.avatar_iv);
        // The application context is used as Glide's lifecycle owner, so the load is not tied to
        // the hosting activity's lifecycle.
        Glide.with(MyApplication.getInstance())
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker))
                .into(imageView);
    }
}
