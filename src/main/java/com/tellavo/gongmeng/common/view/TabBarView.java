/*
 * Tab item with an icon and a label that switches between a normal and a selected look. The
 * constructor inflates the item layout, reads both icons, the label and both text colours from
 * XML, and shows the normal state. setCheck swaps the icon and the text colour together.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;

public class TabBarView extends LinearLayout {

    private ImageView mTabBarImg;
    private TextView mTabBarTv;
    private int mNormalDrawable, mSelectedDrawable;
    private int mNormalColor, mSelectedColor;


    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tab_bar, this, true);

        mTabBarImg = (ImageView) findViewById(R.id.tab_bar_img);
        mTabBarTv = (TextView) findViewById(R.id.tab_bar_tv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabBarView);
        // A missing icon attribute falls back to the launcher icon. A missing colour defaults to
        // 0, which is fully transparent.
        mNormalDrawable = ta.getResourceId(R.styleable.TabBarView_normalResId, R.mipmap.ic_launcher);
        mSelectedDrawable = ta.getResourceId(R.styleable.TabBarView_selectedResId, R.mipmap.ic_launcher);
        String text = ta.getString(R.styleable.TabBarView_text);
        mNormalColor = ta.getColor(R.styleable.TabBarView_normalTextColor, 0);
        mSelectedColor = ta.getColor(R.styleable.TabBarView_selectedTextColor, 0);
        ta.recycle();

        mTabBarImg.setImageResource(mNormalDrawable);
        mTabBarTv.setText(text);
        mTabBarTv.setTextColor(mNormalColor);

    }

    public void setCheck(boolean isCheck) {
        // Only the icon and the text colour change; the label text is fixed at construction.
        mTabBarImg.setImageResource(isCheck ? mSelectedDrawable : mNormalDrawable);
        mTabBarTv.setTextColor(isCheck ? mSelectedColor : mNormalColor);
    }
}
