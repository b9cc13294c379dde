/*
 * Lists cities by name for single selection. Each row's checkbox is checked, and its indicator
 * shown, only when the row's position equals the one set by setSelect. Taps on the row layout are
 * reported as child clicks, and the caller then decides whether to call setSelect.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;

import java.util.List;

/**
 * description: 城市数据适配器
 */
public class CityAdapter extends BaseQuickAdapter<CityJsonBean, BaseViewHolder> {

    /**
     * -1 means no city is selected yet.
     */
    private int mSelectPosition = -1;

    public CityAdapter(List<CityJsonBean> data) {
        super(R.layout.adapter_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityJsonBean item) {
        CheckBox cityCb = helper.getView(R.id.city_cb);
        // Despite its name, the indicator is an ImageView; only its visibility changes.
        ImageView selectedCb = helper.getView(R.id.selected_cb);
        
        cityCb.setText(item.getName());
        // The checked state is recomputed on every bind, so a recycled row never keeps a stale
        // check from another city.
        cityCb.setChecked(helper.getAdapterPosition() == mSelectPosition);

        // GONE removes the indicator's space when the row is not selected.
        selectedCb.setVisibility(helper.getAdapterPosition() == mSelectPosition ? View.VISIBLE : View.GONE);

        // Child click on the whole row layout; the caller gets the position and decides on
        // selection.
        helper.addOnClickListener(R.id.item_layout);
    }

    public void setSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
