/*
 * Draws the track up to the current index on a worker thread. It decodes the map background and
 * the icon on first use and keeps them in the fragment, so later passes skip decoding. Each pass
 * copies the background into a fresh mutable track bitmap, paints one circle per entry from the
 * first to the current index, and places the icon over the last point. It then posts
 * FrameUpdateRunnable to the fragment's handler to show the result.
 */
package app.typhoon.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import util.AppUtil;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;

public class TrackDrawRunnable implements Runnable{

    public final TyphoonFragment fragment;

    @Override
    public void run() {
        try {
            if(TyphoonFragment.getBaseBitmap(fragment)==null) {
                Context c = fragment.context;
                DisplayMetrics dm = c.getResources().getDisplayMetrics();
                // The background is decoded at screen size, and later passes reuse it.
                TyphoonFragment.setBaseBitmap(fragment,AppUtil.decodeBitmap(c, R.mipmap.typhoon_map, dm.widthPixels, dm.heightPixels));
            }
            // A new mutable copy is made on each pass, so points drawn earlier never build up on
            // the cached background.
            TyphoonFragment.setTrackBitmap(fragment,TyphoonFragment.getBaseBitmap(fragment).copy(Bitmap.Config.ARGB_8888,true));
            if(TyphoonFragment.getIconBitmap(fragment)==null) {
                TyphoonFragment.setIconBitmap(fragment,AppUtil.decodeBitmap(fragment.context, R.mipmap.tornado_128, 90, 90));
            }
            Paint mPaint = new Paint();
            Canvas mCanvas=new Canvas(TyphoonFragment.getTrackBitmap(fragment));
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1.0f);
            float x=0;
            float y=0;
            for(int i = 0; i<=TyphoonFragment.getIndex(fragment); i++) {
                TyphoonDetailDataModel model = (TyphoonDetailDataModel) TyphoonFragment.getDetailList(fragment).get(i);
                float jd=model.getFixedJd();
                float wd=model.getFixedWd();
                // Fixed coordinates map linearly to pixels, with the width spanning 105 units and
                // the height 60; e.g. jd 52.5 on a 1050-pixel-wide bitmap gives x 525, and wd 30
                // on a 600-pixel-high one gives y 300.
                x = jd * (TyphoonFragment.getTrackBitmap(fragment).getWidth()/105.0f);
                y = wd * (TyphoonFragment.getTrackBitmap(fragment).getHeight()/60.0f);
                float radius = model.getFLPointRadius();
                Paint paint = model.getFLPaint(fragment.context,mPaint);
                mCanvas.drawCircle(x,y,radius,paint);
            }
            // The icon is centred horizontally on the last drawn point, with its bottom edge on
            // that point.
            mCanvas.drawBitmap(TyphoonFragment.getIconBitmap(fragment), x-(TyphoonFragment.getIconBitmap(fragment).getWidth()/2.0f),y-(TyphoonFragment.getIconBitmap(fragment).getHeight()), mPaint);
            mCanvas.save();
            mCanvas.restore();
            mPaint.reset();
            // Hands off to the handler's thread, where the views are updated.
            fragment.handler.post(TyphoonFragment.getFrameRunnable(fragment));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public TrackDrawRunnable(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
