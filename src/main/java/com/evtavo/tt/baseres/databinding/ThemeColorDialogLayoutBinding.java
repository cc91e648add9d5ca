/*
 * Wraps the views of the theme_color_dialog_layout resource so callers reach the dialog's title,
 * content text, yes/no buttons and container layouts through typed fields rather than repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by id and hands them to the private constructor, failing if any child is absent. getRoot
 * returns the same view that was given to bind, cast to ConstraintLayout.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

/**
 * Instances come only from bind, which hands every field a non-null view, so callers never need
 * null checks on them.
 */
public final class ThemeColorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentInjectView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yesBtn;

  private ThemeColorDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentInjectView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTv, @NonNull ConstraintLayout descLayout, @NonNull TextView noBtn,
      @NonNull TextView titleTv, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.contentInjectView = contentInjectView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.descLayout = descLayout;
    this.noBtn = noBtn;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the inflater build layout
    // params for that parent. Adding the view manually afterwards keeps the returned root as the
    // layout's own root, because inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.theme_color_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return below and jumps to the error path, with id still holding the
    // lookup that failed. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.contentInjectView;
      ConstraintLayout contentInjectView = ViewBindings.findChildViewById(rootView, id);
      if (contentInjectView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ThemeColorDialogLayoutBinding((ConstraintLayout) rootView, contentInjectView,
          contentLayout, contentTv, descLayout, noBtn, titleTv, yesBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
