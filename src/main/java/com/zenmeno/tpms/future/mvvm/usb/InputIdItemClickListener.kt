/*
 * Keypad listener that edits binding.tvSensorId as plain text: digit taps append to it and delete
 * taps drop its last character.
 */
package com.zenmeno.tpms.future.mvvm.usb

import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogInputIdBinding

class InputIdItemClickListener(
    private val binding: DialogInputIdBinding, private val idMaxLength: Int
) : InputIdAdapter.OnItemClick {
    override fun onItemClicked(entity: String, position: Int) {
        //数字按钮
        val id = binding.tvSensorId.text.toString()
        // Taps past the limit are ignored; with idMaxLength 8, "1234567" takes one more digit and
        // then stays at eight.
        if (id.length < idMaxLength) {
            binding.tvSensorId.setText(id + entity)
        }
    }

    override fun onDeleteClicked() {
        //删除按钮
        val id = binding.tvSensorId.text.toString()
        if (id.isNotEmpty()) {
            binding.tvSensorId.setText(id.substring(0, id.length - 1))
        }
    }
}
