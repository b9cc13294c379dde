/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers. */
package io.rong.imlib.model;

/**
 * 单聊会话：与一个对象的最新一条消息和未读数
 */
public class Conversation {

    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;

    public Conversation(String targetId, Message latest, int unreadMessageCount) {
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    public long getSentTime() {
        return latest.getSentTime();
    }

    public String getSenderUserId() {
        return latest.getSenderUserId();
    }

    public Message.SentStatus getSentStatus() {
        return latest.getSentStatus();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** 会话类型：单聊 */
    public enum ConversationType {
        PRIVATE
    }
}
