/*
 * Paints a vehicle background and one tire icon for each entry of an ActivateAndProgrammeAdapter's
 * uiList beneath the items of a RecyclerView grid, for lists of 4, 5 or 6 entries, and records
 * where each icon landed. onDraw reads the GridLayoutManager's first visible position and its
 * first attached child, and derives the background's size and vertical offset from that child's
 * measures. It then picks a layout by uiList size, draws each icon in its selected or unselected
 * form with a label for selected entries, and refills touchList with one rectangle per entry.
 * getItemOffsets sets the margins and the uiSpaceMiddle gaps that onDraw's arithmetic counts twice
 * for each gap between rows and columns. Bitmaps are decoded on the first draw that needs them and
 * then kept in fields for every later draw.
 */
package com.zenmeno.tpms.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.DecorationTouchEntity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R

/**
 * Keeps its decoded bitmaps and the touchList between frames, so one instance carries state for as
 * long as it stays attached. The bitmap fields are only assigned inside null checks and are never
 * cleared in this class, so the sizes fixed on the first qualifying draw persist.
 */
class VehicleUiDecoration : RecyclerView.ItemDecoration() {

    /**
     * Plain paint with default settings, used for every drawBitmap call on the background and the
     * tire icons.
     */
    private var uiPaint: Paint
    /**
     * Background sized to the whole vehicle grid. All three size cases share this field and fill
     * it only while it is null, so whichever case draws first decides both the drawable and the
     * size.
     */
    private var uiBgBitmap: Bitmap? = null
    /**
     * Tire icons in left and right, selected and unselected forms. All four are requested at the
     * same tireW by tireH of the case that first creates them, and the touch rectangles take their
     * size from the right-select one.
     */
    private var tireLeftSelectBitmap: Bitmap? = null
    private var tireLeftUnselectBitmap: Bitmap? = null
    private var tireRightSelectBitmap: Bitmap? = null
    private var tireRightUnselectBitmap: Bitmap? = null
    /**
     * Bottom-centre icon pair, used only by the five-entry layout and sized from the first child
     * rather than from the background.
     */
    private var tireLastSelectBitmap: Bitmap? = null
    private var tireLastUnselectBitmap: Bitmap? = null
    /**
     * 文字画笔
     */
    private var textPaint: Paint

    /**
     * 触控list
     */
    val touchList = ArrayList<Pair<DecorationTouchEntity, ActivateResult>>()

    /**
     * Pixel sizes read once in init from DpConstant and SystemUtil; dp3_5, dp15 and dp34 seed the
     * gap and margin fields below.
     */
    private var dp20 = 0

    private var dp34 = 0

    private var dp15 = 0

    private var dp6 = 0

    private var dp3_5 = 0

    /**
     * Half of the gap between neighbouring items. getItemOffsets gives uiSpaceMiddle to each side
     * that faces another item, so onDraw adds uiSpaceMiddle * 2 for every column or row gap.
     */
    private var uiSpaceMiddle = 0

    /**
     * Top offset that getItemOffsets gives to layout positions 0 and 1; uiMarginBottom is set
     * equal to it in init.
     */
    private var uiMarginTop = 0

    private var uiMarginBottom = 0

    /**
     * Outer horizontal offset for the edge columns and for ITEM_UI_5 items; uiMarginRight is set
     * equal to it in init.
     */
    private var uiMarginLeft = 0

    private var uiMarginRight = 0

    /**
     * Sets up both paints and derives every spacing field. The text paint is white, anti-aliased
     * and fake-bold, and onDraw sets its size for each label just before measuring.
     */
    init {
        uiPaint = Paint()
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.isFakeBoldText = true
        textPaint.color = Color.WHITE
        dp20 = DpConstant.dp20InPx
        dp34 = SystemUtil.dp2px(34F)
        dp15 = DpConstant.dp15InPx
        dp6 = DpConstant.dp6InPx
        dp3_5 = SystemUtil.dp2px(3.5F)

        uiSpaceMiddle = dp3_5
        uiMarginTop = dp15
        uiMarginBottom = uiMarginTop
        uiMarginLeft = dp34
        uiMarginRight = uiMarginLeft
    }

    /**
     * Draws below the child views, because ItemDecoration.onDraw runs before the children are
     * drawn. It needs an ActivateAndProgrammeAdapter, a GridLayoutManager, an attached child and a
     * first visible position below getUiListCount(). If any of these is missing, nothing is drawn
     * and touchList keeps what the last successful draw left in it.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The base call comes first, so anything it draws sits under the background.
        super.onDraw(c, parent, state)
        parent.adapter?.let {
            if (it is ActivateAndProgrammeAdapter) {
                val ctx = parent.context
                // count (from getUiListCount) drives the row count and the visibility check, while
                // size (uiList.size) picks the layout case and the number of icons drawn; the two
                // are read separately.
                val count = it.getUiListCount()
                // Only the pass with index 0 does any work, so the body runs once per frame when
                // count is positive and not at all when count is zero.
                for (index in 0 until count) {
                    if (index == 0) {
                        val layoutManager = parent.layoutManager
                        if (layoutManager != null) {
                            // Span and row arithmetic below depend on the grid's spanCount; other
                            // layout managers draw nothing.
                            if (layoutManager is GridLayoutManager) {
                                // Adapter position of the first visible item; when it is count or
                                // more, nothing is drawn for this frame.
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                if (firstVisibleItemPosition < count) {
                                    val spanCount = layoutManager.spanCount
                                    val uiList = it.uiList
                                    val size = uiList.size
                                    // Rows needed for count items, rounded up: count 5 with
                                    // spanCount 2 gives ceil(2.5) = 3.
                                    val rowCount = Math.ceil(count * 1.0 / spanCount).toInt()
                                    // Zero-based row of the first visible item: position 3 with
                                    // spanCount 2 gives ceil(4 / 2) - 1 = 1, and position 1 gives
                                    // ceil(2 / 2) - 1 = 0. A value of 0 or less is treated as the
                                    // top row being on screen.
                                    val firstRow = Math.ceil(
                                        (firstVisibleItemPosition + 1) * 1.0 / spanCount
                                    ).toInt() - 1
                                    // All geometry is scaled from this first attached child's
                                    // width, height, left and top, so every item is taken to share
                                    // that child's size.
                                    val childAt = layoutManager.getChildAt(0)
                                    if (childAt != null) {
                                        // Each branch has its own drawable, ratios and icon
                                        // positions. uiList sizes other than 4, 5 and 6 draw
                                        // nothing and leave touchList unchanged.
                                        when (size) {
                                            4 -> {
                                                // Ratios of the child's width and height give the
                                                // background's share in the outer columns
                                                // (dimen120F, dimen120D) and in the first and last
                                                // rows (dimen224F, dimen237F). With a 300 by 552
                                                // child these are 253, 253, 447 and 475.
                                                val dimen120F = childAt.width * 126.5F / 150
                                                val dimen120D = childAt.width * 126.5 / 150
                                                val dimen224F = childAt.height * 223.5F / 276
                                                // With the first row on screen, the background top
                                                // sits at child.top + (child.height - dimen224F).
                                                // For the 552 high child that is 105 px below the
                                                // child's top, so the first-row share ends level
                                                // with the child's bottom.
                                                val dimen237F = childAt.height * 237.5F / 276

                                                //首行可见时背景顶部在首个item底部往上dimen224F处，否则不偏移
                                                val offsetTopHeight = if (firstRow <= 0) childAt.height - dimen224F else 0F
                                                //偏移背景
                                                val childTop = childAt!!.top + offsetTopHeight
                                                // Built only while the field is empty. Width is the
                                                // two outer-column shares, plus full child widths
                                                // for any inner columns, plus two uiSpaceMiddle per
                                                // column gap: spanCount 2, width 300 and
                                                // uiSpaceMiddle 7 give 253 + 253 + 0 + 14 = 520.
                                                if (uiBgBitmap == null) {
                                                    //全背景，加上边外圈
                                                    var vehicleW = dimen120F + dimen120D + (spanCount - 2) * childAt.width + (spanCount - 1) * uiSpaceMiddle * 2
                                                    // Height follows the same pattern by rows: rowCount
                                                    // 2 and height 552 give 447 + 475 + 0 + 14 = 936.
                                                    var vehicleH = dimen224F + dimen237F + (rowCount - 2) * childAt.height + (rowCount - 1) * uiSpaceMiddle * 2
                                                    // The decoded drawable goes to
                                                    // CommonUtils.imageScale with the computed size
                                                    // truncated to Int, and the returned bitmap is what
                                                    // later frames reuse.
                                                    uiBgBitmap = CommonUtils.imageScale(
                                                        BitmapFactory.decodeResource(
                                                            ctx.resources,
                                                            R.drawable.bg_vehicle_4
                                                        ), vehicleW.toInt(), vehicleH.toInt()
                                                    )
                                                }

                                                //滑动距离
                                                val scrollDistanceH = if (firstRow <= 0) 0F else dimen224F
                                                // Full rows hidden above the first visible row,
                                                // leaving out the first row, whose share is counted
                                                // as dimen224F in scrollDistanceH instead.
                                                var hiddenHeight = (firstRow - 1) * childAt.height
                                                // With firstRow 0 the product is -childHeight, and
                                                // with -1 it is lower still; both clamp to zero.
                                                hiddenHeight = if (hiddenHeight < 0) 0 else hiddenHeight
                                                //需要清除的高度
                                                val scrollY =
                                                    scrollDistanceH +  //上边背景要去除的高度(如果有)
                                                            hiddenHeight + //上边被隐藏的ui页面高度
                                                            (firstRow * uiSpaceMiddle * 2) //上边间距高度

                                                // Left edge of the background is the first child's
                                                // right edge minus the outer-column share, so that
                                                // share ends at the child's right edge; with width
                                                // 300 the background starts 47 px right of
                                                // child.left.
                                                val uiLeft =
                                                    childAt!!.left + childAt!!.width - dimen120F

                                                // Moves the background up by everything above the
                                                // first visible row. With the numbers above and
                                                // firstRow 1, scrollY = 447 + 0 + 14 = 461 and
                                                // offsetTopHeight is 0, so the top is child.top -
                                                // 461. With firstRow 0, scrollY is 0 and the top is
                                                // child.top + 105.
                                                val uiTop =
                                                    childTop - scrollY

                                                // Everything below, including the touchList refill,
                                                // runs only when a background bitmap exists; icon
                                                // coordinates are offsets from the background's
                                                // top-left corner.
                                                uiBgBitmap?.let { bg ->
                                                    c.drawBitmap(
                                                        bg,
                                                        uiLeft,
                                                        uiTop,
                                                        uiPaint
                                                    )

                                                    //轮胎图标尺寸
                                                    val tireW = (bg.width * 43 / 260)
                                                    // Icon size comes from the background in Int
                                                    // arithmetic, which truncates: 520 * 43 / 260 = 86
                                                    // wide and 936 * 80 / 468 = 160 high.
                                                    val tireH = (bg.height * 80 / 468)

                                                    //左图标
                                                    if (tireLeftUnselectBitmap == null) {
                                                        // Each icon is decoded and scaled only while its
                                                        // field is null, so the size from the first draw
                                                        // sticks even if a later background would give
                                                        // another tireW or tireH.
                                                        tireLeftUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    // Selected left icon, requested at the same size as
                                                    // the unselected one.
                                                    if (tireLeftSelectBitmap == null) {
                                                        tireLeftSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //右图标
                                                    if (tireRightUnselectBitmap == null) {
                                                        // Right-column icons, requested at the same tireW by
                                                        // tireH.
                                                        tireRightUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    if (tireRightSelectBitmap == null) {
                                                        tireRightSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //重新记录触控区域
                                                    touchList.clear()

                                                    //依次绘制每个轮胎图标
                                                    for (pos in 0 until size) {
                                                        // Row index from the position: spanCount 2 puts
                                                        // positions 0 and 1 in row 0, and positions 2 and 3
                                                        // in row 1.
                                                        val row = pos / spanCount
                                                        val activateResult = uiList[pos]
                                                        // Odd positions take the right column and its
                                                        // bitmaps, so with spanCount 2 position 3 is the
                                                        // right icon of row 1; the choice rests on parity,
                                                        // not on pos % spanCount.
                                                        val isTop = pos % 2 == 1
                                                        // Vertical offset inside the background. Row 0 sits
                                                        // at 51.5/468 of its height and any later row at
                                                        // 334/468; a 936 high background gives 103 and 668.
                                                        val tireTop = when (row) {
                                                            0 -> bg.height * 51.5F / 468 //第一行上坐标
                                                            else -> bg.height * 334F / 468 //第二行上坐标
                                                        }
                                                        // Horizontal offset inside the background, with
                                                        // slightly different ratios per row; a 520 wide
                                                        // background puts the right column at 386 in row 0
                                                        // and the left column at 48.
                                                        val tireLeft = if (isTop) {
                                                            //右列
                                                            (bg.width * (if (row == 0) 193F else 197F) / 260)
                                                        } else {
                                                            (bg.width * (if (row == 0) 24F else 20F) / 260)
                                                        }

                                                        // Selected state picks the select variant. The !!
                                                        // holds here because the blocks above fill any empty
                                                        // field before this loop.
                                                        var bmp = if (isTop) {//右列
                                                            if (activateResult.isSelected) {
                                                                tireRightSelectBitmap!!
                                                            } else {
                                                                tireRightUnselectBitmap!!
                                                            }
                                                        } else {
                                                            if (activateResult.isSelected) {
                                                                tireLeftSelectBitmap!!
                                                            } else {
                                                                tireLeftUnselectBitmap!!
                                                            }
                                                        }
                                                        // t is uiTop; fl and tireBottom2 become the icon's
                                                        // top-left corner in canvas coordinates, and the
                                                        // bitmap, the label and the touch rectangle all use
                                                        // them.
                                                        uiTop.let { t ->
                                                            val fl = uiLeft + tireLeft
                                                            // tireBottom2 holds the icon's top edge, since
                                                            // drawBitmap takes it as the top coordinate.
                                                            val tireBottom2 = t + tireTop
                                                            c.drawBitmap(
                                                                bmp,
                                                                fl,
                                                                tireBottom2,
                                                                uiPaint
                                                            )

                                                            // Only selected entries get a label, drawn from
                                                            // positionTitle in the shared white text paint over
                                                            // the icon.
                                                            if (activateResult.isSelected) {
                                                                // Text size is set again for each label because
                                                                // textPaint is shared across cases and the six-entry
                                                                // case uses a smaller size; it must be set before
                                                                // getTextBounds measures.
                                                                textPaint.textSize = CommonUtils.sp2px(12.0F).toFloat()
                                                                val positionTitle = activateResult.positionTitle
                                                                val rect = Rect()
                                                                // Bounds of the whole title give its pixel width and
                                                                // height for the placement below.
                                                                textPaint.getTextBounds(positionTitle, 0, positionTitle.length, rect)
                                                                // Default inset is 2/43 of the icon width, which is
                                                                // 4 for the 86 wide icon.
                                                                var padding = tireRightUnselectBitmap!!.width * 2F / 43
                                                                val textW = rect.right - rect.left
                                                                val y = tireRightUnselectBitmap!!.width - textW
                                                                // When the text leaves less room than the inset, the
                                                                // inset shrinks to the spare room, or to 0 if the
                                                                // text is wider than the icon. Text 84 wide on the
                                                                // 86 icon leaves 2, so the inset becomes 2; text 100
                                                                // wide gives 0.
                                                                if (y < padding) {
                                                                    if (y < 0) {
                                                                        padding = 0F
                                                                    } else {
                                                                        padding = y.toFloat()
                                                                    }
                                                                }

                                                                // Right-column labels are right-aligned with the
                                                                // same inset: text 30 wide on the 86 icon starts at
                                                                // 86 - 4 - 30 = 52, while a left-column label starts
                                                                // at 4. Text wider than the icon starts left of it,
                                                                // by 14 px for width 100.
                                                                padding = if (isTop) {
                                                                    tireRightUnselectBitmap!!.width - padding - textW
                                                                } else {
                                                                    padding
                                                                }
                                                                // Baseline is the icon's top plus half the icon
                                                                // height plus half the text-bounds height, both
                                                                // halves in Int division; a 160 high icon with 16
                                                                // high text puts it 88 px below the icon's top.
                                                                c.drawText(
                                                                    positionTitle,
                                                                    fl + padding, //文字x坐标
                                                                    tireBottom2 + tireRightUnselectBitmap!!.height / 2 + (rect.bottom - rect.top) / 2,
                                                                    textPaint
                                                                )
                                                            }

                                                            // Adds one entry per drawn icon, in uiList order,
                                                            // pairing the icon's rectangle with the same
                                                            // ActivateResult object taken from uiList.
                                                            touchList.add(
                                                                Pair(
                                                                    DecorationTouchEntity().apply {
                                                                        startX = fl
                                                                        // Width and height come from the right-select bitmap
                                                                        // for every icon in this case, the left column
                                                                        // included.
                                                                        endX = fl + tireRightSelectBitmap!!.width
                                                                        startY = tireBottom2
                                                                        endY = tireBottom2 + tireRightSelectBitmap!!.height
                                                                    },
                                                                    activateResult
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // Five entries: four side icons placed by the column
                                            // rules of the four-entry case, plus a fifth,
                                            // bottom-centre icon at position 4 with its own
                                            // bitmaps and centred label.
                                            5 -> {
                                                // Same roles as in the four-entry case with other
                                                // ratios; a 300 by 552 child gives 252, 252, 497 and
                                                // 477.
                                                val dimen120F = childAt.width * 126F / 150
                                                val dimen120D = childAt.width * 126F / 150
                                                val dimen224F = childAt.height * 248.5F / 276
                                                val dimen237F = childAt.height * 238.5F / 276

                                                //首行可见时背景顶部在首个item底部往上dimen224F处，否则不偏移
                                                val offsetTopHeight = if (firstRow <= 0) childAt.height - dimen224F else 0F
                                                //偏移背景
                                                val childTop = childAt!!.top + offsetTopHeight
                                                // Width here, with spanCount 2 and uiSpaceMiddle 7,
                                                // is 252 + 252 + 0 + 14 = 518.
                                                if (uiBgBitmap == null) {
                                                    //全背景，加上边外圈
                                                    var vehicleW = dimen120F + dimen120D + (spanCount - 2) * childAt.width + (spanCount - 1) * uiSpaceMiddle * 2
                                                    // Count 5 with spanCount 2 gives rowCount 3, so one
                                                    // full child height enters: 497 + 477 + 552 + 2 * 14
                                                    // = 1554.
                                                    var vehicleH = dimen224F + dimen237F + (rowCount - 2) * childAt.height + (rowCount - 1) * uiSpaceMiddle * 2
                                                    uiBgBitmap = CommonUtils.imageScale(
                                                        BitmapFactory.decodeResource(
                                                            ctx.resources,
                                                            R.drawable.bg_vehicle_5
                                                        ), vehicleW.toInt(), vehicleH.toInt()
                                                    )
                                                }

                                                //滑动距离
                                                val scrollDistanceH = if (firstRow <= 0) 0F else dimen224F
                                                // Same scroll arithmetic as the four-entry case,
                                                // using this case's dimen224F.
                                                var hiddenHeight = (firstRow - 1) * childAt.height
                                                hiddenHeight = if (hiddenHeight < 0) 0 else hiddenHeight
                                                //需要清除的高度
                                                val scrollY =
                                                    scrollDistanceH +  //上边背景要去除的高度(如果有)
                                                            hiddenHeight + //上边被隐藏的ui页面高度
                                                            (firstRow * uiSpaceMiddle * 2) //上边间距高度

                                                val uiLeft =
                                                    childAt!!.left + childAt!!.width - dimen120F

                                                // With firstRow 0 the background top is child.top +
                                                // 552 - 497 = child.top + 55 for the 552 high child.
                                                val uiTop =
                                                    childTop - scrollY

                                                // The background is drawn first so the icons and
                                                // labels below paint over it.
                                                uiBgBitmap?.let { bg ->
                                                    c.drawBitmap(
                                                        bg,
                                                        uiLeft,
                                                        uiTop,
                                                        uiPaint
                                                    )

                                                    //轮胎图标尺寸
                                                    val tireW = (bg.width * 43 / 260)
                                                    // Side icons here are 518 * 43 / 260 = 85 wide and
                                                    // 1554 * 75 / 468 = 249 high in Int arithmetic.
                                                    val tireH = (bg.height * 75 / 468)

                                                    //左图标
                                                    if (tireLeftUnselectBitmap == null) {
                                                        tireLeftUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    if (tireLeftSelectBitmap == null) {
                                                        tireLeftSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //右图标
                                                    if (tireRightUnselectBitmap == null) {
                                                        tireRightUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    if (tireRightSelectBitmap == null) {
                                                        tireRightSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //末尾图标
                                                    if (tireLastUnselectBitmap == null) {
                                                        // Bottom-centre icon size comes from the child, not
                                                        // the background. The width truncates childAt.width
                                                        // * 79.5 / 150 and the height is Int division, so a
                                                        // 300 by 552 child gives 159 by 118.
                                                        tireLastUnselectBitmap =
                                                            CommonUtils.imageScale(
                                                                BitmapFactory.decodeResource(
                                                                    ctx.resources,
                                                                    R.drawable.icon_tire_last_unselect
                                                                ),
                                                                (childAt.width * (79.5) / 150).toInt(),
                                                                (childAt.height * (59) / 276)
                                                            )
                                                    }
                                                    // Selected variant, requested at the same size as
                                                    // the unselected bottom-centre icon.
                                                    if (tireLastSelectBitmap == null) {
                                                        tireLastSelectBitmap =
                                                            CommonUtils.imageScale(
                                                                BitmapFactory.decodeResource(
                                                                    ctx.resources,
                                                                    R.drawable.icon_tire_last_select
                                                                ),
                                                                (childAt.width * (79.5) / 150).toInt(),
                                                                (childAt.height * (59) / 276)
                                                            )
                                                    }

                                                    //重新记录触控区域
                                                    touchList.clear()

                                                    //依次绘制每个轮胎图标
                                                    for (pos in 0 until size) {
                                                        // Row matters only for positions before 4; the fifth
                                                        // entry's placement ignores it.
                                                        val row = pos / spanCount
                                                        val activateResult = uiList[pos]
                                                        val isTop = pos % 2 == 1
                                                        // Position 4 is the fifth entry; it overrides the
                                                        // row and column rules for offset, bitmap, label
                                                        // placement and touch size.
                                                        val isLast = pos == 4
                                                        // Rows after the first are placed from the item
                                                        // measures, not only the background: 14 + 497 + 1554
                                                        // * 79 / 494 (Int, 248) = 759 with the numbers
                                                        // above. The fifth icon sits at 415/494 of the
                                                        // height, about 1305.5.
                                                        val tireTop = when {
                                                            //末尾
                                                            isLast -> bg.height * 415F / 494

                                                            row == 0 -> bg.height * 51.5F / 494 //第一行上坐标

                                                            //其它
                                                            else -> uiSpaceMiddle * 2 + dimen224F + bg.height * 79 / 494
                                                        }
                                                        // The fifth icon's left offset is 95/260 of the
                                                        // background width, about 189.3 on a 518 wide
                                                        // background; the side icons use the column ratios
                                                        // of the four-entry case.
                                                        val tireLeft = if (isLast) {
                                                            //末尾
                                                            (bg.width * 95F / 260)
                                                        } else if (isTop) {
                                                            //右列
                                                            (bg.width * (if (row == 0) 193F else 197F) / 260)
                                                        } else {
                                                            //左列
                                                            (bg.width * (if (row == 0) 24F else 20F) / 260)
                                                        }

                                                        // The fifth entry uses the bottom-centre pair; the
                                                        // others take the left or right pair by parity, as
                                                        // before.
                                                        var bmp = if (isLast) {//末尾
                                                            if (activateResult.isSelected) {
                                                                tireLastSelectBitmap!!
                                                            } else {
                                                                tireLastUnselectBitmap!!
                                                            }
                                                        } else {//其它
                                                            if (isTop) { //右列
                                                                if (activateResult.isSelected) {
                                                                    tireRightSelectBitmap!!
                                                                } else {
                                                                    tireRightUnselectBitmap!!
                                                                }
                                                            } else {
                                                                if (activateResult.isSelected) {
                                                                    tireLeftSelectBitmap!!
                                                                } else {
                                                                    tireLeftUnselectBitmap!!
                                                                }
                                                            }
                                                        }
                                                        // Same drawing steps as the four-entry case: fl and
                                                        // tireBottom2 give the icon's top-left corner.
                                                        uiTop.let { t ->
                                                            val fl = uiLeft + tireLeft
                                                            val tireBottom2 = t + tireTop
                                                            c.drawBitmap(
                                                                bmp,
                                                                fl,
                                                                tireBottom2,
                                                                uiPaint
                                                            )

                                                            // Label size and bounds are set as in the four-entry
                                                            // case; only the placement splits on isLast.
                                                            if (activateResult.isSelected) {
                                                                textPaint.textSize = CommonUtils.sp2px(12.0F).toFloat()
                                                                val positionTitle = activateResult.positionTitle
                                                                val rect = Rect()
                                                                textPaint.getTextBounds(positionTitle, 0, positionTitle.length, rect)

                                                                val textW = rect.right - rect.left
                                                                // The fifth label is centred on its icon using Int
                                                                // halves: a 159 wide icon and 30 wide text place it
                                                                // at fl + 79 - 15. Its baseline uses the
                                                                // bottom-centre icon's height.
                                                                if (isLast) {
                                                                    //绘制末尾文字，直接x轴居中
                                                                    c.drawText(
                                                                        positionTitle,
                                                                        tireLastUnselectBitmap!!.width / 2 + fl - textW / 2,
                                                                        tireBottom2 + tireLastUnselectBitmap!!.height / 2 + (rect.bottom - rect.top) / 2,
                                                                        textPaint
                                                                    )
                                                                } else {
                                                                    // Side labels use the same inset clamp as the
                                                                    // four-entry case, measured against the
                                                                    // right-unselect icon's width.
                                                                    var padding = tireRightUnselectBitmap!!.width * 2F / 43
                                                                    val y = tireRightUnselectBitmap!!.width - textW
                                                                    if (y < padding) {
                                                                        if (y < 0) {
                                                                            padding = 0F
                                                                        } else {
                                                                            padding = y.toFloat()
                                                                        }
                                                                    }
    
                                                                    // Right-column side labels are right-aligned inside
                                                                    // the icon, left-column ones start at the inset.
                                                                    padding = if (isTop) {
                                                                        tireRightUnselectBitmap!!.width - padding - textW
                                                                    } else {
                                                                        padding
                                                                    }
                                                                    c.drawText(
                                                                        positionTitle,
                                                                        fl + padding, //文字x坐标
                                                                        tireBottom2 + tireRightUnselectBitmap!!.height / 2 + (rect.bottom - rect.top) / 2,
                                                                        textPaint
                                                                    )
                                                                }
                                                            }

                                                            // Touch rectangle per icon: the fifth uses the
                                                            // last-unselect bitmap's size whether or not it is
                                                            // selected, and the others use the right-select
                                                            // bitmap's size.
                                                            touchList.add(
                                                                Pair(
                                                                    DecorationTouchEntity().apply {
                                                                        startX = fl
                                                                        endX = fl + (if (isLast) tireLastUnselectBitmap!!.width else tireRightSelectBitmap!!.width)
                                                                        startY = tireBottom2
                                                                        endY = tireBottom2 + (if (isLast) tireLastUnselectBitmap!!.height else tireRightSelectBitmap!!.height)
                                                                    },
                                                                    activateResult
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // Six entries: with spanCount 2, positions 4 and 5
                                            // form a third row that gets its own height ratio, and
                                            // labels use a smaller text size than the other cases.
                                            6 -> {
                                                // A 300 by 364 child gives 242, 242, 315 and 302.
                                                val dimen120F = childAt.width * 121F / 150
                                                val dimen120D = childAt.width * 121F / 150
                                                val dimen224F = childAt.height * 157.5F / 182
                                                val dimen237F = childAt.height * 151F / 182

                                                //首行可见时背景顶部在首个item底部往上dimen224F处，否则不偏移
                                                val offsetTopHeight = if (firstRow <= 0) childAt.height - dimen224F else 0F
                                                //偏移背景
                                                val childTop = childAt!!.top + offsetTopHeight
                                                // Width with spanCount 2 and uiSpaceMiddle 7 is 242
                                                // + 242 + 14 = 498.
                                                if (uiBgBitmap == null) {
                                                    //全背景，加上边外圈
                                                    var vehicleW = dimen120F + dimen120D + (spanCount - 2) * childAt.width + (spanCount - 1) * uiSpaceMiddle * 2
                                                    // Count 6 with spanCount 2 gives rowCount 3: 315 +
                                                    // 302 + 364 + 28 = 1009.
                                                    var vehicleH = dimen224F + dimen237F + (rowCount - 2) * childAt.height + (rowCount - 1) * uiSpaceMiddle * 2
                                                    uiBgBitmap = CommonUtils.imageScale(
                                                        BitmapFactory.decodeResource(
                                                            ctx.resources,
                                                            R.drawable.bg_vehicle_6
                                                        ), vehicleW.toInt(), vehicleH.toInt()
                                                    )
                                                }

                                                //滑动距离
                                                val scrollDistanceH = if (firstRow <= 0) 0F else dimen224F
                                                // Same scroll arithmetic as the other cases, with
                                                // this case's dimen224F and child height.
                                                var hiddenHeight = (firstRow - 1) * childAt.height
                                                hiddenHeight = if (hiddenHeight < 0) 0 else hiddenHeight
                                                //需要清除的高度
                                                val scrollY =
                                                    scrollDistanceH +  //上边背景要去除的高度(如果有)
                                                            hiddenHeight + //上边被隐藏的ui页面高度
                                                            (firstRow * uiSpaceMiddle * 2) //上边间距高度

                                                // Background starts 300 - 242 = 58 px right of the
                                                // first child's left edge for a 300 wide child.
                                                val uiLeft =
                                                    childAt!!.left + childAt!!.width - dimen120F

                                                val uiTop =
                                                    childTop - scrollY

                                                uiBgBitmap?.let { bg ->
                                                    c.drawBitmap(
                                                        bg,
                                                        uiLeft,
                                                        uiTop,
                                                        uiPaint
                                                    )

                                                    //轮胎图标尺寸
                                                    val tireW = (bg.width * 43 / 249)
                                                    // Width stays in Int arithmetic, 498 * 43 / 249 =
                                                    // 86, while the height is computed as a Float and
                                                    // then truncated: 1009 * 80 / 507 is about 159.2,
                                                    // giving 159.
                                                    val tireH = (bg.height * 80F / 507).toInt()

                                                    //左图标
                                                    if (tireLeftUnselectBitmap == null) {
                                                        tireLeftUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    if (tireLeftSelectBitmap == null) {
                                                        tireLeftSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_left_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //右图标
                                                    if (tireRightUnselectBitmap == null) {
                                                        tireRightUnselectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_unselect
                                                            ), tireW, tireH
                                                        )
                                                    }
                                                    if (tireRightSelectBitmap == null) {
                                                        tireRightSelectBitmap = CommonUtils.imageScale(
                                                            BitmapFactory.decodeResource(
                                                                ctx.resources,
                                                                R.drawable.icon_tire_right_select
                                                            ), tireW, tireH
                                                        )
                                                    }

                                                    //重新记录触控区域
                                                    touchList.clear()

                                                    //依次绘制每个轮胎图标
                                                    for (pos in 0 until size) {
                                                        // Row 0 holds positions 0 and 1, row 1 holds 2 and
                                                        // 3, and positions 4 and 5 fall into the last branch
                                                        // of the when below.
                                                        val row = pos / spanCount
                                                        val activateResult = uiList[pos]
                                                        val isTop = pos % 2 == 1
                                                        // Row 0, row 1 and any later row each get their own
                                                        // ratio of the height; for 1009 these are about
                                                        // 72.6, 610 and 806.
                                                        val tireTop = when (row) {
                                                            0 -> bg.height * 36.5F / 507 //第一行上坐标
                                                            1 -> bg.height * 306.5F / 507 //第二行上坐标
                                                            else -> bg.height * 405F / 507
                                                        }
                                                        // Both rows use the same column ratios here, so only
                                                        // the vertical offset changes per row: 375 for odd
                                                        // positions and 37 for even ones on a 498 wide
                                                        // background.
                                                        val tireLeft = if (isTop) {
                                                            //右列
                                                            (bg.width * (if (row == 0) 187.5F else 187.5F) / 249)
                                                        } else {
                                                            (bg.width * (if (row == 0) 18.5F else 18.5F) / 249)
                                                        }

                                                        // Bitmap choice follows parity and selection, as in
                                                        // the four-entry case.
                                                        var bmp = if (isTop) {//右列
                                                            if (activateResult.isSelected) {
                                                                tireRightSelectBitmap!!
                                                            } else {
                                                                tireRightUnselectBitmap!!
                                                            }
                                                        } else {
                                                            if (activateResult.isSelected) {
                                                                tireLeftSelectBitmap!!
                                                            } else {
                                                                tireLeftUnselectBitmap!!
                                                            }
                                                        }
                                                        // fl and tireBottom2 give the icon's top-left corner
                                                        // for the bitmap, the label and the touch rectangle.
                                                        uiTop.let { t ->
                                                            val fl = uiLeft + tireLeft
                                                            val tireBottom2 = t + tireTop
                                                            c.drawBitmap(bmp, fl, tireBottom2, uiPaint)
                                                            
                                                            if (activateResult.isSelected) {
                                                                // Text size is set to the smaller value before
                                                                // getTextBounds, so the measured width and height
                                                                // match what is drawn.
                                                                textPaint.textSize = CommonUtils.sp2px(11.0F).toFloat()
                                                                val positionTitle = activateResult.positionTitle
                                                                val rect = Rect()
                                                                textPaint.getTextBounds(positionTitle, 0, positionTitle.length, rect)
                                                                // Same inset clamp as the other cases: 2/43 of the
                                                                // icon width, reduced to the spare room or to 0 when
                                                                // the text is too wide.
                                                                var padding = tireRightUnselectBitmap!!.width * 2F / 43
                                                                val textW = rect.right - rect.left
                                                                val y = tireRightUnselectBitmap!!.width - textW
                                                                if (y < padding) {
                                                                    if (y < 0) {
                                                                        padding = 0F
                                                                    } else {
                                                                        padding = y.toFloat()
                                                                    }
                                                                }
                        
                                                                // Right-column labels end one inset before the
                                                                // icon's right edge; left-column ones start one
                                                                // inset after its left edge.
                                                                padding = if (isTop) {
                                                                    tireRightUnselectBitmap!!.width - padding - textW
                                                                } else {
                                                                    padding
                                                                }
                                                                // Baseline is again the icon's top plus half its
                                                                // height plus half the text-bounds height.
                                                                c.drawText(
                                                                    positionTitle,
                                                                    fl + padding, //文字x坐标
                                                                    tireBottom2 + tireRightUnselectBitmap!!.height / 2 + (rect.bottom - rect.top) / 2,
                                                                    textPaint
                                                                )
                                                            }

                                                            // Touch rectangles take the right-select bitmap's
                                                            // size for every icon in this case.
                                                            touchList.add(
                                                                Pair(
                                                                    DecorationTouchEntity().apply {
                                                                        startX = fl
                                                                        endX = fl + tireRightSelectBitmap!!.width
                                                                        startY = tireBottom2
                                                                        endY = tireBottom2 + tireRightSelectBitmap!!.height
                                                                    },
                                                                    activateResult
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Gives the vehicle items the spacing that onDraw's gap arithmetic assumes. The offsets depend
     * on the adapter's view type at the child's layout position; other view types, and adapters of
     * other classes, get no offsets set here.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Layout position rather than adapter position, so the parity and first-row checks follow
        // the laid-out order.
        val childLayoutPosition = parent.getChildLayoutPosition(view)
        parent.adapter?.let { adapter ->
            if (adapter is ActivateAndProgrammeAdapter) {
                // The view type is read for the layout position, and the adapter's ITEM_UI_5 and
                // ITEM_UI values decide the branch.
                val itemViewType = adapter.getItemViewType(childLayoutPosition)
                // ITEM_UI_5 items get the outer margins on both sides and uiSpaceMiddle above and
                // below.
                if (itemViewType == adapter.ITEM_UI_5) {
                    outRect.left = uiMarginLeft
                    outRect.right = uiMarginRight
                    outRect.top = uiSpaceMiddle
                    outRect.bottom = uiSpaceMiddle
                } else {
                    // ITEM_UI items form two columns by the parity of the layout position. Even
                    // positions take the outer margin on the left and uiSpaceMiddle on the right,
                    // and odd ones mirror that, so two neighbours end up 2 * uiSpaceMiddle apart.
                    if (itemViewType == adapter.ITEM_UI) {
                        if (childLayoutPosition % 2 == 0) {
                            //偶数
                            outRect.left = uiMarginLeft
                            outRect.right = uiSpaceMiddle
                        } else {
                            //奇数
                            outRect.left = uiSpaceMiddle
                            outRect.right = uiMarginRight
                        }

                        // Positions 0 and 1 form the first row and take uiMarginTop. Later rows
                        // take uiSpaceMiddle, which together with the row above's bottom gives the
                        // 2 * uiSpaceMiddle that onDraw adds per row gap.
                        if (childLayoutPosition < 2) {
                            outRect.top = uiMarginTop
                        } else {
                            outRect.top = uiSpaceMiddle
                        }

                        // Every ITEM_UI item keeps uiSpaceMiddle below, including the last row.
                        outRect.bottom = uiSpaceMiddle
                    }
                }
            }
        }
    }

}
