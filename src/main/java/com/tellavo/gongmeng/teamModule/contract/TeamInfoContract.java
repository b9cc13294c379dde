/*
 * Defines the MVP contract for a team detail screen. It covers showing the team's data and opening
 * the intro editor, member list and evaluation screens. It also covers quitting or dissolving the
 * team and replacing its avatar through the same photo-then-crop callbacks that CreateTeamContract
 * uses.
 */
package com.tellavo.gongmeng.teamModule.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.teamModule.model.bean.TeamDetailBean;

public interface TeamInfoContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateInfo(TeamDetailBean.DataBean data);

        void startModifyIntro(String teamId, String intro);

        /**
         * Takes the team id together with a captain flag, so the members screen is opened knowing
         * the current user's role.
         */
        void startMembers(String teamId, boolean isCaptain);

        void startEvaluation(String teamId);

        void showQuit(String name);

        void showBreakupTips();

        void back();

        void initSelectPhotoDialog(String mPhotoPath);

        void startCropActivity(Intent corpIntent);

        void setAvatarImage(Bitmap createCircleImage);

    }

    interface Presenter {

        void quit();

        void breakup();

        void onIntro();

        void onMembers();

        void onEvaluation();

        /**
         * These three calls follow the order photo taken or image picked, then crop finished,
         * matching the create-team flow.
         */
        void onTackPhotoOk();

        void onSelectImageOk(Uri realUriFromFileUri);

        void onCropPhotoOk();
        void onCancel();

    }

}
