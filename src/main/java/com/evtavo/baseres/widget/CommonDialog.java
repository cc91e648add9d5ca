/*
 * A dialog that adds a message area to what CustomDialog builds. initView inflates the common
 * layout, binds it and adds it as content, and setMsg writes the text through that binding, so
 * initView must have run before setMsg. The constructors chain from title and message to an
 * optional confirm listener that dismisses automatically, then to a cancel listener.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;
import com.evtavo.tt.baseres.databinding.LayoutCommonDialogBinding;

/**
 * 通用对话框
 */
public class CommonDialog extends CustomDialog {

    /**
     * Binding of the inflated message layout; stays null until initView runs.
     */
    public LayoutCommonDialogBinding mBinding2;

    public CommonDialog(Context context,
                        String title, String msg) {
        super(context, title);
        setMsg(msg);
    }

    public CommonDialog(Context context,
                        String title, String msg,View.OnClickListener onConfirmClickedListener) {
        this(context,title,msg);
        setOnConfirmClickedAutoDismissListener(onConfirmClickedListener);
    }

    public CommonDialog(Context context,
                        String title, String msg,View.OnClickListener onConfirmClickedListener, View.OnClickListener onCancelClickeListener) {
        this(context,title,msg,onConfirmClickedListener);
        setOnCancelClickedListener(onCancelClickeListener);
    }

    @Override
    protected void initView() {
        super.initView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog, null, false);
        mBinding2 = DataBindingUtil.bind(view);
        // Width is the screen width minus 40 dp in pixels; height wraps the content.
        addContentView(view,new FrameLayout.LayoutParams(SystemUtil.getScreenWidth() - SystemUtil.dp2px(40f), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    //设置文本
    public void setMsg(String msg) {
        mBinding2.tvMsg.setText(msg);
    }
}
