/*
 * Screen that shows a selected typhoon's track as an animated map. bindViews wires the controls,
 * shows the cached typhoon list at once and requests a fresh one. onListLoaded picks the entry
 * with the highest id code and requests its detail; onDetailLoaded then fills detailList and jumps
 * to the last entry. Each step posts stepRunnable, which starts a drawing thread, which posts
 * frameRunnable back to update the views and, while playing, queue the next step 800 ms later.
 * These runnables and the fragment share index, playing and the bitmaps.
 */
package app.typhoon.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtil;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import ui.base.BaseFragment;
import ui.base.BindingFragment;
import ui.base.Presenter;
import app.core.main.databinding.TyphoonFragmentBinding;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 台风轨迹查看界面
 */
public class TyphoonFragment extends BaseFragment<TyphoonPresenter, TyphoonFragmentBinding> implements TyphoonView {
	/**
	 * The selected typhoon; onDetailLoaded ignores detail replies for any other id.
	 */
	public TyphoonDataModel currentTyphoon = null;
	/**
	 * Track points of the selected typhoon in play order, cleared and refilled on each accepted
	 * detail reply.
	 */
	public List<TyphoonDetailDataModel> detailList = new ArrayList<>();
	/**
	 * Position of the newest drawn point in detailList; a draw pass paints entries 0 through
	 * index.
	 */
	public int index = 0;
	/**
	 * True while playback runs; FrameUpdateRunnable advances only while it is set.
	 */
	public boolean playing = false;
	/**
	 * Guards the one-time status bar padding in onViewCreated.
	 */
	public boolean initialized = false;
	public TyphoonSelectAdapter adapter = null;

	/**
	 * Queued for each step; it starts a thread running drawRunnable.
	 */
	public Runnable stepRunnable = new TrackDrawStarter(this);
	/**
	 * Posted by the draw thread after each pass so views are updated on the handler's thread.
	 */
	public Runnable frameRunnable = new FrameUpdateRunnable(this);
	public Bitmap baseBitmap = null;
	public Bitmap iconBitmap = null;
	/**
	 * Volatile because the draw thread writes it and the handler's thread reads it.
	 */
	public volatile Bitmap trackBitmap = null;
	public Runnable drawRunnable = new TrackDrawRunnable(this);

	public static TyphoonFragment newInstance(String fragmentName, int index) {
		Bundle args = BindingFragment.newArguments(fragmentName, index);
		TyphoonFragment f = new TyphoonFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_index_fragment_typhoon;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void bindViews(View view) {
		// Set before any request below, since the consumers reach this fragment through
		// presenter.view.
		presenter = new TyphoonPresenter();
		presenter.view = this;
		binding.controls.refreshButton.setOnClickListener(new LastItemClickListener(this));
		binding.controls.leftButton.setOnClickListener(new PreviousItemClickListener(this));
		binding.controls.middleButton.setOnClickListener(new PlayPauseClickListener(this));
		binding.controls.rightButton.setOnClickListener(new NextItemClickListener(this));
		if(!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getTyphoonList())) {
			//先尝试从缓存中读取信息，显示缓存后，再进行数据更新
			try {
				// A cache that fails to parse is only printed, and the fetch below still runs.
				onListLoaded(true, AllTyphoonRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getTyphoonList()));
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if (presenter.isViewAttached()) {
			// Both the success and the error consumer call back onListLoaded.
			presenter.dataSource.fetchTyphoonList(context).compose(new NetworkClientFactory<>()).as(presenter.view.scope()).subscribe(new TyphoonListConsumer(presenter), new TyphoonListErrorConsumer(presenter));
		}
		binding.typhoonInfo.setOnClickListener(new SelectTyphoonClickListener(this));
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
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The padding is applied only once, even if the view is created again.
		if (!initialized) {
			initialized = true;
			AppUtil.setStatusBarPadding(getActivity(), binding.headerView);
		}
	}

	/**
	 * Stops playback and redraws at the last entry, e.g. index 11 for 12 entries; with an empty
	 * list it does nothing.
	 */
	public final void selectLastItem() {
		if (detailList.size() > 0) {
			playing = false;
			// Removes a queued step so pending playback cannot draw after the jump.
			handler.removeCallbacks(stepRunnable);
			index = detailList.size() - 1;
			postStep();
		}
	}

	/**
	 * Steps back one entry and wraps: from index 0 with 5 entries it goes to 4.
	 */
	public static void previousItem(TyphoonFragment fragment) {
		if (fragment.detailList.size() > 0) {
			fragment.playing = false;
			fragment.handler.removeCallbacks(fragment.stepRunnable);
			fragment.index--;
			if (fragment.index < 0) {
				fragment.index = fragment.detailList.size() - 1;
			}
			fragment.postStep();
		}
	}

	/**
	 * Pausing cancels the queued step and restores the start icon; playing shows the pause icon
	 * and queues the first step 800 ms later.
	 */
	public static void togglePlayPause(TyphoonFragment fragment) {
		if (fragment.detailList.size() > 0) {
			if (fragment.playing) {
				fragment.playing = false;
				fragment.handler.removeCallbacks(fragment.stepRunnable);
				fragment.binding.controls.middleButton.setImageResource(R.mipmap.navigate_start);
			} else {
				// Playback at or past the last entry restarts from the first: with 5 entries,
				// index 4 becomes 0.
				if (fragment.index >= fragment.detailList.size() - 1) {
					fragment.index = 0;
				}
				fragment.playing = true;
				fragment.binding.controls.middleButton.setImageResource(R.mipmap.navigate_pause);
				fragment.scheduleStep();
			}
		}
	}

	/**
	 * Steps forward one entry and wraps past the end: with 5 entries, index 4 goes to 0.
	 */
	public static void nextItem(TyphoonFragment fragment) {
		if (fragment.detailList.size() > 0) {
			fragment.playing = false;
			fragment.handler.removeCallbacks(fragment.stepRunnable);
			fragment.index++;
			if (fragment.index > fragment.detailList.size() - 1) {
				fragment.index = 0;
			}
			fragment.postStep();
		}
	}

	/**
	 * Queues a step after 800 ms, the same playback interval scheduleNextStep uses.
	 */
	public final void scheduleStep() {
		handler.postDelayed(stepRunnable, 800);
	}

	/**
	 * Queues a step at once, for manual moves.
	 */
	public final void postStep() {
		handler.post(stepRunnable);
	}

	/**
	 * Caches the list as JSON, keeps the typhoon with the highest id code, shows it, requests its
	 * detail and refreshes the picker adapter. With ids 3, 7 and 5 and nothing selected it picks
	 * 7, while an already selected 9 stays. A failed load does nothing; any exception is printed
	 * and the remaining steps are skipped.
	 */
	public void onListLoaded(boolean success, AllTyphoonRequestResultModel model) {
		if (success && model != null) {
			try {
				PreferenceStore.InstanceHolder.instance.setTyphoonList(model.toJsonString());
				for (TyphoonDataModel e : model.getData()) {
					if (currentTyphoon == null || e.getIdCode() > currentTyphoon.getIdCode()) {
						currentTyphoon = e;
					}
				}
				if(currentTyphoon!=null) {
					binding.typhoonInfo.setText(currentTyphoon.getIdCode() + " " + currentTyphoon.getTitle() + " " + currentTyphoon.getShowStatus());
				}
				presenter.requestDetail(context, currentTyphoon.getIdCode());
				binding.copyrightView.setText(model.getCopyright() + " " + model.getCopyrightUrl());
				//加载数据成功后修改适配器数据
				if (adapter == null) {
					// The first successful load creates the adapter. Later loads replace its items
					// and notify it, since the picker dialog reuses this same adapter.
					adapter = new TyphoonSelectAdapter(context, model.getData());
				} else {
					List<TyphoonDataModel> data = model.getData();
					// A null list clears the current items instead of storing null.
					if (data == null) {
						adapter.items.clear();
					} else {
						adapter.items = data;
					}
					adapter.notifyDataSetChanged();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Accepts only a successful reply for the current id, so a late reply for an earlier pick is
	 * dropped; the newest point is then shown.
	 */
	public void onDetailLoaded(boolean success, int id, TyphoonDetailDataRequestResultModel model) {
		if (success && id == currentTyphoon.getIdCode()) {
			detailList.clear();
			detailList.addAll(model.getData());
			selectLastItem();
		}
	}

	/**
	 * Shows nothing until the first list load has created the adapter. The select listener holds
	 * the dialog so a pick can close it.
	 */
	public static void showTyphoonDialog(TyphoonFragment typhoonFragment) {
		if(typhoonFragment.adapter!=null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(typhoonFragment.context);
			builder.setTitle("选择要查看的台风");
			View layout = LayoutInflater.from(typhoonFragment.context).inflate(R.layout.activity_index_fragment_typhoon_dialog_select_typhoon, null);
			RecyclerView rv = layout.findViewById(R.id.typhoon_list_rv);
			rv.setLayoutManager(new LinearLayoutManager(typhoonFragment.context));
			rv.addItemDecoration(new DividerItemDecoration(typhoonFragment.context, DividerItemDecoration.VERTICAL));
			rv.setAdapter(typhoonFragment.adapter);
			builder.setView(layout);
			final AlertDialog dialog = builder.create();
			dialog.show();
			typhoonFragment.adapter.selectListener = new TyphoonSelectListener(typhoonFragment,dialog);
		}
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Stops playback, cancels a pending step, recycles the cached bitmaps and cancels a pending
	 * frame update.
	 */
	@Override
	public void onDestroy() {
		// Cleared first, so a frame update that runs later ends playback instead of scheduling
		// another step.
		playing = false;
		handler.removeCallbacks(stepRunnable);
		if (baseBitmap != null) {
			try {
				baseBitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			baseBitmap = null;
		}
		if (iconBitmap != null) {
			try {
				iconBitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			iconBitmap = null;
		}
		if (trackBitmap != null) {
			try {
				trackBitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			trackBitmap = null;
		}
		handler.removeCallbacks(frameRunnable);
		super.onDestroy();
	}

	/**
	 * Static entry point used by LastItemClickListener.
	 */
	public static void jumpToLastItem(TyphoonFragment fragment) {
		fragment.selectLastItem();
	}

	/**
	 * Uses the same 800 ms interval as scheduleStep; FrameUpdateRunnable calls it after advancing
	 * the index.
	 */
	public static void scheduleNextStep(TyphoonFragment fragment) {
		fragment.handler.postDelayed(fragment.stepRunnable, 800L);
	}

	/**
	 * These binding accessors all return the same binding, and callers cast it to
	 * TyphoonFragmentBinding.
	 */
	public static ViewDataBinding getBindingForFrame(TyphoonFragment fragment) {
		return fragment.binding;
	}

	public static ViewDataBinding getBindingForTime(TyphoonFragment fragment) {
		return fragment.binding;
	}

	public static ViewDataBinding getBindingForDetail(TyphoonFragment fragment) {
		return fragment.binding;
	}

	public static ViewDataBinding getBindingForPlayButton(TyphoonFragment fragment) {
		return fragment.binding;
	}

	public static ViewDataBinding getBindingForInfo(TyphoonFragment fragment) {
		return fragment.binding;
	}

	/**
	 * These setters return the value they store.
	 */
	public static Bitmap setBaseBitmap(TyphoonFragment fragment, Bitmap bitmap) {
		fragment.baseBitmap = bitmap;
		return bitmap;
	}

	public static TyphoonDataModel setCurrentTyphoon(TyphoonFragment fragment, TyphoonDataModel typhoon) {
		fragment.currentTyphoon = typhoon;
		return typhoon;
	}

	public static boolean setPlaying(TyphoonFragment fragment, boolean playing) {
		fragment.playing = playing;
		return playing;
	}

	public static Bitmap setIconBitmap(TyphoonFragment fragment, Bitmap bitmap) {
		fragment.iconBitmap = bitmap;
		return bitmap;
	}

	public static Bitmap setTrackBitmap(TyphoonFragment fragment, Bitmap bitmap) {
		fragment.trackBitmap = bitmap;
		return bitmap;
	}

	public static int getIndex(TyphoonFragment fragment) {
		return fragment.index;
	}

	/**
	 * Post-increment: it returns the index as it was before growing by one.
	 */
	public static int advanceIndex(TyphoonFragment fragment) {
		return fragment.index++;
	}

	/**
	 * Returns the live list as a raw List, and callers cast its entries.
	 */
	public static List getDetailList(TyphoonFragment fragment) {
		return fragment.detailList;
	}

	public static Runnable getFrameRunnable(TyphoonFragment fragment) {
		return fragment.frameRunnable;
	}

	public static boolean isPlaying(TyphoonFragment fragment) {
		return fragment.playing;
	}

	public static Bitmap getBaseBitmap(TyphoonFragment fragment) {
		return fragment.baseBitmap;
	}

	public static Bitmap getIconBitmap(TyphoonFragment fragment) {
		return fragment.iconBitmap;
	}

	public static TyphoonDataModel getCurrentTyphoon(TyphoonFragment fragment) {
		return fragment.currentTyphoon;
	}

	public static Presenter getPresenter(TyphoonFragment fragment) {
		return fragment.presenter;
	}

	public static Runnable getDrawRunnable(TyphoonFragment fragment) {
		return fragment.drawRunnable;
	}

	public static Bitmap getTrackBitmap(TyphoonFragment fragment) {
		return fragment.trackBitmap;
	}


}
