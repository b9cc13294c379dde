package com.tellavo.gongmeng.teamModule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.MarketAppTest;
import com.tellavo.gongmeng.teamModule.view.activity.AddMemberActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamIntroActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamInvitedActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends MarketAppTest {

    /** A team led by a newly signed-in certified worker; returns its id. */
    private String team(String phone) throws Exception {
        UserInfoBean leader = signIn(phone, false, 2, 1);
        certify(leader.getUserId(), 300, 5);
        String answer = post("business/team/create", leader.getToken(), "name", "钢筋一班", "imgsUrl", "", "introduction",
                "专做钢筋", "projectTypeId", "1", "workerTypeId", "101");
        return answer.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    /** Jobs 15, 19 and 22: the leader opens the team from its notice, invites a worker by phone; the worker accepts from the notice. */
    @Test
    public void listTeamInviteMemberAndAccept() throws Exception {
        String teamId = team("13900000001");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("startInfo",
                "{\"appUrl\":62,\"roleType\":2,\"paramValues\":\"" + teamId + "\"}")).setup();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the permission request
        TeamIntroActivity intro = next(TeamIntroActivity.class);
        waitUntil(() -> texts(intro).contains("专做钢筋"));

        String[] worker = TestControl.newUser(backend, "13900000002", false, 2, 1);
        RecyclerView grid = intro.findViewById(R.id.recycler_view);
        clickItem(grid, grid.getAdapter().getItemCount() - 1);
        AddMemberActivity add = next(AddMemberActivity.class);
        EditText phone = add.findViewById(R.id.phone_et);
        phone.setText("13900000002");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TeamInvitedActivity invited = next(TeamInvitedActivity.class);
        waitUntil(() -> texts(invited).contains("用户0002"));
        click(invited, R.id.invitation_tv);
        Map<?, ?> invites = (Map<?, ?>) userField("13900000002", "teamInvites");
        waitUntil(() -> !invites.isEmpty());

        String inviteId = (String) invites.keySet().iterator().next();
        use(worker, 2);
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("startInfo",
                "{\"appUrl\":61,\"roleType\":2,\"paramValues\":\"" + inviteId + "\"}")).setup();
        View[] dialog = new View[1];
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().map(d -> dialog[0] = d.getWindow().getDecorView())
                .anyMatch(v -> texts(v).contains("用户0001邀请您加入班组【钢筋一班】")));
        click(findText(dialog[0], "接受"));
        List<?> members = (List<?>) ((Map<?, ?>) ((Map<?, ?>) stored("teams")).get(teamId)).get("memberUserIds");
        waitUntil(() -> members.size() == 2);
    }
}
