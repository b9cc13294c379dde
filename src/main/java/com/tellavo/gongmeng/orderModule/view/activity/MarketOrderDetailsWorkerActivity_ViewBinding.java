/*
 * Connects a MarketOrderDetailsWorkerActivity to its layout through the Butter Knife Unbinder
 * contract. The constructor looks up each view by resource id and stores it straight into the
 * activity's fields. It then attaches debounced click listeners to four views, and every one of
 * them forwards to the activity's single onViewClicked handler. Those four clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners.
 * Construction must come after the activity's content is in place, and unbind may run only once;
 * after that the activity's view fields are null.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class MarketOrderDetailsWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks. unbind sets it to null, and that null also
   * marks that the bindings are already cleared.
   */
  private MarketOrderDetailsWorkerActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the activity has no field for this
   * view.
   */
  private View backIv;

  private View bossInfoLayout;

  private View submitBtn;

  private View depositLayout;

  public MarketOrderDetailsWorkerActivity_ViewBinding(MarketOrderDetailsWorkerActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MarketOrderDetailsWorkerActivity_ViewBinding(final MarketOrderDetailsWorkerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // text names the field in that error message.
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'mPriceTypeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDepositTypeTv = Utils.findRequiredViewAsType(source, R.id.deposit_type_tv, "field 'mDepositTypeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDepositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'mDepositTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
    // The view is requested as a TextView, so an EditText in the layout also matches, because
    // EditText extends TextView.
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mBidTypeTv = Utils.findRequiredViewAsType(source, R.id.bid_type_tv, "field 'mBidTypeTv'", TextView.class);
    target.mBidTypeTv2 = Utils.findRequiredViewAsType(source, R.id.bid_type_tv2, "field 'mBidTypeTv2'", TextView.class);
    target.mBidWorker1Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker1_iv, "field 'mBidWorker1Iv'", ImageView.class);
    target.mBidWorker2Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker2_iv, "field 'mBidWorker2Iv'", ImageView.class);
    target.mBidWorker3Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker3_iv, "field 'mBidWorker3Iv'", ImageView.class);
    target.mBidWorker4Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker4_iv, "field 'mBidWorker4Iv'", ImageView.class);
    target.mBidWorker5Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker5_iv, "field 'mBidWorker5Iv'", ImageView.class);
    target.mBidMoreIv = Utils.findRequiredViewAsType(source, R.id.bid_more_iv, "field 'mBidMoreIv'", ImageView.class);
    target.mBidNumTv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv, "field 'mBidNumTv'", TextView.class);
    // The local view is reused for each clickable element. Here the quoted text names the handler
    // method that would be reported if the id were missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIv = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the one shared handler receives the view that was
        // actually tapped among the four.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_info_layout, "method 'onViewClicked'");
    bossInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_layout, "method 'onViewClicked'");
    depositLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarketOrderDetailsWorkerActivity target = this.target;
    // Calling unbind a second time throws here rather than quietly nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbinding must not touch them.
    target.mOrderTypeTv = null;
    target.mProfessionTv = null;
    target.mCategoryTv = null;
    target.mPriceTypeTv = null;
    target.mPriceTv = null;
    target.mDepositTypeTv = null;
    target.mDateTv = null;
    target.mAddressTv = null;
    target.mDepositTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mRatingBar = null;
    target.mWelfareRecyclerView = null;
    target.mNoWelfareTv = null;
    target.mIntroEt = null;
    target.mOrderNumTv = null;
    target.mCreateTv = null;
    target.mOrderStatusTv = null;
    target.mBidTypeTv = null;
    target.mBidTypeTv2 = null;
    target.mBidWorker1Iv = null;
    target.mBidWorker2Iv = null;
    target.mBidWorker3Iv = null;
    target.mBidWorker4Iv = null;
    target.mBidWorker5Iv = null;
    target.mBidMoreIv = null;
    target.mBidNumTv = null;

    // Removing each listener drops the anonymous listener object, which captures the activity, so
    // these views no longer keep the activity reachable.
    backIv.setOnClickListener(null);
    backIv = null;
    bossInfoLayout.setOnClickListener(null);
    bossInfoLayout = null;
    submitBtn.setOnClickListener(null);
    submitBtn = null;
    depositLayout.setOnClickListener(null);
    depositLayout = null;
  }
}
