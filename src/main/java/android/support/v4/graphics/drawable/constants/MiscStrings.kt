/*
 * Defines a singleton of fixed message, keyword, key and label strings, each a @JvmField var, so
 * Java callers reach them as plain static fields with no getter or setter in between. Since every
 * field is mutable, any code can reassign one at runtime, and later reads of that field return the
 * new text. Nothing here synchronizes those writes. No field depends on another, so there is no
 * required order of access.
 */
package android.support.v4.graphics.drawable.constants

/**
 * Holds various string constants.
 */
object MiscStrings {
    @JvmField var serverCookieLengthMessage: String = "invalid length of server cookie"
    @JvmField var outXyzLengthMessage: String = "outXyz must have a length of 3."
    @JvmField var leftDirectionName: String = "LEFT"
    @JvmField var typeSeparator: String = ", type = "
    @JvmField var parentKeyword: String = "parent"
    @JvmField var badEscapeMessage: String = "bad escape"
    @JvmField var tripleSpace: String = "   "
    @JvmField var accessibilityKeyword: String = "accessibility"
    @JvmField var elementsKeyword: String = "elements"
    @JvmField var readKeyword: String = "read"
    @JvmField var taskKeyword: String = "task"
    @JvmField var emptyString: String = ""
    @JvmField var carouselChildRootMessage: String = "All children of a RecyclerView using CarouselLayoutManager must use MaskableFrameLayout as their root ViewGroup."
    @JvmField var otherKeyword: String = "other"
    @JvmField var toSeparator: String = " to "
    @JvmField var dataNetworkTypeLogMessage: String = "getDataNetworkTypeGeneration, OverrideDisplayInfo: true"
    @JvmField var onStopEventName: String = "ON_STOP"
    @JvmField var bindingKeyword: String = "binding"
    /**
     * Holds this$0, because the backslash only escapes the dollar sign. outerThisName below has
     * the same text but is a separate field, so reassigning one leaves the other unchanged.
     */
    @JvmField var enclosingInstanceName: String = "this\$0"
    @JvmField var dnsHeaderFlagLabel: String = "DNS Header Flag"
    @JvmField var calendarConstraintsKey: String = "CALENDAR_CONSTRAINTS_KEY"
    @JvmField var hspaNetworkLabel: String = "HSPA+"
    @JvmField var nameserverKeyword: String = "nameserver"
    @JvmField var queueSuffix: String = "_queue"
    @JvmField var outerThisName: String = "this\$0"
    /**
     * Kept as one literal. The coroutine type names inside are plain text, and reading the field
     * loads no class.
     */
    @JvmField var lockFreeQueueCastMessage: String = "null cannot be cast to non-null type kotlinx.coroutines.internal.LockFreeTaskQueueCore<java.lang.Runnable{ kotlinx.coroutines.RunnableKt.Runnable }>{ kotlinx.coroutines.EventLoop_commonKt.Queue<java.lang.Runnable{ kotlinx.coroutines.RunnableKt.Runnable }> }"
    @JvmField var scrollPointerErrorPrefix: String = "Error processing scroll; pointer index for id "
    @JvmField var invokerKeyword: String = "invoker"
    @JvmField var fragmentManagerNotAttachedMessage: String = "FragmentManager has not been attached to a host."
    @JvmField var isCompletedSuffix: String = "_isCompleted"
    @JvmField var telephonySubscriptionServiceName: String = "telephony_subscription_service"
    @JvmField var toggleSim2BindingName: String = "binding.btnToggleSim2"
    @JvmField var invalidDnsTtlPrefix: String = "Invalid DNS TTL: "
    @JvmField var secondaryToolbarColorExtra: String = "android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR"
    /**
     * Reads as a tab, then a semicolon and the word refresh, then a newline and five tabs, so
     * whatever follows lands on a new, deeply indented line.
     */
    @JvmField var refreshTabIndent: String = "\t; refresh\n\t\t\t\t\t"
    @JvmField var resumedStatePrefix: String = " mResumed="
    @JvmField var resourcePathPrefix: String = "res/"
    @JvmField var layoutInflaterService: String = "layout_inflater"
    /**
     * The escaped quotes appear as literal double quotes, and the embedded newline splits the text
     * over two lines when printed.
     */
    @JvmField var deprecatedHeightWarning: String = "layout_constraintHeight_default=\"wrap\" is deprecated.\nUse layout_height=\"WRAP_CONTENT\" and layout_constrainedHeight=\"true\" instead."
    @JvmField var forFragmentSeparator: String = " for fragment "
    @JvmField var nullText: String = "null"
    @JvmField var notDrawerSuffix: String = " is not a drawer"
    /**
     * Same text as nullText, yet an independent field, so changing one does not change the other.
     */
    @JvmField var nullLiteral: String = "null"
}
