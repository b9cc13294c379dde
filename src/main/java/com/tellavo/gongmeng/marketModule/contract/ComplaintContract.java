/*
 * Declares the roles of a complaint form with attached images. The presenter handles picking,
 * viewing and removing images, and submits reason ids with text. The view opens the image picker
 * and gallery, adds or hides media, fills in the reason, contact and time-range fields, and
 * navigates back.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ComplaintContract {

    interface Model {

    }

    interface View extends IBaseView {

        void startSelectImage(int size);

        void hideSelectMedia();

        void startGallery(List<EvaluationMediaBean> evaluationMediaList, int position);

        void addMedia(EvaluationMediaBean media);

        /**
         * Takes the start and end of a time range as longs, together with the reason text and the
         * contact name and phone.
         */
        void updateInfo(String reasonText, String userName, String userPhone, long updateStartTime, long updateEndTime);

        void back();
    }

    interface Presenter {

        void selectImage();

        /**
         * Takes the LocalMedia entries from the picker library, while the view's addMedia accepts
         * EvaluationMediaBean, a different type.
         */
        void onSelectImageOk(List<LocalMedia> list);

        void onViewMedia(int position);

        void removeImg(int position);

        void onSubmit(List<Long> updateReasonList, String updateContent);
    }
}
