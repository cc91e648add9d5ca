/*
 * Holds the result of activating one sensor: its IDs, readings, voltages, display titles and
 * styles, and failure details. copyValue updates an existing instance with fresh readings and
 * outcome while keeping its slot-specific display setup.
 */
package com.zenmeno.tpms.entity

class ActivateResult {
    /**
     * -999 marks a reading not yet received, whereas voltages and position start at 0.
     */
    var sensorId: Long = -999
    var sensorOldId: Long = -999
    var temperature = -999
    var pressure = -999
    var lowVoltageWarningValue = -999
    var voltage1 = 0
    var voltage2 = 0
    var voltage3 = 0
    var voltage4 = 0
    var position = 0
    var isSelected = false
    var isTips = false
    var positionTitle: String = ""

    var idShowStyle = 0
    var temperatureShowStyle = 0
    var pressureShowStyle = 0
    var oldSensorIdTitle: String = ""
    var sensorIdTitle: String = ""
    var temperatureTitle: String = ""
    var pressureTitle: String = ""
    var electricTitle: String = ""

    var isFail = false
    var errorMsg: String = ""
    var highFrequencyLearning: ByteArray? = null


    /**
     * Copies readings and outcome fields but leaves position, isSelected, positionTitle, styles
     * and titles unchanged; highFrequencyLearning is assigned by reference, so both objects share
     * one array.
     */
    fun copyValue(entity: ActivateResult) {
        sensorId = entity.sensorId
        sensorOldId = entity.sensorOldId
        temperature = entity.temperature
        pressure = entity.pressure
        lowVoltageWarningValue = entity.lowVoltageWarningValue
        voltage1 = entity.voltage1
        voltage2 = entity.voltage2
        voltage3 = entity.voltage3
        voltage4 = entity.voltage4
        highFrequencyLearning = entity.highFrequencyLearning
        isFail = entity.isFail
        isTips = entity.isTips
        errorMsg = entity.errorMsg
    }
}
