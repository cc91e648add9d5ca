/*
 * Holds typed references to the views of the second-level report item: a feedback text, a
 * background image, date and title texts, a check box and several layout containers. Inflation
 * never attaches during inflate, adds the root to the parent only on request, and passes it to
 * bind. bind resolves twelve child ids in a fixed order and reports the first one missing. The ll
 * field needs no lookup because it is the root LinearLayout itself.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class NewReportSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final RelativeLayout rlSecondItem;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox tvMyreportCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * The fields are set once here from a successful bind and stay fixed.
   */
  private NewReportSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFeedback, @NonNull FrameLayout fl, @NonNull ImageView ivBg,
      @NonNull LinearLayout ll, @NonNull LinearLayout llDate, @NonNull LinearLayout middle,
      @NonNull RelativeLayout rlCb, @NonNull RelativeLayout rlSecondItem, @NonNull TextView tvDate,
      @NonNull CheckBox tvMyreportCheck, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.fl = fl;
    this.ivBg = ivBg;
    this.ll = ll;
    this.llDate = llDate;
    this.middle = middle;
    this.rlCb = rlCb;
    this.rlSecondItem = rlSecondItem;
    this.tvDate = tvDate;
    this.tvMyreportCheck = tvMyreportCheck;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReportSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReportSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_report_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReportSecondItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters for the message: if both fl and tv_title are missing, the block stops at fl
    // and only that id is named.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so this step cannot fail, and id keeps
      // R.id.iv_bg until the next assignment.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_cb;
      RelativeLayout rlCb = ViewBindings.findChildViewById(rootView, id);
      if (rlCb == null) {
        break missingId;
      }

      id = R.id.rl_second_item;
      RelativeLayout rlSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_myreport_check;
      CheckBox tvMyreportCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMyreportCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as ll, and must be a LinearLayout for the cast
      // to succeed.
      return new NewReportSecondItemBinding((LinearLayout) rootView, btnFeedback, fl, ivBg, ll,
          llDate, middle, rlCb, rlSecondItem, tvDate, tvMyreportCheck, tvTitle, viewLine, viewSpace);
    }
    // Example: a layout lacking view_space arrives here with id set to R.id.view_space, so the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
