// AiChatEntity.aidl
package com.evtavo.tt.ai.entity;

parcelable AiChatEntity;
