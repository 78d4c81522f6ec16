package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.R;

public final class MeterViewAttrs {
    // MeterView's attributes (res/values/attrs.xml), read by index
    public static final int[] styleable = R.styleable.MeterView;
}
