/*
 * Holds one typhoon track point read from JSON through Gson and turns its raw numbers into display
 * values: a time label, a detail line, a paint colour, a point radius and shifted coordinates. The
 * field t marks a point as a forecast. getShowTime and getFLPaint both change their output when t
 * is positive. The drawing helpers read only fl, jd and wd, plus t for the colour. Gson fills the
 * public fields directly and ignores the setters. Any key missing from the JSON leaves its field
 * at 0.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import android.content.Context;
import android.graphics.Paint;

import cn.torvorio.sitianjian.R;

import com.google.gson.Gson;

public class TyphoonDetailDataModel {
    public int d;
    public int en10;
    public int en12;
    public int en7;
    public int es10;
    public int es12;
    public int es7;
    public float fx;
    public float jd;
    public int fl;//等级
    public int fs;//风速  米/秒
    public int h;
    public int m;
    public int qy;//气压  百帕
    /**
     * isPrediction and getShowTime both treat t as forecast only when it is above zero, so 0 and
     * negative values both mean an observed point.
     */
    public int t;//预测的时候有值
    public float wd;
    public int wn10;
    public int wn12;
    public int wn7;
    public int ws10;
    public int ws12;
    public int ws7;
    public int y;
    public int sd;//移动速度  公里/小时

    /**
     * The same t > 0 test as in getShowTime, so the colour choice and the time label always agree
     * on forecast versus observed.
     */
    public boolean isPrediction() {
        return t > 0;
    }

    /**
     * Only the hour is padded to two digits (h = 8 gives "08", h = 14 gives "14"). Month and day
     * are written as they are, with no leading zero.
     */
    public String getShowTime() {
        String hString;
        if (h < 10) {
            hString = "0" + h;
        } else {
            hString = h + "";
        }
        String time = y + "年" + m + "月" + d + "日" + hString + "时";
        if (t > 0) {
            time += " 预测";
        }
        return time;
    }

    public String getShowDetail() {
        StringBuilder info = new StringBuilder();
        // Writes the four values in a fixed order with their units. Unset fields print as 0.
        info.append("风力:").append(getFl()).append("级,风速:").append(getFs()).append("米/秒,气压:").append(getQy()).append("百帕,移动速度:").append(getSd()).append("公里/小时");
        return info.toString();
    }

    /**
     * Gson matches JSON keys to these public field names. A null or empty input yields null
     * instead of a model.
     */
    public static TyphoonDetailDataModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, TyphoonDetailDataModel.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public int getD() {
        return d;
    }

    public int getEn10() {
        return en10;
    }

    public int getEn12() {
        return en12;
    }

    public int getEn7() {
        return en7;
    }

    public int getEs10() {
        return es10;
    }

    public int getEs12() {
        return es12;
    }

    public int getEs7() {
        return es7;
    }

    public float getFx() {
        return fx;
    }

    public float getJd() {
        return jd;
    }

    public int getFl() {
        return fl;
    }

    public int getFs() {
        return fs;
    }

    public int getH() {
        return h;
    }

    public int getM() {
        return m;
    }

    public int getQy() {
        return qy;
    }

    public int getT() {
        return t;
    }

    public float getWd() {
        return wd;
    }

    public int getWn10() {
        return wn10;
    }

    public int getWn12() {
        return wn12;
    }

    public int getWn7() {
        return wn7;
    }

    public int getWs10() {
        return ws10;
    }

    public int getWs12() {
        return ws12;
    }

    public int getWs7() {
        return ws7;
    }

    public int getY() {
        return y;
    }

    public int getSd() {
        return sd;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setEn10(int en10) {
        this.en10 = en10;
    }

    public void setEn12(int en12) {
        this.en12 = en12;
    }

    public void setEn7(int en7) {
        this.en7 = en7;
    }

    public void setEs10(int es10) {
        this.es10 = es10;
    }

    public void setEs12(int es12) {
        this.es12 = es12;
    }

    public void setEs7(int es7) {
        this.es7 = es7;
    }

    public void setFx(float fx) {
        this.fx = fx;
    }

    public void setJd(float jd) {
        this.jd = jd;
    }

    public void setFl(int fl) {
        this.fl = fl;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setQy(int qy) {
        this.qy = qy;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setWd(float wd) {
        this.wd = wd;
    }

    public void setWn10(int wn10) {
        this.wn10 = wn10;
    }

    public void setWn12(int wn12) {
        this.wn12 = wn12;
    }

    public void setWn7(int wn7) {
        this.wn7 = wn7;
    }

    public void setWs10(int ws10) {
        this.ws10 = ws10;
    }

    public void setWs12(int ws12) {
        this.ws12 = ws12;
    }

    public void setWs7(int ws7) {
        this.ws7 = ws7;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    /**
     * Writes the colour into the caller's Paint and returns that same object, so no new Paint is
     * made and the caller's instance is changed. Every forecast point gets one shared colour
     * whatever its fl. Observed points pick a colour by fl.
     */
    public Paint getFLPaint(Context ctx, Paint paint) {
        int color;
        if(isPrediction()){
            color = ctx.getResources().getColor(R.color.fl_prediction);
        }else {
            // Values 0 to 20 each map to their own resource. Anything else, including negatives
            // and values above 20, falls to the default.
            switch (getFl()) {
                case 0:
                    color = ctx.getResources().getColor(R.color.fl_0);
                    break;
                case 1:
                    color = ctx.getResources().getColor(R.color.fl_1);
                    break;
                case 2:
                    color = ctx.getResources().getColor(R.color.fl_2);
                    break;
                case 3:
                    color = ctx.getResources().getColor(R.color.fl_3);
                    break;
                case 4:
                    color = ctx.getResources().getColor(R.color.fl_4);
                    break;
                case 5:
                    color = ctx.getResources().getColor(R.color.fl_5);
                    break;
                case 6:
                    color = ctx.getResources().getColor(R.color.fl_6);
                    break;
                case 7:
                    color = ctx.getResources().getColor(R.color.fl_7);
                    break;
                case 8:
                    color = ctx.getResources().getColor(R.color.fl_8);
                    break;
                case 9:
                    color = ctx.getResources().getColor(R.color.fl_9);
                    break;
                case 10:
                    color = ctx.getResources().getColor(R.color.fl_10);
                    break;
                case 11:
                    color = ctx.getResources().getColor(R.color.fl_11);
                    break;
                case 12:
                    color = ctx.getResources().getColor(R.color.fl_12);
                    break;
                case 13:
                    color = ctx.getResources().getColor(R.color.fl_13);
                    break;
                case 14:
                    color = ctx.getResources().getColor(R.color.fl_14);
                    break;
                case 15:
                    color = ctx.getResources().getColor(R.color.fl_15);
                    break;
                case 16:
                    color = ctx.getResources().getColor(R.color.fl_16);
                    break;
                case 17:
                    color = ctx.getResources().getColor(R.color.fl_17);
                    break;
                case 18:
                    color = ctx.getResources().getColor(R.color.fl_18);
                    break;
                case 19:
                    color = ctx.getResources().getColor(R.color.fl_19);
                    break;
                case 20:
                    color = ctx.getResources().getColor(R.color.fl_20);
                    break;
                default:
                    // Catch-all for fl outside 0..20, for example fl = 25 or fl = -1.
                    color = ctx.getResources().getColor(R.color.fl_21);
            }
        }
        // Only the colour is set. Stroke, style and other settings stay whatever the caller passed
        // in.
        paint.setColor(color);
        return paint;
    }

    /**
     * Grows linearly with the grade: fl = 0 gives 0.8, fl = 12 gives (12+1)*0.8 = 10.4. fl = -1
     * gives 0.
     */
    public float getFLPointRadius(){
        return (getFl()+1) * 0.8f;
    }

    //经度以95度为基准的偏移
    public float getFixedJd() {
        // For example, jd = 120 gives 25, and any longitude west of 95 gives a negative value.
        return jd - 95;
    }

    //纬度以53度为基准的偏移, 取反
    public float getFixedWd() {
        // The negation makes the value grow as latitude falls: wd = 53 gives 0, wd = 20 gives 33,
        // wd = 60 gives -7.
        return -(wd - 53);
    }
}
