/*
 * Links a TabLayout to a ViewPager2 with one custom tab view per page and restyles each tab as it
 * is selected or unselected; allNotNull is a separate null check over a list of values. Each tab's
 * name, colors and icons come from dataList at the tab's position, and an item's colors override
 * the shared defaults. Text sizes, paddings and indicator height come only from the parameters.
 * The mediator builds the views and the listener rebinds them on every selection change, so
 * dataList must cover every pager position.
 */
package com.zenmeno.tpms.util

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemTabBinding
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.baseres.util.SystemUtil

/**
 * Text sizes are sp values, colors are color resource ids, and paddings and indicationHeight are
 * pixels; a null parameter leaves that property as the layout defines it.
 */
fun TabLayout.bindData(
    vp2: ViewPager2,
    dataList: ArrayList<ViewPagerEntity>,
    @ColorRes normalTextColor: Int? = null,
    @ColorRes selectedTextColor: Int? = null,
    normalTextSize: Float? = null,
    selectedTextSize: Float? = null,
    indicationHeight: Int = 0,
    paddingTop: Int? = null,
    paddingBottom: Int? = null,
    paddingStart: Int? = null,
    paddingEnd: Int? = null,
    guidePosition: Boolean = false
) {
    // A null ripple color removes the touch ripple from the tabs.
    setTabRippleColor(null)
    // The listener is registered before attach() so that the selection the mediator makes while
    // populating tabs is styled too.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.apply {
                // Gets a binding for the custom view the mediator installed; tabs without a custom
                // view are skipped.
                val binding = DataBindingUtil.bind<ItemTabBinding>(this)
                binding?.apply {
                    val data = dataList[tab.position]
                    // An item's own selected color wins over the shared one; with neither, the
                    // text keeps its current color.
                    val selectColor = data.selectedTextColor ?: selectedTextColor
                    tv.text = data.name
                    selectColor?.let {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                this@bindData.context,
                                it
                            )
                        )
                    }
                    // Assigning textSize calls setTextSize(float), which takes sp.
                    selectedTextSize?.apply {
                        tv.textSize = this
                    }
                    // The icon is shown only when the item has a selected icon; otherwise the
                    // image view is removed from layout.
                    data.selectedIcon?.apply {
                        iv.visibility = View.VISIBLE
                        iv.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@bindData.context,
                                this
                            )
                        )
                    } ?: kotlin.run {
                        iv.visibility = View.GONE
                    }

                    // The indicator appears only on the selected tab and only when
                    // indicationHeight is positive; it takes the same color as the text.
                    if (indicationHeight > 0) {
                        viewIndication.visibility = View.VISIBLE
                        selectColor?.let {
                            viewIndication.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@bindData.context,
                                    it
                                )
                            )
                        }
                    } else {
                        viewIndication.visibility = View.INVISIBLE
                    }

                }
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.apply {
                val binding = DataBindingUtil.bind<ItemTabBinding>(this)
                binding?.apply {
                    val data = dataList[tab.position]
                    val normalColor = data.normalTextColor ?: normalTextColor
                    tv.text = data.name
                    normalColor?.let {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                this@bindData.context,
                                it
                            )
                        )
                    }
                    normalTextSize?.apply {
                        tv.textSize = this
                    }
                    data.normalIcon?.apply {
                        iv.visibility = View.VISIBLE
                        iv.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@bindData.context,
                                this
                            )
                        )
                    } ?: kotlin.run {
                        iv.visibility = View.GONE
                    }
                    // Unselected tabs always hide the indicator, whatever indicationHeight is.
                    viewIndication.visibility = View.INVISIBLE

                }
            }
        }

        // Reselecting the current tab changes nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
    TabLayoutMediator(this, vp2) { tab, position ->
        LayoutInflater.from(this@bindData.context).inflate(R.layout.item_tab, null, false)?.apply {
            tab.customView = this
            val binding = DataBindingUtil.bind<ItemTabBinding>(this)
            binding?.apply {
                tv.setPhTypeFace()
                val data = dataList[position]
                val color = data.normalTextColor ?: normalTextColor
                tv.text = data.name
                tvTemp.text = data.name
                color?.let {
                    tv.setTextColor(ContextCompat.getColor(this@bindData.context, it))
                }
                normalTextSize?.apply {
                    tv.textSize = this
                }
                // textSize reads back in pixels while the parameters are sp, so the selected size
                // goes through sp2px before the comparison. For example, tv at 36 px with a
                // selected size converting to 42 gives tvTemp 42 px, while tv at 48 px keeps
                // tvTemp at 48.
                var size = tv.textSize
                selectedTextSize?.let {
                    val dimension = SystemUtil.sp2px(it)
                    if (size < dimension) {
                        size = dimension
                    }
                }
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                // Here only a missing icon changes visibility; with an icon, the view keeps its
                // layout visibility.
                data.normalIcon?.apply {
                    iv.setImageDrawable(ContextCompat.getDrawable(this@bindData.context, this))
                } ?: kotlin.run {
                    iv.visibility = View.GONE
                }

                // Each non-null padding replaces one side and keeps the other three, which are
                // read back from the view so earlier steps carry through.
                paddingTop?.apply {
                    layoutRoot.setPaddingRelative(
                        layoutRoot.paddingStart,
                        this,
                        layoutRoot.paddingEnd,
                        layoutRoot.paddingBottom
                    )
                }
                paddingBottom?.apply {
                    layoutRoot.setPaddingRelative(
                        layoutRoot.paddingStart,
                        layoutRoot.paddingTop,
                        layoutRoot.paddingEnd,
                        this
                    )
                }

                paddingStart?.apply {
                    layoutRoot.setPaddingRelative(
                        this,
                        layoutRoot.paddingTop,
                        layoutRoot.paddingEnd,
                        layoutRoot.paddingBottom
                    )
                }

                paddingEnd?.apply {
                    layoutRoot.setPaddingRelative(
                        layoutRoot.paddingStart,
                        layoutRoot.paddingTop,
                        this,
                        layoutRoot.paddingBottom
                    )
                }
                // The height is applied even when it is 0, replacing the indicator's height from
                // the layout.
                viewIndication.layoutParams = viewIndication.layoutParams.apply {
                    height = indicationHeight
                }
            }
        }

    }.attach()
}

/**
 * Stops at the first null; with no arguments it returns true.
 */
fun allNotNull(vararg anys: Any?): Boolean {
    anys.forEach {
        if (it == null) {
            return false
        }
    }
    return true
}
