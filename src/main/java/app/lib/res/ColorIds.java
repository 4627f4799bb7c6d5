package app.lib.res;

import cn.torvorio.sitianjian.R;

/**
 * Colour resources of the typhoon wind force levels.
 */
public final class ColorIds {
    public static final int fl_0 = R.color.fl_0;
    public static final int fl_1 = R.color.fl_1;
    public static final int fl_2 = R.color.fl_2;
    public static final int fl_3 = R.color.fl_3;
    public static final int fl_4 = R.color.fl_4;
    public static final int fl_5 = R.color.fl_5;
    public static final int fl_6 = R.color.fl_6;
    public static final int fl_7 = R.color.fl_7;
    public static final int fl_8 = R.color.fl_8;
    public static final int fl_9 = R.color.fl_9;
    public static final int fl_10 = R.color.fl_10;
    public static final int fl_11 = R.color.fl_11;
    public static final int fl_12 = R.color.fl_12;
    public static final int fl_13 = R.color.fl_13;
    public static final int fl_14 = R.color.fl_14;
    public static final int fl_15 = R.color.fl_15;
    public static final int fl_16 = R.color.fl_16;
    public static final int fl_17 = R.color.fl_17;
    public static final int fl_18 = R.color.fl_18;
    public static final int fl_19 = R.color.fl_19;
    public static final int fl_20 = R.color.fl_20;
    public static final int fl_21 = R.color.fl_21;
    public static final int fl_prediction = R.color.fl_prediction;
}
