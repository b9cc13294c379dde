/*
 * Declares the roles for a complaint detail screen where a response is filled in with attached
 * media. The presenter submits the response along with first-edit and completion flags and a
 * responsibility text. It also starts image picking, takes the picker's LocalMedia results,
 * removes an image by position, and opens an image by position.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ComplaintInfoWorkerContract {

    interface View extends IBaseView {

        void updateInfo(ComplaintDetailBean bean);

        void back();

        /**
         * maxNumber is passed to the picker as the limit on how many images may be chosen.
         */
        void startSelectImage(int maxNumber);

        void hideSelectMedia();

        void addMedia(EvaluationMediaBean bean);

        /**
         * position is the index within mediaList of the item to show first.
         */
        void startGallery(List<EvaluationMediaBean> mediaList, int position);
    }

    interface Presenter {

        void onSubmit(boolean isFirstEdit, boolean isCompleted, String responsibility);

        void selectImage();

        void onSelectImageOk(List<LocalMedia> selectList);

        void removeImg(int position);

        void onViewMedia(int position);
    }

    interface Model {
    }
}
