/*
 * Declares the view and presenter interfaces for writing a course evaluation with a score, text
 * and picked pictures. The view shows course data, opens and hides picture selection, previews
 * media and goes back. The presenter handles selecting, viewing and removing pictures, the picked
 * LocalMedia list and the submit. The model interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface EvaluationCourseContract {
    interface View extends IBaseView {
        void updateView(CourseInfoBean.DataBean data);

        /**
         * maxSelectNum is an int limit handed to the view with the request to open picture
         * selection.
         */
        void startSelectImage(int maxSelectNum);

        void hideSelectImage();

        /**
         * 预览照片
         *
         * @param list     照片列表
         * @param position 预览位置
         */
        void startGallery(List<EvaluationMediaBean> list, int position);

        /**
         * Adds one item of the EvaluationMediaBean type that startGallery takes as a list.
         */
        void addMedia(EvaluationMediaBean mediaBean);

        void back();
    }

    interface Model {
    }

    interface Presenter {
        /**
         * 选择照片
         */
        void selectImage();

        /**
         * 查看图片
         */
        void onViewMedia(int position);

        /**
         * Takes an int position, the same kind of index that onViewMedia receives.
         */
        void removeImg(int position);

        /**
         * @param score   评分
         * @param content 评价内容
         */
        void onSubmit(float score, String content);

        /**
         * Receives a list of LocalMedia from the picture library rather than the
         * EvaluationMediaBean type the view works with.
         */
        void onSelectImageOk(List<LocalMedia> list);
    }
}
