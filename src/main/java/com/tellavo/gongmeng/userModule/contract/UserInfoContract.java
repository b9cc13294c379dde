/*
 * Declares the profile-editing roles. The view offers a photo dialog seeded with the current
 * avatar URL, shows the avatar bitmap and user info, shows a score dialog, and launches cropping
 * through a given Intent. The presenter handles a picked image Uri, a finished photo and a
 * finished crop.
 */
package com.tellavo.gongmeng.userModule.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

public interface UserInfoContract {

    interface View extends IBaseView{

        void initSelectPhotoDialog(String avatarUrl);

        void setAvatarImage(Bitmap bitmap);

        void updateUserInfo(UserInfoBean bean);

        void showScoreDialog(int score);

        /**
         * The Intent is passed in as a whole, so the view only starts the crop activity and does
         * not configure it.
         */
        void startCropActivity(Intent intent);
    }

    interface Presenter {

        void onSelectImageOk(Uri uri);

        void onTackPhotoOk();

        void onCropPhotoOk();
    }

    interface Model {
    }
}
