/*
 * Pairs an order evaluation screen with its presenter. The presenter starts from the launching
 * Intent and handles image and video picking, media viewing and removal by index, and submission.
 * The view shows the target, opens pickers with a selection cap, hides pickers, adds media and
 * goes back with a result code.
 */
package com.tellavo.gongmeng.orderModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface EvaluationOrderContract {
    interface Model {
    }

    interface View extends IBaseView {
        void back(int what);

        void updateView(EvaluationTargetBean bean);

        void startGallery(List<EvaluationMediaBean> data, int position);

        void startSelectImage(int maxSelectNum);

        void hideSelectImage();

        void startSelectVideo(int maxSelectNum);

        void hideSelectVideo();

        void addMedia(EvaluationMediaBean bean);
    }

    interface Presenter {
        void init(Intent data);

        void onViewMedia(int index);

        void selectImage();

        void selectVideo();

        /**
         * Picker results arrive as LocalMedia lists from the picture library, separately for
         * images and videos.
         */
        void onSelectImageOk(List<LocalMedia> list);

        void onSelectVideo(List<LocalMedia> list);

        void removeImg(int index);

        void onSubmit(float level, String content);
    }
}
