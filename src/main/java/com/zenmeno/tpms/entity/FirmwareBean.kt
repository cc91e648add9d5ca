/*
 * Immutable firmware record readable by Gson through the SerializedName keys and by
 * kotlinx.serialization through the property names.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the version from the key "VersionNO" with a capital V, while kotlinx.serialization
 * expects "versionNO".
 */
@Serializable
data class FirmwareBean(
	@SerializedName("fileSize") val fileSize: String,
	@SerializedName("lanId") val lanId: Int,
	@SerializedName("softName") val softName: String,
	@SerializedName("softPackageID") val softPackageID: Int,
	@SerializedName("softUpdateTime") val softUpdateTime: String,
	@SerializedName("versionDetailId") val versionDetailId: Int,
	@SerializedName("VersionNO") val versionNO: String
)
