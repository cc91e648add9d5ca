/*
 * Binds the activity_root layout to typed fields. inflate builds the view tree from that layout
 * and passes it to bind. bind looks up the four required children by id and wraps them, together
 * with the ConstraintLayout root, in one object. The first child that cannot be found stops the
 * lookup and raises a NullPointerException naming that id, so an instance exists only when all
 * four views were found.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.EmptyView;
import com.evtavo.tt.baseres.R;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewStub toolbarRoot;

  private ActivityRootBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull FrameLayout rlContent, @NonNull CommonTitleBar titleBar,
      @NonNull ViewStub toolbarRoot) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rlContent = rlContent;
    this.titleBar = titleBar;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the view is attached by addView
    // below. Passing parent still lets the inflater build layout params from it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set.
    // Reaching the return skips that path entirely.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      FrameLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      ViewStub toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityRootBinding((ConstraintLayout) rootView, emptyView, rlContent, titleBar,
          toolbarRoot);
    }
    // Example: if empty_view is found but rl_content is not, id is R.id.rl_content. The message
    // then ends with that id's full name in package:id/rl_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
