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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J(\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\u00062\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bJ,\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u000ej\b\u0012\u0004\u0012\u00020\u0006`\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u0013J$\u0010\u0015\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u000ej\b\u0012\u0004\u0012\u00020\u0006`\u000f2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u0013J\u000e\u0010\u0016\u001a\u00020\u00112\u0006\u0010\u0017\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/tencent/dorlevel/im/conversation/ConversationUtils;", "", "()V", "TAG", "", "buildUnAttentionChatData", "Lcom/tencent/dorlevel/im/conversation/ChatData;", "lastData", "unread", "", "totalConversations", "", "totalUnReadConversations", "getAllConversations", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "closeUnAttention", "", "data", "", "Lcom/tencent/imsdk/TIMConversation;", "getUnAttentionConversations", "isEffectiveConversation", "identify", "app_release"})
public final class ConversationUtils {
    public static final String TAG = "ConversationUtils";
    public static final ConversationUtils INSTANCE = new ConversationUtils();

    private ConversationUtils() {}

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
                if (!(((CharSequence) chatData.getIdentify()).length() > 0) || Intrinsics.areEqual((Object) chatData.getIdentify(), (Object) String.valueOf(AccountUtil.INSTANCE.getUid()))) continue;
                if (chatData.isAttention()) {
                    chatList.add(chatData);
                    continue;
                }
                unAttentionList.add(chatData);
            }
            if (!closeUnAttention) {
                chatList.addAll(unAttentionList);
            } else if (!unAttentionList.isEmpty()) {
                // Fold all non-followed conversations into a single summary entry
                CollectionsKt.sort(unAttentionList);
                long unAttentionUnread = 0L;
                for (ChatData item : unAttentionList) {
                    unAttentionUnread += item.getUnreadNum();
                    if (item.getUnreadNum() > 0L) {
                        ++unAttentionUnreadCount;
                    }
                }
                chatList.add(buildUnAttentionChatData((ChatData) CollectionsKt.first(unAttentionList), unAttentionUnread, unAttentionList.size(), unAttentionUnreadCount));
            }
            CollectionsKt.sort(chatList);
            for (ChatData item : chatList) {
                unreadTotal += item.getUnreadNum();
            }
            LogUtil.INSTANCE.d(TAG, "UNREAD_CHAT = " + unreadTotal);
        }
        return chatList;
    }

    public final ArrayList<ChatData> getUnAttentionConversations(List<TIMConversation> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<ChatData> chatList = new ArrayList<ChatData>();
        for (TIMConversation item : data) {
            ChatData chatData = new ChatData(item);
            if (!(((CharSequence)chatData.getIdentify()).length() > 0) || chatData.isAttention()) continue;
            chatList.add(chatData);
        }
        CollectionsKt.sort(chatList);
        return chatList;
    }

    public final ChatData buildUnAttentionChatData(ChatData lastData, long unread, int totalConversations, int totalUnReadConversations) {
        ChatData chatData = new ChatData(null);
        chatData.setIdentify("unAttentionIdentify");
        chatData.setName("\u672a\u5173\u6ce8\u4eba\u6d88\u606f");
        chatData.setAttention(false);
        chatData.setPublic(false);
        chatData.setTalent(false);
        chatData.setAvatar("");
        chatData.setType(TIMConversationType.C2C);
        chatData.setLastMessageTime(lastData != null ? lastData.getLastMessageTime() : System.currentTimeMillis());
        if (lastData != null) {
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
        chatData.setNeedRefresh(((CharSequence) chatData.getLastUserName()).length() == 0);
        chatData.setNeedLastMsg(true);
        chatData.setTotalConversationNum(totalConversations);
        chatData.setTotalUnReadConversationNum(totalUnReadConversations);
        chatData.setMedalIconUrl("");
        chatData.setMedalDetailUrl("");
        return chatData;
    }

    public final boolean isEffectiveConversation(String identify) {
        Intrinsics.checkParameterIsNotNull(identify, "identify");
        return identify.length() > 0 && !Intrinsics.areEqual((Object) String.valueOf(AccountUtil.INSTANCE.getUid()), (Object) identify);
    }
}
