/*
 * Defines the MVP contract for creating a team. The presenter fills the category and profession
 * pickers, drives the take-or-pick-photo and crop flow for the avatar, and reports a created
 * team's id or a missing permission back through the view.
 */
package com.tellavo.gongmeng.teamModule.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tellavo.gongmeng.base.IBaseView;

import java.util.List;

public interface CreateTeamContract {

    interface Model {

    }

    interface View extends IBaseView {

        void setSelectProfession(String profession);

        void createSucceed(String teamId);

        void startCropActivity(Intent corpIntent);

        void setAvatarImage(Bitmap createCircleImage);

        void initSelectPhotoDialog(String mPhotoPath);

        void showNoPermissionLayout();

        void initCategoryDialog(List<String> categoryList);

        void initProfessionDialog(String category, List<String> professionList);

    }

    interface Presenter {

        void onTackPhotoOk();

        void onSelectImageOk(Uri realUriFromFileUri);

        void onCropPhotoOk();

        void onSubmit(String etName, String etIntro);

        /**
         * Receives a position in the category list that was given to initCategoryDialog.
         */
        void onSelectCategory(int option1);

        /**
         * Receives a picker position where 0 is the leading "all" entry; CreateTeamPresenter
         * subtracts one to index the worker types.
         */
        void onSelectProfession(int option1);

    }

}
