/*
 * Satellite tab screen. bindViews wires the four buttons, shows any cached types and then requests
 * types from the network. onSatelliteTypesLoaded rebuilds the tabs and fetches frames for the
 * selected type, and onSatelliteDataLoaded stores them and jumps to the last frame. Playback state
 * lives in satellites, index and playing. One shared slideshowTask, posted on the base handler,
 * renders the frame at index. The step, reset and pause paths cancel pending posts of that task
 * before changing state. pendingTypeId carries a requested type until tabs exist.
 */
package app.satellite.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import util.AppUtil;

import app.databinding.SatelliteFragmentBinding;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;
import ui.base.BaseFragment;
import ui.base.BindingFragment;
import ui.base.Presenter;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;
import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SatelliteIndexFragment extends BaseFragment<SatellitePresenter, SatelliteFragmentBinding> implements SatelliteIndexContract {

    /**
     * Type of the selected tab; SlideshowRunnable shows its title, and it stays null until types
     * load or when a tab has no tag.
     */
    public SupportedSatelliteTypeModel selectedType = null;
    /**
     * Frames of the selected type, replaced only in onSatelliteDataLoaded; while it is empty,
     * previous, next and play do nothing.
     */
    public List<SatelliteDataModel> satellites = new ArrayList();
    /**
     * Position in satellites of the frame to render; the navigation methods wrap it and
     * SlideshowRunnable advances it only while a next frame exists.
     */
    public int index = 0;
    /**
     * True while the slideshow advances on its own; SlideshowRunnable clears it at the last frame
     * or whenever it runs while not playing.
     */
    public boolean playing = false;
    /**
     * Type id to select once tabs exist; -1 means none is pending.
     */
    public int pendingTypeId = -1;
    /**
     * Guards the status-bar padding so it is applied once per fragment instance even if the view
     * is created again.
     */
    public boolean initialized = false;
    /**
     * The single render task; because the same instance is posted everywhere, removeCallbacks with
     * it cancels any queued render.
     */
    public Runnable slideshowTask = new SlideshowRunnable(this);

    public static SatelliteIndexFragment newInstance(String fragmentName, int position) {
        Bundle args = BindingFragment.newArguments(fragmentName, position);
        SatelliteIndexFragment fragment = new SatelliteIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refresh action: stops playback and reshows the last loaded frame, then refetches the
     * selected type; with no type selected, only the reset happens.
     */
    public static void loadSelectedType(SatelliteIndexFragment fragment) {
        fragment.resetToLatest();
        SupportedSatelliteTypeModel type = fragment.selectedType;
        if (type != null) {
            fragment.presenter.fetchSatellites(fragment.context, type.getTypeId());
        }
    }

    /**
     * Stops playback so the slideshow does not move on from the manual choice, then steps back and
     * wraps; with 5 frames, index 0 becomes -1 and then 4.
     */
    public static void showPrevious(SatelliteIndexFragment fragment) {
        if (fragment.satellites.size() > 0) {
            fragment.playing = false;
            fragment.handler.removeCallbacks(fragment.slideshowTask);
            fragment.index--;
            if (fragment.index < 0) {
                fragment.index = fragment.satellites.size() - 1;
            }
            fragment.showCurrentFrame();
        }
    }

    /**
     * Each getBindingFor accessor returns the same binding; SlideshowRunnable reaches every view
     * it touches through them.
     */
    public static ViewDataBinding getBindingForPlaceholder(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForImageView(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForTitle(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForDate(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    /**
     * Static form of scheduleNext used by SlideshowRunnable; the 800 ms delay is the interval
     * between slideshow frames.
     */
    public static void scheduleNext(SatelliteIndexFragment fragment) {
        fragment.handler.postDelayed(fragment.slideshowTask, 800L);
    }

    public static ViewDataBinding getBindingForPlayButton(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    /**
     * Pause cancels the queued render and shows the start icon, leaving index where it is. Play
     * does not render at once: the first frame appears only after the 800 ms delay.
     */
    public static void togglePlayPause(SatelliteIndexFragment fragment) {
        if (fragment.satellites.size() > 0) {
            if (fragment.playing) {
                fragment.playing = false;
                fragment.handler.removeCallbacks(fragment.slideshowTask);
                fragment.binding.buttons.middleButton.setImageResource(R.mipmap.navigate_start);
            } else {
                // Restart from the first frame when playback starts at the end.
                if (fragment.index >= fragment.satellites.size() - 1) {
                    // With 5 frames and index 4, playback restarts at index 0; otherwise
                    // SlideshowRunnable would see no next frame and stop at once.
                    fragment.index = 0;
                }
                fragment.playing = true;
                fragment.binding.buttons.middleButton.setImageResource(R.mipmap.navigate_pause);
                fragment.scheduleNext();
            }
        }
    }

    /**
     * Stops playback like showPrevious, then steps forward and wraps; with 5 frames, index 4
     * becomes 5, which is above 4, so it returns to 0.
     */
    public static void showNext(SatelliteIndexFragment fragment) {
        if (fragment.satellites.size() > 0) {
            fragment.playing = false;
            fragment.handler.removeCallbacks(fragment.slideshowTask);
            fragment.index++;
            if (fragment.index > fragment.satellites.size() - 1) {
                fragment.index = 0;
            }
            fragment.showCurrentFrame();
        }
    }

    public static ViewDataBinding getBindingForTabs(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForPoster(SatelliteIndexFragment fragment) {
        return fragment.binding;
    }

    /**
     * This setter and the accessors below give the listener and runnable classes access to
     * fragment state; each setter returns the value it set.
     */
    public static SupportedSatelliteTypeModel setSelectedType(SatelliteIndexFragment fragment, SupportedSatelliteTypeModel selectedType) {
        fragment.selectedType = selectedType;
        return selectedType;
    }

    public static boolean setPlaying(SatelliteIndexFragment fragment, boolean playing) {
        fragment.playing = playing;
        return playing;
    }

    public static Runnable getSlideshowTask(SatelliteIndexFragment fragment) {
        return fragment.slideshowTask;
    }

    public static boolean isPlaying(SatelliteIndexFragment fragment) {
        return fragment.playing;
    }

    public static SupportedSatelliteTypeModel getSelectedType(SatelliteIndexFragment fragment) {
        return fragment.selectedType;
    }

    public static Presenter getPresenter(SatelliteIndexFragment fragment) {
        return fragment.presenter;
    }

    public static int getIndex(SatelliteIndexFragment fragment) {
        return fragment.index;
    }

    /**
     * Post-increment: returns the old index, which SlideshowRunnable ignores.
     */
    public static int incrementIndex(SatelliteIndexFragment fragment) {
        return fragment.index++;
    }

    public static List getSatellites(SatelliteIndexFragment fragment) {
        return fragment.satellites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated can run again for the same instance when its view is rebuilt; the flag
        // keeps the padding from being added twice.
        if (!this.initialized) {
            this.initialized = true;
            AppUtil.setStatusBarPadding(getActivity(), this.binding.titleBarBgContainer);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fragment_satellite;
    }

    @Override
    public void bindViews(View view) {
        // The presenter is created and given this view before any request, because every consumer
        // casts presenter.view back to this fragment.
        this.presenter = new SatellitePresenter();
        this.presenter.view = this;
        this.binding.buttons.refreshButton.setOnClickListener(new RefreshClickListener(this));
        this.binding.buttons.leftButton.setOnClickListener(new PreviousClickListener(this));
        this.binding.buttons.middleButton.setOnClickListener(new PlayPauseClickListener(this));
        this.binding.buttons.rightButton.setOnClickListener(new NextClickListener(this));
        // Show the cached satellite types before the network request returns.
        if (!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getSatelliteTypes())) {
            try {
                // A parse failure is only logged; the network request below still builds the tabs.
                AllSupportedSatelliteTypeRequestResultModel cachedResult = AllSupportedSatelliteTypeRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getSatelliteTypes());
                this.onSatelliteTypesLoaded(true, cachedResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The fetch is issued only when isViewAttached reports true; its result reaches
        // onSatelliteTypesLoaded through the two consumers and replaces any cached tabs.
        if (this.presenter.isViewAttached()) {
            this.presenter.repository.fetchSupportedTypes(this.context)
                    .compose(new NetworkClientFactory<>())
                    .as(this.presenter.view.scope())
                    .subscribe(new AllTypesSuccessConsumer(this.presenter), new AllTypesErrorConsumer(this.presenter));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels any queued render so the task does not touch this fragment's views after it is
        // destroyed.
        this.handler.removeCallbacks(this.slideshowTask);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles a frame response for typeId; on failure nothing changes, since the consumers already
     * showed the toast. On success the JSON is stored per type and handed to the widget provider
     * whichever tab is selected. The list on screen changes only when typeId matches the selected
     * tab's tag, so a late reply for a tab the user has left is not displayed.
     */
    public void onSatelliteDataLoaded(boolean success, int typeId, SatelliteRequestResultModel response) {
        if (success) {
            PreferenceStore.InstanceHolder.instance.setSatelliteDetails(response.toJsonString(), typeId);
            AppWidgetSatelliteProvider.saveAndRefresh(this.context, true, response, -1, typeId, false);
            int selectedTabPosition = this.binding.tabLayout.getSelectedTabPosition();
            if (selectedTabPosition != -1) {
                TabLayout.Tab tabItem = this.binding.tabLayout.getTabAt(selectedTabPosition);
                if (tabItem != null) {
                    SupportedSatelliteTypeModel tabData = (SupportedSatelliteTypeModel) tabItem.getTag();
                    // Only show the data if it belongs to the currently selected tab.
                    if (tabData != null && typeId == tabData.getTypeId()) {
                        this.satellites.clear();
                        // The response data replaces the frames; resetToLatest then stops playback
                        // and renders the last one.
                        this.satellites.addAll(response.getData());
                        this.resetToLatest();
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the tabs from a types response. It runs once with the cached types and again with
     * the network result, and a failure or null response leaves the tabs as they are. Exceptions
     * inside are only logged.
     */
    public void onSatelliteTypesLoaded(boolean success, AllSupportedSatelliteTypeRequestResultModel response) {
        if (success && response != null) {
            try {
                // Stores the response JSON in PreferenceStore before the tabs change.
                PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes", response.toJsonString());
                // A non-default type selected on the earlier tabs (the widget's type) stays selected.
                if (this.binding.tabLayout.getTabCount() > 0 && this.selectedType != null && !this.selectedType.isTypeDefault()) this.pendingTypeId = this.selectedType.getTypeId();
                // The listener is removed before the tabs are cleared and re-added, so these
                // changes trigger no fetch per tab; it is attached again only at the end.
                this.binding.tabLayout.clearOnTabSelectedListeners();
                this.binding.tabLayout.removeAllTabs();
                Iterator typeIterator = response.getData().iterator();

                while (typeIterator.hasNext()) {
                    SupportedSatelliteTypeModel datum = (SupportedSatelliteTypeModel) typeIterator.next();
                    // A default type is inserted at position 0, selected and made selectedType;
                    // with several defaults, the last one ends up first and selected.
                    if (datum.isTypeDefault()) {
                        this.selectedType = datum;
                        TabLayout tabLayout = this.binding.tabLayout;
                        TabLayout.Tab tab = this.binding.tabLayout.newTab();
                        tab.setText(datum.getTypeTitle());
                        tab.setTag(datum);
                        tabLayout.addTab(tab, 0, true);
                    } else {
                        TabLayout tabLayout = this.binding.tabLayout;
                        TabLayout.Tab tabItem = this.binding.tabLayout.newTab();
                        tabItem.setText(datum.getTypeTitle());
                        tabItem.setTag(datum);
                        // Other types are appended unselected, in response order.
                        tabLayout.addTab(tabItem, false);
                    }
                }

                // Scrolls the tab strip back to the start, where the default tab sits.
                this.binding.tabLayout.smoothScrollTo(0, 0);
                // A pending type is selected by a 100 ms post, and by then the listener below is
                // attached, so that selection triggers the fetch; otherwise the selected type is
                // fetched directly. With neither, no frames are requested.
                if (this.pendingTypeId != -1) {
                    this.selectTabByTypeId(this.pendingTypeId);
                } else if (this.selectedType != null) {
                    this.presenter.fetchSatellites(this.context, this.selectedType.getTypeId());
                }

                this.binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
                this.binding.copyrightInfoUrl.setText(response.getCopyright() + " " + response.getCopyrightUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Selects the tab whose tag has typeId, or stores the id while there are no tabs. When tabs
     * exist, the pending id is cleared even if no tab matches, so an unknown id is dropped; only
     * the first match is selected.
     */
    public void selectTabByTypeId(int typeId) {
        try {
            if (this.binding.tabLayout.getTabCount() > 0) {
                this.pendingTypeId = -1;

                for (int n = 0; n < this.binding.tabLayout.getTabCount(); ++n) {
                    SupportedSatelliteTypeModel tab = (SupportedSatelliteTypeModel) this.binding.tabLayout.getTabAt(n).getTag();
                    if (tab != null && tab.getTypeId() == typeId) {
                        // The 100 ms post runs the selection after the current call returns, which
                        // includes after onSatelliteTypesLoaded reattaches its listener.
                        this.binding.tabLayout.postDelayed(new SelectTabRunnable(this, n), 100L);
                        break;
                    }
                }
            } else {
                // No tabs yet; select the type once the tabs have been loaded.
                this.pendingTypeId = typeId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops playback and renders the last frame, and does nothing when no frames are loaded; the
     * render then sees playing as false and resets the middle button to the start icon.
     */
    public final void resetToLatest() {
        if (this.satellites.size() > 0) {
            this.playing = false;
            this.handler.removeCallbacks(this.slideshowTask);
            this.index = this.satellites.size() - 1;
            this.showCurrentFrame();
        }

    }

    /**
     * Queues the next render after the 800 ms frame interval without cancelling a render already
     * queued.
     */
    public final void scheduleNext() {
        this.handler.postDelayed(this.slideshowTask, 800L);
    }

    /**
     * Renders the frame at index on a later handler turn rather than inside the current call.
     */
    public final void showCurrentFrame() {
        this.handler.post(this.slideshowTask);
    }
}
