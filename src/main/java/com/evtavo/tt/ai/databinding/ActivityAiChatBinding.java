/*
 * Declares the typed binding for the chat screen layout: four views held as final fields, set once
 * by the subclass constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ai_chat. The forms without a
 * component pass DataBindingUtil.getDefaultComponent(), and the deprecated forms take one
 * explicitly.
 */
package com.evtavo.tt.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.ai.R;

/**
 * Binding for activity_ai_chat: the message list, the input box and the send and clear buttons.
 */
public abstract class ActivityAiChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText msg;

  @NonNull
  public final RecyclerView rvChatAi;

  @NonNull
  public final TextView send;

  protected ActivityAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, EditText msg, RecyclerView rvChatAi, TextView send) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // view references are fixed here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.msg = msg;
    this.rvChatAi = rvChatAi;
    this.send = send;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes have nothing to produce LayoutParams for,
    // and the view stays unattached.
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, null, false, component);
  }

  public static ActivityAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind goes through the mapper, which checks the view's tag and throws if it is not
    // this layout's.
    return (ActivityAiChatBinding)bind(component, view, R.layout.activity_ai_chat);
  }
}
