/*
 * Draws a circular signal gauge: a coloured arc dial, scale labels, text readouts, a type icon and
 * a needle that rotates to show a value. The constructor reads styled attributes, picks dial and
 * text sizes from the smallest screen width and orientation, then builds the paints, hub paths and
 * arc sections. setMeterType sets the value range and resets the data, while updateData and
 * setCurrentValues store a MeterData and animate the needle angle toward the shifted, clamped
 * value. onDraw reads angle, data, isDetailMode and curMeterType on each pass, and onMeasure
 * reports a fixed square size built from padding, laneSpacing and dialSize.
 */
package com.evvivan.wifisignalstrengthmeterpro.ui.speedview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.appcompat.content.res.AppCompatResources;

import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.model.Section;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.HealthInfo;
import unnamed.MeterData;
import unnamed.MeterMode;
import unnamed.UpdateListener;

public final class MeterView extends View {
    public static final int ZERO;
    /**
     * Upper end of the range set by setMeterType; it becomes maxValue, and detail-mode scale
     * labels step by a sixth of it.
     */
    public int rangeMax;
    /**
     * A new animator is built on every setCurrentValues call, running from the current angle to
     * the new target.
     */
    public ValueAnimator progressAnimator;
    /**
     * Needle rotation in degrees from the dial start; onDraw rotates the canvas by angle - 135, so
     * 0 points at 135 degrees and 270 points at 405 (45) degrees.
     */
    public float angle;
    /**
     * Value after subtracting rangeMin and clamping to [0, maxValue]; the needle target is
     * curValue * scale.
     */
    public float curValue;
    /**
     * Unshifted input value, printed as the big number in detail mode.
     */
    public float rawValue;
    /**
     * Dial diameter in pixels; the 400 default is replaced in the constructor by a fraction of the
     * screen width.
     */
    public int dialSize;
    public float sweepAngle;
    /**
     * Four arc colours; after the constructor the last two are always equal.
     */
    public int[] colors;
    public float laneSpacing;
    public float txtSize;
    public float labelTextSize;
    /**
     * Text size of the scale labels; also added into their vertical offset from the arc.
     */
    public float ticks;
    public float curValueTextSize;
    public int iconSize;
    public final long animationDuration;
    public final float padding;
    public final int tickPadding;
    public int txtColor;
    public int accentColor;
    public int badgeColor;
    /**
     * Degrees of needle travel per value unit, sweepAngle / maxValue; for example 270 / 60 gives
     * 4.5.
     */
    public float scale;
    public final Path needlePath;
    public final Path hubRingPath;
    public final Path hubPath;
    public final Paint hubRingPaint;
    public final Paint needlePaint;
    public final Paint hubPaint;
    public final float needleOffset;
    public MeterData data;
    public final ArrayList<Section> segments;
    /**
     * Lower end of the range; -1 only until setMeterType runs in the constructor.
     */
    public int rangeMin;
    public boolean isDetailMode;
    public MeterMode curMeterType;
    public int smallestWidthDp;
    /**
     * Span of shifted values that fills the sweep; the attribute value read in the constructor is
     * replaced by rangeMax.
     */
    public float maxValue;
    public final Drawable wifiIcon;
    public final Drawable cellularIcon;
    public final Drawable upDownIcon;
    public boolean isLandscapeMode;
    public final RectF bgRect;
    /**
     * Half the measured side length from onMeasure, so the dial centre is the view centre; centerY
     * always equals it.
     */
    public final float centerX;
    public final float centerY;
    public final Paint titlePaint;
    public final Paint txtPaint;
    public final Paint txtPaintLinkSpeed;
    public final Paint txtLaneText;
    public final Paint curValuePaint;
    public final Paint wifiGenerationTextPaint;
    public final Path arcPath;
    public final PaintFlagsDrawFilter mDrawFilter;
    public final float hubRadius;

    static {
        ZERO = 0;
    }

    /**
     * Sets defaults, then overrides them from the MeterView styled attributes (read by index) and
     * from screen metrics before building paths and paints.
     */
    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.dialSize = 400;
        this.sweepAngle = 270.0f;
        this.colors = new int[]{Color.GREEN, Color.YELLOW, Color.RED, Color.RED};
        this.laneSpacing = dpToPx(10.0f);
        this.txtSize = dpToPx(24.0f);
        this.labelTextSize = dpToPx(15.0f);
        this.ticks = dpToPx(16.0f);
        this.curValueTextSize = dpToPx(28.0f);
        this.iconSize = dpToPx(28.0f);
        this.animationDuration = 1000L;
        this.padding = dpToPx(13.0f);
        this.tickPadding = dpToPx(10.0f);
        this.txtColor = Color.WHITE;
        this.accentColor = Color.WHITE;
        this.badgeColor = Color.WHITE;
        this.scale = 1.0f;
        this.needlePath = new Path();
        this.hubRingPath = new Path();
        this.hubPath = new Path();
        this.hubRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.needleOffset = 20.0f;
        this.data = new MeterData();
        this.segments = new ArrayList<>();
        this.rangeMin = -1;
        this.isDetailMode = true;
        // WIFI is the starting mode; it is applied through setMeterType once the icons are loaded.
        MeterMode meterMode = this.curMeterType = MeterMode.WIFI;
        this.smallestWidthDp = 320;
        int[] intArray = new int[4];
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MeterView, 0, 0);
        // The first colour defaults to green, and the second and third default to the first, so an
        // unset attribute repeats the start colour.
        int color = obtainStyledAttributes.getColor(1, Color.GREEN);
        intArray[0] = color;
        intArray[1] = obtainStyledAttributes.getColor(2, color);
        intArray[3] = intArray[2] = obtainStyledAttributes.getColor(3, color);
        this.colors = intArray;
        this.badgeColor = obtainStyledAttributes.getColor(0, Color.WHITE);
        this.sweepAngle = obtainStyledAttributes.getInteger(9, 270);
        this.laneSpacing = obtainStyledAttributes.getDimension(5, dpToPx(10.0f));
        // setMeterType below replaces this with the range maximum, so the later setMaxValues call
        // re-applies that maximum rather than the attribute.
        this.maxValue = obtainStyledAttributes.getFloat(7, 0.0f);
        this.txtColor = obtainStyledAttributes.getColor(8, Color.WHITE);
        this.accentColor = obtainStyledAttributes.getColor(4, Color.WHITE);
        this.wifiIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_wifi);
        this.cellularIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_signal_cellular);
        this.upDownIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_up_down);
        setMeterType(meterMode);
        setCurrentValues(this.curValue);
        setMaxValues(this.maxValue);
        // Recycled only after every attribute has been read; reading after recycle is not allowed.
        obtainStyledAttributes.recycle();
        getScreenWidth();
        int orientation = getResources().getConfiguration().orientation;
        int i = getResources().getConfiguration().smallestScreenWidthDp;
        this.smallestWidthDp = i;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.isLandscapeMode = true;
        }
        boolean z = this.isLandscapeMode;
        // Dial size and text sizes depend on screen class and orientation
        if (i >= 600) {
            this.dialSize = (int) (((double) getScreenWidth()) * (z ? 0.37d : 0.58d));
        } else if (i > 360) {
            if (z) {
                this.txtSize = dpToPx(14.0f);
                this.labelTextSize = dpToPx(13.0f);
                this.ticks = dpToPx(14.0f);
                this.curValueTextSize = dpToPx(22.0f);
                this.iconSize = dpToPx(22.0f);
                this.dialSize = (int) (((double) getScreenWidth()) * 0.3d);
            } else {
                this.dialSize = (int) (((double) getScreenWidth()) * 0.82d);
            }
        } else if (z) {
            this.txtSize = dpToPx(13.0f);
            this.labelTextSize = dpToPx(13.0f);
            this.ticks = dpToPx(13.0f);
            this.curValueTextSize = dpToPx(22.0f);
            this.iconSize = dpToPx(16.0f);
            this.laneSpacing = dpToPx(12.0f);
            this.dialSize = (int) (((double) getScreenWidth()) * 0.27d);
        } else {
            this.txtSize = dpToPx(16.0f);
            this.labelTextSize = dpToPx(13.0f);
            this.ticks = dpToPx(14.0f);
            this.curValueTextSize = dpToPx(22.0f);
            this.iconSize = dpToPx(22.0f);
            this.laneSpacing = dpToPx(12.0f);
            this.dialSize = (int) (((double) getScreenWidth()) * 0.72d);
        }
        this.bgRect = new RectF();
        // bgRect is a dialSize square offset by padding plus half a lane; arcPath follows it, so
        // scale labels ride on this circle.
        float f = (this.laneSpacing / 2.0f) + this.padding;
        this.bgRect.top = f;
        this.bgRect.left = f;
        float f1 = f + ((float) this.dialSize);
        this.bgRect.right = f1;
        this.bgRect.bottom = f1;
        RectF rectF = new RectF();
        float f2 = 2.0f * this.laneSpacing;
        rectF.left = rectF.top = f2 + this.padding;
        rectF.bottom = rectF.right = ((float) this.dialSize) + this.padding + f2;
        // Example at density 2: padding 26, laneSpacing 20 and dialSize 400 give (52 + 20 + 400) /
        // 2 = 236, which is also the middle of bgRect (36 to 436).
        this.centerX = ((this.padding * 2.0f) + this.laneSpacing + ((float) this.dialSize)) / 2.0f;
        this.centerY = this.centerX;
        this.titlePaint = new Paint();
        this.titlePaint.setTextSize(this.txtSize);
        this.titlePaint.setColor(this.txtColor);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.txtPaint = new Paint();
        this.txtPaint.setTextSize(this.labelTextSize);
        this.txtPaint.setColor(this.txtColor);
        this.txtPaint.setTextAlign(Paint.Align.CENTER);
        this.txtPaintLinkSpeed = new Paint();
        this.txtPaintLinkSpeed.setTextSize(this.labelTextSize);
        this.txtPaintLinkSpeed.setColor(this.accentColor);
        this.txtPaintLinkSpeed.setTextAlign(Paint.Align.CENTER);
        this.txtLaneText = new Paint();
        this.txtLaneText.setTextSize(this.ticks);
        this.txtLaneText.setColor(this.txtColor);
        this.txtLaneText.setTextAlign(Paint.Align.CENTER);
        this.curValuePaint = new Paint();
        this.curValuePaint.setTextSize(this.curValueTextSize);
        this.curValuePaint.setColor(this.txtColor);
        this.curValuePaint.setTextAlign(Paint.Align.CENTER);
        this.wifiGenerationTextPaint = new Paint();
        // The generation badge text is 70% of the label size and coloured with the third arc
        // colour.
        this.wifiGenerationTextPaint.setTextSize(this.labelTextSize * 0.7f);
        this.wifiGenerationTextPaint.setColor(this.colors[2]);
        this.wifiGenerationTextPaint.setTextAlign(Paint.Align.CENTER);
        this.arcPath = new Path();
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        this.mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.hubRadius = dpToPx(12.0f);
        this.hubRingPaint.setStyle(Paint.Style.STROKE);
        this.hubRingPaint.setColor(Color.parseColor("#434343"));
        this.hubPaint.setStyle(Paint.Style.FILL);
        this.hubPaint.setColor(this.colors[2]);
        this.needlePaint.setColor(this.colors[0]);
        float f5 = this.hubRadius;
        Path.Direction direction = Path.Direction.CW;
        // The ring has radius hubRadius and a stroke 0.9 of it; the filled inner hub has 0.6 of
        // the radius. Both are drawn over the needle base.
        this.hubRingPath.addCircle(this.centerX, this.centerY, f5, direction);
        this.hubRingPaint.setStrokeWidth(0.9f * f5);
        this.hubPath.addCircle(this.centerX, this.centerY, this.hubRadius * 0.6f, direction);
        // Coloured arc segments along the dial, 22.5 degrees apart
        float f6 = 135.0f;
        // Each arc spans 21.5 of 22.5 degrees, leaving a 1-degree gap. The next start is 135 +
        // 22.5 * i2, so passes 0 and 1 both start at 135 and pass 12 starts at 382.5, covering 135
        // to 404 degrees. Passes 0-2 use colour 0, 3-4 colour 1 and 5-12 colour 2, because the
        // first test catches pass 2.
        for (int i2 = 0; i2 < 13; i2++) {
            int i3 = i2 >= 0 && i2 < 3 ? this.colors[0] : 2 <= i2 && i2 < 5 ? this.colors[1] : this.colors[2];
            ArrayList<Section> arrayList = this.segments;
            Section arcSegment = new Section(f6, f6 + 21.5f, i3);
            arrayList.add(arcSegment);
            f6 = (22.5f * ((float) i2)) + 135.0f;
        }
        this.arcPath.reset();
        // The arc starts at 0 degrees (3 o'clock) and runs sweepAngle clockwise; onDraw rotates
        // the canvas to place each label along it.
        this.arcPath.addArc(this.bgRect, 0.0f, this.sweepAngle);
    }

    /**
     * Only simType 1 yields the eSIM label; any other value draws an empty string.
     */
    private final String getSIMTypeText() {
        if (this.data.simType == 1) {
            return getContext().getString(R.string.txt_eSim);
        }
        return "";
    }

    /**
     * From API 30 the width is the window bounds minus left and right system-bar insets; older
     * releases use the display's widthPixels.
     */
    private final int getScreenWidth() {
        Object systemService = getContext().getSystemService("window");
        WindowManager windowManager = (WindowManager) systemService;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insets = currentWindowMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
            return currentWindowMetrics.getBounds().width() - insets.left - insets.right;
        }
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The value is shifted by rangeMin and clamped to [0, maxValue]; an input of exactly 0 is not
     * shifted and stays 0. With range -95/60: -70 becomes 25 and a target of 112.5 degrees, while
     * -30 becomes 65 and is clamped to 60, i.e. 270 degrees.
     */
    private final void setCurrentValues(float f) {
        this.rawValue = f;
        float f2 = 0.0f;
        if (f != 0.0f) {
            f -= (float) this.rangeMin;
        }
        float f3 = this.maxValue;
        if (f > f3) {
            f = f3;
        }
        // Negative shifted values fall through, leaving curValue at 0.
        if (!(f < 0.0f)) {
            f2 = f;
        }
        this.curValue = f2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.angle, f2 * this.scale);
        this.progressAnimator = ofFloat;
        ofFloat.setDuration(this.animationDuration);
        this.progressAnimator.setTarget(this.angle);
        // Animation updates go to an UpdateListener given this view; onDraw reads angle on each
        // pass.
        this.progressAnimator.addUpdateListener(new UpdateListener(4, this));
        this.progressAnimator.start();
    }

    private final void setMaxValues(float f) {
        this.maxValue = f;
        // Float division, so a maximum of 0 gives an infinite scale.
        this.scale = this.sweepAngle / f;
    }

    /**
     * Rounds half away from zero: at density 2.75, 10dp gives 27.5 + 0.5 = 28, and -10dp gives
     * -28.
     */
    public final int dpToPx(float f) {
        return (int) (((f >= 0.0f ? 1 : -1) * 0.5f) + (getContext().getResources().getDisplayMetrics().density * f));
    }

    /**
     * A mode change only switches the range and resets the data; the passed data is dropped until
     * a later call in the same mode.
     */
    public final void updateData(MeterMode meterMode, MeterData meterData) {
        if (meterMode != this.curMeterType) {
            setMeterType(meterMode);
            return;
        }
        this.data = meterData;
        setCurrentValues(meterData.value);
    }

    public final MeterMode getCurMeterType() {
        return this.curMeterType;
    }

    public final int getSwDp() {
        return this.smallestWidthDp;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setDrawFilter(this.mDrawFilter);
        // A stroked paint for the arc sections, rebuilt on every draw.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF();
        for (Section arcSegment : this.segments) {
            // The arc rectangle is inset by half a lane plus twice tickPadding on each side, using
            // getWidth for both axes because the view is square.
            float strokeWidth = (this.laneSpacing * 0.5f) + ((float) this.tickPadding);
            float f = strokeWidth + ((float) this.tickPadding);
            rectF.set(f, f, ((float) getWidth()) - strokeWidth - ((float) this.tickPadding), ((float) getWidth()) - strokeWidth - ((float) this.tickPadding));
            paint.setStrokeWidth(this.laneSpacing * 1.4f);
            paint.setColor(arcSegment.getColor());
            // Simple mode uses round caps so the sections look joined; detail mode keeps butt ends
            // and the 1-degree gaps.
            if (!this.isDetailMode) {
                paint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                paint.setStrokeCap(Paint.Cap.BUTT);
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(rectF, arcSegment.getStartOffset(), arcSegment.getEndOffset() - arcSegment.getStartOffset(), false, paint);
        }
        if (this.isDetailMode) {
            // Numeric scale labels every fifth tick, skipping the gap at the bottom of the dial
            float f2 = ((float) this.rangeMax) / 6.0f;
            int save = canvas.save();
            try {
                float f3 = 0.0f;
                for (int i = 0; i < 31; i++) {
                    if (16 <= i && i < 20) {
                        canvas.rotate(9.0f, this.centerX, this.centerY);
                    } else {
                        if (i % 5 == 0) {
                            String label = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(f3 + ((float) this.rangeMin))}, 1));
                            canvas.drawTextOnPath(label, this.arcPath, 0.0f, this.laneSpacing + 10.0f + this.ticks, this.txtLaneText);
                            f3 += f2;
                        }
                        canvas.rotate(9.0f, this.centerX, this.centerY);
                    }
                }
            } finally {
                // Restoring drops the accumulated rotations so the later text and icons are drawn
                // upright.
                canvas.restoreToCount(save);
            }
        } else {
            int save2 = canvas.save();
            float f1 = this.laneSpacing + 10.0f;
            try {
                // Rotations add up, so the three words sit at 20, 65 and 180 degrees from the arc
                // start.
                canvas.rotate(20.0f, this.centerX, this.centerY);
                canvas.drawTextOnPath(getContext().getString(R.string.low), this.arcPath, 0.0f, this.ticks + f1, this.txtLaneText);
                canvas.rotate(45.0f, this.centerX, this.centerY);
                canvas.drawTextOnPath(getContext().getString(R.string.ok), this.arcPath, 0.0f, this.ticks + f1, this.txtLaneText);
                canvas.rotate(115.0f, this.centerX, this.centerY);
                canvas.drawTextOnPath(getContext().getString(R.string.good), this.arcPath, 0.0f, this.ticks + f1, this.txtLaneText);
            } finally {
                canvas.restoreToCount(save2);
            }
        }
        float f4 = (this.centerY / 2.0f) + this.laneSpacing;
        // Half of ascent + descent; subtracting it from a centre y puts the text's vertical middle
        // on that y.
        float f3 = (this.titlePaint.descent() + this.titlePaint.ascent()) / 2.0f;
        canvas.drawText(this.data.title, this.centerX, f4 - f3, this.titlePaint);
        float descent = this.curValuePaint.descent() + this.curValuePaint.ascent();
        float f6 = this.centerY / 4.0f;
        // Rows are placed in quarters of centerY: the value near 5/4, the subtitle near 3/4, the
        // icon at 1/4 and the footer at 7/4.
        float f7 = (f6 * 5.0f) + this.laneSpacing;
        float f8 = (f6 * 3.0f) + this.laneSpacing;
        int s = this.iconSize;
        if (this.isDetailMode) {
            String format = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(this.rawValue)}, 1));
            float f9 = f7 - descent;
            canvas.drawText(format, this.centerX, f9, this.curValuePaint);
            canvas.drawText(this.data.subtitle, this.centerX, f8 + f3, this.txtPaint);
            // The left column sits at half of centerX plus a lane and the right column at 3/2 of
            // centerX minus a lane. Each column has a label just above centerY and a value 20px
            // lower.
            float f11 = (this.centerX / 2.0f) + this.laneSpacing;
            float descent2 = this.txtPaint.descent() + this.txtPaint.ascent();
            if (this.curMeterType == MeterMode.WIFI) {
                canvas.drawText(getContext().getString(R.string.txt_link_speed), f11, (descent2 / 2.0f) + this.centerY, this.txtPaint);
            } else {
                canvas.drawText(this.data.linkSpeedText, f11, (descent2 / 2.0f) + this.centerY, this.txtPaint);
            }
            canvas.drawText(this.data.detail, f11, this.centerY - descent2 + 20.0f, this.txtPaint);
            float f12 = ((this.centerX / 2.0f) * 3.0f) - this.laneSpacing;
            // descent2 is negative, so this row lies two text heights above the big value line.
            float f14 = (descent2 * 2.0f) + f9;
            String frequencyText = "-";
            if (this.curMeterType == MeterMode.WIFI) {
                canvas.drawText(getContext().getString(R.string.txt_frequency), f12, (descent2 / 2.0f) + this.centerY, this.txtPaint);
                int i2 = this.data.frequency;
                // A frequency of 0 is shown as "-".
                if (i2 != 0) {
                    frequencyText = i2 + " Mhz";
                }
                canvas.drawText(frequencyText, f12, this.centerY - descent2 + 20.0f, this.txtPaint);
                canvas.drawText(this.data.extraText, f12, f14, this.txtPaint);
            } else {
                // The up/down readings and their icon appear only when both texts differ from "-".
                if (!this.data.downText.equals("-") && !this.data.upText.equals("-")) {
                    canvas.drawText(this.data.upText, f12, (descent2 / 2.0f) + this.centerY, this.txtPaintLinkSpeed);
                    canvas.drawText(this.data.downText, f12, this.centerY - descent2 + 20.0f, this.txtPaint);
                    int i3 = (int) (f12 - ((float) (s / 2)));
                    // The icon's top is 1.1 icon sizes above the down-value row, centred on the
                    // right column.
                    int i4 = (int) (((descent2 + this.centerY) - 20.0f) - (((float) s) * 1.1f));
                    Drawable drawable = this.upDownIcon;
                    if (drawable != null) {
                        drawable.setBounds(i3, i4, i3 + s, i4 + s);
                    }
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                }
                canvas.drawText(getSIMTypeText(), f12, f14, this.txtPaint);
            }
            // The footer row is drawn only for a non-empty footer.
            if (this.data.footer.length() > 0) {
                canvas.drawText(this.data.footer, this.centerX, ((this.centerY / 4.0f) * 7.0f) - this.laneSpacing, this.txtPaint);
            }
        } else {
            // Simple mode shows the rssi field with a "%" caption in place of the raw value and
            // details.
            canvas.drawText(String.valueOf(this.data.rssi), this.centerX, f7 - descent, this.curValuePaint);
            canvas.drawText("%", this.centerX, f8 + f3, this.txtPaint);
        }
        float f16 = (this.centerY / 4.0f) + this.laneSpacing;
        int i5 = ((int) this.centerX) - (s / 2);
        if (this.curMeterType == MeterMode.WIFI) {
            Drawable drawable3 = this.wifiIcon;
            if (drawable3 != null) {
                int i6 = (int) f16;
                drawable3.setBounds(i5, i6, i5 + s, i6 + s);
            }
            if (drawable3 != null) {
                drawable3.draw(canvas);
            }
            if (this.data.wifiGeneration.length() != 0) {
                // Badge with the Wi-Fi generation in the icon's top-right corner
                float f17 = ((float) s) * 0.22f;
                float f20 = ((float) (i5 + s)) - (0.6f * f17);
                float f21 = f16 + f17 + (f17 * 0.5f);
                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint2.setColor(this.badgeColor);
                canvas.drawCircle(f20, f21, f17, paint2);
                Paint.FontMetrics fontMetrics = this.wifiGenerationTextPaint.getFontMetrics();
                float f22 = fontMetrics.bottom;
                // Baseline = centre + (bottom - top) / 2 - bottom, which centres the glyphs
                // vertically in the circle.
                canvas.drawText(this.data.wifiGeneration, f20, (((f22 - fontMetrics.top) / 2.0f) + f21) - f22, this.wifiGenerationTextPaint);
            }
        } else {
            Drawable drawable5 = this.cellularIcon;
            if (drawable5 != null) {
                int i8 = (int) f16;
                drawable5.setBounds(i5, i8, i5 + s, s + i8);
            }
            if (drawable5 != null) {
                drawable5.draw(canvas);
            }
        }
        // Needle: rounded tip, widening towards the hub
        this.needlePath.reset();
        // The needle is built pointing straight up: the tip is width / 6 + 20 from the top and the
        // base is 20px below mid-height. The tip half-width is hubRadius / 5 and the base
        // half-width is hubRadius / 0.9.
        float width = ((float) getWidth()) / 6.0f;
        float f23 = this.needleOffset;
        float f24 = width + f23;
        float width2 = (((float) getWidth()) * 0.5f) + f23;
        float f25 = this.hubRadius / 5.0f;
        float f26 = this.centerX - f25;
        float f27 = this.hubRadius / 0.9f;
        this.needlePath.moveTo(f26, f24);
        float f18 = this.hubRadius / 2.0f;
        // The upper half of an ellipse, hubRadius tall, rounds the tip before the sides fan out to
        // the base.
        this.needlePath.arcTo(new RectF(f26, f24 - f18, this.centerX + f25, f24 + f18), 180.0f, 180.0f, false);
        this.needlePath.lineTo(this.centerX + f27, width2);
        this.needlePath.lineTo(this.centerX - f27, width2);
        this.needlePath.close();
        // Rotation is about the centre: up is 270 degrees in canvas angles, so angle - 135 maps
        // angle 0 to the 135-degree dial start. This rotation is left in place because only the
        // needle and hub follow.
        canvas.rotate(this.angle - 135.0f, this.centerX, this.centerY);
        canvas.drawPath(this.needlePath, this.needlePaint);
        canvas.drawPath(this.hubRingPath, this.hubRingPaint);
        canvas.drawPath(this.hubPath, this.hubPaint);
        // Requests another draw at once, so the view redraws continuously and each new angle from
        // the animator appears.
        invalidate();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Parent measure specs are ignored; the view is always a square of 2 * padding +
        // laneSpacing + dialSize, e.g. 52 + 20 + 400 = 472px.
        setMeasuredDimension((int) ((this.padding * 2.0f) + this.laneSpacing + ((float) this.dialSize)), (int) ((this.padding * 2.0f) + this.laneSpacing + ((float) this.dialSize)));
    }

    public final void setCurMeterType(MeterMode meterMode) {
        // Changes only the mode field; the range, scale and data stay as they were, unlike
        // setMeterType.
        this.curMeterType = meterMode;
    }

    public final void setCurrentValues(MeterData meterData) {
        // Same as updateData without the mode check: the data is always stored and animated.
        this.data = meterData;
        setCurrentValues(meterData.value);
    }

    public final void setDetailMode(boolean z) {
        // No redraw request is needed here because onDraw keeps invalidating itself.
        this.isDetailMode = z;
    }

    public final void setLandscapeMode(boolean z) {
        // In the shown code this flag is read only in the constructor, so later changes do not
        // resize the dial.
        this.isLandscapeMode = z;
    }

    public final void setMeterType(MeterMode meterMode) {
        HealthInfo healthInfo;
        // Value range (min, max) for each meter type
        switch (meterMode.ordinal()) {
            case 1:
                healthInfo = new HealthInfo(-113, 62);
                break;
            case 2:
                healthInfo = new HealthInfo(-120, 96);
                break;
            case 3:
                healthInfo = new HealthInfo(-140, 97);
                break;
            case 4:
                healthInfo = new HealthInfo(-140, 97);
                break;
            default:
                healthInfo = new HealthInfo(-95, 60);
                break;
        }
        this.rangeMin = ((Number) healthInfo.first).intValue();
        this.rangeMax = ((Number) healthInfo.second).intValue();
        setMaxValues(this.rangeMax);
        this.curMeterType = meterMode;
        // Replaces the data with a new MeterData and starts a new animation toward its value under
        // the new range.
        setCurrentValues(new MeterData());
    }

    public final void setSwDp(int i) {
        // Only stored here and returned by getSwDp; drawing sizes were fixed from the
        // configuration in the constructor.
        this.smallestWidthDp = i;
    }
}
