/*
 * Converts the single required TpmsMenuAll argument for TpmsMenuAllFragment between a typed object
 * and a Bundle or SavedStateHandle, always under the key "tpmsMenuAll". The writers choose
 * Parcelable or Serializable storage by checking at runtime which interface TpmsMenuAll
 * implements, and the readers run the same check before casting the stored value back.
 * TpmsMenuAllFragment reads its arguments through fromBundle. A missing key or a null value makes
 * the readers throw IllegalArgumentException, and a type implementing neither interface makes
 * every method throw UnsupportedOperationException.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.Serializable

data class TpmsMenuAllFragmentArgs(
    val tpmsMenuAll: TpmsMenuAll
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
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

    /**
     * Applies the same type precedence as toBundle, so both containers hold the value in the same
     * form.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
            result.set("tpmsMenuAll", this.tpmsMenuAll as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
            result.set("tpmsMenuAll", this.tpmsMenuAll as Serializable)
        } else {
            throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TpmsMenuAllFragmentArgs {
            // Lets unparceling locate the app's TpmsMenuAll class; otherwise reading a Parcelable
            // can fail with a class-not-found error.
            bundle.classLoader = TpmsMenuAllFragmentArgs::class.java.classLoader
            val __tpmsMenuAll : TpmsMenuAll?
            if (bundle.containsKey("tpmsMenuAll")) {
                if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java) ||
                        Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
                    // Casts whatever object is stored under the key; a value of another type
                    // throws ClassCastException here.
                    __tpmsMenuAll = bundle.get("tpmsMenuAll") as TpmsMenuAll?
                } else {
                    throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, and that case is rejected separately
                // from a missing key.
                if (__tpmsMenuAll == null) {
                    throw IllegalArgumentException("Argument \"tpmsMenuAll\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so an absent key cannot be filled in.
                throw IllegalArgumentException("Required argument \"tpmsMenuAll\" is missing and does not have an android:defaultValue")
            }
            return TpmsMenuAllFragmentArgs(__tpmsMenuAll)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TpmsMenuAllFragmentArgs {
            val __tpmsMenuAll : TpmsMenuAll?
            if (savedStateHandle.contains("tpmsMenuAll")) {
                if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java) ||
                        Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
                    // The type is inferred from the nullable local, so no explicit cast is
                    // written; the null check below still applies.
                    __tpmsMenuAll = savedStateHandle["tpmsMenuAll"]
                } else {
                    throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tpmsMenuAll == null) {
                    throw IllegalArgumentException("Argument \"tpmsMenuAll\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tpmsMenuAll\" is missing and does not have an android:defaultValue")
            }
            return TpmsMenuAllFragmentArgs(__tpmsMenuAll)
        }
    }
}
