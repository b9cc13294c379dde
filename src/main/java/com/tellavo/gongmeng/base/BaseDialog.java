/*
 * Dialog base that defers building its content: the first show() calls setContentView and then
 * initView, and later calls reuse the built views. The one-argument constructor applies the app's
 * dim theme. The nested listener interfaces are the callbacks through which concrete dialogs hand
 * results back to their callers.
 */
package com.tellavo.gongmeng.base;

import android.app.Dialog;
import android.content.Context;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;

/**
 * 弹窗基类：第一次 show() 时才设置布局并初始化控件
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    /**
     * Set true on the first show and never reset, so setup runs once per instance.
     */
    private boolean mIsInit;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogDimTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * 设置布局
     */
    public abstract void setContentView();

    /**
     * 初始化控件
     */
    public abstract void initView();

    @Override
    public void show() {
        if (!mIsInit) {
            // The flag is set before setup, so a show() triggered from inside initView does not
            // run setup a second time.
            mIsInit = true;
            setContentView();
            initView();
        }
        super.show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSelectPositionListener {
        void selectPosition(int position);
    }

    public interface OnInputCompletedListener {
        void inputCompleted(String text);
    }

    public interface OnSelectTimeListener {
        void selectTime(long time);
    }

    public interface OnSelectCityListener {
        void selectCity();
    }

    /**
     * Start and end of the chosen range, as long values.
     */
    public interface OnSelectDateListener {
        void selectDate(long startTime, long endTime);
    }

    public interface OnSelectBankCardListener {
        void selectBankCard(BankCardListBean.DataBean.BindCardListBean bankCard);
    }

    public interface OnModifySucceedListener {
        void modifySucceed(ShoppingTrolleyBean.ReservesBean worker);
    }
}
