/*
 * Binds the bottom_pop_dialog layout, a LinearLayout root holding three LinearLayout rows and a
 * TextView, by looking up each child by id once and keeping the results in final fields. Both
 * inflate overloads end in bind, which either returns a complete binding or throws if any of the
 * four views is missing, so every field of a returned instance is non-null.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class BottomPopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView shareCancle;

  private BottomPopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBluetooth, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llWeixin, @NonNull TextView shareCancle) {
    this.rootView = rootView;
    this.llBluetooth = llBluetooth;
    this.llEmail = llEmail;
    this.llWeixin = llWeixin;
    this.shareCancle = shareCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view manually;
    // root is therefore always the layout's own root and not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.bottom_pop_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the first missing
    // view; e.g. if ll_email is absent the exception names that id and no later lookup runs.
    missingId: {
      id = R.id.ll_bluetooth;
      LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.share_cancle;
      TextView shareCancle = ViewBindings.findChildViewById(rootView, id);
      if (shareCancle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails with
      // ClassCastException here.
      return new BottomPopDialogBinding((LinearLayout) rootView, llBluetooth, llEmail, llWeixin,
          shareCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
