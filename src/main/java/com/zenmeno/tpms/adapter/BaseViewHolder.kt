/*
 * RecyclerView holder that keeps a ViewBinding and uses its root view.
 */
package com.zenmeno.tpms.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<T:ViewBinding>(val viewBinding: T) : RecyclerView.ViewHolder(viewBinding.root)
