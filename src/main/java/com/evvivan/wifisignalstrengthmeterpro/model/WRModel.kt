/*
 * Holds six mutable String fields as one record; being a data class gives it value-based equals,
 * hashCode, copy and toString.
 */
package com.evvivan.wifisignalstrengthmeterpro.model

data class WRModel (
    var networkID: String = "",
    var status: String = "",
    var wifiName: String = "",
    var BSSID: String = "",
    var BSSIDText:String = "",
    var time: String = ""
)
