/*
 * Lists four device connection kinds, each carrying an integer code, and maps a code back to its
 * constant.
 */
package com.evtavo.baseres.entity

enum class DeviceConnectType(val value: Int) {
    DEVICE_CONNECT_TYPE_SERIAL(0),
    DEVICE_CONNECT_TYPE_USB_COM(1),
    DEVICE_CONNECT_TYPE_USB(2),
    DEVICE_CONNECT_TYPE_BLUETOOTH(3);

    companion object {
        /**
         * Unlisted codes such as 7 or -1 fall back to USB, just as 2 does.
         */
        fun getValue(value: Int): DeviceConnectType {
            return when (value) {
                0 -> DEVICE_CONNECT_TYPE_SERIAL
                1 -> DEVICE_CONNECT_TYPE_USB_COM
                3 -> DEVICE_CONNECT_TYPE_BLUETOOTH
                else -> DEVICE_CONNECT_TYPE_USB
            }
        }
    }
}
