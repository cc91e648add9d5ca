/*
 * Builds the NavDirections for the action R.id.actionTpmsMenuAllFragment, which carries one
 * TpmsMenuAll. The private constructor and the private action class mean callers can only build it
 * through the companion factory. Its arguments Bundle uses the same key and the same
 * Parcelable-then-Serializable choice that TpmsMenuAllFragmentArgs.fromBundle reads back.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenmeno.tpms.R
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.Serializable

class TpmsMenuAllSelectFragmentDirections private constructor() {
  private data class ActionTpmsMenuAllFragment(
    val tpmsMenuAll: TpmsMenuAll
  ) : NavDirections {
    override val actionId: Int = R.id.actionTpmsMenuAllFragment

    /**
     * A getter rather than a stored Bundle, so every read builds a fresh Bundle from the current
     * field.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
          result.putParcelable("tpmsMenuAll", this.tpmsMenuAll as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
          result.putSerializable("tpmsMenuAll", this.tpmsMenuAll as Serializable)
        } else {
          throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The only entry point, and it returns the private action class typed as NavDirections.
     */
    fun actionTpmsMenuAllFragment(tpmsMenuAll: TpmsMenuAll): NavDirections =
        ActionTpmsMenuAllFragment(tpmsMenuAll)
  }
}
