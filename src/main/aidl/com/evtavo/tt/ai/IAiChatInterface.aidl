// IAiChatInterface.aidl
package com.evtavo.tt.ai;

import com.evtavo.tt.ai.IAiChatOperateCallback;

// AI 聊天服务（ChatService）：发送消息、录音，回复经注册的回调送回
interface IAiChatInterface {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat,
            double aDouble, String aString);

    void startRecord();

    void stopRecord();

    void sendChatMessage(String serialNo, String vin, String brand, String series, String year, String chatMessage);

    void registerCallback(IAiChatOperateCallback callback);

    void removeCallback();
}
