/*
 * Runs on the fragment's handler to show one frame of the track playback. It puts the newest drawn
 * track bitmap into the image view and writes the time and detail text of the entry at the current
 * index. It then either advances the index and schedules the next draw step, or ends playback.
 * TrackDrawRunnable posts it after each drawing pass.
 */
package app.typhoon.ui;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;

import app.core.main.databinding.TyphoonFragmentBinding;

public class FrameUpdateRunnable implements Runnable{

    public final TyphoonFragment fragment;

    @Override
    public void run() {
        try {
            // The track bitmap stays null until the first draw pass finishes; the image is skipped
            // then but the text is still updated.
            if(TyphoonFragment.getTrackBitmap(fragment)!=null) {
                ((TyphoonFragmentBinding) TyphoonFragment.getBindingForFrame(fragment)).trackView.setImageBitmap(TyphoonFragment.getTrackBitmap(fragment));
            }
            TyphoonDetailDataModel model = (TyphoonDetailDataModel) TyphoonFragment.getDetailList(fragment).get(TyphoonFragment.getIndex(fragment));
            ((TyphoonFragmentBinding) TyphoonFragment.getBindingForTime(fragment)).timeView.setText(model.getShowTime());
            ((TyphoonFragmentBinding) TyphoonFragment.getBindingForDetail(fragment)).detailView.setText(model.getShowDetail());
            // Drops any other queued copy of this runnable so only one frame update waits at a
            // time.
            fragment.handler.removeCallbacks(TyphoonFragment.getFrameRunnable(fragment));
            // Goes on only while playing and a next entry exists: with 5 entries, index 3 passes
            // (4 <= 4) and advances, while index 4 stops playback.
            if(TyphoonFragment.isPlaying(fragment)&& TyphoonFragment.getIndex(fragment)+1<=TyphoonFragment.getDetailList(fragment).size()-1){
                TyphoonFragment.advanceIndex(fragment);
                TyphoonFragment.scheduleNextStep(fragment);
            }else{
                // At the last entry or when paused, the flag is cleared and the start icon is
                // shown again.
                TyphoonFragment.setPlaying(fragment,false);
                ((TyphoonFragmentBinding) TyphoonFragment.getBindingForPlayButton(fragment)).controls.middleButton.setImageResource(R.mipmap.navigate_start);
            }
        }catch (Exception e){
            // Any exception is printed and the frame is skipped.
            e.printStackTrace();
        }
    }

    public FrameUpdateRunnable(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}
