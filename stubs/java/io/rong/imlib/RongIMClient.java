/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers.
 *
 * Token contract (the backend stand-in issues tokens of this form): a token is "rong-<userId>"; connect accepts a
 * non-empty token of that form and connects as <userId> (onSuccess(userId)), anything else gets onTokenIncorrect().
 *
 * The chat "server" is this device: every message is kept twice, once for its sender and once for its receiver (each
 * user's own copy, which that user may delete), in a JSON file in the app's files dir. Whoever is connected sees their
 * own copies: conversations, history, unread counts and read status are computed from them. Messages and read receipts
 * that reached a user while someone else was connected are handed to that user's listeners when they connect.
 * Callbacks run on the main looper. */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * 即时通讯客户端
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final String TOKEN_PREFIX = "rong-";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private File mStoreFile;
    /** 每个用户自己的消息副本：owner、peer、sender、id、time、status、read、delivered、content */
    private final List<JSONObject> mMessages = new ArrayList<>();
    /** 还没交给接收方的已读回执：owner（收到回执的人）、from、time */
    private final List<JSONObject> mReceipts = new ArrayList<>();
    private int mNextId = 1;
    private String mUserId;
    private OnReceiveMessageListener mReceiveListener;
    private ReadReceiptListener mReadReceiptListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化：读出本机保存的消息（appKey 只用来区分存储文件）
     */
    public static void init(Context context, String appKey) {
        INSTANCE.load(new File(context.getApplicationContext().getFilesDir(), "rong_im_" + appKey + ".json"));
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.mReceiveListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        INSTANCE.mReadReceiptListener = listener;
    }

    /**
     * 用 token 连接：token 为 "rong-&lt;userId&gt;" 时以 userId 连接，否则 onTokenIncorrect
     */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private synchronized void doConnect(String token, ConnectCallback callback) {
        if (mStoreFile == null) {
            post(() -> callback.onError(ErrorCode.NOT_INIT));
            return;
        }
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            post(callback::onTokenIncorrect);
            return;
        }
        mUserId = token.substring(TOKEN_PREFIX.length());
        String userId = mUserId;
        post(() -> callback.onSuccess(userId));
        deliverPending();
    }

    // ---------------- 会话与历史 ----------------

    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback) {
        if (mUserId == null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (JSONObject record : mMessages) {
            if (!mUserId.equals(record.optString("owner"))) continue;
            String peer = record.optString("peer");
            JSONObject old = latest.get(peer);
            if (old == null || record.optInt("id") > old.optInt("id")) latest.put(peer, record);
            if (!record.optBoolean("read", true)) unread.put(peer, unread.containsKey(peer) ? unread.get(peer) + 1 : 1);
        }
        List<JSONObject> records = new ArrayList<>(latest.values());
        Collections.sort(records, (a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        List<Conversation> list = new ArrayList<>();
        for (JSONObject record : records) {
            String peer = record.optString("peer");
            list.add(new Conversation(peer, toMessage(record), unread.containsKey(peer) ? unread.get(peer) : 0));
        }
        post(() -> callback.onSuccess(list));
    }

    /**
     * 与 targetId 的消息，从新到旧；oldestMessageId 为 -1 时从最新一条开始，否则取比它旧的
     */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        // The conversation type argument is ignored in every method of this stub and all messages
        // are treated as private. The real client also keeps group and other conversation types
        // apart by this argument.
        if (mUserId == null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Message> list = new ArrayList<>();
        for (int i = mMessages.size() - 1; i >= 0 && list.size() < count; i--) {
            JSONObject record = mMessages.get(i);
            if (isMine(record, targetId) && (oldestMessageId == -1 || record.optInt("id") < oldestMessageId)) {
                list.add(toMessage(record));
            }
        }
        post(() -> callback.onSuccess(list));
    }

    /** 把与 targetId 的收到的消息都标为已读 */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                      ResultCallback<Boolean> callback) {
        for (JSONObject record : mMessages) {
            if (isMine(record, targetId)) put(record, "read", true);
        }
        save();
        post(() -> callback.onSuccess(true));
    }

    /**
     * 告诉 targetId：他发来的、不晚于 timestamp 的消息已读
     */
    public synchronized void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        if (mUserId == null) return;
        for (JSONObject record : mMessages) {
            if (targetId.equals(record.optString("owner")) && mUserId.equals(record.optString("peer"))
                    && targetId.equals(record.optString("sender")) && record.optLong("time") <= timestamp
                    && Message.SentStatus.SENT.name().equals(record.optString("status"))) {
                put(record, "status", Message.SentStatus.READ.name());
            }
        }
        JSONObject receipt = new JSONObject();
        put(receipt, "owner", targetId);
        put(receipt, "from", mUserId);
        put(receipt, "time", timestamp);
        mReceipts.add(receipt);
        save();
        deliverPending();
    }

    /** 删除自己与 targetId 的全部消息 */
    public synchronized void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Iterator<JSONObject> it = mMessages.iterator(); it.hasNext(); ) {
            if (isMine(it.next(), targetId)) it.remove();
        }
        save();
        post(() -> callback.onSuccess(true));
    }

    /** 按 id 删除自己的消息 */
    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (Iterator<JSONObject> it = mMessages.iterator(); it.hasNext(); ) {
            JSONObject record = it.next();
            if (mUserId == null || !mUserId.equals(record.optString("owner"))) continue;
            for (int id : messageIds) {
                if (record.optInt("id") == id) {
                    it.remove();
                    break;
                }
            }
        }
        save();
        post(() -> callback.onSuccess(true));
    }

    /** 从会话列表移除（会话由消息而来，移除即删除自己的这些消息） */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        // Unlike the real client, where removeConversation only drops the entry from the
        // conversation list and keeps its messages, this stub derives conversations from messages
        // and so deletes all of the current user's copies with targetId.
        deleteMessages(type, targetId, callback);
    }

    // ---------------- 发送 ----------------

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here. In the real client they are the notification
        // text and the extra data pushed to a receiver who is offline.
        send(message, callback::onAttached, null, callback::onSuccess, callback::onError);
    }

    /**
     * The real client uploads the media file to the service and reports progress while it uploads.
     * Here nothing is uploaded: only the local URI or path is stored, and progress is reported
     * once, as 100, right after onAttached.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback::onAttached, callback::onProgress, callback::onSuccess, callback::onError);
    }

    /**
     * Unlike the real sendImageMessage, no image is uploaded or compressed. Only the thumbnail and
     * local URIs are stored, so they point into this device's storage.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        send(message, callback::onAttached, callback::onProgress, callback::onSuccess, callback::onError);
    }

    /**
     * 以当前用户身份存下消息（自己一份、对方一份），依次回调 onAttached、onProgress(100)、onSuccess；未连接时 onError
     */
    private synchronized void send(Message message, Callback<Message> attached, ProgressCallback progress,
                                   Callback<Message> success, ErrorCallback error) {
        if (mUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            post(() -> error.onError(message, ErrorCode.NOT_CONNECTED));
            return;
        }
        message.setSenderUserId(mUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        JSONObject content = encode(message.getContent());

        JSONObject mine = record(mUserId, message.getTargetId(), message, content);
        put(mine, "delivered", true);
        mMessages.add(mine);
        message.setMessageId(mine.optInt("id"));
        if (!mUserId.equals(message.getTargetId())) {
            JSONObject theirs = record(message.getTargetId(), mUserId, message, content);
            put(theirs, "read", false);
            put(theirs, "delivered", false);
            mMessages.add(theirs);
        }
        save();
        post(() -> {
            attached.on(message);
            if (progress != null) progress.onProgress(message, 100);
            success.on(message);
        });
    }

    private JSONObject record(String owner, String peer, Message message, JSONObject content) {
        JSONObject record = new JSONObject();
        put(record, "id", mNextId++);
        put(record, "owner", owner);
        put(record, "peer", peer);
        put(record, "sender", message.getSenderUserId());
        put(record, "time", message.getSentTime());
        put(record, "status", message.getSentStatus().name());
        put(record, "content", content);
        return record;
    }

    /** 把收到的新消息和已读回执交给当前用户的监听 */
    private void deliverPending() {
        if (mUserId == null) return;
        List<Message> received = new ArrayList<>();
        for (JSONObject record : mMessages) {
            if (mUserId.equals(record.optString("owner")) && !record.optBoolean("delivered", true)) {
                put(record, "delivered", true);
                received.add(toMessage(record));
            }
        }
        List<Message> receipts = new ArrayList<>();
        for (JSONObject receipt : new ArrayList<>(mReceipts)) {
            if (!mUserId.equals(receipt.optString("owner"))) continue;
            mReceipts.remove(receipt);
            Message message = Message.obtain(receipt.optString("from"), Conversation.ConversationType.PRIVATE, null);
            message.setSenderUserId(receipt.optString("from"));
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentTime(receipt.optLong("time"));
            receipts.add(message);
        }
        if (received.isEmpty() && receipts.isEmpty()) return;
        save();
        post(() -> {
            for (int i = 0; i < received.size(); i++) {
                if (mReceiveListener != null) mReceiveListener.onReceived(received.get(i), received.size() - 1 - i);
            }
            for (Message message : receipts) {
                if (mReadReceiptListener != null) mReadReceiptListener.onReadReceiptReceived(message);
            }
        });
    }

    // ---------------- 存储 ----------------

    private boolean isMine(JSONObject record, String peer) {
        return mUserId != null && mUserId.equals(record.optString("owner")) && peer.equals(record.optString("peer"));
    }

    private Message toMessage(JSONObject record) {
        Message message = Message.obtain(record.optString("peer"), Conversation.ConversationType.PRIVATE,
                decode(record.optJSONObject("content")));
        message.setMessageId(record.optInt("id"));
        message.setSenderUserId(record.optString("sender"));
        message.setMessageDirection(record.optString("owner").equals(record.optString("sender"))
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(record.optLong("time"));
        message.setSentStatus(Message.SentStatus.valueOf(record.optString("status")));
        return message;
    }

    private static JSONObject encode(MessageContent content) {
        JSONObject json = new JSONObject();
        if (content instanceof TextMessage) {
            put(json, "kind", "text");
            put(json, "text", ((TextMessage) content).getContent());
        } else if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            put(json, "kind", "image");
            put(json, "thumb", str(image.getThumUri()));
            put(json, "local", str(image.getLocalUri()));
            put(json, "full", image.isFull());
        } else if (content instanceof HQVoiceMessage) {
            HQVoiceMessage voice = (HQVoiceMessage) content;
            put(json, "kind", "voice");
            put(json, "local", str(voice.getLocalPath()));
            put(json, "duration", voice.getDuration());
        }
        UserInfo user = content == null ? null : content.getUserInfo();
        if (user != null) {
            JSONObject userJson = new JSONObject();
            put(userJson, "id", user.getUserId());
            put(userJson, "name", user.getName());
            put(userJson, "portrait", str(user.getPortraitUri()));
            put(json, "user", userJson);
        }
        return json;
    }

    private static MessageContent decode(JSONObject json) {
        MessageContent content;
        switch (json.optString("kind")) {
            case "image":
                content = ImageMessage.obtain(uri(json.optString("thumb", null)), uri(json.optString("local", null)),
                        json.optBoolean("full"));
                break;
            case "voice":
                content = HQVoiceMessage.obtain(uri(json.optString("local", null)), json.optInt("duration"));
                break;
            default:
                content = TextMessage.obtain(json.optString("text"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            content.setUserInfo(new UserInfo(user.optString("id"), user.optString("name"),
                    Uri.parse(user.optString("portrait"))));
        }
        return content;
    }

    private static String str(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    private static Uri uri(String value) {
        return value == null ? null : Uri.parse(value);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized void load(File file) {
        mStoreFile = file;
        mUserId = null;
        mMessages.clear();
        mReceipts.clear();
        if (!file.exists()) return;
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject store = new JSONObject(bytes.toString("UTF-8"));
            mNextId = store.optInt("nextId", 1);
            JSONArray messages = store.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) mMessages.add(messages.getJSONObject(i));
            JSONArray receipts = store.optJSONArray("receipts");
            for (int i = 0; receipts != null && i < receipts.length(); i++) mReceipts.add(receipts.getJSONObject(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save() {
        if (mStoreFile == null) return;
        JSONObject store = new JSONObject();
        put(store, "nextId", mNextId);
        put(store, "messages", new JSONArray(mMessages));
        put(store, "receipts", new JSONArray(mReceipts));
        try (FileOutputStream out = new FileOutputStream(mStoreFile)) {
            out.write(store.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    // ---------------- 回调与监听 ----------------

    private interface Callback<T> {
        void on(T value);
    }

    private interface ProgressCallback {
        void onProgress(Message message, int progress);
    }

    private interface ErrorCallback {
        void onError(Message message, ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** token 无效 */
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left 这一批里还有几条在后面
         */
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        /** 对方已读了我发的消息（message 的发送者是对方） */
        void onReadReceiptReceived(Message message);

        /**
         * This stub never calls onMessageReceiptRequest or onMessageReceiptResponse. Only
         * onReadReceiptReceived is ever invoked, from deliverPending, while the real client
         * delivers read-receipt requests and responses through these two.
         */
        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    /**
     * Only two codes exist here and each carries just a text message. The real ErrorCode has many
     * codes, each with a numeric value as well.
     */
    public enum ErrorCode {
        NOT_INIT("client not initialized"),
        NOT_CONNECTED("not connected");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
