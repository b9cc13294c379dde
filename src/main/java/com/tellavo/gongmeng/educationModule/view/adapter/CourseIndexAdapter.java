/*
 * Binds a course's chapter list, coloring the playing chapter and picking for each row a play,
 * lock or playing icon. For an unbought course that has not started playing, the first row shows a
 * preview badge instead.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;

import java.util.List;

public class CourseIndexAdapter extends BaseQuickAdapter<CourseIndexBean.DataBean, BaseViewHolder> {

    /**
     * Position of the playing chapter, or -1 before any playback.
     */
    private int mPlayPos = -1;
    private boolean mIsBuy;

    public CourseIndexAdapter(List<CourseIndexBean.DataBean> data, boolean isBuy) {
        super(R.layout.adapter_course_index, data);
        mIsBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseIndexBean.DataBean item) {
        ImageView statusIv = helper.getView(R.id.status_iv);
        // 名称
        helper.setText(R.id.name_tv, item.getChapterName());
        // 是否正在播放
        helper.setTextColor(R.id.name_tv, helper.getLayoutPosition() == mPlayPos ? 0xFFFF5D0B : 0xFF33302F);
        // Row 0 hides the status icon and shows the preview layout only when the course is not
        // bought and nothing has played. The two conditions are exact opposites, so each row shows
        // exactly one of the two.
        statusIv.setVisibility(helper.getAdapterPosition() != 0 || mIsBuy || mPlayPos != -1 ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.preview_layout, helper.getAdapterPosition() == 0 && !mIsBuy && mPlayPos == -1);
        if (mIsBuy) {
            statusIv.setImageResource(R.mipmap.ic_play6);
        } else {
            statusIv.setImageResource(R.mipmap.ic_lock);
        }

        // The playing icon overrides the play or lock icon set above.
        if (mPlayPos == helper.getAdapterPosition()) {
            statusIv.setImageResource(R.mipmap.ic_playing);
        }
    }

    /**
     * A full rebind lets both the old and the new playing rows update.
     */
    public void setPlayPos(int playPos) {
        this.mPlayPos = playPos;
        notifyDataSetChanged();
    }

    public int getPlayPos() {
        return mPlayPos;
    }

    public void setBuy(boolean buy) {
        this.mIsBuy = buy;
        notifyDataSetChanged();
    }
}
