/*
 * Binds each AiChatEntity to an ItemChatBinding row. Role 0 shows the "me" bubble and hides the
 * other one, and any other role does the reverse. A null item also takes the other-side branch and
 * keeps its old text.
 */
package com.evtavo.tt.ai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evtavo.tt.ai.databinding.ItemChatBinding
import com.evtavo.tt.ai.entity.AiChatEntity

class AiChatAdapter : BaseQuickAdapter<AiChatEntity, AiChatAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: AiChatEntity?) {
        holder.binding.apply {
            if (item?.role == 0) {
                llMe.visibility = View.VISIBLE
                llOther.visibility = View.GONE
                tvMe.text = item?.chatContent
            } else {
                llMe.visibility = View.GONE
                llOther.visibility = View.VISIBLE
                if (item != null) {
                    tvOther.text = item.chatContent
                }

            }

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The default parameter inflates the binding, so onCreateViewHolder only passes the parent.
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemChatBinding = ItemChatBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

}
