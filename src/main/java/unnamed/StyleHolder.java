/*
 * Holds an untyped target, an untyped tint and a color, and its methods need them filled in
 * different ways. The static inflateGradient reads a complex-color XML resource and returns a
 * holder with either a Shader built from a gradient tag or a ColorStateList built from a selector
 * tag, which hasStatefulTint then inspects. updateRange, addEntry and the two chart-style builders
 * cast tint to a chart host and target to the activity that supplies the fill drawable. applyTint
 * and loadAttributes cast target to an ImageView. A holder filled for one use makes the casts in
 * the other methods fail.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.evvivan.wifisignalstrengthmeterpro.BatteryActivity;
import com.evvivan.wifisignalstrengthmeterpro.PingActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StyleHolder {

    /**
     * Used with getAttributeValue to check whether the gradient element itself carries each
     * attribute before the value is read from the TypedArray.
     */
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    // Fields and constructors

    public Object target;
    public Object tint;
    /**
     * Set from a selector's default color by inflateGradient. It is also the line and circle color
     * used by createLineData and createPingData, and it stays 0 when no constructor sets it.
     */
    public int color = 0;

    public StyleHolder() {
        // do nothing
    }

    /**
     * Used by inflateGradient: a gradient gives a shader with a null tint, and a selector gives a
     * null shader with the list as tint.
     */
    public StyleHolder(Shader target, ColorStateList tint, int color) {
        this.target = target;
        this.tint = tint;
        this.color = color;
    }

    public StyleHolder(ImageView target) {
        this.target = target;
    }

    /**
     * Skips ahead to the first start tag and branches on its name, and the parser is closed in
     * finally on every path, including both exception paths. Example: a resource whose root is
     * <selector> gives a holder with a null target, the inflated list as tint, and that list's
     * default color.
     */
    public static StyleHolder inflateGradient(Resources res, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = res.getXml(resId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // skip everything before the first start tag
            }

            // Reached with END_DOCUMENT when the resource holds no element at all.
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }

            final String name = parser.getName();
            switch (name) {
                case "gradient": {
                    Shader shader = inflateGradient(res, parser, attrs, theme);
                    return new StyleHolder(shader, null, 0);
                }
                case "selector": {
                    ColorStateList list = inflateSelector(res, parser, attrs, theme);
                    return new StyleHolder(null, list, list.getDefaultColor());
                }
                default:
                    throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
            }
        } finally {
            parser.close();
        }
    }

    /**
     * Reads the gradient's attributes and then collects direct <item> children as explicit color
     * stops. If there are no items, it falls back to the start, center and end colors. The type
     * then selects a radial, sweep or linear shader.
     */
    private static Shader inflateGradient(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() +
                    ": invalid gradient color tag " + name);
        }

        // Attributes that the element does not carry keep these zero defaults, so a gradient
        // without a type is linear and one without a tileMode uses CLAMP.
        float startX = 0, startY = 0, endX = 0, endY = 0,
                centerX = 0, centerY = 0, gradientRadius = 0;
        int startColor = 0, centerColor = 0, endColor = 0;
        int tileMode = 0, gradientType = 0;
        GradientColors colors = null;

        TypedArray array = TypedArrayLoader.obtainAttributes(r, theme, attrs,
                ColorAttrs.GRADIENT);

        int hasValue;
        // Each value is read only if the raw XML element has the attribute, so a missing attribute
        // keeps its zero default even if the typed array could supply a value.
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "startX") != null ? 8 : 0;
        if (hasValue != 0) {
            startX = array.getFloat(8, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "startY") != null ? 9 : 0;
        if (hasValue != 0) {
            startY = array.getFloat(9, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "endX") != null ? 10 : 0;
        if (hasValue != 0) {
            endX = array.getFloat(10, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "endY") != null ? 11 : 0;
        if (hasValue != 0) {
            endY = array.getFloat(11, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "centerX") != null ? 3 : 0;
        if (hasValue != 0) {
            centerX = array.getFloat(3, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "centerY") != null ? 4 : 0;
        if (hasValue != 0) {
            centerY = array.getFloat(4, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "type") != null ? 2 : 0;
        if (hasValue != 0) {
            gradientType = array.getInt(2, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "startColor") != null ? 1 : 0;
        if (hasValue != 0) {
            startColor = array.getColor(0, 0);
        }
        // Kept as a separate flag because it picks between the three-color and two-color fallback
        // below; a center color whose value is 0 still counts as present.
        final boolean hasCenterColor = parser.getAttributeValue(ANDROID_NAMESPACE, "centerColor") != null;
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "centerColor") != null ? 7 : 0;
        if (hasValue != 0) {
            centerColor = array.getColor(7, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "endColor") != null ? 1 : 0;
        if (hasValue != 0) {
            endColor = array.getColor(1, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "tileMode") != null ? 6 : 0;
        if (hasValue != 0) {
            tileMode = array.getInt(6, 0);
        }
        hasValue = parser.getAttributeValue(ANDROID_NAMESPACE, "gradientRadius") != null ? 5 : 0;
        if (hasValue != 0) {
            gradientRadius = array.getFloat(5, 0);
        }

        // Recycled before the item loop, which obtains and recycles its own array for each item.
        array.recycle();

        // Extract the color items array
        final int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;

        ArrayList<Float> mOffsetList = new ArrayList<>(20);
        ArrayList<Integer> mColorList = new ArrayList<>(20);

        // The loop stops at the end of the document or at the END_TAG that closes the gradient.
        // Example: with the gradient at depth 1, innerDepth is 2; a tag nested at depth 3 is
        // skipped, and the closing </gradient> at depth 1 fails both tests and ends the loop.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            array = TypedArrayLoader.obtainAttributes(r, theme, attrs, ColorAttrs.GRADIENT_ITEM);
            final boolean hasColor = array.hasValue(0);
            final boolean hasOffset = array.hasValue(1);

            // An item that lacks either value aborts the whole inflation instead of being skipped.
            if (!hasColor || !hasOffset) {
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": <item> tag requires a 'color' attribute and a 'offset' " +
                        "attribute!");
            }

            final int color = array.getColor(0, 0);
            final float offset = array.getFloat(1, 0f);
            array.recycle();

            // Colors and offsets are added in pairs, so both lists stay the same length and keep
            // document order.
            mColorList.add(color);
            mOffsetList.add(offset);
        }

        // Any explicit item overrides the startColor, centerColor and endColor attributes.
        if (mColorList.size() > 0) {
            colors = new GradientColors(mColorList, mOffsetList);
        }

        if (colors == null) {
            if (hasCenterColor) {
                colors = new GradientColors(startColor, centerColor, endColor);
            } else {
                colors = new GradientColors(startColor, endColor);
            }
        }

        final Shader shader;
        switch (gradientType) {
            case 1:
                // A radial gradient needs a positive radius, so a missing gradientRadius keeps its
                // default of 0 and throws here.
                if (gradientRadius <= 0.0f) {
                    throw new XmlPullParserException(
                            "<gradient> tag requires 'gradientRadius' "
                                    + "attribute with radial type");
                }
                // tileMode 1 maps to REPEAT, 2 to MIRROR, and any other value, including the
                // default 0, to CLAMP. The sweep case below passes no tile mode.
                shader = new RadialGradient(centerX, centerY, gradientRadius,
                        (int[]) colors.colors, (float[]) colors.offsets,
                        tileMode == 1 ? Shader.TileMode.REPEAT
                                : tileMode == 2 ? Shader.TileMode.MIRROR
                                : Shader.TileMode.CLAMP
                );
                break;
            case 2:
                shader = new SweepGradient(centerX, centerY, (int[]) colors.colors, (float[]) colors.offsets);
                break;
            // Type 0, or any value other than 1 or 2, gives a linear gradient from (startX,
            // startY) to (endX, endY).
            default:
                shader = new LinearGradient(
                        startX, startY, endX, endY, (int[]) colors.colors, (float[]) colors.offsets,
                        tileMode == 1 ? Shader.TileMode.REPEAT
                                : tileMode == 2 ? Shader.TileMode.MIRROR
                                : Shader.TileMode.CLAMP
                );
                break;
        }
        return shader;
    }

    private static ColorStateList inflateSelector(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return ColorStateListLoader.inflate(r, parser, attrs, theme);
    }

    /// Adds a value to the battery chart.
    ///
    /// @param range
    ///        The value to add.
    public void updateRange(float range) {
        // tint must be the battery binding, and nothing is added while the chart's data is null.
        // If the data has no first set, one built by createLineData is supplied.
        BatteryActivityBinding that = (BatteryActivityBinding) tint;
        oa data = ((ChartBinding) that.chartBinding).chart.getData();

        if (data != null) {
            ChartDataSet set = (ChartDataSet) data.d(0);
            if (set == null) {
                set = createLineData();
                data.a(set);
            }

            // The x value is the set's entry count before adding, so points are placed at 0, 1, 2
            // and so on; with 5 entries, the next range goes at x = 5.
            data.b(new ChartEntry(set.entries.size(), range), 0);

            LineChart chart = ((ChartBinding) that.chartBinding).chart;
            chart.d();
            // Caps the visible window at 30 x units, against 12 for the ping chart below.
            chart.setVisibleXRangeMaximum(30);
            chart.g(data.e());
            chart.invalidate();
        }
    }

    /// Adds ping time to the ping chart.
    /// @param ms
    ///        The ping time.
    public void addEntry(int ms) {
        // Follows the same steps as updateRange, but tint is a ping chart host whose chart field
        // is the LineChart, and a missing first set is built by createPingData.
        PingChartHost that = (PingChartHost) tint;
        oa data = ((LineChart) that.chart).getData();

        if (data != null) {
            ChartDataSet set = (ChartDataSet) data.d(0);
            if (set == null) {
                set = createPingData();
                data.a(set);
            }

            data.b(new ChartEntry(set.entries.size(), ms), 0);

            LineChart chart = (LineChart) that.chart;
            chart.d();
            chart.setVisibleXRangeMaximum(12);
            chart.g(data.e());
            chart.invalidate();
        }
    }

    /**
     * Acts only when the ImageView has a drawable. The tint is an ImageTint here and is applied
     * for the view's current drawable state; with no tint, the drawable is only passed to
     * fixDrawable.
     */
    public void applyTint() {
        ImageView target = (ImageView) this.target;
        final Drawable drawable = target.getDrawable();
        if (drawable != null) {
            DrawableSupport.fixDrawable(drawable);
        }

        if (drawable != null) {
            ImageTint tint = (ImageTint) this.tint;
            if (tint != null) {
                DrawableTinter.tint(drawable, tint, target.getDrawableState());
            }
        }
    }

    /**
     * Battery chart style: a filled line in the holder's color with no circles, holes or value
     * labels. The fill formatter gets this holder, and target must be the BatteryActivity, which
     * supplies the fill drawable.
     */
    public ChartDataSet createLineData() {
        ChartDataSet set = new ChartDataSet();
        set.mode = 3;
        set.setCubicIntensity(0.0f);
        set.drawCircles = false;
        set.setCircleRadius(2.2f);
        set.setLineWidth(0.4f);
        set.drawCircleHole = false;
        set.fillAlpha = 100;
        set.dashEffect = null;
        set.drawValues = false;
        set.setColor(color);

        set.drawFilled = true;
        set.fillFormatter = new ChartFillCallback(0, this);
        var activity = (BatteryActivity) target;
        set.fillDrawable = activity.getDrawable(R.drawable.fade_signal_chart_bg);


        return set;
    }

    /**
     * Ping chart style. circleColors is created if missing and then reset to a single entry
     * holding the holder's color. target must be the PingActivity.
     */
    public ChartDataSet createPingData() {
        ChartDataSet set = new ChartDataSet();
        set.mode = 4;
        set.setCubicIntensity(0.2f);
        set.drawFilled = true;
        set.drawCircleHole = true;
        set.drawCircles = false;
        set.setCircleRadius(1.2f);
        set.setLineWidth(0.2f);
        int circleColor = set.circleColor = color;
        if (set.circleColors == null) {
            set.circleColors = new ArrayList<>();
        }
        set.circleColors.clear();
        set.circleColors.add(circleColor);

        set.fillAlpha = 100;
        set.drawValues = false;
        set.valueFormatter = new ChartValueFormatter(0);

        var activity = (PingActivity) target;
        set.fillDrawable = activity.getDrawable(R.drawable.fade_signal_chart_bg);

        return set;
    }

    /**
     * True only for a selector holder, whose target is null, when its list is stateful. A gradient
     * holder has a non-null shader target, so it returns false without casting tint.
     */
    public boolean hasStatefulTint() {
        return target == null && tint != null && ((ColorStateList) tint).isStateful();
    }

    /**
     * Reads the ImageView's styled attributes. If the view has no drawable, index 1 may give a
     * resource to load and set, index 2 sets the tint list, and index 3 sets the tint mode. The
     * styled array is recycled in finally even if loading throws.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView target = (ImageView) this.target;

        final Context context = target.getContext();

        final int[] attrIds = WidgetAttrs.IMAGE_VIEW;
        final ActivityBinding styled = ActivityBinding.obtain(defStyleAttr, 0, context, attrs, attrIds);

        TypedArray tintTa = (TypedArray) styled.array;
        ji0.j(target, target.getContext(), attrIds, attrs, (TypedArray) styled.array, defStyleAttr);

        try {
            Drawable drawable = target.getDrawable();
            if (drawable == null) {
                int resId;
                // A resource id of -1 means the attribute is absent. If the id resolves to null,
                // the view keeps no drawable.
                if ((resId = tintTa.getResourceId(1, -1)) != -1
                        && (drawable = ig0.B(target.getContext(), resId)) != null
                ) {
                    target.setImageDrawable(drawable);
                }
            }

            if (drawable != null) {
                DrawableSupport.fixDrawable(drawable);
            }

            if (tintTa.hasValue(2)) {
                target.setImageTintList(styled.getColorStateList(2));
            }

            if (tintTa.hasValue(3)) {
                // -1 is the default when index 3 gives no int, and it is passed together with a
                // null fallback to parseTintMode.
                target.setImageTintMode(DrawableSupport.parseTintMode(
                        tintTa.getInt(3, -1),
                        null));
            }
        } finally {
            styled.recycle();
        }
    }
}
