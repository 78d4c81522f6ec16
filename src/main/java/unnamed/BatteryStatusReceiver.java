/*
 * Battery broadcast receiver with two modes chosen by kind. With kind 0 it forwards each broadcast
 * to a BatteryLevelHandler's update; with any other kind it treats target as a BatteryActivity and
 * redraws that activity's battery screen from the intent. The redraw reads level, status, plug
 * source, health, temperature, technology and voltage from the intent extras, reads current from
 * the activity's BatteryManager, and writes colours, texts and a wave view through
 * activity.binding. It reads the activity's format, useCelsius, useWatts and dataList, and writes
 * its currentPower. The activity's binding, batteryManager and dataList must be set before a
 * broadcast arrives, or the receiver throws.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeterpro.BatteryActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.ui.waveview.BatteryWaveView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class BatteryStatusReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Holds either a BatteryLevelHandler or a BatteryActivity, depending on kind; the cast in
     * onReceive fails if the two do not match.
     */
    public final Object target;

    public BatteryStatusReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind != 0) {
            // In activity mode a null intent is ignored.
            if (intent != null) {
                BatteryActivity activity = (BatteryActivity) this.target;
                TextView tvSource;
                BatteryWaveView batteryWaveView;
                TextView tvValue;
                String speed;
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                boolean present = intent.getBooleanExtra("present", false);
                BaseBundle extras = intent.getExtras();
                // A broadcast reporting no battery present, or carrying no extras, changes nothing
                // on screen.
                if (!present || extras == null) return;
                // Integer percentage: level 45 of scale 100 gives 45, and level 3 of scale 4 gives
                // 75. A scale extra of 0 throws ArithmeticException.
                int percent = level * 100 / scale;
                int status = extras.getInt("status");
                Resources resources = activity.getResources();
                DecimalFormat format = activity.format;
                // Picks a colour band from the percentage: for example, 45 is below 60 and gets
                // colorBattery60, while 97 and above get colorBattery100.
                int colorRes = percent < 20 ? R.color.colorBattery20 : (percent < 40 ? R.color.colorBattery40 : (percent < 60 ? R.color.colorBattery60 : (percent < 80 ? R.color.colorBattery80 : (percent < 97 ? R.color.colorBattery90 : R.color.colorBattery100))));
                ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
                int color = resources.getColor(colorRes, null);
                ActivityBatteryBinding binding = activity.binding;
                // Every read of binding and batteryManager is null-checked the same way. If the
                // helper returned instead of throwing, throw null would still raise a
                // NullPointerException, so the code below never runs with a null field.
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same colour goes to the background, the wave and the border, so all three
                // change band together.
                binding.background.setBackgroundColor(color);
                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryWaveView = (BatteryWaveView) binding.waveView;
                batteryWaveView.setWaveColor(color);
                batteryWaveView.setBorderColor(color);
                batteryWaveView.setProgressValue(percent);
                // A full battery gets amplitude ratio 1 on the wave view instead of 30.
                if (percent == 100) {
                    batteryWaveView.setAmplitudeRatio(1);
                } else {
                    batteryWaveView.setAmplitudeRatio(30);
                }

                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tvValue = binding.percentText;
                tvValue.setText(percent + "%");
                speed = "";
                // Status 2 is treated as charging here and below; only in that case is a remaining
                // charge time shown and the charging icon made visible.
                if (status == 2) {
                    BatteryManager batteryManager = activity.batteryManager;
                    if (batteryManager == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("batteryManager");
                        throw null;
                    }
                    long remaining = batteryManager.computeChargeTimeRemaining();
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    tvValue = binding.timeText;
                    String untilFull;
                    // A remaining time of 0 or less, which BatteryManager returns when it has no
                    // estimate, leaves the time text empty.
                    if (remaining > 0L) {
                        String timeLeft;
                        if (remaining <= 0L) {
                            timeLeft = "";
                        } else {
                            // Splits milliseconds into days, hours, minutes and seconds by
                            // repeated division and subtraction, and leaves out parts that are
                            // zero. For example, 5,430,000 ms becomes "1 h 30 m 30 s".
                            long days = remaining / 86400000L;
                            remaining -= TimeUnit.DAYS.toMillis(days);
                            long hours = remaining / 3600000L;
                            remaining -= TimeUnit.HOURS.toMillis(hours);
                            long minutes = remaining / 60000L;
                            remaining -= TimeUnit.MINUTES.toMillis(minutes);
                            long seconds = remaining / 1000L;
                            StringBuilder builder = new StringBuilder(64);
                            if (days > 0L) {
                                builder.append(days + " d ");
                            }

                            if (hours > 0L) {
                                builder.append(hours + " h ");
                            }

                            if (minutes > 0L) {
                                builder.append(minutes + " m ");
                            }

                            if (seconds > 0L) {
                                builder.append(seconds + " s");
                            }

                            timeLeft = builder.toString();
                        }

                        untilFull = activity.getString(R.string.until_full, timeLeft);
                    } else {
                        untilFull = "";
                    }

                    tvValue.setText(untilFull);
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView chargingIcon = binding.chargingIcon;
                    // Visibility is changed only when it differs, both here and in the else
                    // branch.
                    if (chargingIcon.getVisibility() == View.GONE) chargingIcon.setVisibility(View.VISIBLE);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView chargingIcon = binding.chargingIcon;
                    if (chargingIcon.getVisibility() == View.VISIBLE) chargingIcon.setVisibility(View.GONE);
                }

                BatteryManager batteryManager = activity.batteryManager;
                if (batteryManager == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("batteryManager");
                    throw null;
                }
                // The scaling below also applies to negative readings: -1,200,000 becomes -1200,
                // while 850 and -500 are kept as they are and 0 stays 0.
                long current = batteryManager.getLongProperty(3);
                // Values of 10000 or more are taken as microamperes and scaled down
                if (current > 0L) {
                    if (current >= 10000L) {
                        current /= 1000L;
                    }
                } else if (current <= -10000L) {
                    current /= 1000L;
                }

                // If the sign disagrees with the status (negative while charging, or positive
                // while discharging), the reading is replaced by property 2, scaled by the same
                // rule. The replacement is used whatever its sign.
                if (status == 2 && current < 0L || status == 3 && current > 0L) {
                    batteryManager = activity.batteryManager;
                    if (batteryManager == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("batteryManager");
                        throw null;
                    }

                    current = batteryManager.getLongProperty(2);
                    if (current > 0L) {
                        if (current >= 10000L) {
                            current /= 1000L;
                        }
                    } else if (current <= -10000L) {
                        current /= 1000L;
                    }
                }

                ArrayList dataList = activity.dataList;
                if (dataList == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("dataList");
                    throw null;
                }
                // loadData runs only while dataList is empty, so the first broadcast fills it
                // before the updateRow calls below, and later broadcasts reuse it.
                if (dataList.isEmpty()) {
                    activity.loadData();
                }

                Context applicationContext = activity.getApplicationContext();
                String statusText;
                // Status codes 2, 3, 5 and 4 map to charging, discharging, full and not charging;
                // any other code shows the unknown text.
                if (status == 2) {
                    statusText = applicationContext.getString(R.string.status_charging);
                } else if (status == 3) {
                    statusText = applicationContext.getString(R.string.status_discharging);
                } else if (status == 5) {
                    statusText = applicationContext.getString(R.string.status_full);
                } else if (status == 4) {
                    statusText = applicationContext.getString(R.string.status_not_charging);
                } else {
                    statusText = applicationContext.getString(R.string.txt_unknown);
                }

                // Row 0 gets the status text with no colour; rows 1 and 2 below get health and
                // technology.
                BatteryActivity.updateRow(activity, 0, statusText, null, 12);
                int plugged = extras.getInt("plugged");
                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tvSource = (TextView) ((GradientColors) binding.sourceRow).valueText;
                applicationContext = activity.getApplicationContext();
                String sourceText;
                // Plug codes 1 and 2 show the fixed labels AC and USB, and 4 and 8 use the
                // wireless and dock strings. Anything else, including 0 or a combined value such
                // as 3, shows the unplugged string.
                if (plugged == 1) {
                    sourceText = "AC";
                } else if (plugged == 2) {
                    sourceText = "USB";
                } else if (plugged == 4) {
                    sourceText = applicationContext.getString(R.string.txt_wireless);
                } else if (plugged == 8) {
                    sourceText = applicationContext.getString(R.string.txt_dock);
                } else {
                    sourceText = applicationContext.getString(R.string.txt_unplug_in);
                }

                tvSource.setText(sourceText);
                int health = extras.getInt("health");
                applicationContext = activity.getApplicationContext();
                Integer overheatColor = R.color.colorBatteryTemperatureLevel2;
                Integer failureColor = R.color.colorBatteryTemperatureFailure;
                HealthInfo healthInfo;
                // Health codes 4 and 6 both show the failure text, over-heat and over-voltage
                // share the level-2 temperature colour, and unrecognised codes show "-" with the
                // level-1 colour.
                switch (health) {
                    case 2:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_good), R.color.colorBatteryPrimary);
                        break;
                    case 3:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_over_heat), overheatColor);
                        break;
                    case 4:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_failure), failureColor);
                        break;
                    case 5:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_over_voltage), overheatColor);
                        break;
                    case 6:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_failure), failureColor);
                        break;
                    case 7:
                        healthInfo = new HealthInfo(applicationContext.getString(R.string.battery_health_cold), R.color.colorBatteryTemperatureCold);
                        break;
                    default:
                        healthInfo = new HealthInfo("-", R.color.colorBatteryTemperatureLevel1);
                        break;
                }

                BatteryActivity.updateRow(activity, 1, (String) healthInfo.text, (Integer) healthInfo.colorRes, 4);
                // The extra is divided by 10 in integer arithmetic before roundToInt sees it, so
                // 372 becomes 37 and the tenths are dropped.
                int temperature = extras.getInt("temperature") / 10;
                int celsius = Logger.roundToInt(temperature);
                // Fahrenheit is derived from the already truncated Celsius value: 37 × 9 / 5.0 +
                // 32 = 98.6 before roundToInt.
                int fahrenheit = Logger.roundToInt(temperature * 9 / 5.0 + 32.0);
                int temperatureColor;
                // Sets the temperature icon colour from Celsius. 43 and above uses level 2 and 39
                // to 42 uses level 1; cooler readings use the theme's colorPrimary, resolved from
                // the wave view's context.
                if (celsius >= 43) {
                    temperatureColor = activity.getResources().getColor(R.color.colorBatteryTemperatureLevel2, null);
                } else if (celsius >= 39) {
                    temperatureColor = activity.getResources().getColor(R.color.colorBatteryTemperatureLevel1, null);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View waveView = (BatteryWaveView) binding.waveView;
                    temperatureColor = ErrorHandler.resolveColor(waveView.getContext(), Logger.getAttrValue(waveView, R.attr.colorPrimary));
                }

                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GradientColors temperatureRow = (GradientColors) binding.temperatureRow;
                ((ImageView) temperatureRow.icon).setColorFilter(temperatureColor);
                String temperatureText;
                if (activity.useCelsius) {
                    temperatureText = activity.getString(R.string.temperature_value_c, String.valueOf(celsius));
                } else {
                    temperatureText = activity.getString(R.string.temperature_value_f, String.valueOf(fahrenheit));
                }

                ((TextView) temperatureRow.valueText).setText(temperatureText);
                // Technology is taken straight from the extras and is null if the broadcast lacks
                // it.
                BatteryActivity.updateRow(activity, 2, extras.getString("technology"), null, 12);
                // Voltage is later divided by 1000 for display, so 4123 becomes 4.123 before the
                // activity's DecimalFormat and " V" are applied.
                int voltage = extras.getInt("voltage");
                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((GradientColors) binding.voltageRow).valueText).setText(format.format(voltage / 1000.0) + " V");
                // Power in watts from millivolts times current: 4000 × 1500 / 1,000,000 = 6.0.
                float power = voltage * current / 1E06F;
                // The raw product is scaled by 1.75 up to 5, by 1.35 up to 10 and by 1.2 above
                // that, so 6.0 becomes 8.1. A negative product falls in the first band and stays
                // negative.
                float adjustedPower = power * (power <= 5.0F ? 1.75F : (power <= 10.0F ? 1.35F : 1.2F));
                binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tvValue = binding.speedText;
                applicationContext = activity.getApplicationContext();
                // A speed label appears only while charging. The thresholds apply to the adjusted
                // power, and a value of 0 or less gives no label.
                if (status == 2) {
                    // Plug sources other than AC, USB and dock read slow up to 7, fast up to 15
                    // and super fast above that, so 8.1 reads fast.
                    if (plugged != 1 && plugged != 2 && plugged != 8) {
                        if (adjustedPower <= 0.0F) {
                            speed = "";
                        } else if (adjustedPower <= 7.0F) {
                            speed = applicationContext.getString(R.string.charging_speed_slow);
                        } else if (adjustedPower <= 15.0F) {
                            speed = applicationContext.getString(R.string.charging_speed_fast);
                        } else {
                            speed = applicationContext.getString(R.string.charging_speed_super_fast);
                        }
                    } else if (adjustedPower <= 0.0F) {
                        speed = "";
                    } else if (adjustedPower <= 7.0F) {
                        speed = applicationContext.getString(R.string.charging_speed_slow);
                    } else if (adjustedPower <= 15.0F) {
                        speed = "";
                    } else if (adjustedPower <= 23.0F) {
                        speed = applicationContext.getString(R.string.charging_speed_fast);
                    } else {
                        speed = applicationContext.getString(R.string.charging_speed_super_fast);
                    }
                } else {
                    speed = "";
                }

                tvValue.setText(speed);
                // useWatts decides whether currentPower and the power row hold the adjusted watts
                // or the scaled current in mA; the unit row label is set to match.
                if (activity.useWatts) {
                    activity.currentPower = adjustedPower;
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((GradientColors) binding.powerRow).valueText).setText(format.format(Float.valueOf(adjustedPower)) + " W");
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((UnitLabelBinding) binding.unitRow).label.setText("Watt");
                } else {
                    // The long current is stored as a float in currentPower, and that float is
                    // what gets formatted.
                    float currentValue = activity.currentPower = current;
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) ((GradientColors) binding.powerRow).valueText).setText(format.format(Float.valueOf(currentValue)) + " mA");
                    binding = activity.binding;
                    if (binding == null) {
                        ErrorHandler.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((UnitLabelBinding) binding.unitRow).label.setText("mA");
                }
            }
        } else {
            ((BatteryLevelHandler) this.target).update();
        }
    }
}
