/*
 * Draws a progress indicator made of nested hexagons centred in the view: a gradient-filled
 * hexagon, three outlined hexagons, a percentage label (optionally under an image) and a gradient
 * stroke that travels clockwise around the middle hexagon from its bottom vertex in proportion to
 * a 0 to 100 progress value. The constructor reads the XML attributes and then builds the paints.
 * On its first pass onDraw derives the geometry from the view size and keeps it. On every frame it
 * rebuilds the gradients, fits the label, draws the shapes and calls postInvalidate, so the view
 * redraws continuously. Progress arrives either directly through setProgress or through
 * setAnimeProgress, whose worker thread sends growing values to a Handler that calls setProgress
 * on the constructing thread.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;

import java.util.Locale;

public class SemicircleView extends View {
    private Paint mBitPaint;
    private Bitmap bitmap;
    private Paint rectPaint;
    private Paint rectPaint2;
    private Paint rectPaint3;
    private Paint headerCirPaint;
    private Paint endCirPaint;
    private Paint middlePaint;
    private Paint circlePaint;

    private Paint backgroundArcPaint;

    private RectF oval;

    private Paint usedArcPaint;
    private Paint subTextPaint;
    private Paint percentValueTxtPaint;
    private Paint insideArcPaint;
    private Paint outsideArcPaint;


    private int insideArcColor;
    private int outsideArcColor;
    private int backgroundArcColor;
    private int usedArcColor;
    /**
     * Centre point in pixels, set from the view size on the first draw where each is still 0, and
     * reused afterwards.
     */
    private int centerX;
    private int centerY;

    /**
     * Widest the percentage label may be; calculatePercentTextSize shrinks the text until its
     * measured width fits within it.
     */
    private float percentTextMaxWidth;

    private float backgroundArcStrokeWidth;
    private float usedPercentTextSize;
    private float subPercentTextSize;
    /**
     * Circumradii of the middle, outer and inner hexagons (120, 125 and 115 dp), set in
     * initVariable; the filled hexagon and the progress stroke both use middleLine.
     */
    float middleLine;
    float outLine;
    float inLine;
    private RectF outsideArcOval;

    private RectF insideArcOval;

    /**
     * Progress as a percentage, normally 0 to 100: onDraw divides it by 100 for the gradient stop,
     * and paintRect maps it onto the six edges.
     */
    private float progress;
    /**
     * Target for the animation thread; volatile because the worker thread reads it while
     * setAnimeProgress writes it from the caller's thread.
     */
    private volatile float animeProgress = 0;
    private Thread animeThread;
    private int percentTextColor = R.color.color_progress_text;

    /**
     * Bound to the looper of the thread that constructs the view, so values posted by CircleThread
     * are applied on that thread; message code 1 carries a Float progress.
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

    /**
     * Field initialisers run after the View super-constructor returns, so getContext() is usable
     * here and these arrays exist before initVariable reads them. The first colour starts the
     * progress stroke and the second ends it; the start and end dots use the same two colours.
     */
    private final int[] mMinColors = new int[]{
            getContext().getColor(R.color.color_progress_start),
            getContext().getColor(R.color.color_progress_end),};


    /**
     * Five stops mirrored around the middle entry, so the vertical fill of the middle hexagon
     * changes symmetrically from its centre toward its top and bottom.
     */
    private final int[] mMidColors = new int[]{
            getContext().getColor(R.color.color_progress_mid3),
            getContext().getColor(R.color.color_progress_mid2),
            getContext().getColor(R.color.color_progress_mid),
            getContext().getColor(R.color.color_progress_mid2),
            getContext().getColor(R.color.color_progress_mid3)
    };

    /**
     * One offset per entry of mMidColors; LinearGradient requires both arrays to have the same
     * length.
     */
    float[] position = new float[]{0f, 0.25F, 0.50f, 0.75f, 1f};

    /**
     * Reused each frame to rotate the sweep gradient; the image drawing in onDraw uses its own
     * local Matrix, so this one holds only the rotation.
     */
    Matrix matrix = new Matrix();
    private float outsideArcRadius;
    private float arcRadius;
    private float mUsedPercentTxtHeight;
    /**
     * Replaced in initVariable by a third of the stroke width; for the default width of 12 px this
     * gives 4 px.
     */
    private float dashWidth = SystemUtil.dp2px(10f);
    /**
     * Angles that onDraw moves in opposite directions by 0.3 degrees per frame and resets to 0
     * once they pass 360 or -360.
     */
    private float outSideArcStartAngle = 0;
    private float inSideArcStartAngle = 0;
    /**
     * When true, onDraw draws the bitmap in the centre and uses the smaller subTextPaint below it
     * instead of the large label.
     */
    private boolean showImg;


    public SemicircleView(Context context) {
        this(context, null);
    }

    public SemicircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through ContextCompat and
     * applied to both label paints.
     */
    public void setPercentTextColor(int percentTextColor) {
        this.percentTextColor = percentTextColor;
        if (null != percentValueTxtPaint) {
            percentValueTxtPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
            subTextPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
            postInvalidate();
        }
    }

    /**
     * initAttrs must run before initVariable, because the paints are sized from the stroke width
     * and text sizes read from the attributes.
     */
    public SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initVariable();
    }

    /**
     * 初始化自定义属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // The dimension defaults below are raw pixel values, since getDimension returns the
        // default unchanged when the attribute is absent; recycle hands the array back once every
        // value is read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SemicircleView, 0, 0);
        backgroundArcStrokeWidth = typedArray.getDimension(R.styleable.SemicircleView_strokeWidth, 12);
        backgroundArcColor = typedArray.getColor(R.styleable.SemicircleView_bgArcColor, 0xff90A5B4);
        usedArcColor = typedArray.getColor(R.styleable.SemicircleView_usedArcColor, 0xff01E98C);

        usedPercentTextSize = typedArray.getDimension(R.styleable.SemicircleView_usedPercentTextSize, 52);
        subPercentTextSize = typedArray.getDimension(R.styleable.SemicircleView_subPercentTextSize, 24);
        showImg = typedArray.getBoolean(R.styleable.SemicircleView_showImg, false);
        typedArray.recycle();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        // Every stroke width below derives from backgroundArcStrokeWidth. With the default 12 px,
        // the dash width and the used arc are 4 px, the inner dashed ring 2 px, rectPaint and
        // rectPaint3 3 px and rectPaint2 2.4 px.
        dashWidth = backgroundArcStrokeWidth / 3;
        outsideArcColor = 0xffB1B9D1;
        insideArcColor = 0xffB1B9D1;
        outsideArcPaint = new Paint();
        outsideArcPaint.setAntiAlias(true);
        outsideArcPaint.setColor(outsideArcColor);
        outsideArcPaint.setStyle(Paint.Style.STROKE);
        outsideArcPaint.setStrokeWidth(dashWidth);
        //虚线
        outsideArcPaint.setPathEffect(new DashPathEffect(new float[]{4f, 16f}, 0));

        insideArcPaint = new Paint();
        insideArcPaint.setAntiAlias(true);
        insideArcPaint.setColor(insideArcColor);
        insideArcPaint.setStyle(Paint.Style.STROKE);
        insideArcPaint.setStrokeWidth(dashWidth / 2);
        insideArcPaint.setPathEffect(new DashPathEffect(new float[]{3f, 9f}, 0));

        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(true);
        backgroundArcPaint.setColor(backgroundArcColor);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(backgroundArcStrokeWidth);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);

        usedArcPaint = new Paint();
        usedArcPaint.setAntiAlias(true);
        usedArcPaint.setDither(true);
        usedArcPaint.setStyle(Paint.Style.STROKE);
        usedArcPaint.setStrokeWidth(backgroundArcStrokeWidth / 3);
        usedArcPaint.setStrokeCap(Paint.Cap.ROUND);


        // The start and end dots take the two sweep-gradient colours, so each dot matches the
        // stroke colour where it sits.
        headerCirPaint = new Paint();
        headerCirPaint.setAntiAlias(true);
        headerCirPaint.setColor(mMinColors[0]);

        endCirPaint = new Paint();
        endCirPaint.setAntiAlias(true);
        endCirPaint.setColor(mMinColors[1]);

        // rectPaint draws the progress stroke and gets its sweep shader each frame in onDraw;
        // rectPaint2 outlines the outer and inner hexagons and rectPaint3 the middle one.
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint.setStyle(Paint.Style.STROKE);

        rectPaint2 = new Paint();
        rectPaint2.setAntiAlias(true);
        rectPaint2.setStrokeWidth(backgroundArcStrokeWidth / 5);
        rectPaint2.setStyle(Paint.Style.STROKE);
        rectPaint2.setColor(Color.parseColor("#d9dfe8"));

        rectPaint3 = new Paint();
        rectPaint3.setAntiAlias(true);
        rectPaint3.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint3.setStyle(Paint.Style.STROKE);
        rectPaint3.setColor(Color.parseColor("#8b9cb3"));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(4);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);

        // Fills the middle hexagon; its vertical LinearGradient is set in onDraw on each frame.
        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        middlePaint.setStrokeWidth(10f);

        percentValueTxtPaint = new Paint();
        percentValueTxtPaint.setAntiAlias(true);
        percentValueTxtPaint.setStyle(Paint.Style.FILL);
        percentValueTxtPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
        percentValueTxtPaint.setTextSize(usedPercentTextSize);
        percentValueTxtPaint.setFakeBoldText(true);

        subTextPaint = new Paint();
        subTextPaint.setAntiAlias(true);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
        subTextPaint.setTextSize(subPercentTextSize);
        subTextPaint.setFakeBoldText(true);

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        // The drawable must be a BitmapDrawable, because the cast throws ClassCastException for
        // any other Drawable type.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.img_update, null);
        bitmap = ((BitmapDrawable) drawable).getBitmap();

        // Fixed sizes that do not follow the view size: the outer hexagon reaches 125 dp above and
        // below the centre and about 108 dp to each side, so a smaller view clips it.
        middleLine = SystemUtil.dp2px(120f);
        outLine = SystemUtil.dp2px(125f);
        inLine = SystemUtil.dp2px(115f);

    }

    /**
     * 绘制图形
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each geometry value is computed only while it is still 0 or null, so it comes from the
        // size at the first draw and is kept. Example with width 600 px and the default stroke of
        // 12 px (dash width 4): outsideArcRadius = 300 - 2 = 298 and arcRadius = 298 - 4 - 6 =
        // 288.
        if (outsideArcRadius == 0f) {
            outsideArcRadius = getWidth() / 2f - dashWidth / 2;
        }

        if (arcRadius == 0f) {
            arcRadius = outsideArcRadius - dashWidth - backgroundArcStrokeWidth / 2;
        }

        if (centerX == 0) {
            centerX = getWidth() / 2;
        }

        if (centerY == 0) {
            centerY = getHeight() / 2;
        }

        if (outsideArcOval == null) {
            outsideArcOval = new RectF();
            outsideArcOval.left = centerX - outsideArcRadius;
            outsideArcOval.top = centerY - outsideArcRadius;
            outsideArcOval.right = centerX + outsideArcRadius;
            outsideArcOval.bottom = centerY + outsideArcRadius;
        }

        if (insideArcOval == null) {
            insideArcOval = new RectF();

            // With the same numbers the margin is 6 + 2.67 + 1 = 9.67 px, and percentTextMaxWidth
            // below becomes (288 - 6 - 2.67 - 3) * 2, about 553 px.
            float margin = backgroundArcStrokeWidth / 2 + (dashWidth * 2 / 3) + (dashWidth / 4);
            insideArcOval.left = centerX - arcRadius + margin;
            insideArcOval.top = centerY - arcRadius + margin;
            insideArcOval.right = centerX + arcRadius - margin;
            insideArcOval.bottom = centerY + arcRadius - margin;

            // 百分比文字可用的最大宽度
            percentTextMaxWidth = ((arcRadius - (backgroundArcStrokeWidth / 2) - (dashWidth * 2 / 3) - (dashWidth * 3 / 4)) * 2);
        }

        if (oval == null) {
            oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius;
            // right and bottom reduce to centerX + arcRadius and centerY + arcRadius.
            oval.right = centerX - arcRadius + arcRadius * 2;
            oval.bottom = centerY - arcRadius + arcRadius * 2;
            //高斯模糊
            usedArcPaint.setMaskFilter(new BlurMaskFilter(backgroundArcStrokeWidth / 3, BlurMaskFilter.Blur.SOLID));
        }

        if (outSideArcStartAngle > 360) {
            outSideArcStartAngle = 0;
        }

        if (inSideArcStartAngle < -360) {
            inSideArcStartAngle = 0;
        }

        // This local fraction from 0 to 1 serves only as the gradient stop; paintRect reads the
        // raw percentage field instead.
        float progress = this.progress / 100;

        // The sweep runs from the start colour at angle 0 to the end colour at the progress
        // fraction, then holds the end colour. SweepGradient puts angle 0 on the positive x axis;
        // rotating it 90 degrees about the centre moves that to the bottom vertex, where the
        // stroke starts, and both advance clockwise. Example: at 50 the stops are 0 and 0.5, so
        // the end colour is reached at the top vertex.
        SweepGradient gradient = new SweepGradient(centerX, centerY, mMinColors, new float[]{0, progress});
        // The vertical gradient spans exactly the middle hexagon's height, from its top vertex to
        // its bottom vertex.
        LinearGradient linearGradient = new LinearGradient(
                centerX,
                centerY - middleLine,
                centerX,
                centerY + middleLine,
                mMidColors,
                position, Shader.TileMode.CLAMP
        );

        matrix.setRotate(90, centerX, centerY);
        gradient.setLocalMatrix(matrix);

        usedArcPaint.setShader(gradient);
        rectPaint.setShader(gradient);
        middlePaint.setShader(linearGradient);

        // Two decimals, so 37.456 becomes "37.46%"; Locale.ENGLISH keeps a dot as the decimal
        // separator whatever the device locale.
        String progressStr = String.format(Locale.ENGLISH, "%.2f", this.progress) + "%";
        // This call also sets mUsedPercentTxtHeight, which the drawText calls below need for
        // vertical centring, so it must run before them; the returned width centres the label
        // horizontally through x.
        float progressTextSize = calculatePercentTextSize(progressStr);
        float x = centerX - progressTextSize / 2;

        outSideArcStartAngle += 0.3f;
        inSideArcStartAngle -= 0.3f;

        // The filled hexagon is drawn first so that the label, the outlines and the progress
        // stroke all paint over it.
        paintMiddle(middleLine, canvas, middlePaint);
        if (showImg) {
            int w = bitmap.getWidth() / 2;
            int h = bitmap.getHeight() / 2;
            //设置位置
            Matrix matrix = new Matrix();
            // Scaled to 0.8, the bitmap extends 0.4 of its size, that is size / 2.5, on each side
            // of its middle, so translating by centre minus size / 2.5 centres it on the view.
            matrix.postScale(0.8f, 0.8f);
            matrix.postTranslate(centerX - bitmap.getWidth() / 2.5f, centerY - bitmap.getHeight() / 2.5f);
            canvas.drawBitmap(bitmap, matrix, mBitPaint);
            // With the image shown, the label moves down by half the middle hexagon's radius so it
            // sits below the image.
            canvas.drawText(progressStr, x, centerY + mUsedPercentTxtHeight / 2f + middleLine / 2, subTextPaint);
        } else {
            canvas.drawText(progressStr, x, centerY + mUsedPercentTxtHeight / 2f, percentValueTxtPaint);
        }
        paintOutRect(centerX, centerY, canvas, rectPaint2, outLine);//外层六边形
        paintOutRect(centerX, centerY, canvas, rectPaint3, middleLine);//中间六边形
        paintOutRect(centerX, centerY, canvas, rectPaint2, inLine);//内层六边形


        // The progress stroke shares middleLine with the rectPaint3 outline and is drawn after it,
        // so it covers that outline as far as the progress reaches.
        paintRect(centerX, centerY, canvas, rectPaint);

        // Requesting the next frame from inside onDraw keeps the view redrawing continuously,
        // which is also why setters such as isShowImg take effect without their own invalidate.
        postInvalidate();
    }

    /**
     * 外面的线
     */
    public void paintOutRect(int centerX, int centerY, Canvas canvas, Paint rectPaint2, float radius) {
        // Vertex 0 is the bottom point (centerX, centerY + radius). The loop adds the lower-left,
        // upper-left, top, upper-right and lower-right vertices, 60 degrees apart, so the outline
        // runs clockwise on screen, and close() adds the last edge.
        Path path = new Path();

        double jiaodu = 2 * Math.PI / 6;
        path.moveTo((float) (centerX + radius * Math.sin(0)), (float) (centerY + radius * Math.cos(0)));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) (centerX - radius * Math.sin(i * jiaodu)), (float) (centerY + radius * Math.cos(i * jiaodu)));
        }
        path.close();
        canvas.drawPath(path, rectPaint2);
    }

    /**
     * 中间的六边形
     */
    public void paintMiddle(float middleLine, Canvas canvas, Paint rectPaint2) {
        // Same vertex order as paintOutRect, but it uses the view's centre fields and a fill
        // paint.
        Path middlePath = new Path();

        double jiaodu = 2 * Math.PI / 6;
        middlePath.moveTo((float) (centerX + middleLine * Math.sin(0)), (float) (centerY + middleLine * Math.cos(0)));
        for (int i = 1; i < 6; i++) {
            middlePath.lineTo((float) (centerX - middleLine * Math.sin(i * jiaodu)), (float) (centerY + middleLine * Math.cos(i * jiaodu)));
        }
        middlePath.close();
        canvas.drawPath(middlePath, rectPaint2);
    }


    /**
     * 绘制进度六边形
     */
    public void paintRect(int centerX, int centerY, Canvas canvas, Paint rectPaint) {
        // Traces the progress stroke along the middle hexagon from the bottom vertex, clockwise
        // through the same vertices as paintOutRect, then draws a dot at each end.
        Path path = new Path();

        float lineLenght= middleLine;

        double jiaodu = 2 * Math.PI / 6;
        // (x1, y1) is the bottom vertex, where both the stroke and the start dot are anchored.
        double x1 = centerX + lineLenght * Math.sin(0);
        double y1 = centerY + lineLenght * Math.cos(0);
        //移动到第一个点
        path.moveTo((float) x1, (float) y1);

        // Slot k - 1 holds vertex k for k = 1 to 5; the switch below draws to these as the corners
        // already passed.
        float[] xInt = new float[6];
        float[] yInt = new float[6];
        for (int i = 1; i < 6; i++) {
            double x = centerX - lineLenght * Math.sin(i * jiaodu);
            double y = centerY + lineLenght * Math.cos(i * jiaodu);
            xInt[i - 1] = (float) x;
            yInt[i - 1] = (float) y;
        }
        float x3 = 0;
        float y3 = 0;

        // Each of the six edges covers 16.6 progress units. index is 5 for the first edge and counts
        // down to 0 for the last one. For example, 25 / 16.6 = 1.5, which truncates to 1, so index =
        // 4.
        int index = 5 - ((int) (progress / 16.6f));
        //需要移动那个点
        if (index >= 0) {
            // Each case draws to every corner already passed, then moves along the current edge by
            // f = (progress % 16.6) / 16.6 of its length. With angles 30, 90 and so on up to 330
            // degrees, subtracting f times (L cos a, L sin a) moves clockwise along that edge.
            // Example: progress 25 gives index 4 and f = 8.4 / 16.6, about 0.51, so the end lies
            // just past halfway from the lower-left corner to the upper-left one.
            switch (index) {
                case 5: {
                    double angle = Math.toRadians(30);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    float x = (float) (x1 - lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle));
                    float y1p = (float) ((float) y1 - y);
                    x3 = x;
                    y3 = y1p;
                    path.lineTo(x, y1p);
                    break;
                }
                case 4: {
                    path.lineTo(xInt[0], yInt[0]);
                    double angle = Math.toRadians(30 * 3);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    double x = lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle);
                    float x1p = (float) (xInt[0] - x);
                    float y1p = (float) (yInt[0] - y);
                    x3 = x1p;
                    y3 = y1p;
                    path.lineTo(x1p, y1p);
                    break;
                }
                case 3: {
                    path.lineTo(xInt[0], yInt[0]);
                    path.lineTo(xInt[1], yInt[1]);
                    double angle = Math.toRadians(30 * 5);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    double x = lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle);
                    float x1p = (float) (xInt[1] - x);
                    float y1p = (float) (yInt[1] - y);
                    x3 = x1p;
                    y3 = y1p;
                    path.lineTo(x1p, y1p);
                    break;
                }
                case 2: {
                    path.lineTo(xInt[0], yInt[0]);
                    path.lineTo(xInt[1], yInt[1]);
                    path.lineTo(xInt[2], yInt[2]);
                    double angle = Math.toRadians(30 * 7);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    double x = lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle);
                    float x1p = (float) (xInt[2] - x);
                    float y1p = (float) (yInt[2] - y);
                    x3 = x1p;
                    y3 = y1p;
                    path.lineTo(x1p, y1p);
                    break;
                }
                case 1: {
                    path.lineTo(xInt[0], yInt[0]);
                    path.lineTo(xInt[1], yInt[1]);
                    path.lineTo(xInt[2], yInt[2]);
                    path.lineTo(xInt[3], yInt[3]);
                    double angle = Math.toRadians(30 * 9);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    double x = lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle);
                    float x1p = (float) (xInt[3] - x);
                    float y1p = (float) (yInt[3] - y);
                    x3 = x1p;
                    y3 = y1p;
                    path.lineTo(x1p, y1p);
                    break;
                }
                case 0: {
                    path.lineTo(xInt[0], yInt[0]);
                    path.lineTo(xInt[1], yInt[1]);
                    path.lineTo(xInt[2], yInt[2]);
                    path.lineTo(xInt[3], yInt[3]);
                    path.lineTo(xInt[4], yInt[4]);
                    double angle = Math.toRadians(30 * 11);
                    double y = (progress % 16.6f / 16.6f) * lineLenght * Math.sin(angle);
                    double x = lineLenght * (progress % 16.6f / 16.6f) * Math.cos(angle);
                    float x1p = (float) (xInt[4] - x);
                    float y1p = (float) (yInt[4] - y);
                    x3 = x1p;
                    y3 = y1p;
                    path.lineTo(x1p, y1p);
                }
            }
        } else {
            // From a progress of about 99.6, index turns negative: the whole hexagon is drawn and
            // closed, and the end dot sits on the start dot at the bottom vertex.
            x3 = (float) x1;
            y3 = (float) y1;
            for (int i = 1; i < 6; i++) {
                path.lineTo(xInt[i - 1], yInt[i - 1]);
            }
            path.close();
        }
        canvas.drawPath(path, rectPaint);
        // Each dot is a white ring of radius 11 with stroke 4, covering 9 to 13 px, under a fill
        // of radius 10, which leaves a white rim from 10 to 13 px; the end dot uses (x3, y3) from
        // the switch.
        canvas.drawCircle((float) x1, (float) y1, 11, circlePaint);
        canvas.drawCircle((float) x1, (float) y1, 10, headerCirPaint);
        canvas.drawCircle(x3, y3, 11, circlePaint);
        canvas.drawCircle(x3, y3, 10, endCirPaint);
    }

    /**
     * Shrinks both label paints by one pixel per pass, starting again from the configured sizes on
     * each call, until the string measured with the active paint (subTextPaint when showImg,
     * otherwise percentValueTxtPaint) fits percentTextMaxWidth, and returns that width.
     * Float.MAX_VALUE as the starting width forces at least one pass, so the sizes are reset on
     * every frame.
     */
    private float calculatePercentTextSize(String progressStr) {
        // 初始化字体大小偏移量
        float textSizeOffset = 0;
        // 字符串文字宽度
        float mUsedPercentTxtWidth = Float.MAX_VALUE;
        while (percentTextMaxWidth < mUsedPercentTxtWidth) {
            percentValueTxtPaint.setTextSize(usedPercentTextSize - textSizeOffset);
            subTextPaint.setTextSize(subPercentTextSize - textSizeOffset);

            textSizeOffset++;
            Paint.FontMetrics fm;
            if (showImg) {
                fm = subTextPaint.getFontMetrics();
                // ((descent - ascent) / 2 - descent) * 2 equals -ascent - descent; adding half of
                // it to centerY as the baseline centres the glyphs vertically. Example: ascent -40
                // and descent 10 give 30, so the baseline is centerY + 15.
                mUsedPercentTxtHeight = ((fm.descent - fm.ascent) / 2 - fm.descent) * 2;
                mUsedPercentTxtWidth = subTextPaint.measureText(progressStr, 0, progressStr.length());
            } else {
                fm = percentValueTxtPaint.getFontMetrics();
                mUsedPercentTxtHeight = ((fm.descent - fm.ascent) / 2 - fm.descent) * 2;
                mUsedPercentTxtWidth = percentValueTxtPaint.measureText(progressStr, 0, progressStr.length());
            }
        }
        return mUsedPercentTxtWidth;
    }

    // 设置进度
    public void setProgress(float progress) {
        // postInvalidate lets this be called from any thread; the new value is read on the next
        // onDraw.
        this.progress = progress;
        postInvalidate();
    }

    // 设置动画进度
    public void setAnimeProgress(float progress) {
        // Each call starts a new thread that counts from 0 toward this target. A thread started
        // earlier is interrupted.
        if (animeThread != null) {
            animeThread.interrupt();
        }
        // The target is written before the new thread starts, so that thread sees it from its
        // first step.
        this.animeProgress = progress;
        CircleThread circleThread = new CircleThread();
        animeThread = new Thread(circleThread);
        animeThread.start();
    }

    /**
     * Stores the colour and applies it to usedArcPaint as its plain colour.
     */
    public void setUsedArcColor(int usedArcColor) {
        this.usedArcColor = usedArcColor;
        if (usedArcPaint != null) {
            usedArcPaint.setColor(usedArcColor);
        }
    }

    /**
     * Every 30 ms the step grows by one and is added, so the progress climbs 1, 3, 6, 10 and so
     * on, the n-th tick giving n(n+1)/2, easing in rather than moving at a constant rate. Example
     * with target 45: the ninth tick reaches 45, and the tenth finds it no longer below the
     * target, sends 45 again and ends, about 300 ms in all.
     */
    private class CircleThread implements Runnable {
        int step = 0;
        float currentProgress = 0;

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(30);
                    step = step + 1;
                    Message msg = new Message();
                    msg.what = 1;
                    if (currentProgress < animeProgress) {
                        currentProgress = Math.min(currentProgress + step, Math.max(animeProgress, 100));
                        msg.obj = currentProgress;
                        circleHandler.sendMessage(msg);
                    } else {
                        currentProgress = animeProgress;
                        msg.obj = currentProgress;
                        circleHandler.sendMessage(msg);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restoring the interrupt flag after an interrupted sleep ends the loop at its
                    // next check, which is how setAnimeProgress stops an earlier animation.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Only stores the flag; the continuous redraw started in onDraw picks it up on the next frame.
     */
    public void isShowImg(boolean showImg) {
        this.showImg = showImg;
    }

}
