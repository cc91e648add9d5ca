/*
 * Draws a vehicle outline behind a grid of tire items in a RecyclerView and overlays a tire icon
 * for each entry of the adapter's uiList. The adapter must be an ActivateAndProgrammeAdapterUsb
 * and the layout a GridLayoutManager. For 4, 5 or 6 tires, onDraw picks a background and places
 * each tire icon at fixed fractions of that background. Selected tires also show their
 * positionTitle. Each draw rebuilds touchList with one hit rectangle per tire, in canvas
 * coordinates, paired with its uiList entry. getItemOffsets sets the margins and gaps that the
 * background size calculation depends on.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.DecorationTouchEntity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R

import java.util.ArrayList

import kotlin.Pair
import kotlin.math.ceil

/**
 * Keeps scaled bitmaps and touchList between draws. Its fields therefore carry state from one
 * frame to the next.
 */
class VehicleUiDecorationUsb : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are resolved once, when the decoration is constructed.
     */
    private var dp20 = DpConstant.dp20InPx
    private var dp34 = SystemUtil.dp2px(34f)
    private var dp15 = DpConstant.dp15InPx
    private var dp6 = DpConstant.dp6InPx
    private var dp3_5 = SystemUtil.dp2px(3.5f)

    /**
     * 列表上下左右间隔
     */
    private var uiSpaceMiddle = dp3_5
    /**
     * Bottom margin mirrors top, and right mirrors left. getItemOffsets applies these; onDraw only
     * uses uiSpaceMiddle, doubled, as the gap between two neighbouring cells.
     */
    private var uiMarginTop = dp15
    private var uiMarginBottom = uiMarginTop
    private var uiMarginLeft = dp34
    private var uiMarginRight = uiMarginLeft

    /**
     * Plain paint used for every bitmap draw. textPaint is resized before each label is drawn.
     */
    private val uiPaint = Paint()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        color = Color.WHITE
    }
    /**
     * The background is scaled only while this is null. Its size is therefore fixed by the child
     * dimensions and tire count seen on the first draw that creates it.
     */
    private var uiBgBitmap: Bitmap? = null

    /**
     * These four tire bitmaps are shared by the 4, 5 and 6 tire branches. Whichever branch runs
     * first decides their scaled size.
     */
    private var tireRightSelectBitmap: Bitmap? = null
    private var tireRightUnselectBitmap: Bitmap? = null
    private var tireLeftSelectBitmap: Bitmap? = null
    private var tireLeftUnselectBitmap: Bitmap? = null
    /**
     * Used only by the 5 tire layout, for the centred last tire.
     */
    private var tireLastSelectBitmap: Bitmap? = null
    private var tireLastUnselectBitmap: Bitmap? = null

    /**
     * Rebuilt on each draw that reaches the tire loop. Entries follow uiList order, so index n
     * holds tire n's rectangle and its ActivateResult. If a draw exits early, the previous frame's
     * boxes stay.
     */
    val touchList = ArrayList<Pair<DecorationTouchEntity, ActivateResult>>()

    /**
     * Layout happens in three stages. It anchors the background to the first attached child,
     * shifts it up by the rows already scrolled past, then places tires relative to the
     * background's own width and height.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter ?: return
        if (adapter !is ActivateAndProgrammeAdapterUsb) {
            return
        }

        val context = parent.context
        val uiListCount = adapter.getUiListCount()
        // Only the i == 0 pass runs its body, so the background is drawn at most once per frame,
        // and only when getUiListCount() is above zero.
        for (i in 0 until uiListCount) {
            if (i != 0) {
                continue
            }

            // A missing layout manager, or one that is not a grid, ends the loop and nothing is
            // drawn.
            val manager = parent.layoutManager ?: break
            if (manager !is GridLayoutManager) {
                break
            }

            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            // When the first visible position is beyond the vehicle rows, the background is fully
            // scrolled away and nothing is drawn.
            if (firstVisiblePosition >= uiListCount) {
                continue
            }

            val spanCount = manager.spanCount
            val tireCount = adapter.uiList.size
            // For example, 6 items with spanCount 2 give ceil(6 / 2.0) = 3 rows.
            val rowCount = ceil(uiListCount / spanCount.toDouble()).toInt()
            // This is the row of the first visible position. Position 0 or 1 gives ceil(1 / 2.0) -
            // 1 = 0; position 2 gives ceil(3 / 2.0) - 1 = 1 (spanCount 2).
            val currentRowIndex = ceil((firstVisiblePosition + 1) / spanCount.toDouble()).toInt() - 1
            // All drawing coordinates are taken from this child. Without one there is no anchor,
            // so the loop ends.
            val firstChild = manager.getChildAt(0)?:break
            // A tire count other than 4, 5 or 6 matches no branch, so nothing is drawn and
            // touchList keeps its last contents.
            if(tireCount == 6) {
                //6个轮胎
                val tireLeftMargin = firstChild.width * 121f / 150
                // The margins are the parts of a cell that the background covers on each outer
                // edge. With a 150 px wide child, 121 px reach in from the left edge.
                val tireRightMargin = firstChild.width * 121f / 150
                val tireTopMargin = firstChild.height * 157.5f / 182
                val tireBottomMargin = firstChild.height * 151f / 182

                // In row 0 the background starts this far below the child's top. For example, a
                // 182 px child gives 182 - 157.5 = 24.5 px. Later rows use 0, because
                // currentOffsetY carries the shift instead.
                var top = firstChild.height - tireTopMargin
                if (currentRowIndex > 0) {
                    top = 0f
                }
                // The width is two edge margins plus the inner cells plus the doubled gaps. For
                // spanCount 2 and a 150 px child that is 121 + 121 + 0 + 2 * uiSpaceMiddle. The
                // height is built the same way from rowCount.
                if (uiBgBitmap == null) {
                    val bgWidth = (tireLeftMargin + tireRightMargin + firstChild.width * (spanCount - 2) + (spanCount - 1) * uiSpaceMiddle * 2).toInt()
                    val bgHeight = (tireTopMargin + tireBottomMargin + firstChild.height * (rowCount - 2) + (rowCount - 1) * uiSpaceMiddle * 2).toInt()
                    val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_6)
                    uiBgBitmap = CommonUtils.imageScale(scaleBitmap, bgWidth, bgHeight)
                }

                // Once scrolled past row 0, the hidden top margin must be removed as well.
                val tireMarginTop = if (currentRowIndex <= 0) {
                    0f
                } else {
                    tireTopMargin
                }
                // Full rows scrolled past, not counting the first. It is clamped at 0 so that row
                // 0 and row 1 both add no whole child heights.
                val topCount = if (currentRowIndex - 1 < 0) {
                    0
                } else {
                    currentRowIndex - 1
                }
                // For example, at row 2: 1 * childHeight + tireTopMargin + 2 * 2 * uiSpaceMiddle.
                // Subtracting this keeps the background aligned with the scrolled rows.
                val currentOffsetY = topCount * firstChild.height + tireMarginTop + currentRowIndex * uiSpaceMiddle * 2
                // Starts the background tireLeftMargin to the left of the child's right edge. For
                // a 150 px child that is left + 29.
                val x = firstChild.left.toFloat() + firstChild.width - tireLeftMargin
                val y = firstChild.top + top - currentOffsetY
                // Everything after the background uses its final pixel size. A failed scale leaves
                // it null and skips tires and touch boxes.
                uiBgBitmap?.let {
                    c.drawBitmap(it, x, y, uiPaint)
                    //绘制轮胎
                    val scaleTireWidth = it.width * 43 / 249
                    val scaleTireHeight = (it.height * 80f / 507).toInt()
                    if (tireLeftUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                        tireLeftUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireLeftSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                        tireLeftSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                        tireRightUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                        tireRightSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }

                    // Cleared only here, right before refilling, so the list matches exactly the
                    // tires drawn in this frame.
                    touchList.clear()
                    for (item in 0 until tireCount) {
                        // Row within the grid. Any row at index 2 or higher shares the lowest tire
                        // line below.
                        val itemRowIndex = item / spanCount
                        val itemTireItem = adapter.uiList[item]
                        // Odd indices use the right-hand offsets and icons, and even indices the
                        // left-hand ones.
                        val isRightSide = item % 2 == 1

                        // 计算轮胎的Y坐标
                        val y = when(itemRowIndex) {
                            // The vertical tire lines are fixed fractions of the background
                            // height, offset from the background's top y.
                            0 -> it.height * 36.5f / 507 + y
                            1 -> it.height * 306.5f / 507 + y
                            else -> it.height * 405f / 507 + y
                        }

                        // The horizontal offset is a fraction of the background width. For a 249
                        // px background, right tires sit at x + 187.5 and left tires at x + 18.5.
                        val tireOffsetX = if (isRightSide) {
                            187.5f * it.width / 249
                        } else {
                            18.5f *  it.width / 249
                        }
                        val currentTireX = x + tireOffsetX
                        val currentTireY = y
                        val currentBitmap = if (isRightSide) {
                            if (itemTireItem.isSelected) {
                                tireRightSelectBitmap
                            } else {
                                tireRightUnselectBitmap
                            }
                        } else {
                            if (itemTireItem.isSelected) {
                                tireLeftSelectBitmap
                            } else {
                                tireLeftUnselectBitmap
                            }
                        }!!
                        // The not-null assertion relies on all four tire bitmaps having been
                        // created above.
                        c.drawBitmap(currentBitmap, currentTireX, currentTireY, uiPaint)

                        // Only selected tires get a label, so unselected ones show just the icon.
                        if (itemTireItem.isSelected) {
                            textPaint.textSize = CommonUtils.sp2px(11f).toFloat()
                            val wheelText = itemTireItem.positionTitle
                            val textBounds = Rect()
                            textPaint.getTextBounds(wheelText, 0, wheelText.length, textBounds)
                            // The padding is 2/43 of the icon width. If the spare width is
                            // smaller, the spare is used instead. For example, a 43 px icon with
                            // 20 px of text gives padding 2; 42 px of text gives 1; 50 px gives 0.
                            val padding = tireRightUnselectBitmap!!.width * 2f / 43
                            val textWidth = textBounds.right - textBounds.left
                            val paddingOffset = if (tireRightUnselectBitmap!!.width - textWidth < padding) {
                                if (tireRightUnselectBitmap!!.width - textWidth < 0) {
                                    0f
                                } else {
                                    (tireRightUnselectBitmap!!.width - textWidth).toFloat()
                                }
                            } else {
                                padding
                            }
                            // Right-side labels are right-aligned inside the icon and left-side
                            // labels are left-aligned, each inset by paddingOffset.
                            val textX = if(isRightSide) {
                                tireRightUnselectBitmap!!.width - paddingOffset - textWidth + currentTireX
                            } else {
                                currentTireX + paddingOffset
                            }
                            // The baseline is half the icon height plus half the text height below
                            // the icon's top, which centres the text vertically. Both halves use
                            // integer division.
                            c.drawText(wheelText, textX, currentTireY + tireRightUnselectBitmap!!.height / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint)
                        }
                        // Every tire, selected or not, gets a box the size of a tire icon at its
                        // drawn position.
                        touchList.add(Pair(DecorationTouchEntity().apply {
                            startX = currentTireX
                            endX = currentTireX + tireRightSelectBitmap!!.width
                            startY = currentTireY
                            endY = currentTireY + tireRightSelectBitmap!!.height
                        }, itemTireItem))
                    }
                }
            } else if (tireCount == 5) {
                //5个轮胎 最后一个轮胎居中效果
                val tireLeftMargin = firstChild.width * 126f / 150
                // Same layout flow as the 6 tire case, with fractions taken from a 150 by 276
                // reference cell.
                val tireRightMargin = firstChild.width * 126f / 150
                val tireTopMargin = firstChild.height * 248.5f / 276
                val tireBottomMargin = firstChild.height * 238.5f / 276

                // A 276 px child gives 276 - 248.5 = 27.5 px below the child top in row 0.
                var top = firstChild.height - tireTopMargin
                if (currentRowIndex > 0) {
                    top = 0f
                }
                // Uses the 5 tire background but the same width and height formula, since
                // uiBgBitmap is shared with the other branches.
                if (uiBgBitmap == null) {
                    val bgWidth = (tireLeftMargin + tireRightMargin + firstChild.width * (spanCount - 2) + (spanCount - 1) * uiSpaceMiddle * 2).toInt()
                    val bgHeight = (tireTopMargin + tireBottomMargin + (rowCount - 2) * firstChild.height + (rowCount - 1) * uiSpaceMiddle * 2).toInt()
                    val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_5)
                    uiBgBitmap = CommonUtils.imageScale(scaleBitmap, bgWidth, bgHeight)
                }

                val tireMarginTop = if (currentRowIndex <= 0) {
                    0f
                } else {
                    tireTopMargin
                }
                val topCount = if (currentRowIndex - 1 < 0) {
                    0
                } else {
                    currentRowIndex - 1
                }
                val currentOffsetY = topCount * firstChild.height + tireMarginTop + currentRowIndex * uiSpaceMiddle * 2
                val x = firstChild.left.toFloat() + firstChild.width - tireLeftMargin
                val y = firstChild.top + top - currentOffsetY
                uiBgBitmap?.let {
                    c.drawBitmap(it, x, y, uiPaint)
                    //绘制轮胎
                    val scaleTireWidth = it.width * 43 / 260
                    val scaleTireHeight = it.height * 75 / 468
                    if (tireLeftUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                        tireLeftUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireLeftSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                        tireLeftSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                        tireRightUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                        tireRightSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    //最后一个轮胎的图片
                    if (tireLastUnselectBitmap == null) {
                        // The last tire is sized from the child cell, not the background. A 150 by
                        // 276 child gives 79 by 59 px.
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_unselect)
                        tireLastUnselectBitmap = CommonUtils.imageScale(scaleBitmap, (firstChild.width * 79.5 / 150).toInt(), firstChild.height * 59 / 276)
                    }
                    if (tireLastSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_select)
                        tireLastSelectBitmap = CommonUtils.imageScale(scaleBitmap, (firstChild.width * 79.5 / 150).toInt(), firstChild.height * 59 / 276)
                    }

                    // As in the other branches, the list holds exactly the five tires of this
                    // frame.
                    touchList.clear()
                    for (item in 0 until tireCount) {
                        val itemRowIndex = item / spanCount
                        val itemTireItem = adapter.uiList[item]
                        val isRightSide = item % 2 == 1
                        // Index 4 is treated as the fifth tire and centred, whatever its row or
                        // side.
                        val isLastIndex = item == 4

                        var currentTireX = 0f
                        var currentTireY = 0f
                        //绘制轮胎
                        if (isLastIndex) {  //单独处理最后一个轮胎（居中显示）
                            // The centred tire sits at fixed fractions of the background, 415/494
                            // down and 95/260 across.
                            currentTireY = y + it.height * 415f / 494
                            currentTireX = it.width * 95f / 260 + x
                        } else {
                            currentTireY = y + if (itemRowIndex == 0) {
                                it.height * 51.5f / 494
                            } else {
                                // Second-row tires are placed past one doubled gap and the top
                                // margin, then at a fraction of the background height. That
                                // product uses integer division.
                                uiSpaceMiddle * 2 + tireTopMargin + it.height * 79 / 494
                            }
                            val tireOffsetX = if (isRightSide) {
                                // Row 0 and row 1 use slightly different horizontal fractions. The
                                // value is divided by 260 just below.
                                it.width * (if (itemRowIndex == 0) 193f else 197f)
                            } else {
                                it.width * (if (itemRowIndex == 0) 24f else 20f)
                            }
                            currentTireX = tireOffsetX / 260 + x
                        }

                        // The centred tire has its own icon pair. All other tires pick by side and
                        // selection, as in the 6 tire layout.
                        val currentBitmap = if (isLastIndex) {
                            if (itemTireItem.isSelected) {
                                tireLastSelectBitmap
                            } else {
                                tireLastUnselectBitmap
                            }
                        }  else if (isRightSide) {
                            if (itemTireItem.isSelected) {
                                tireRightSelectBitmap
                            } else {
                                tireRightUnselectBitmap
                            }
                        } else {
                            if (itemTireItem.isSelected) {
                                tireLeftSelectBitmap
                            } else {
                                tireLeftUnselectBitmap
                            }
                        }!!
                        c.drawBitmap(currentBitmap!!, currentTireX, currentTireY, uiPaint)
                        //绘制tp_wheel文字
                        if (itemTireItem.isSelected) {
                            textPaint.textSize = CommonUtils.sp2px(12f).toFloat()
                            val wheelText = itemTireItem.positionTitle
                            val textBounds = Rect()
                            textPaint.getTextBounds(wheelText, 0, wheelText.length, textBounds)
                            val textWidth = textBounds.right - textBounds.left
                            // The centred tire's label is centred horizontally on its icon. Side
                            // tires use the padded alignment.
                            if (isLastIndex) {
                                // Both halves are integer divisions, so an odd width shifts the
                                // text by under a pixel.
                                val textX = currentTireX + tireLastUnselectBitmap!!.width / 2 - textWidth / 2
                                c.drawText(wheelText, textX, currentTireY + tireLastUnselectBitmap!!.height / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint)
                            } else {
                                // The same padding rule as the 6 tire case, using the right
                                // unselected icon width for both sides.
                                val padding = tireRightUnselectBitmap!!.width * 2f / 43
                                val paddingOffset = if (tireRightUnselectBitmap!!.width - textWidth < padding) {
                                    if (tireRightUnselectBitmap!!.width - textWidth < 0) {
                                        0f
                                    } else {
                                        (tireRightUnselectBitmap!!.width - textWidth).toFloat()
                                    }
                                } else {
                                    padding
                                }
                                val textX = if(isRightSide) {
                                    tireRightUnselectBitmap!!.width - paddingOffset - textWidth + currentTireX
                                } else {
                                    currentTireX + paddingOffset
                                }
                                c.drawText(wheelText, textX, currentTireY + tireRightUnselectBitmap!!.height / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint)
                            }
                        }

                        touchList.add(Pair(DecorationTouchEntity().apply {
                            startX = currentTireX
                            // The centred tire's box uses its own bitmap size. All other tires use
                            // the common tire icon size.
                            endX = currentTireX + if (isLastIndex) tireLastUnselectBitmap!!.width else tireRightSelectBitmap!!.width
                            startY = currentTireY
                            endY = currentTireY + if (isLastIndex) tireLastUnselectBitmap!!.height else tireRightSelectBitmap!!.height
                        }, itemTireItem))
                    }
                }
            } else if (tireCount == 4) {
                // Fractions here come from a 150 by 276 reference cell.
                val tireLeftMargin = firstChild.width * 126.5f / 150
                // This margin is a Double, which is why the width sum below is evaluated in
                // Double.
                val tireRightMargin = firstChild.width * 126.5 / 150
                val tireTopMargin = firstChild.height * 223.5f / 276
                val tireBottomMargin = firstChild.height * 237.5f / 276

                var top = firstChild.height - tireTopMargin
                if (currentRowIndex > 0) {
                    top = 0f
                }
                // With 4 tires and spanCount 2, rowCount is 2, so no full middle cell height is
                // added.
                if (uiBgBitmap == null) {
                    val bgWidth = (tireLeftMargin + tireRightMargin + firstChild.width * (spanCount - 2) + (spanCount - 1) * uiSpaceMiddle * 2).toInt()
                    val bgHeight = (tireTopMargin + tireBottomMargin + firstChild.height * (rowCount - 2) + (rowCount - 1) * uiSpaceMiddle * 2).toInt()
                    val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_4)
                    uiBgBitmap = CommonUtils.imageScale(scaleBitmap, bgWidth, bgHeight)
                }

                val tireMarginTop = if (currentRowIndex <= 0) {
                    0f
                } else {
                    tireTopMargin
                }
                val topCount = if (currentRowIndex - 1 < 0) {
                    0
                } else {
                    currentRowIndex - 1
                }
                val currentOffsetY = topCount * firstChild.height + tireMarginTop + currentRowIndex * uiSpaceMiddle * 2
                val x = firstChild.left.toFloat() + firstChild.width - tireLeftMargin
                val y = firstChild.top + top - currentOffsetY
                uiBgBitmap?.let {
                    c.drawBitmap(it, x, y, uiPaint)
                    //绘制轮胎
                    val scaleTireWidth = it.width * 43 / 260
                    val scaleTireHeight = it.height * 80 / 468
                    if (tireLeftUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                        tireLeftUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireLeftSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                        tireLeftSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightUnselectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                        tireRightUnselectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }
                    if (tireRightSelectBitmap == null) {
                        val scaleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                        tireRightSelectBitmap = CommonUtils.imageScale(scaleBitmap, scaleTireWidth, scaleTireHeight)
                    }

                    touchList.clear()
                    for (item in 0 until tireCount) {
                        val itemRowIndex = item / spanCount
                        val itemTireItem = adapter.uiList[item]
                        val isRightSide = item % 2 == 1

                        // Only two tire lines exist. Every row from 1 onward uses 334/468 of the
                        // background height.
                        val y = when(itemRowIndex) {
                            0 -> 51.5f * it.height / 468 + y
                            else -> 334f * it.height / 468 + y
                        }
                        // The front row sits slightly further in than the rear row. For example,
                        // on a 260 px background the right tire is at 193 and the rear right tire
                        // at 197.
                        val tireOffsetX = when(itemRowIndex) {
                            0 -> {
                                if (isRightSide) {
                                    193f * it.width / 260
                                } else {
                                    24f * it.width / 260
                                }
                            }
                            else -> {
                                if (isRightSide) {
                                    197f * it.width / 260
                                } else {
                                    20f * it.width / 260
                                }
                            }
                        }

                        val currentTireX = x + tireOffsetX
                        val currentTireY = y
                        // Selection picks the filled icon and the side picks its mirror image. All
                        // four are the same size.
                        val currentBitmap = if (isRightSide) {
                            if (itemTireItem.isSelected) {
                                tireRightSelectBitmap
                            } else {
                                tireRightUnselectBitmap
                            }
                        } else {
                            if (itemTireItem.isSelected) {
                                tireLeftSelectBitmap
                            } else {
                                tireLeftUnselectBitmap
                            }

                        }!!
                        // Icons are drawn after the background, so they appear on top of it.
                        c.drawBitmap(currentBitmap, currentTireX, currentTireY, uiPaint)
                        //绘制tp_wheel文字
                        if (itemTireItem.isSelected) {
                            textPaint.textSize = CommonUtils.sp2px(12f).toFloat()
                            val wheelText = itemTireItem.positionTitle
                            val textBounds = Rect()
                            textPaint.getTextBounds(wheelText, 0, wheelText.length, textBounds)
                            // Follows the same inset rule as the other layouts: 2/43 of the icon
                            // width, reduced when the text leaves less room.
                            val padding = tireRightUnselectBitmap!!.width * 2f / 43
                            val textWidth = textBounds.right - textBounds.left
                            val paddingOffset = if (tireRightUnselectBitmap!!.width - textWidth < padding) {
                                if (tireRightUnselectBitmap!!.width - textWidth < 0) {
                                    0f
                                } else {
                                    (tireRightUnselectBitmap!!.width - textWidth).toFloat()
                                }
                            } else {
                                padding
                            }
                            val textX = if(isRightSide) {
                                tireRightUnselectBitmap!!.width - paddingOffset - textWidth + currentTireX
                            } else {
                                currentTireX + paddingOffset
                            }
                            c.drawText(wheelText, textX, currentTireY + tireRightUnselectBitmap!!.height / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint)
                        }
                        // The box is sized from the right selected icon, which matches every tire
                        // icon in this layout.
                        touchList.add(Pair(DecorationTouchEntity().apply {
                            startX = currentTireX
                            endX = currentTireX + tireRightSelectBitmap!!.width
                            startY = currentTireY
                            endY = currentTireY + tireRightSelectBitmap!!.height
                        }, itemTireItem))
                    }
                }
            }
        }
    }

    /**
     * These offsets widen each cell's edges. onDraw's background width and height assume the same
     * gap of uiSpaceMiddle on both sides of each cell.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The layout position can be NO_POSITION for a view that is being removed. It is passed on
        // to getItemViewType as is.
        val pos = parent.getChildLayoutPosition(view)
        val adapter = parent.adapter ?: return
        if (adapter !is ActivateAndProgrammeAdapterUsb) {
            return
        }

        val viewType = adapter.getItemViewType(pos)
        // This view type gets the full side margins and gaps above and below, with no column
        // split.
        if (viewType == adapter.ITEM_UI_5) {
            outRect.left = uiMarginLeft
            outRect.right = uiMarginRight
            outRect.top = uiSpaceMiddle
            outRect.bottom = uiSpaceMiddle
        } else if(viewType == adapter.ITEM_UI) {
            // 注意该判断受spanCount影响，并非绝对准确
            if (pos % 2 == 0) {
                // Even positions are treated as the left column and get the outer left margin plus
                // half the gap. Odd positions get the mirror.
                outRect.left = uiMarginLeft
                outRect.right = uiSpaceMiddle
            } else {
                outRect.left = uiSpaceMiddle
                outRect.right = uiMarginRight
            }
            // Positions 0 and 1 form the first row and get the larger top margin. All others get
            // the gap.
            if (pos < 2) {
                outRect.top = uiMarginTop
            } else {
                outRect.top = uiSpaceMiddle
            }
            outRect.bottom = uiSpaceMiddle
        }
    }

}
