/*
 * Gathers unrelated status codes, keys, format patterns and messages in one singleton whose
 * @JvmField vars compile to public static fields. Each value can be read directly or overwritten
 * at runtime. No field is derived from another, so access order does not matter.
 */
package androidx.lifecycle.messages

/**
 * Holds string constants.
 */
object MessageStrings {
    @JvmField var chartLibraryName: String = "MPAndroidChart"
    @JvmField var networkErrorCode: String = "NETWORK_ERROR"
    @JvmField var itemsKeyword: String = "items"
    /**
     * Spelled with one L, while cancelledStatus uses two, so the two strings are not equal and a
     * comparison against the wrong one fails.
     */
    @JvmField var canceledStatus: String = "CANCELED"
    @JvmField var indexPrefix: String = "index: "
    @JvmField var objectCastMessage: String = "null cannot be cast to non-null type java.lang.Object"
    @JvmField var notInStackName: String = "NOT_IN_STACK"
    @JvmField var integerClassName: String = "java.lang.Integer"
    /**
     * Value is this$0. The same text also sits in MiscStrings and UiStrings as separate fields.
     */
    @JvmField var enclosingInstanceName: String = "this\$0"
    @JvmField var minKeyword: String = "min"
    @JvmField var cancelledStatus: String = "CANCELLED"
    @JvmField var keylineOrderMessage: String = "Keylines before the first focal keyline must be ordered by incrementing masked item size."
    @JvmField var loadEmojiFontAction: String = "androidx.content.action.LOAD_EMOJI_FONT"
    @JvmField var decimalFormat: String = "%d"
    /**
     * The escaped dollar makes the value $dialog, not a string template.
     */
    @JvmField var dialogArgName: String = "\$dialog"
    @JvmField var ping6Command: String = "ping6"
    @JvmField var methodPrefix: String = "Method "
    @JvmField var backStackErrorMessage: String = "Internal error with the back stack records"
    /**
     * Contains eight {} placeholders, so a formatter that fills them left to right needs eight
     * arguments in that order.
     */
    @JvmField var resolveFailureTemplate: String = "Failed to resolve {}/{}, id={} with resolver {} ({}) on attempt {} of {}, reason={}"
    @JvmField var recyclerScrollTrace: String = "RV Scroll"
    @JvmField var cookieKeyword: String = "COOKIE"
    @JvmField var actualHeightLabel: String = "  actualHeight:"
    @JvmField var startColorKey: String = "startColor"
    @JvmField var keyKeyword: String = "key"
    @JvmField var threadLocalEventLoopName: String = "ThreadLocalEventLoop"
    @JvmField var completionKeyword: String = "completion"
    @JvmField var iwlanNetworkType: String = "IWLAN"
    @JvmField var managerArgName: String = "\$manager"
    @JvmField var profileWrittenForFileName: String = "profileinstaller_profileWrittenFor_lastUpdateTime.dat"
    @JvmField var playcoreVersionCodeKey: String = "playcore_version_code"
    @JvmField var unratedKeyword: String = "unrated"
    @JvmField var usageAssistanceAccessibility: String = "USAGE_ASSISTANCE_ACCESSIBILITY"
    @JvmField var indicatorGapSizeMessage: String = "indicatorTrackGapSize must be >= 0."
    /**
     * Read as a java.text.DecimalFormat pattern, it groups thousands and keeps at most one
     * fraction digit, so 1234.56 gives 1,234.6 and 5.0 gives 5.
     */
    @JvmField var decimalPatternFormat: String = "#,##0.#"
    @JvmField var actionModeCallbackMessage: String = "ActionMode callback can not be null."
    @JvmField var exampleUrl: String = "http://example.com"
    /**
     * As a String.format pattern this pads an integer to two digits: 7 becomes 07, while 123 stays
     * 123 because the width is only a minimum.
     */
    @JvmField var twoDigitFormat: String = "%02d"
    @JvmField var scopeNetmaskSeparator: String = ", scope netmask "
    @JvmField var itemCountSuffix: String = "). Item count:"
    @JvmField var colonSeparator: String = ": "
    @JvmField var commaSeparator: String = ","
}
