/*
 * Holds the root ConstraintLayout of item_tab_layout and its marquee text view, using plain view
 * binding with no rebind cycle. inflate always inflates detached and attaches by hand. Every path
 * ends in bind, which looks the text view up by id and throws if it is absent.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.widget.AutoMarqueeTextView;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoMarqueeTextView tv;

  private ItemTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoMarqueeTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout params; because
    // attaching is done separately, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a lookup that finds no view skip the return and fall through to the
    // error path, with id still holding the id that was not found.
    missingId: {
      id = R.id.tv;
      AutoMarqueeTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTabLayoutBinding((ConstraintLayout) rootView, tv);
    }
    // Gives the readable package:type/entry name from getResourceName rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
