/*
 * Tests private chat between the boss and the worker of a shared order, built on OrderTest's
 * users, order fixture and tab helpers. The app side opens the chat screen under Robolectric, and
 * the other side is played by the RongIM client connected as the worker through connectWorker().
 * Before the chat screen opens, each test waits until the app has stored a chat token for the boss
 * under "rongImToken" plus the boss id. The order card's status text "开工中" must show in the chat
 * in both cases.
 */
package com.tellavo.gongmeng.messageModule;

import android.content.Intent;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.OrderTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ChatTest extends OrderTest {

    /** The boss writes to the worker of an order: the order card shows, and the message is stored for the worker. */
    @Test
    public void bossWritesToTheWorkerOfAnOrder() {
        users(true);
        OrderFixtures.order(backend, boss, worker, 1, 5, 0, 2);
        tab(R.id.message_view);
        // The chat screen is built only after the boss's chat token is stored, so it opens on a
        // connected client.
        waitUntil(() -> !SharedPreferencesManager.getInstance().read("rongImToken" + boss).isEmpty());
        // The worker's id is passed as the chat target, so the screen looks up their shared order
        // for the card.
        IMPrivateActivity chat = Robolectric.buildActivity(IMPrivateActivity.class,
                new Intent().putExtra("msgTargetId", worker)).setup().get();
        waitUntil(() -> texts(chat).contains("开工中"));

        ((EditText) chat.findViewById(R.id.msg_et)).setText("明天几点开工？");
        click(chat, R.id.send_tv);
        waitUntil(() -> texts(chat).contains("明天几点开工？"));

        // Switching the client to the worker lets the history query below read the conversation
        // from the worker's side, with the boss as target.
        connectWorker();
        // A one-slot array holds the callback's result, since the anonymous callback can only
        // capture effectively final locals; it stays null until onSuccess runs.
        Object[] history = new Object[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, boss, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        history[0] = messages;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // onError does nothing, so a failed query shows up as this wait not ending.
        waitUntil(() -> history[0] != null);
        // Only one message was sent in the conversation, so it is the first in the list.
        assertEquals("明天几点开工？", ((TextMessage) ((List<Message>) history[0]).get(0).getContent()).getContent());
    }

    /** A message from the worker that carries no sender info shows in the boss's chat beside the order card. */
    @Test
    public void messageWithoutSenderInfoIsShown() {
        users(true);
        OrderFixtures.order(backend, boss, worker, 1, 5, 0, 2);
        // The worker connects and sends before the boss opens the chat. The message is built with
        // only target, type and text, no sender info.
        connectWorker();
        // The callbacks are empty, so the check is the later wait for the text to appear on the
        // boss's screen.
        RongIMClient.getInstance().sendMessage(Message.obtain(boss, Conversation.ConversationType.PRIVATE, TextMessage.obtain("几点到？")),
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
        tab(R.id.message_view);
        waitUntil(() -> !SharedPreferencesManager.getInstance().read("rongImToken" + boss).isEmpty());
        IMPrivateActivity chat = Robolectric.buildActivity(IMPrivateActivity.class,
                new Intent().putExtra("msgTargetId", worker)).setup().get();
        waitUntil(() -> texts(chat).containsAll(Arrays.asList("开工中", "几点到？")));
    }

    /** Connects the chat client as the worker, the other side of the boss's chat. */
    private void connectWorker() {
        // Connects with a token made from the worker's id. All callbacks are ignored, so callers
        // rely on later waits rather than on the connect result.
        RongIMClient.connect("rong-" + worker, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
