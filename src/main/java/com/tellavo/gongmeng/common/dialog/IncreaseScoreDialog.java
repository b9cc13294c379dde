/*
 * Shows a full-screen dialog that plays a points GIF with Glide and fills in a reason and a
 * "+score" text once the GIF is ready. Tapping the GIF calls the optional confirm listener, if one
 * was given, and then closes the dialog. The two constructors differ only in whether a listener is
 * stored.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

/**
 * describe：增加积分
 */
public class IncreaseScoreDialog extends BaseDialog {
    private String mReason;
    private int mScore;
    private OnConfirmListener mOnConfirmListener;

    public IncreaseScoreDialog(Context context, String reason, int score) {
        super(context);
        mReason = reason;
        mScore = score;
    }

    public IncreaseScoreDialog(Context context, String reason, int score, OnConfirmListener onConfirmListener) {
        super(context);
        mReason = reason;
        mScore = score;
        mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_point);
    }

    @Override
    public void initView() {
        Window window = getWindow();
        // The width is the stored screen width and the height fills the window, so the dialog
        // covers the whole screen.
        window.setLayout(DisplayUtil.SCREEN_W, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.DialogAnimZoomIn);

        ImageView gifIv = findViewById(R.id.gif_iv);
        TextView reasonTv = findViewById(R.id.reason_tv);
        TextView pointTv = findViewById(R.id.score_tv);
        TextView pointTextTv = findViewById(R.id.score_text_tv);
        // DATA keeps the source bytes of the GIF on disk, so later openings decode it without
        // reloading the raw resource.
        Glide.with(mContext).asGif().load(R.mipmap.ic_get_point).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The texts are filled only once the GIF is ready, so they appear together
                        // with the animation. For example, a score of 20 shows "+20".
                        reasonTv.setText(mReason);
                        pointTv.setText("+" + mScore);
                        pointTextTv.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on and put the drawable into gifIv itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // On failure the reason and score views keep their layout contents, and
                        // the extra score text stays in its layout visibility.
                        return false;
                    }
                }).into(gifIv);

        // The listener may be null when the three-argument constructor was used, so it is called
        // only when present. The dialog closes either way.
        gifIv.setOnClickListener(v -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
            dismiss();
        });
    }

}
