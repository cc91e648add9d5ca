/*
 * Binds the base_activity_loading_dialog layout. inflate creates the view tree and hands it to
 * bind. bind requires a ProgressBar, an ImageView and a TextView under the ConstraintLayout root
 * and keeps them as public final fields. The lookups run in a fixed order, and the first one that
 * returns null ends binding with a NullPointerException naming that id.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class BaseActivityLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar baseLoadingDialogProgress;

  @NonNull
  public final ImageView baseLoadingDialogResultImg;

  @NonNull
  public final TextView baseLoadingDialogText;

  private BaseActivityLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar baseLoadingDialogProgress,
      @NonNull ImageView baseLoadingDialogResultImg, @NonNull TextView baseLoadingDialogText) {
    this.rootView = rootView;
    this.baseLoadingDialogProgress = baseLoadingDialogProgress;
    this.baseLoadingDialogResultImg = baseLoadingDialogResultImg;
    this.baseLoadingDialogText = baseLoadingDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a view with no parent, so it carries no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the addView below does that instead. When
    // attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.base_activity_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityLoadingDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the view that
    // failed. Views after that one are not searched.
    missingId: {
      id = R.id.base_loading_dialog_progress;
      ProgressBar baseLoadingDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingDialogProgress == null) {
        break missingId;
      }

      id = R.id.base_loading_dialog_result_img;
      ImageView baseLoadingDialogResultImg = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingDialogResultImg == null) {
        break missingId;
      }

      id = R.id.base_loading_dialog_text;
      TextView baseLoadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingDialogText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new BaseActivityLoadingDialogBinding((ConstraintLayout) rootView,
          baseLoadingDialogProgress, baseLoadingDialogResultImg, baseLoadingDialogText);
    }
    // Example: if the progress bar and the result image are found but the text is not, id is
    // R.id.base_loading_dialog_text. The message then ends with
    // package:id/base_loading_dialog_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
