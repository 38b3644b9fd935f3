/*
 * Turns the IM SDK's conversation list into sorted ChatData rows for a chat list.
 * getAllConversations drops conversations with an empty peer or identify, and the conversation
 * whose identify is the signed-in user's uid. It then splits the rest by getAttention. When
 * closeUnAttention is set, the non-attention rows collapse into one summary row built by
 * buildUnAttentionChatData. getUnAttentionConversations returns only the non-attention rows, and
 * isEffectiveConversation applies the identify test to a bare string.
 */
package com.tencent.dorlevel.im.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.dorlevel.im.ChatUserProfileCache;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationUtils {
    public static final String TAG = "ConversationUtils";
    public static final ConversationUtils INSTANCE = new ConversationUtils();

    private ConversationUtils() {}

    /**
     * Empty data gives an empty list. A null peer fails the not-null check and throws instead of
     * being skipped.
     */
    public final ArrayList<ChatData> getAllConversations(boolean closeUnAttention, List<TIMConversation> data) {
        long unreadTotal = 0L;
        int unAttentionUnreadCount = 0;
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<ChatData> chatList = new ArrayList<>();
        ArrayList<ChatData> unAttentionList = new ArrayList<>();
        if (!data.isEmpty()) {
            List<TIMConversation> validConversations = new ArrayList<>();
            for (TIMConversation conversation : data) {
                String peer = conversation.getPeer();
                Intrinsics.checkExpressionValueIsNotNull((Object) peer, "it.peer");
                if (!(((CharSequence) peer).length() > 0)) continue;
                validConversations.add(conversation);
            }
            for (TIMConversation conversation : validConversations) {
                ChatData chatData = new ChatData(conversation);
                // The uid is compared as a decimal string, so a conversation with oneself never
                // becomes a row.
                if (!(((CharSequence) chatData.getIdentify()).length() > 0) || Intrinsics.areEqual((Object) chatData.getIdentify(), (Object) String.valueOf(AccountUtil.INSTANCE.getUid()))) continue;
                if (chatData.getAttention()) {
                    chatList.add(chatData);
                    continue;
                }
                unAttentionList.add(chatData);
            }
            // With closeUnAttention false, non-attention rows are appended unchanged and sorted
            // with the others below.
            if (!closeUnAttention) {
                chatList.addAll(unAttentionList);
            } else if (!unAttentionList.isEmpty()) {
                // Fold all non-followed conversations into a single summary entry
                CollectionsKt.sort(unAttentionList);
                // Sorting first makes CollectionsKt.first pick the leading row in ChatData's
                // natural order, and that row supplies the summary's time and last message.
                // Example: unread counts 3, 0 and 2 give an unread total of 5 and an
                // unread-conversation count of 2.
                long unAttentionUnread = 0L;
                for (ChatData item : unAttentionList) {
                    unAttentionUnread += item.getUnreadNum();
                    if (item.getUnreadNum() > 0L) {
                        ++unAttentionUnreadCount;
                    }
                }
                chatList.add(buildUnAttentionChatData((ChatData) CollectionsKt.first(unAttentionList), unAttentionUnread, unAttentionList.size(), unAttentionUnreadCount));
            }
            // The summary row is sorted among the attention rows. unreadTotal is only logged and
            // never changes the returned list.
            CollectionsKt.sort(chatList);
            for (ChatData item : chatList) {
                unreadTotal += item.getUnreadNum();
            }
            LogUtil.INSTANCE.d(TAG, "UNREAD_CHAT = " + unreadTotal);
        }
        return chatList;
    }

    /**
     * Applies the same identify and own-uid filter as getAllConversations, but without the peer
     * check. It keeps rows whose getAttention is false and returns them sorted.
     */
    public final ArrayList<ChatData> getUnAttentionConversations(List<TIMConversation> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<ChatData> chatList = new ArrayList<ChatData>();
        for (TIMConversation item : data) {
            ChatData chatData = new ChatData(item);
            if (!(((CharSequence)chatData.getIdentify()).length() > 0) || Intrinsics.areEqual((Object) chatData.getIdentify(), (Object) String.valueOf(AccountUtil.INSTANCE.getUid())) || chatData.getAttention()) continue;
            chatList.add(chatData);
        }
        CollectionsKt.sort(chatList);
        return chatList;
    }

    /**
     * Builds the synthetic row under the fixed identify "unAttentionIdentify". A null lastData
     * leaves the conversation fields unset and stamps the row with the current time in
     * milliseconds.
     */
    public final ChatData buildUnAttentionChatData(ChatData lastData, long unread, int totalConversations, int totalUnReadConversations) {
        ChatData chatData = new ChatData(null);
        chatData.setIdentify("unAttentionIdentify");
        chatData.setName("\u672a\u5173\u6ce8\u4eba\u6d88\u606f");
        chatData.setAttention(false);
        chatData.setPublicFlag(false);
        chatData.setTalentFlag(false);
        chatData.setAvatar("");
        chatData.setType(TIMConversationType.C2C);
        chatData.setLastMessageTime(lastData != null ? lastData.getLastMessageTime() : System.currentTimeMillis());
        if (lastData != null) {
            // A cache miss or a null nickname gives an empty last user name.
            TIMUserProfile profile = (TIMUserProfile) ChatUserProfileCache.INSTANCE.getUserMap().get(lastData.getIdentify());
            chatData.setLastUserName((profile != null ? profile.getNickName() : null) != null ? profile.getNickName() : "");
            chatData.setLastUserIdentify(lastData.getIdentify());
            chatData.setConversation(lastData.getConversation());
            chatData.setConversationExt(lastData.getConversationExt());
            chatData.setLastMessageSummary(lastData.getLastMessageSummary());
            chatData.setLastUserSummary(lastData.getLastMessageSummary());
        }
        chatData.setUnreadNum(unread);
        chatData.setState(chatData.getState());
        // needRefresh is true exactly when no nickname was found.
        chatData.setNeedRefresh(((CharSequence) chatData.getLastUserName()).length() == 0);
        chatData.setNeedLastMsg(true);
        chatData.setTotalConversationNum(totalConversations);
        chatData.setTotalUnReadConversationNum(totalUnReadConversations);
        chatData.setMedalIconUrl("");
        chatData.setMedalDetailUrl("");
        return chatData;
    }

    /**
     * True for a non-empty identify that differs from the current uid's decimal string, the same
     * test the list builders apply.
     */
    public final boolean isEffectiveConversation(String identify) {
        Intrinsics.checkParameterIsNotNull(identify, "identify");
        return identify.length() > 0 && !Intrinsics.areEqual((Object) String.valueOf(AccountUtil.INSTANCE.getUid()), (Object) identify);
    }
}
