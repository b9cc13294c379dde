/*
 * Exercises the team screens: creating a team, inviting and accepting members, editing and
 * dissolving a team, listing members and invite records, leaving, reading ratings and changing the
 * avatar. Most tests first set up state by calling the backend directly through post(...),
 * TestControl and OrderFixtures. They then open screens through MainActivity, either via a
 * notice's startInfo JSON or via the My tab. Each test checks both what the screens show and what
 * the backend holds under "teams". Users made with TestControl.newUser come back as an array whose
 * index 0 is the user id and index 1 the token passed to post(...).
 */
package com.tellavo.gongmeng.teamModule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.MarketAppTest;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.teamModule.view.activity.AddMemberActivity;
import com.tellavo.gongmeng.teamModule.view.activity.CreateTeamActivity;
import com.tellavo.gongmeng.teamModule.view.activity.GroupMembersActivity;
import com.tellavo.gongmeng.teamModule.view.activity.InvitedRecordActivity;
import com.tellavo.gongmeng.teamModule.view.activity.ModifyIntroActivity;
import com.tellavo.gongmeng.teamModule.view.activity.MyTeamActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamEvaluationActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamIntroActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamInvitedActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends MarketAppTest {

    /** A team led by a newly signed-in certified worker; returns its id. */
    private String team(String phone) throws Exception {
        UserInfoBean leader = signIn(phone, false, 2, 1);
        // The leader is certified before the create request is sent, because team creation is
        // meant for a certified worker.
        certify(leader.getUserId(), 300, 5);
        String answer = post("business/team/create", leader.getToken(), "name", "钢筋一班", "imgsUrl", "", "introduction",
                "专做钢筋", "projectTypeId", "1", "workerTypeId", "101");
        // post returns the raw JSON text, and the regex keeps only the quoted digits of "data".
        // For example, a reply {"code":0,"data":"17"} yields "17". If nothing matches, replaceAll
        // returns the whole reply unchanged.
        return answer.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    /** Jobs 15, 19 and 22: the leader opens the team from its notice, invites a worker by phone; the worker accepts from the notice. */
    @Test
    public void listTeamInviteMemberAndAccept() throws Exception {
        String teamId = team("13900000001");
        // The startInfo JSON stands for a tapped notice: appUrl 62 with the team id in paramValues
        // must lead to TeamIntroActivity.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("startInfo",
                "{\"appUrl\":62,\"roleType\":2,\"paramValues\":\"" + teamId + "\"}")).setup();
        // The first started intent is taken and dropped, so that the following next() sees the
        // team screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the permission request
        TeamIntroActivity intro = next(TeamIntroActivity.class);
        waitUntil(() -> texts(intro).contains("专做钢筋"));

        // The invitee exists only in the backend and is not signed in, so the app stays signed in
        // as the leader.
        String[] worker = TestControl.newUser(backend, "13900000002", false, 2, 1);
        RecyclerView grid = intro.findViewById(R.id.recycler_view);
        // The add-member entry is the grid's last item, so its index is the adapter's item count
        // minus one.
        clickItem(grid, grid.getAdapter().getItemCount() - 1);
        AddMemberActivity add = next(AddMemberActivity.class);
        EditText phone = add.findViewById(R.id.phone_et);
        phone.setText("13900000002");
        // The phone search fires through the keyboard's search action, not through a button.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TeamInvitedActivity invited = next(TeamInvitedActivity.class);
        waitUntil(() -> texts(invited).contains("用户0002"));
        click(invited, R.id.invitation_tv);
        Map<?, ?> invites = (Map<?, ?>) userField("13900000002", "teamInvites");
        // The map is fetched once and then polled. This relies on it being the backend's own map,
        // which the invite request fills in.
        waitUntil(() -> !invites.isEmpty());

        // The invitee has exactly one invite, so its single key is the invite id that the accept
        // notice (appUrl 61) carries.
        String inviteId = (String) invites.keySet().iterator().next();
        use(worker, 2);
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("startInfo",
                "{\"appUrl\":61,\"roleType\":2,\"paramValues\":\"" + inviteId + "\"}")).setup();
        // A one-element array lets the lambda record a view, since captured locals must be
        // effectively final. Because anyMatch stops at the first match, dialog[0] ends up as the
        // decor view of the matching dialog.
        View[] dialog = new View[1];
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().map(d -> dialog[0] = d.getWindow().getDecorView())
                .anyMatch(v -> texts(v).contains("用户0001邀请您加入班组【钢筋一班】")));
        click(findText(dialog[0], "接受"));
        // As with the invites, the member list is read once and polled; a size of 2 is the leader
        // plus the worker who accepted.
        List<?> members = (List<?>) ((Map<?, ?>) ((Map<?, ?>) stored("teams")).get(teamId)).get("memberUserIds");
        waitUntil(() -> members.size() == 2);
    }

    /** The team as the stand-in keeps it. */
    private Map<?, ?> storedTeam(String teamId) throws Exception {
        // Returns null if no team is stored under that id.
        return (Map<?, ?>) ((Map<?, ?>) stored("teams")).get(teamId);
    }

    /** The signed-in worker's "My" tab → 我的班组 → the team's profile. */
    private TeamIntroActivity openTeam(String name) {
        // Opens as whichever user is currently saved, so callers switch user first when they want
        // another user's view of the team.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my_view);
        click(main, R.id.my_team_layout);
        MyTeamActivity teams = next(MyTeamActivity.class);
        RecyclerView list = teams.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(list).contains(name));
        // Index 0 is the team, because each test creates only one.
        clickItem(list, 0);
        TeamIntroActivity intro = next(TeamIntroActivity.class);
        waitUntil(() -> texts(intro).contains(name));
        return intro;
    }

    /** Jobs 13, 17 and 21: the leader finds the team under My teams, edits its intro, then dissolves it. */
    @Test
    public void editIntroAndDissolve() throws Exception {
        String teamId = team("13900000001");
        TeamIntroActivity intro = openTeam("钢筋一班");
        click(intro, R.id.edit_intro_iv);
        ModifyIntroActivity modify = next(ModifyIntroActivity.class);
        ((EditText) modify.findViewById(R.id.intro_et)).setText("钢筋绑扎十年");
        click(modify, R.id.submit_tv);
        // Waiting for the edit screen to close makes sure the save finished before the stored
        // introduction is read.
        waitUntil(modify::isFinishing);
        assertEquals("钢筋绑扎十年", storedTeam(teamId).get("introduction"));

        // For the leader this button dissolves the team. The member test uses the same button to
        // leave, with a different confirmation text.
        click(intro, R.id.logout_tv);
        click(findText(dialogShowing("确定解散班组？").getWindow().getDecorView(), "确定"));
        waitUntil(intro::isFinishing);
        // Dissolving removes the team from the store, so with only one team the map ends up empty.
        assertTrue(((Map<?, ?>) stored("teams")).isEmpty());
    }

    /** Jobs 18 and 21: a member sees the roster, the leader the invite records; the member leaves. */
    @Test
    public void membersInviteRecordsAndLeave() throws Exception {
        String teamId = team("13900000001");
        // team() has just signed the leader in, so the saved user's token is the leader's.
        String leaderToken = SharedPreferencesManager.getInstance().getUser().getToken();
        String[] member = TestControl.newUser(backend, "13900000002", false, 2, 1);
        String other = TestControl.newUser(backend, "13900000003", false, 2, 1)[0];
        post("business/team/invite/send_msg", leaderToken, "teamId", teamId, "workerUserId", member[0]);
        // Two invites are sent, and only the first invitee accepts below. The other stays pending,
        // which yields one 已加入 record and one 待确认 record.
        post("business/team/invite/send_msg", leaderToken, "teamId", teamId, "workerUserId", other);
        Map<?, ?> invites = (Map<?, ?>) userField("13900000002", "teamInvites");
        // Passing state 1 with the member's token accepts the member's only invite, without going
        // through any screen.
        post("business/team/invite/handle", member[1], "teamInviteId", (String) invites.keySet().iterator().next(), "state", "1");

        TeamIntroActivity intro = openTeam("钢筋一班");
        click(intro, R.id.check_members_layout);
        GroupMembersActivity members = next(GroupMembersActivity.class);
        waitUntil(() -> texts(members).containsAll(java.util.Arrays.asList("班组长", "用户0001", "用户0002")));
        click(members, R.id.invited_record_tv);
        InvitedRecordActivity records = next(InvitedRecordActivity.class);
        waitUntil(() -> texts(records).containsAll(java.util.Arrays.asList("已加入", "待确认")));

        // After switching to the member, the same profile screen offers leaving instead of
        // dissolving.
        use(member, 2);
        TeamIntroActivity asMember = openTeam("钢筋一班");
        click(asMember, R.id.logout_tv);
        click(findText(dialogShowing("您确认退出“钢筋一班”吗？退出将失去更多的工作机会哦").getWindow().getDecorView(), "确定"));
        waitUntil(asMember::isFinishing);
        // Only the leader's id must remain after the member leaves.
        assertEquals(1, ((List<?>) storedTeam(teamId).get("memberUserIds")).size());
    }

    /** A boss's ratings of the team show with their counts; the filter narrows them. */
    @Test
    public void teamEvaluationsWithFilter() throws Exception {
        String teamId = team("13900000001");
        String[] boss = TestControl.newUser(backend, "13900000009", false, 1, 1);
        // One order is rated per point value, 5 and then 2. This yields exactly one positive and
        // one negative rating, shown as 好评 1 and 差评 1.
        for (String point : new String[]{"5", "2"}) {
            String orderId = OrderFixtures.order(backend, boss[0], "1001", 3, 6, -3, -1);
            // Setting teamId on the stored order ties the rating to this team; otherwise the
            // rating would not count toward it.
            OrderFixtures.stored(backend, orderId).put("teamId", teamId);
            post("business/order_user/evaluate_order", boss[1], "orderId", orderId, "point", point, "comment", "评价" + point);
        }
        TeamIntroActivity intro = openTeam("钢筋一班");
        // The profile must report both ratings before the list is opened.
        waitUntil(() -> texts(intro).contains("共2条评论"));
        click(intro, R.id.check_evaluation_layout);
        TeamEvaluationActivity evaluation = next(TeamEvaluationActivity.class);
        waitUntil(() -> texts(evaluation).containsAll(java.util.Arrays.asList("好评 1", "差评 1", "评价5", "评价2")));
        // The negative filter must hide the 5-point comment while keeping the 2-point one.
        click(evaluation, R.id.negative_rb);
        waitUntil(() -> !texts(evaluation).contains("评价5"));
        assertTrue(texts(evaluation).contains("评价2"));
    }

    /** A certified worker creates a team with an uploaded avatar; a one-letter name is refused. */
    @Test
    public void createTeam() throws Exception {
        MainActivity main = main("13900000001", 2);
        // The worker is certified after signing in but before the create screen is reached.
        certify(SharedPreferencesManager.getInstance().getUser().getUserId(), 300, 5);
        click(main, R.id.my_view);
        click(main, R.id.my_team_layout);
        MyTeamActivity teams = next(MyTeamActivity.class);
        click(teams, R.id.create_tv);
        CreateTeamActivity create = next(CreateTeamActivity.class);
        click(create, R.id.select_avatar_layout);
        pickPhoto(create);
        ((EditText) create.findViewById(R.id.name_et)).setText("班");
        click(create, R.id.submit_tv);
        // A one-character name is refused with this dialog; dismissing it lets the test correct
        // the name and submit again.
        dialogShowing("班组名称长度为2~12个字符").dismiss();
        ((EditText) create.findViewById(R.id.name_et)).setText("钢筋一班");
        // The category layout is clicked again on each poll until a dialog shows. The category is
        // then chosen in that dialog, and the work type in the OptionsDialog that follows.
        waitUntil(() -> create.findViewById(R.id.select_category_layout).performClick() && ShadowDialog.getLatestDialog().isShowing());
        choose(ShadowDialog.getLatestDialog(), "土建工程");
        choose(showing(OptionsDialog.class), "钢筋工");
        click(create, R.id.submit_tv);
        dialogShowing("创建成功");
        // Only one team exists, so the first stored value is the one just created.
        Map<?, ?> team = (Map<?, ?>) ((Map<?, ?>) stored("teams")).values().iterator().next();
        assertEquals(java.util.Arrays.asList("钢筋一班", "钢筋工"), java.util.Arrays.asList(team.get("name"), team.get("workType")));
        // The stored image is a path under avatar/team_avatar/, which shows the picked photo was
        // uploaded.
        assertTrue(((String) team.get("img")).startsWith("avatar/team_avatar/"));
    }

    /** The leader picks and crops a new avatar; it is uploaded and stored on the team. */
    @Test
    public void changeAvatar() throws Exception {
        String teamId = team("13900000001");
        TeamIntroActivity intro = openTeam("钢筋一班");
        click(intro, R.id.edit_avatar_iv);
        pickPhoto(intro);
        Map<?, ?> team = storedTeam(teamId);
        // The upload and store happen after the screen returns, so the stored image is polled.
        // String.valueOf turns a missing value into "null", which fails the prefix check instead
        // of throwing.
        waitUntil(() -> String.valueOf(team.get("img")).startsWith("avatar/team_avatar/"));
    }
}
