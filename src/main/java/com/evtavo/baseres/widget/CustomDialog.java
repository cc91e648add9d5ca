/*
 * Builds a modal dialog from an inflated data-binding layout with a title, a close icon, cancel
 * and confirm buttons, and a content frame that callers fill. Every constructor chains into the
 * theme constructor, which runs initView, so the binding exists before any title or listener
 * setter runs. Each button setter replaces the click listener set before it. The auto-dismiss and
 * cancel setters call the caller's code and then dismiss, while the plain confirm setter never
 * dismisses. Views added to the content frame are capped, after layout, at four fifths of the
 * screen height.
 */
package com.evtavo.baseres.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.baseres.util.anim.CommonViewAnimator;
import com.evtavo.tt.baseres.R;
import com.evtavo.tt.baseres.databinding.LayoutCustomDialogBinding;

public class CustomDialog extends Dialog {

    /**
     * Assigned only in initView, which the constructor runs, so an override of initView must
     * assign it before any setter is used.
     */
    public LayoutCustomDialogBinding mBinding;

    public CustomDialog(@NonNull Context context) {
        this(context, R.style.baseDialog);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // All other constructors reach this line through this(...), so mBinding is ready before
        // their setTitle or listener calls.
        initView();
    }

    public CustomDialog(@NonNull Context context, String title) {
        this(context, R.style.baseDialog);
        setTitle(title);
    }

    public CustomDialog(@NonNull Context context, String title, int themeResId) {
        this(context, themeResId);
        setTitle(title);
    }

    public CustomDialog(@NonNull Context context, String title, @Nullable View.OnClickListener confirmClickedListener) {
        this(context, title);
        // A null listener still leaves confirm dismissing the dialog, because the wrapper checks
        // for null and then always calls dismiss.
        setOnConfirmClickedAutoDismissListener(confirmClickedListener);
    }

    public CustomDialog(@NonNull Context context, String title, @Nullable View.OnClickListener confirmClickedListener, View.OnClickListener cancelClickedListener) {
        this(context, title, confirmClickedListener);
        setOnCancelClickedListener(cancelClickedListener);
    }

    protected void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog, null, false);
        mBinding = DataBindingUtil.bind(rootView);
        setContentView(rootView);
        // With both cancel paths off, neither the back key nor a touch outside closes the dialog,
        // so only the buttons or the close icon do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A transparent window lets the layout's own background, changeable through setBackground,
        // define the visible shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // These defaults make both buttons and the close icon dismiss even if no caller listener
        // is ever set.
        setOnConfirmClickedAutoDismissListener(view -> dismiss());
        setOnCancelClickedListener(view -> dismiss());
        mBinding.ivClose.setOnClickListener(view -> dismiss());
    }

    public void setOnConfirmClickedAutoDismissListener(View.OnClickListener confirmClickedListener) {
        mBinding.tvConfirm.setOnClickListener(view -> {
            if (confirmClickedListener != null) {
                confirmClickedListener.onClick(view);
            }
            // 默认点击后发生移除事件
            dismiss();
        });
    }

    /**
     * This wrapper never dismisses, so the caller's listener must call dismiss itself to close the
     * dialog.
     */
    public void setOnConfirmClickedListener(View.OnClickListener confirmClickedListener) {
        mBinding.tvConfirm.setOnClickListener(view -> {
            if (confirmClickedListener != null) {
                confirmClickedListener.onClick(view);
            }
        });
    }

    public void setOnCancelClickedListener(View.OnClickListener cancelClickedListener) {
        mBinding.tvCancel.setOnClickListener(view -> {
            if (cancelClickedListener != null) {
                cancelClickedListener.onClick(view);
            }
            // 默认点击后发生移除事件
            dismiss();
        });
    }

    /**
     * The remaining button's background is not recomputed here; call
     * initCancelAndConfirmButtonBackGround afterwards if it should switch to its single-button
     * drawable.
     */
    public void hideCancel() {
        mBinding.tvCancel.setVisibility(View.GONE);
    }

    public void hideConfirm() {
        mBinding.tvConfirm.setVisibility(View.GONE);
    }

    public void showCancel() {
        mBinding.tvCancel.setVisibility(View.VISIBLE);
        initCancelAndConfirmButtonBackGround();
    }

    public void showConfirm() {
        mBinding.tvConfirm.setVisibility(View.VISIBLE);
        initCancelAndConfirmButtonBackGround();
    }

    // 根据按钮的显示情况动态改变按钮的背景
    public void initCancelAndConfirmButtonBackGround() {
        // INVISIBLE counts as not shown. For example, cancel GONE and confirm VISIBLE gives
        // confirm the full-width drawable, and if both are hidden nothing changes.
        int cancelBtnVisibility = mBinding.tvCancel.getVisibility();
        int confirmBtnVisibility = mBinding.tvConfirm.getVisibility();
        // 同时显示
        if (cancelBtnVisibility == View.VISIBLE && confirmBtnVisibility == View.VISIBLE) {
            mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_confirm_right));
            mBinding.tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_cancel_left));
        } else if (cancelBtnVisibility == View.VISIBLE) {
            mBinding.tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_cancel));
        } else if (confirmBtnVisibility == View.VISIBLE) {
            mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_btn_confirm));
        }
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setBackground(int resId) {
        mBinding.layoutRoot.setBackgroundResource(resId);
    }

    public void addContentView(View contentView) {
        mBinding.layoutContent.addView(contentView);
        // Posting defers the check until after layout, so getHeight returns the measured size
        // rather than 0.
        contentView.post(() -> {
            // 限制最大高度为总屏幕高度的4/5
            int maxHeight = SystemUtil.getScreenHeight() * 4 / 5;
            if (contentView.getHeight() > maxHeight) {
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.height = maxHeight;
                contentView.setLayoutParams(layoutParams);
            }
        });
    }

    public void addContentView(View contentView, FrameLayout.LayoutParams layoutParams) {
        mBinding.layoutContent.addView(contentView, layoutParams);
        contentView.post(() -> {
            // 限制最大高度为总屏幕高度的4/5
            int maxHeight = SystemUtil.getScreenHeight() * 4 / 5;
            if (contentView.getHeight() > maxHeight) {
                ViewGroup.LayoutParams cLayoutParams = contentView.getLayoutParams();
                cLayoutParams.height = maxHeight;
                contentView.setLayoutParams(cLayoutParams);
            }
            // 如果传进来的宽度大于内容控件宽度则扩充内容控件宽度
            if(layoutParams.width > mBinding.layoutContent.getWidth()) {
                ViewGroup.LayoutParams contentLayoutParams = mBinding.layoutContent.getLayoutParams();
                contentLayoutParams.width = layoutParams.width;
                mBinding.layoutContent.setLayoutParams(contentLayoutParams);
            }

            // Runs an alpha animation on the content frame once sizing is done. Both callbacks do
            // nothing.
            CommonViewAnimator.INSTANCE.alpha(mBinding.layoutContent, true, true, () -> null, () -> null);
        });
    }

    // 设置Dialog非内容区域透明度
    public void setWindowOpaqueness(float opaqueness) {
        // dimAmount ranges from 0, no dimming, to 1, fully dark. The attributes are passed back
        // through setAttributes so the window picks up the change.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = opaqueness;
        getWindow().setAttributes(lp);
    }
}
