/*
 * Draws an animated hexagonal progress indicator: three concentric hexagon outlines of fixed dp
 * size around the view centre. A fourth path runs along the middle hexagon and grows clockwise
 * from the bottom vertex in proportion to progress, with a sweep gradient and a dot at each end.
 * onDraw rebuilds the shaders from the current progress on every frame and then asks for another
 * frame, so the view redraws continuously. setProgress sets the value directly. setAnimeProgress
 * starts a background thread that counts up towards a target and passes each value through a
 * Handler, which calls setProgress on the thread that built the view.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;

public class CircleProgressView extends View {

    /**
     * Start and end colours of the progress gradient; the first also fills the start dot and the
     * second the end dot. Field initialisers run after the View constructor, so getContext() is
     * already set here.
     */
    private final int[] mMinColors = new int[]{getContext().getColor(R.color.color_progress_start),getContext().getColor(R.color.color_progress_end)};
    /**
     * Five stops, symmetric about the middle one, for the vertical gradient on middlePaint; paired
     * stop by stop with position.
     */
    private final int[] mMidColors = new int[]{getContext().getColor(R.color.color_progress_mid3),getContext().getColor(R.color.color_progress_mid2),getContext().getColor(R.color.color_progress_mid),getContext().getColor(R.color.color_progress_mid2),getContext().getColor(R.color.color_progress_mid3)};
    /**
     * Offsets for mMidColors; both arrays must have the same length, five.
     */
    float[] position = new float[]{0f, 0.25f, 0.5f, 0.75f, 1f};
    /**
     * Reused on every draw to rotate the sweep gradient about the centre.
     */
    Matrix matrix = new Matrix();
    private Paint usedArcPaint;
    private Paint backgroundArcPaint;
    private Paint outsideArcPaint;
    private Paint insideArcPaint;

    private Paint circlePaint;

    private Paint headerCirPaint;
    private Paint endCirPaint;
    private Paint rectPaint;
    private Paint rectPaint2;
    private Paint percentValueTxtPaint;
    private Paint subTextPaint;
    private Paint rectPaint3;
    private Paint middlePaint;
    private Paint mBitPaint;
    private int backgroundArcColor, usedArcColor;
    private int outsideArcColor;
    private int insideArcColor;
    private float backgroundArcStrokeWidth;//背景弧的宽度
    private float progress;//进度
    private float outsideArcRadius;//最外层弧半径
    private float arcRadius;//背景弧和已使用弧半径
    private RectF oval;//外接矩形
    private int centerX;//视图中点x坐标
    private int centerY;//视图中点y坐标
    private float animeProgress = 0;//动画进度
    private RectF outsideArcOval;//外部弧外接矩形
    private RectF insideArcOval;//内部弧外接矩形
    private Thread circleThread;
    /**
     * Bound to the looper of the thread that constructs the view, so values posted by CircleThread
     * are applied on that thread. Only what == 1 is handled, and obj then holds a boxed float.
     */
    private final Handler circleHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                float progress = (float) msg.obj;
                setProgress(progress);
            }
        }
    };

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads the SemicircleView attributes; with none set, the stroke width defaults to 12 px,
        // since getDimension returns pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SemicircleView, 0, 0);
        backgroundArcStrokeWidth = typedArray.getDimension(R.styleable.SemicircleView_strokeWidth, 12);
        backgroundArcColor = typedArray.getColor(R.styleable.SemicircleView_bgArcColor, 0xFF90A5B4);
        usedArcColor = typedArray.getColor(R.styleable.SemicircleView_usedArcColor, 0xFF01E98C);
        typedArray.recycle();
    }

    /**
     * Overwritten by initVariable, which the constructor calls after field initialisers run, so
     * the width in use is a third of the stroke width.
     */
    private float dashWidth = SystemUtil.dp2px(10f);

    private void initVariable() {
        dashWidth = backgroundArcStrokeWidth / 3;

        // 设置已使用弧画笔相关属性
        usedArcPaint = new Paint();
        usedArcPaint.setAntiAlias(true);
        usedArcPaint.setDither(true);
        usedArcPaint.setStyle(Paint.Style.STROKE);
        usedArcPaint.setStrokeWidth(backgroundArcStrokeWidth / 3);
        usedArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 设置背景弧画笔相关属性
        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(true);
        backgroundArcPaint.setColor(backgroundArcColor);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(backgroundArcStrokeWidth);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);

        outsideArcColor = 0xFFB1B9D1;
        insideArcColor = 0xFFB1B9D1;
        outsideArcPaint = new Paint();
        outsideArcPaint.setAntiAlias(true);
        outsideArcPaint.setColor(outsideArcColor);
        outsideArcPaint.setStyle(Paint.Style.STROKE);
        outsideArcPaint.setStrokeWidth(dashWidth);
        // Dashes 4 px long with 16 px gaps.
        outsideArcPaint.setPathEffect(new DashPathEffect(new float[]{4, 16}, 0));

        insideArcPaint = new Paint();
        insideArcPaint.setAntiAlias(true);
        insideArcPaint.setColor(insideArcColor);
        insideArcPaint.setStyle(Paint.Style.STROKE);
        insideArcPaint.setStrokeWidth(dashWidth / 2);
        insideArcPaint.setPathEffect(new DashPathEffect(new float[]{3, 9}, 0));

        headerCirPaint = new Paint();
        headerCirPaint.setAntiAlias(true);
        headerCirPaint.setColor(mMinColors[0]);

        endCirPaint = new Paint();
        endCirPaint.setAntiAlias(true);
        endCirPaint.setColor(mMinColors[1]);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        // Strokes the progress path; its shader is replaced on every frame in onDraw.
        rectPaint.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint.setStyle(Paint.Style.STROKE);

        rectPaint2 = new Paint();
        rectPaint2.setAntiAlias(true);
        rectPaint2.setStrokeWidth(backgroundArcStrokeWidth / 5);
        rectPaint2.setStyle(Paint.Style.STROKE);
        // Strokes the outer and inner hexagon outlines.
        rectPaint2.setColor(Color.parseColor("#d9dfe8"));

        rectPaint3 = new Paint();
        rectPaint3.setAntiAlias(true);
        rectPaint3.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint3.setStyle(Paint.Style.STROKE);
        // Strokes the middle hexagon outline, which lies under the progress path.
        rectPaint3.setColor(Color.parseColor("#8b9cb3"));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // A 4 px stroke around circles of radius 1.1 makes a white ring reaching about 3.1 px from
        // each end point, wider than the coloured dot of radius 1 drawn over it.
        circlePaint.setStrokeWidth(4);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);

        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        middlePaint.setStrokeWidth(10);

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);

        // Circumradii of the three hexagons in pixels, fixed in dp, so the hexagons keep their
        // size whatever the view size.
        middleLine = SystemUtil.dp2px(12);
        outLine = SystemUtil.dp2px(12.5f);
        inLine = SystemUtil.dp2px(11.5f);
    }

    float middleLine;
    float outLine;
    float inLine;

    private float outSideArcStartAngle = 0;
    private float inSideArcStartAngle = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radii and ovals are computed only while still 0 or null, which normally means
        // once, on the first draw. A later size change keeps the first values. The centre follows
        // the current size.
        if (outsideArcRadius == 0) {
            // For width 200 and stroke 12: dashWidth 4, outsideArcRadius 200/2 - 2 = 98, and
            // arcRadius 98 - 4 - 6 = 88.
            outsideArcRadius = getWidth() / 2f - dashWidth / 2f;
        }
        if (arcRadius == 0) {
            arcRadius = outsideArcRadius - dashWidth - backgroundArcStrokeWidth / 2;
        }
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        if (outsideArcOval == null) {
            outsideArcOval = new RectF();
            outsideArcOval.left = centerX - outsideArcRadius;
            outsideArcOval.top = centerY - outsideArcRadius;
            outsideArcOval.right = centerX + outsideArcRadius;
            outsideArcOval.bottom = centerY + outsideArcRadius;
        }
        if (insideArcOval == null) {
            insideArcOval = new RectF();
            // With stroke 12 and dashWidth 4: 6 + 2.67 + 1 = 9.67 px inset from arcRadius.
            float gap = backgroundArcStrokeWidth / 2 + dashWidth * 2 / 3 + dashWidth / 4;
            insideArcOval.left = centerX - arcRadius + gap;
            insideArcOval.top = centerY - arcRadius + gap;
            insideArcOval.right = centerX + arcRadius - gap;
            insideArcOval.bottom = centerY + arcRadius - gap;
        }

        if (oval == null) {
            oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius;
            oval.right = centerX - arcRadius + arcRadius * 2;
            oval.bottom = centerY - arcRadius + arcRadius * 2;

            // 光晕效果
            BlurMaskFilter filter = new BlurMaskFilter(backgroundArcStrokeWidth / 3, BlurMaskFilter.Blur.SOLID);
            usedArcPaint.setMaskFilter(filter);
        }

        // Keeps both angles within one turn; each frame moves them 0.3 degrees in opposite
        // directions.
        if (outSideArcStartAngle > 360) {
            outSideArcStartAngle = 0;
        }
        if (inSideArcStartAngle < -360) {
            inSideArcStartAngle = 0;
        }

        // Fraction of a turn the gradient covers; progress 40 gives 0.4.
        float progre = progress / 100;
        // The colour goes from the start colour at angle 0 to the end colour at progre of a turn,
        // and the last colour holds for the rest of the circle.
        SweepGradient sweepGradient1 = new SweepGradient(centerX, centerY, mMinColors,new float[]{0f, progre});
        LinearGradient myGradient = new LinearGradient(centerX, centerY-middleLine, centerX, centerY+middleLine, mMidColors, position, Shader.TileMode.CLAMP);
        // A sweep starts on the positive x axis. Rotating it by 90 degrees moves the start to
        // straight below the centre, the path's first vertex, and the gradient then runs clockwise
        // like the path.
        matrix.setRotate(90f, centerX, centerY);
        sweepGradient1.setLocalMatrix(matrix);

        usedArcPaint.setShader(sweepGradient1);
        rectPaint.setShader(sweepGradient1);
        middlePaint.setShader(myGradient);

        outSideArcStartAngle += 0.3f;
        inSideArcStartAngle -= 0.3f;

        // The call order sets the layering: outer, middle and inner outlines first, then the
        // progress path and its end dots on top of the middle outline.
        paintOutRect(centerX, centerY, canvas, rectPaint2, outLine);
        paintOutRect(centerX, centerY, canvas, rectPaint3, middleLine);
        paintOutRect(centerX, centerY, canvas, rectPaint2, inLine);
        paintRect(centerX, centerY, canvas, rectPaint);
        // Asking for a new frame from inside onDraw keeps drawing going for as long as the view is
        // drawn.
        postInvalidate();

    }

    /**
     * Strokes a regular hexagon of circumradius line around (cx, cy). It starts at the vertex
     * straight below the centre, then goes through lower-left, upper-left, top, upper-right and
     * lower-right before closing.
     */
    public void paintOutRect(int cx, int cy, Canvas canvas, Paint paint, float line) {
        Path path = new Path();
        //计算正6边形个顶点坐标
        double angle = 2 * Math.PI / 6;
        path.moveTo((float) (cx + line * Math.sin(0)), (float) (cy + line * Math.cos(0)));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) (cx - line * Math.sin(i * angle)), (float) (cy + line * Math.cos(i * angle)));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Same hexagon as paintOutRect, but centred on the fields centerX and centerY, so onDraw must
     * have set them first.
     */
    public void paintMiddle(float line,Canvas canvas,Paint paint) {
        Path path = new Path();
        //计算正6边形个顶点坐标
        double angle = 2 * Math.PI / 6;
        path.moveTo((float) (centerX + line * Math.sin(0)), (float) (centerY + line * Math.cos(0)));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) (centerX - line * Math.sin(i * angle)), (float) (centerY + line * Math.cos(i * angle)));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the progress path on the middle hexagon: every full side up to the current vertex,
     * then part of the next side in proportion to the progress left over in its 16.6-unit band.
     * Dots are then drawn at the start and end points.
     */
    public void paintRect(int cx, int cy, Canvas canvas, Paint paint) {
        Path path = new Path();
        float line = middleLine;
        //计算正6边形个顶点坐标
        double angle = 2 * Math.PI / 6;
        float startX = (float) (cx + line * Math.sin(0));
        float startY = (float) (cy + line * Math.cos(0));
        path.moveTo(startX, startY);
        // The five vertices after the start, in path order, so noteXs[k] is where side k+1 ends.
        float[] noteXs = new float[5];
        float[] noteYs = new float[5];
        for (int i = 1; i < 6; i++) {
            float x = (float) (cx - line * Math.sin(i * angle));
            float y = (float) (cy + line * Math.cos(i * angle));
            noteXs[i-1] = x;
            noteYs[i-1] = y;
        }
        // These stay 0 if no branch below matches. That happens for progress below -16.6, where
        // index exceeds 5, and the end dot then lands at the canvas origin.
        float endX = 0f, endY = 0f;
        // Each hexagon side covers 16.6 progress units, roughly 100/6, and index counts the sides
        // not yet started. For progress 40: 40/16.6 = 2.41, truncated to 2, so index 3. Two full
        // sides are drawn, then 6.8/16.6 ≈ 0.41 of the third. From about 99.6 upwards, index
        // drops below 0 and the full outline is drawn, with the end dot on the start point.
        int index = 5 - (int) (progress / 16.6f);
        // Only 100 and above, or an index below 0, closes the full outline. Every other value
        // ends on a partial side.
        if (progress >= 100 || index < 0) {
            for (int i = 1; i < 6; i++) {
                path.lineTo(noteXs[i - 1], noteYs[i - 1]);
            }
            path.close();
            endX = startX;
            endY = startY;
        } else {
            // First side, heading for the lower-left vertex at 30 degrees above horizontal. For
            // progress 10 the fraction is 10/16.6 ≈ 0.60, so the end point moves 0.60·line·0.866
            // left and 0.60·line·0.5 up.
            if (index == 5) {
                double radians = Math.toRadians(360f - 330f);
                endX = (float) (startX - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (startY - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            } else if (index == 4) {
                path.lineTo(noteXs[0], noteYs[0]);
                double radians = Math.toRadians(360f - 270f);
                endX = (float) (noteXs[0] - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (noteYs[0] - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            } else if (index == 3) {
                path.lineTo(noteXs[0], noteYs[0]);
                path.lineTo(noteXs[1], noteYs[1]);
                double radians = Math.toRadians(360f - 210f);
                endX = (float) (noteXs[1] - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (noteYs[1] - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            } else if (index == 2) {
                path.lineTo(noteXs[0], noteYs[0]);
                path.lineTo(noteXs[1], noteYs[1]);
                path.lineTo(noteXs[2], noteYs[2]);
                double radians = Math.toRadians(360f - 150f);
                endX = (float) (noteXs[2] - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (noteYs[2] - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            } else if (index == 1) {
                path.lineTo(noteXs[0], noteYs[0]);
                path.lineTo(noteXs[1], noteYs[1]);
                path.lineTo(noteXs[2], noteYs[2]);
                path.lineTo(noteXs[3], noteYs[3]);
                // At 270 degrees sin is -1, so y grows: this side runs straight down on the right.
                double radians = Math.toRadians(360f - 90f);
                endX = (float) (noteXs[3] - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (noteYs[3] - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            } else if (index == 0) {
                path.lineTo(noteXs[0], noteYs[0]);
                path.lineTo(noteXs[1], noteYs[1]);
                path.lineTo(noteXs[2], noteYs[2]);
                path.lineTo(noteXs[3], noteYs[3]);
                path.lineTo(noteXs[4], noteYs[4]);
                double radians = Math.toRadians(360f - 30f);
                endX = (float) (noteXs[4] - ((progress % 16.6f) / 16.6f) * line * Math.cos(radians));
                endY = (float) (noteYs[4] - ((progress % 16.6f) / 16.6f) * line * Math.sin(radians));
                path.lineTo(endX, endY);
            }
        }
        canvas.drawPath(path,paint);
        // White ring first, then the coloured dot over it, at the start point and then at the end
        // point.
        canvas.drawCircle(startX, startY, 1.1f, circlePaint);
        canvas.drawCircle(startX, startY, 1, headerCirPaint);
        canvas.drawCircle(endX, endY, 1.1f, circlePaint);
        canvas.drawCircle(endX, endY, 1, endCirPaint);
    }

    /**
     * Takes effect on the next frame. Any value of 100 or more draws the full outline.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Every call stops the thread started by the previous call and starts a new thread that
     * counts up from 0.
     */
    public void setAnimeProgress(float progress) {
        if (circleThread != null) {
            circleThread.interrupt();
        }
        // Drops values still queued from the earlier animation, so they are not applied after the
        // new count begins.
        circleHandler.removeMessages(1);
        // Target that CircleThread compares against on every step.
        animeProgress = progress;
        circleThread = new Thread(new CircleThread());
        circleThread.start();
    }

    /**
     * Counts up with a growing step every 30 ms: 1, 3, 6, 10 and so on. For target 40 it posts 1,
     * 3, 6, 10, 15, 21, 28, 36 and 45. Once the value is no longer below the target, it posts
     * exactly 40 and stops.
     */
    private class CircleThread implements Runnable {
        int step = 0;
        float currentProgress = 0;

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(30);
                    step++;
                    Message message = new Message();
                    message.what = 1;
                    if (currentProgress < animeProgress) {
                        currentProgress += step;
                        message.obj = currentProgress;
                        circleHandler.sendMessage(message);
                    } else {
                        currentProgress = animeProgress;
                        message.obj = currentProgress;
                        circleHandler.sendMessage(message);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Thread.sleep clears the interrupt flag when it throws; setting it again lets
                    // the loop condition end the thread.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void setUsedArcColor(int color) {
        this.usedArcColor = color;
        if (usedArcPaint != null) {
            usedArcPaint.setColor(color);
        }
    }

}
