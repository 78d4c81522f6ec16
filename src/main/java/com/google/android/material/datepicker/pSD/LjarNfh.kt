/*
 * Holds a flat set of string values as mutable static fields on one Kotlin object, with no methods
 * or logic of its own. Each field is @JvmField, so Java reads and writes it directly as
 * LjarNfh.NAME instead of through getters. Each field is a var, not const, so its value is read at
 * run time and any caller may reassign it, changing what every later reader sees.
 */
package com.google.android.material.datepicker.pSD

/**
 * Shared string constants.
 */
object LjarNfh {

    @JvmField
    var BTYYS: String = "Kbps"
    @JvmField
    var DGVICIY: String = "file_id"
    @JvmField
    var DZXtgEFctLIBa: String = "wifiManager"
    /**
     * The two {} placeholders are left unfilled here; whatever formats this string must supply
     * them.
     */
    @JvmField
    var DrffsYmgl: String = "Opening async channel for l={}/r={}"
    /**
     * Fragments like this keep their leading and trailing spaces and brackets exactly, so editing
     * them changes any text built by concatenating them.
     */
    @JvmField
    var GWkjmQdsccEaz: String = " : "
    @JvmField
    var HaxlHzqIkpxdYL: String = "<html><head>"
    @JvmField
    var HpAcwefuxFOu: String = "ACTION_CLEAR_ACCESSIBILITY_FOCUS"
    /**
     * Holds the same text as odBOCthceaX, but the two are separate vars, so reassigning one leaves
     * the other unchanged.
     */
    @JvmField
    var IMRYizLWiL: String = "ConstraintSet"
    @JvmField
    var JaTlLqIFhiIYR: String = "PlayCore"
    @JvmField
    var KGCeZDihFwoKPH: String = "CarouselLayoutManager"
    @JvmField
    var MDWKA: String = ", parameter "
    @JvmField
    var OCqkztUITifJ: String = "fetchFonts result is not OK. ("
    @JvmField
    var Ocdu: String = "/"
    @JvmField
    var PwrHvpYRqxI: String = " ["
    @JvmField
    var SBeZBbaGlGakucr: String = "ACTION_SCROLL_IN_DIRECTION"
    @JvmField
    var TNbK: String = "MX"
    @JvmField
    var VZC: String = "[status="
    @JvmField
    var WdvD: String = "echconfig"
    @JvmField
    var WyrRiyu: String = "android:theme"
    @JvmField
    var XDdAJwb: String = "<set-?>"
    /**
     * Matches the DNSSEC algorithm mnemonic for ECDSA with P-256 and SHA-256, so the exact
     * spelling matters.
     */
    @JvmField
    var XosCynRoOuwcTE: String = "ECDSAP256SHA256"
    @JvmField
    var YdCqLtAbxlv: String = "CNAME: "
    @JvmField
    var ZEaBqHX: String = "null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>"
    @JvmField
    var ZaZkopi: String = "mBaselineAlignedChildIndex of LinearLayout points to a View that doesn't know how to get its baseline."
    @JvmField
    var cPNxQBISw: String = "context"
    @JvmField
    var cqMsYzKIjELVyX: String = "selector"
    @JvmField
    var dHdwNiGAPyrQAB: String = "endColor"
    @JvmField
    var dwXufhyfjjQ: String = "Accept-Language"
    @JvmField
    var eRNpubHOj: String = "type"
    @JvmField
    var eXnY: String = "USAGE_UNKNOWN"
    @JvmField
    var eZCxlPL: String = "state"
    @JvmField
    var guMINsIcu: String = "TITLE_TEXT_KEY"
    @JvmField
    var hOCmkeK: String = "SERVICE_DISABLED"
    @JvmField
    var iOFCg: String = "Missing required view with ID: "
    @JvmField
    var iPI: String = " could not be retrieved."
    @JvmField
    var jxBzicSIse: String = "No start tag found"
    @JvmField
    var kIm: String = ", noPings="
    @JvmField
    var kTWj: String = ".Companion"
    @JvmField
    var meZLHPTVMwgrre: String = "scaleY"
    @JvmField
    var oCozSKsbHyrq: String = "Container "
    @JvmField
    var odBOCthceaX: String = "ConstraintSet"
    @JvmField
    var pZRRGt: String = "curTelephonyManager"
    @JvmField
    var pwdrgXv: String = "null cannot be cast to non-null type androidx.lifecycle.ReportFragment"
    @JvmField
    var qLbIRgqdv: String = "Cannot set popup background for MODE_DIALOG, ignoring"
    @JvmField
    var qmyOrqsafiQ: String = "FragmentContainerView"
    @JvmField
    var rQjrhkukK: String = "unknown usage "
    @JvmField
    var rqIKoPIUDyGkU: String = "network"
    @JvmField
    var tBFgOJJWpGPbVmd: String = "getCurrentWindowMetrics(...)"
    /**
     * Begins with a space, so it reads correctly only after a preceding name.
     */
    @JvmField
    var tkudabqlAPsQgj: String = " not attached to a context."
    @JvmField
    var vqzbsefkksY: String = " delay: "
    @JvmField
    var wJaUjG: String = "@"
    @JvmField
    var xRwFKYMxEgTpw: String = "ampereChart"
    @JvmField
    var yVeke: String = "workerCtl"
    /**
     * Like every field above, this is an ordinary public static value on the object.
     */
    @JvmField
    var ydKHrBgGMMuNy: String = "bottom"
}
