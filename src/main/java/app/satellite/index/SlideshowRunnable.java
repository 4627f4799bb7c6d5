/*
 * Renders the frame at the fragment's index and drives playback. Each run loads the frame image
 * into the picture view and sets the type title and frame date. It then either advances index and
 * reposts itself after 800 ms, or ends playback. It reads and writes fragment state only through
 * SatelliteIndexFragment's static accessors and the shared handler. Any failure, such as an empty
 * frame list making the lookup go out of range, is caught and only logged.
 */
package app.satellite.index;

import android.graphics.drawable.Drawable;

import app.databinding.SatelliteFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteDataModel;

public class SlideshowRunnable implements Runnable {

    private final SatelliteIndexFragment fragment;

    public SlideshowRunnable(SatelliteIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // index must lie within satellites; the fragment's navigation methods keep it there.
            SatelliteDataModel frame = (SatelliteDataModel) SatelliteIndexFragment.getSatellites(this.fragment).get(SatelliteIndexFragment.getIndex(this.fragment));
            RequestBuilder<Drawable> request = Glide.with(((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForImageView(this.fragment)).picture).load(frame.getImgUrl());
            // The current picture serves as placeholder, so the old frame stays visible while the
            // next one loads, and dontAnimate avoids a fade between frames.
            request.apply(new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .placeholder(((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForPlaceholder(this.fragment)).picture.getDrawable()));
            request.into(((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForPoster(this.fragment)).picture);
            if (SatelliteIndexFragment.getSelectedType(this.fragment) != null) {
                ((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForTitle(this.fragment)).infoType.setText(SatelliteIndexFragment.getSelectedType(this.fragment).getTypeTitle());
            }

            ((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForDate(this.fragment)).infoTime.setText(frame.getImgDate());
            // Drops any other queued run of this task so that only the one scheduled below can
            // remain.
            this.fragment.handler.removeCallbacks(SatelliteIndexFragment.getSlideshowTask(this.fragment));
            // While playing, move on to the next frame; stop once the last frame is shown.
            if (SatelliteIndexFragment.isPlaying(this.fragment) && SatelliteIndexFragment.getIndex(this.fragment) + 1 <= SatelliteIndexFragment.getSatellites(this.fragment).size() - 1) {
                SatelliteIndexFragment.incrementIndex(this.fragment);
                SatelliteIndexFragment.scheduleNext(this.fragment);
            } else {
                // Also reached when not playing, so a manual step or reset always leaves the start
                // icon showing.
                SatelliteIndexFragment.setPlaying(this.fragment, false);
                ((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForPlayButton(this.fragment)).buttons.middleButton.setImageResource(R.mipmap.navigate_start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
