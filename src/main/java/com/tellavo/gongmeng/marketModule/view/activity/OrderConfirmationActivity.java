/*
 * Shows the order confirmation screen with an address block, a worker list, welfare labels, a
 * description box and a sliding price breakdown. After the views and adapters are set up, the
 * launch Intent goes to a presenter, which calls back through the contract methods to fill the
 * address, workers and prices or to open other screens. One click handler sends each tap either to
 * the presenter or to local UI work such as the price panel. Address picks come back through
 * onActivityResult, whose request codes must match the ones used to start the picker screens.
 * Submitting passes the welfare labels and the trimmed description to the presenter, and
 * startPayment then replaces this screen with the payment screen.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.OrderConfirmationContract;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.marketModule.presenter.OrderConfirmationPresenter;
import com.tellavo.gongmeng.marketModule.view.adapter.OrderConfirmationAdapter;
import com.tellavo.gongmeng.marketModule.view.adapter.WelfareAdapter;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 订单确认界面
 */

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationContract.View {

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.address_tv)
    TextView mAddressTv;

    @BindView(R.id.add_address_layout)
    LinearLayout mAddAddressLayout;

    @BindView(R.id.default_address_layout)
    LinearLayout mDefaultAddressLayout;

    @BindView(R.id.default_tv)
    TextView mDefaultTv;

    @BindView(R.id.worker_recycler_view)
    RecyclerView mWorkerRecyclerView;

    @BindView(R.id.welfare_recycler_view)
    RecyclerView mWelfareRecyclerView;

    @BindView(R.id.intro_et)
    EditText mDescriptionEt;

    @BindView(R.id.text_count_tv)
    TextView mNumberTipsTv;

    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;

    @BindView(R.id.order_price_tv)
    TextView mOrderPriceTv;

    @BindView(R.id.message_price_tv)
    TextView mMessagePriceTv;

    @BindView(R.id.tax_price_tv)
    TextView mTaxPriceTv;

    @BindView(R.id.people_tv)
    TextView mPeopleTv;

    @BindView(R.id.shadow_view)
    View mShadowView;

    @BindView(R.id.price_detail_layout)
    LinearLayout mPriceDetailLayout;

    /**
     * Created in initData; every click and result path below goes through it, so it must exist
     * before any view callback fires.
     */
    OrderConfirmationContract.Presenter mPresenter;

    private OrderConfirmationAdapter mOrderAdapter;

    /**
     * Backs the welfare grid with six fixed labels; each tap flips one item's check flag in place.
     */
    List<LabelBean> mWelfareList;

    WelfareAdapter mWelfareAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    protected void initData() {
        // The presenter's initView call is kept last, so the adapters and listeners it may update
        // already exist when it runs.
        mPresenter = new OrderConfirmationPresenter(this, this);
        mOrderAdapter = new OrderConfirmationAdapter(new ArrayList<>());

        mWorkerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWorkerRecyclerView.setAdapter(mOrderAdapter);

        mWelfareList = new ArrayList<>();
        mWelfareList.add(new LabelBean("包吃"));
        mWelfareList.add(new LabelBean("包住"));
        mWelfareList.add(new LabelBean("餐补"));
        mWelfareList.add(new LabelBean("保险"));
        mWelfareList.add(new LabelBean("交通补贴"));
        mWelfareList.add(new LabelBean("加班补助"));

        mWelfareAdapter = new WelfareAdapter(mWelfareList);
        // A tap flips the tapped bean's own flag and redraws the whole grid, so tapping the same
        // label twice returns it to its first state.
        mWelfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LabelBean bean = mWelfareList.get(position);
            bean.setCheck(!bean.isCheck());

            mWelfareAdapter.notifyDataSetChanged();
        });
        mWelfareRecyclerView.setAdapter(mWelfareAdapter);

        // Four columns, so the six labels wrap onto two rows of four and two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mWelfareRecyclerView.setLayoutManager(manager);

        // Shows the current character count after every edit, including deletions; an empty box
        // shows 0.
        mDescriptionEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mNumberTipsTv.setText(editable.length() + "");
            }
        });

        mPresenter.initView(getIntent());
    }

    @OnClick({R.id.add_address_layout, R.id.default_address_layout, R.id.back_iv, R.id.submit_tv, R.id.check_detail_layout, R.id.shadow_view,
            R.id.close_iv})
    public void onViewClicked(View view) {
        // The add-address path starts the editor with request code 1011 and a first-address flag.
        // The detail toggle opens the panel when it is not VISIBLE and closes it otherwise, while
        // the shadow and the close icon only ever close it.
        switch (view.getId()) {
            case R.id.add_address_layout:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("isFirstAddress", true);
                startActivityForResult(intent, 1011);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.default_address_layout:
                mPresenter.onSelectAddress();
                break;
            case R.id.submit_tv:
                mPresenter.onSubmit(mWelfareAdapter.getData(), mDescriptionEt.getText().toString().trim());
                break;
            case R.id.check_detail_layout:
                showPriceDetailLayout(!(mPriceDetailLayout.getVisibility() == View.VISIBLE));
                break;
            case R.id.shadow_view:
            case R.id.close_iv:
                showPriceDetailLayout(false);
                break;
        }
    }

    /**
     * 展示价格明细界面
     */
    private void showPriceDetailLayout(boolean isShow) {
        // The panel is made visible first in both directions so the slide can be drawn; when
        // hiding, it is set to GONE only after the animation ends.
        mPriceDetailLayout.setVisibility(View.VISIBLE);

        // Y offsets are multiples of the panel's own height. Showing slides from 1.0 (one full
        // height below) to 0.0 (its resting place), hiding does the reverse, and X stays fixed.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, isShow ? 1.0f : 0.0f,  // fromYDelta
                Animation.RELATIVE_TO_SELF, isShow ? 0.0f : 1.0f);// toYDelta

        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator(1.7f));
        // The shadow appears at the start of either direction and is removed only when a hide
        // finishes, so during a hide it stays visible until the panel is gone.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mShadowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) {
                    mShadowView.setVisibility(View.GONE);
                    mPriceDetailLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPriceDetailLayout.startAnimation(animation);
    }

    @Override
    public void updateAddress(AddressInfoBean.AddressBean addressBean) {
        // City is added only when it differs from the province: province "A", city "A", area "B",
        // detail "C" shows "ABC", while city "D" would give "ADBC". A state of 1 shows the default
        // tag, and any other state hides it.
        mNameTv.setText(addressBean.getContact());
        mPhoneTv.setText(addressBean.getContactPhone());
        mAddressTv.setText(addressBean.getProvince() + (addressBean.getCity().equals(addressBean.getProvince()) ? "" : addressBean.getCity())
                + addressBean.getArea() + addressBean.getDetailAddress());
        mDefaultTv.setVisibility(addressBean.getState() == 1 ? View.VISIBLE : View.GONE);

        // Switches the address block from the add prompt to the filled card; showAddLayout does
        // the opposite.
        mDefaultAddressLayout.setVisibility(View.VISIBLE);
        mAddAddressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAddLayout() {
        mDefaultAddressLayout.setVisibility(View.GONE);
        mAddAddressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startAddressList(AddressInfoBean.AddressBean addressBean) {
        // Passes the current address along; the address chosen in the list comes back under
        // request code 1012.
        Intent intent = new Intent(mContext, AddressListActivity.class);
        intent.putExtra("workerAddress", addressBean);
        startActivityForResult(intent, 1012);
    }

    @Override
    public void updateWorkerInfo(List<ShoppingTrolleyBean.ReservesBean> reservesBeans) {
        // Replaces the worker rows on each call instead of appending to them.
        mOrderAdapter.getData().clear();
        mOrderAdapter.addData(reservesBeans);
    }

    @Override
    public void startPayment(PaymentInfoBean paymentInfoBean) {
        // The payment screen gets the payment info and a fixed pay type of 1026; finish() removes
        // this screen, so Back from payment does not return here.
        Intent intent = new Intent(mContext, OrderPaymentActivity.class);
        intent.putExtra("payInfo", paymentInfoBean);
        intent.putExtra("payType", 1026);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPriceDetail(int orderPrice, double managementFee, double taxes, double totalPrice, int peoples) {
        // Fills the price panel; the head count is shown as a plain integer string.
        mTotalPriceTv.setText(Tools.formatMoney2(totalPrice, 18, 10));
        mPeopleTv.setText(peoples + "");
        mOrderPriceTv.setText(Tools.formatMoney2(orderPrice, 14, 10));
        mMessagePriceTv.setText(Tools.formatMoney2(managementFee, 14, 10));
        mTaxPriceTv.setText(Tools.formatMoney2(taxes, 14, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; the add-address (1011) and address-list (1012) requests
        // both hand the returned Intent to the presenter in the same way.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1011) {
            mPresenter.onSelectAddress(data);
        } else if (requestCode == 1012) {
            mPresenter.onSelectAddress(data);
        }
    }
}
