// IAiChatOperateCallback.aidl
package com.evtavo.tt.ai;

import com.evtavo.tt.ai.entity.AiChatEntity;

// ChatService 把回复消息送回 AiChatActivity
interface IAiChatOperateCallback {
    void sendMessage(in List<AiChatEntity> chatHistory);
}
