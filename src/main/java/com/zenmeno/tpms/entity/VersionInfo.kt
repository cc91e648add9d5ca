package com.zenmeno.tpms.entity

/**
 * Answer of the firmware version check: clientInfo describes the newest firmware on the server.
 */
class VersionInfo(val clientInfo: ClientInfo? = null) {

    /**
     * The newest firmware: its version, file size in bytes and download address.
     */
    class ClientInfo(val version: String? = null, val size: Long? = null, val url: String? = null)
}
