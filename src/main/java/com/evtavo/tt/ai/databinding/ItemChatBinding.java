/*
 * Looks up the four views of the chat row layout once and keeps them as final fields, so callers
 * need no repeated findViewById. Either inflate overload inflates the layout and passes the root
 * to bind. Bind finds each child by id in a fixed order and throws if one is absent, and the
 * private constructor is reached only through bind.
 */
package com.evtavo.tt.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.ai.R;

/**
 * Holds the views of R.layout.item_chat: one bubble row for the user (llMe) and one for the
 * assistant (llOther), of which the adapter shows one.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvOther;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMe,
      @NonNull LinearLayout llOther, @NonNull TextView tvMe, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.llMe = llMe;
    this.llOther = llOther;
    this.tvMe = tvMe;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so the returned binding's
    // root is the item layout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view; if tv_me is absent, id is R.id.tv_me and the message names that resource.
    missingId: {
      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChatBinding((LinearLayout) rootView, llMe, llOther, tvMe, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
