/*
 * Mutable text record of a factory's name, address, phone and test time.
 */
package com.zenmeno.tpms.entity

class FactoryInfo {
    var factoryName = ""
    var factoryAddress = ""
    var factoryPhone = ""
    var testTime = ""
}
