/*
 * Stores string constants for UI labels, bundle and state keys, paths and error text as @JvmField
 * vars on one object, which Java sees as mutable static fields. Reads need no setup. A
 * reassignment replaces the value for later reads of that field only; equal texts in other
 * constant objects stay separate fields.
 */
package androidx.recyclerview.widget.resources

/**
 * Holds string constants (labels, identifiers).
 */
object UiStrings {
    @JvmField var sourceKeyword: String = "source"
    @JvmField var listenerKeyword: String = "listener"
    /**
     * Value is this$0, because the backslash escapes the dollar sign.
     */
    @JvmField var outerInstanceName: String = "this\$0"
    @JvmField var uidPrefix: String = "UID: ["
    @JvmField var viewCompatName: String = "ViewCompat"
    /**
     * Kept literally as <set-?>, angle brackets included.
     */
    @JvmField var setterParamName: String = "<set-?>"
    @JvmField var dataTypeTextArgName: String = "\$dataTypeText"
    /**
     * Same text as MessageStrings.objectCastMessage, but each copy can be reassigned on its own.
     */
    @JvmField var objectCastMessage: String = "null cannot be cast to non-null type java.lang.Object"
    @JvmField var containerIdChangeMessage: String = "Can't change container ID of fragment "
    @JvmField var profileInstallerSaveAction: String = "androidx.profileinstaller.action.SAVE_PROFILE"
    @JvmField var centerKeyword: String = "CENTER"
    @JvmField var fromYSeparator: String = ", fromY="
    /**
     * Ends with a slash, so appending a name such as app gives /data/misc/profiles/cur/0/app with
     * no extra separator.
     */
    @JvmField var profileCurrentPath: String = "/data/misc/profiles/cur/0/"
    @JvmField var activityOptionsBundleExtra: String = "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    @JvmField var l32Keyword: String = "L32"
    @JvmField var noViewCreatedMessage: String = " did not create a view."
    @JvmField var moveFromResumedPrefix: String = "movefrom RESUMED: "
    @JvmField var wifiInfoKey: String = "wifiInfo"
    @JvmField var ofSizeSeparator: String = " of size "
    /**
     * A single tab character, not spaces.
     */
    @JvmField var tabCharacter: String = "\t"
    @JvmField var wifiKeyword: String = "wifi"
    @JvmField var translationAlphaKey: String = "translationAlpha"
    @JvmField var mainLooperUnavailableMessage: String = "The main looper is not available"
    @JvmField var closeIconEnabledKey: String = "closeIconEnabled"
    @JvmField var startMonthMessage: String = "start Month cannot be after current Month"
    @JvmField var zipExtension: String = ".zip"
    @JvmField var findViewByIdLabel: String = "findViewById(...)"
    @JvmField var msgKeyword: String = "msg"
    @JvmField var apiDeprecationMessage: String = "Do not use this function in API 29 or later."
    @JvmField var initFailureMessage: String = "Unexpected initialization failure"
    @JvmField var cellSignalStrengthGsmName: String = "CellSignalStrengthGsm"
    /**
     * Opens a parenthesis it does not close, so any closing text has to come from whatever is
     * appended.
     */
    @JvmField var numberPrefix: String = "A number ("
    @JvmField var internalErrorKeyword: String = "INTERNAL_ERROR"
    @JvmField var menuActionViewStatesKey: String = "android:menu:actionviewstates"
    @JvmField var slashSeparator: String = "/"
    @JvmField var holderKeyword: String = "holder"
    @JvmField var unknownStatusCodePrefix: String = "unknown status code: "
    /**
     * Begins with a space, so concatenating a name in front, as in x + this, leaves a gap between
     * them.
     */
    @JvmField var unsigned8BitMessage: String = " must be an unsigned 8 bit value"
    @JvmField var tsigKeyword: String = "TSIG"
    @JvmField var persistedSuccessSuffix: String = " persisted successfully."
    @JvmField var layoutInProgressMessage: String = "Cannot call this method while RecyclerView is computing a layout or scrolling"
    @JvmField var rectBoundsMessage: String = "Rect should be within the child's bounds. Rect:"
    /**
     * Starts with a semicolon and ends with a colon, so appending a color value such as red yields
     * ;color:red.
     */
    @JvmField var colorStylePrefix: String = ";color:"
    @JvmField var invalidOuterEdgeMessage: String = "Invalid state to get outer edge offset: "
    @JvmField var getStringLabel: String = "getString(...)"
    @JvmField var themeResIdKey: String = "THEME_RES_ID_KEY"
    @JvmField var actionPageRight: String = "ACTION_PAGE_RIGHT"
    /**
     * Opens a brace that is not closed here.
     */
    @JvmField var searchViewSavedStatePrefix: String = "SearchView.SavedState{"
    @JvmField var shortClassName: String = "kotlin.Short"
    @JvmField var wifiLabel: String = "WiFi"
}
