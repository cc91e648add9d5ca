/*
 * Holds one programming outcome for a sensor; getIsSuccess judges it only from sensorType, step,
 * sourceStep and status, so fastMode, mode and sensorCount play no part.
 */
package com.zenmeno.tpms.entity

class ProgrammeResult {
    var fastMode: ByteArray = ByteArray(0)
    var mode = 0
    var sourceStep = 0
    var sensorCount = 0
    var sensorType = 0
    var step = 0
    var status = 0

    // Success depends on the sensor type, the step and the reported status
    fun getIsSuccess(): Boolean {
        // For any type but 5, step 1 needs status 0 and every other step needs status 1; for
        // example, step 3 with status 1 passes.
        if (sensorType != 5) {
            if (step == 1 && status == 0) {
                return true
            }
            if (step != 1 && status == 1) {
                return true
            }
        }
        if (sensorType == 5 && step == 1 && status == 0) {
            return true
        }
        if (sensorType == 5 && step == 2 && status == 1) {
            return true
        }
        if (sensorType == 5 && step == 3 && status == 1) {
            return true
        }
        if (sensorType == 5 && sourceStep == 5 && status == 1) {
            return true
        }
        if (sensorType == 5 && sourceStep == 6 && status == 1) {
            return true
        }

        // For any type, sourceStep 10, 14 or 15 with status 0 also counts as success.
        return (sourceStep == 10 && status == 0) || (sourceStep == 14 && status == 0) || (sourceStep == 15 && status == 0)
    }
}
