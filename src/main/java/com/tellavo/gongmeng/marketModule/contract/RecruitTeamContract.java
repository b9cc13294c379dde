/*
 * Declares the roles for a team recruitment step. The presenter opens the category and profession
 * choices, applies a chosen index, and submits the RecruitInfoBean with reason ids and a remark.
 * The view builds and shows the two choice dialogs, sets the chosen texts, warns that a category
 * is needed and shows a submit dialog.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitInfoBean;

import java.util.List;

public interface RecruitTeamContract {

    interface Model {

    }

    interface View extends IBaseView {

        void showCategoryDialog();

        void showProfessionDialog();

        void initProfessionDialog(List<String> professionList);

        void initSelectCategoryDialog(List<String> categoryList);

        void setCategory(String category);

        void setProfession(String profession);

        void showSelectCategoryTips();

        /**
         * Takes a BaseDialog.OnConfirmListener, so the action run on confirm is supplied by the
         * caller, not by the view.
         */
        void showSubmitDialog(BaseDialog.OnConfirmListener onConfirmListener);
    }

    interface Presenter {

        void onSelectCategory();

        void onSelectProfession();

        void selectCategory(int position);

        void selectProfession(int position);

        void onSubmit(RecruitInfoBean recruitInfoBean, List<Long> updateReasonList, String remark);
    }
}
