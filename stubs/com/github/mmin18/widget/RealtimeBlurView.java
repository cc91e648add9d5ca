// Stand-in for the blur view com.github.mmin18.widget (a renderer, not served by any registry): a plain view with only the members this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Covers what lies behind it. The stand-in blurs nothing: it draws a translucent white veil, so
 * the covered content is muted as a blur would leave it.
 */
public class RealtimeBlurView extends View {

    private static final int VEIL = 0xAAFFFFFF;

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(VEIL);
    }
}
