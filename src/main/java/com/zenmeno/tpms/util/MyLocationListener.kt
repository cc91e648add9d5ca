package com.zenmeno.tpms.util

import android.location.Location
import android.location.LocationListener

/**
 * Keeps the last position it is told of; reports take it from here. Address and province stay null
 * until set.
 */
class MyLocationListener : LocationListener {

    override fun onLocationChanged(location: Location) {
        LATITUDE = location.latitude
        LONGITUDE = location.longitude
    }

    companion object {
        var LATITUDE = 0.0
        var LONGITUDE = 0.0
        var ADDRESS: String? = null
        var PROVINCE: String? = null
    }
}
