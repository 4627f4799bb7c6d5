/*
 * Hosts the app's main screen: a three-page view pager driven by a bottom navigation bar, plus a
 * side drawer whose menu offers cache, upgrade, help, feedback, about, donate and app-store
 * actions. The launch extras startTab and typeId are read by handleIntent from onCreate and
 * onNewIntent. They steer the pager to a page and, for page 1, pass a type to the satellite
 * fragment through applyPendingType. setupViews wires the views and a FeedbackPresenter, then
 * requests remote config and registers the device. onConfigLoaded toggles the donate item and may
 * show blocking dialogs, and feedback results come back through onFeedbackSubmitted.
 */
package cn.torvorio.sitianjian.activity.index;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import util.AppUtil;

import app.storage.PreferenceStore;
import app.network.NetworkClientFactory;
import app.weather.main.base.adapter.IndexPagerAdapter;
import app.databinding.MainDrawerBinding;
import app.weather.main.ui.donate.DonateHelper;
import app.index.helper.CacheClearConfirmListener;
import app.index.helper.CancelListener;
import app.index.helper.ClearFlagDismissListener;
import app.index.helper.ConfigErrorConsumer;
import app.index.helper.ConfigSuccessConsumer;
import app.index.helper.DismissClickListener;
import app.index.helper.DismissOnlyListener;
import app.index.helper.DrawerStateListener;
import app.index.helper.ErrorIgnoreConsumer;
import app.index.helper.FeedbackPresenter;
import app.index.helper.FeedbackSubmitListener;
import app.index.helper.FeedbackView;
import app.index.helper.IndexDismissListener;
import app.index.helper.NavigationSelectListener;
import app.index.helper.ResetSelectedTabTask;
import app.index.helper.RestoreTabTask;
import app.index.helper.ResultIgnoreConsumer;
import app.index.helper.SetFlagDismissListener;
import app.satellite.index.SatelliteIndexFragment;
import ui.base.BaseActivity;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.widget.NoScrollViewPager;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class IndexActivity extends BaseActivity<FeedbackPresenter, MainDrawerBinding> implements FeedbackView, NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    public NoScrollViewPager viewPager;
    public BottomNavigationView bottomNavigationView;
    /**
     * Pager index requested by the launch intent; -1 means none was given. setupViews passes it to
     * setCurrentItem, and applyPendingType acts only when it is 1.
     */
    public int startTab = -1;
    /**
     * Satellite type to select once page 1's fragment exists; -1 means nothing is pending.
     * applyPendingType resets it to -1 after applying it, so each request is used once.
     */
    public int typeId = -1;
    /**
     * The open feedback dialog, kept so onFeedbackSubmitted can close it; null when none is
     * showing or after a successful submit.
     */
    public Dialog feedbackDialog = null;
    /**
     * Created once in setupViews; later setup calls refresh it instead. applyPendingType reads its
     * fragment manager and tag list to find page 1's fragment.
     */
    public MainPagerAdapter pagerAdapter;

    public class MainPagerAdapter extends IndexPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay in step with the three cases of onPageSelected and the three bottom
            // navigation items.
            return 3;
        }

    }

    @Override
    public void finish() {
        //关闭软键盘
        Window window = getWindow();
        // Hides the soft keyboard before the window goes away. Any failure is only logged, so
        // super.finish still runs.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void setupViews() {
        // The presenter and its view link are set first because both network calls below go
        // through presenter.repository and presenter.view.
        presenter = new FeedbackPresenter();
        presenter.view = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // A second drawer listener beside the toggle, built with this activity.
        drawer.addDrawerListener(new DrawerStateListener(this));

        //同步抽屉指示器的状态
        toggle.syncState();

        NavigationView navigationView = getBinding().navView;
        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView = getBinding().contentMain.content.bottomNavigation;

        viewPager = getBinding().contentMain.content.viewPager;
        // With three pages, a limit of 3 keeps all of them alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // A null tint list makes the bottom bar draw each icon in its own colors instead of a
        // single tint.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new NavigationSelectListener(this));

        viewPager.addOnPageChangeListener(this);

        //初始化首次打开应用日期
        if (PreferenceStore.InstanceHolder.instance.getFirstRunningDate() == 0) {
            // This is only written while the stored value is 0, so the first launch time is kept
            // and onConfigLoaded can measure days since then.
            PreferenceStore.InstanceHolder.instance.setFirstRunningDate(System.currentTimeMillis());
        }

        try {
            // The first setup creates and attaches the adapter; if one already exists, its pages
            // are refreshed instead. Errors are logged so setup still reaches the network calls.
            if (pagerAdapter == null) {
                pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.addOnPageChangeListener(this);
            } else {
                pagerAdapter.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载远程配置
        int versionCode = AppUtil.getVersionCode(context, context.getPackageName());
        // Remote config is requested only while the view is attached. Success and failure go to
        // ConfigSuccessConsumer and ConfigErrorConsumer, both holding the presenter, and the
        // subscription is tied to the view's scope.
        if (presenter.isViewAttached()) {
            presenter.repository.fetchConfig(versionCode)
                    .compose(new NetworkClientFactory<>())
                    .as(presenter.view.scope())
                    .subscribe(new ConfigSuccessConsumer(presenter), new ConfigErrorConsumer(presenter));
        }

        // Device registration runs without the attachment check, and its outcome is handed to the
        // two ignore consumers.
        presenter.repository.registerDevice(AppUtil.getDeviceUuid(), AppUtil.getDeviceId(context))
                .compose(new NetworkClientFactory<>())
                .as(presenter.view.scope())
                .subscribe(new ResultIgnoreConsumer(presenter), new ErrorIgnoreConsumer(presenter));

        // Opens the tab that handleIntent recorded from the launch intent.
        viewPager.setCurrentItem(startTab);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The cache item is checked in its own if, outside the chain below. Its confirm button
        // goes to CacheClearConfirmListener, and cancel only dismisses.
        if (id == R.id.nav_menu_clearcache) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("清理缓存");
            builder.setMessage("您确定要清理缓存吗？清理后，会减少空间占用，但是已经下载的图片需要重新下载哦！");
            builder.setNegativeButton(R.string.dialog_button_cancel, new DismissOnlyListener(this));
            builder.setPositiveButton(R.string.dialog_button_confirm, new CacheClearConfirmListener(this));

            builder.create().show();
        }

        if (id == R.id.nav_menu_check) {
            Beta.checkUpgrade(true, false);
        } else if (id == R.id.nav_menu_help) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_help);
            builder.setMessage(R.string.main_help_content);
            builder.setPositiveButton("OK", new CancelListener(this));

            builder.create().show();
        } else if (id == R.id.nav_menu_feedback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_feedback);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
            builder.setView(view);
            FeedbackSubmitListener feedbackSubmitListener = new FeedbackSubmitListener(this, view);
            builder.setPositiveButton("OK", feedbackSubmitListener);

            feedbackDialog = builder.create();
            feedbackDialog.show();
            // The button's own listener would close the dialog on every click; this one leaves closing to onFeedbackSubmitted.
            ((AlertDialog) feedbackDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> feedbackSubmitListener.onClick(feedbackDialog, AlertDialog.BUTTON_POSITIVE));
            // IndexDismissListener runs whenever the dialog closes, including after a successful
            // submit.
            feedbackDialog.setOnDismissListener(new IndexDismissListener(this));
        } else if (id == R.id.nav_menu_about) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.menu_about);
            String versionName;
            try {
                // If the package lookup fails, versionName falls back to an empty string and the
                // about dialog still opens.
                versionName = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            builder.setMessage(getString(R.string.app_name) + " v" + versionName + "\n" + getString(R.string.main_copyright));
            builder.setPositiveButton("OK", new DismissClickListener(this));

            Dialog dialog = builder.create();
            dialog.show();
        } else if (id == R.id.nav_menu_donate) {
            DonateHelper.showDonate(context);
        } else if (id == R.id.nav_menu_products) {
            try {
                // First tries one specific app-store activity by explicit class name. If it is not
                // installed, startActivity throws ActivityNotFoundException and the catch retries
                // with the plain market URI, so any installed store can answer.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent itGotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                // 这里存在一个极端情况就是有些用户浏览器下载市场都没有，上面的代码就会报异常
                itGotoMarket.setClassName("com.huawei.appmarket", "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity");
                itGotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(itGotoMarket);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                // The fallback swallows every exception, since a device may have no app able to
                // open market URIs.
                try {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent it1 = new Intent(Intent.ACTION_VIEW, uri);
                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Every menu choice ends here: the drawer closes and returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onConfigLoaded(boolean success, ConfigModel configModel) {
        // Nothing happens on failure or when configId is 0 or negative. configId also keys the
        // shown record for the custom dialog.
        if (success) {
            int configId = configModel.getConfigId();
            if (configId > 0) {
                //更新菜单内容
                if (getBinding().navView != null && getBinding().navView.getMenu() != null && getBinding().navView.getMenu().findItem(R.id.nav_menu_donate) != null) {
                    // The donate item follows the config flag only when the menu and the item
                    // exist.
                    if (configModel.isEnableDonate()) {
                        getBinding().navView.getMenu().findItem(R.id.nav_menu_donate).setVisible(true);
                    } else {
                        getBinding().navView.getMenu().findItem(R.id.nav_menu_donate).setVisible(false);
                    }
                }
                //弹出自定义对话框
                if (configModel.isEnableCustomerDialog()) {
                    Boolean allow = false;
                    // allow stays false when dialogMinDays is 0 or less, so such a dialog shows
                    // only when force-show is set.
                    if (configModel.getDialogMinDays() > 0) {
                        long firstRunDate = PreferenceStore.InstanceHolder.instance.getFirstRunningDate();
                        // Days are converted to milliseconds. For 3 days, 3 × 86,400,000 =
                        // 259,200,000 ms must pass after the first run date stored in setupViews.
                        long deltaDate = configModel.getDialogMinDays() * 24 * 60 * 60 * 1000;
                        //时间超过设定值则为允许
                        if (System.currentTimeMillis() - firstRunDate >= deltaDate) {
                            allow = true;
                        }
                    }

                    // Force-show ignores both the day limit and the shown record. Otherwise the
                    // dialog needs allow and no shown record for this configId, and
                    // SetFlagDismissListener receives that same configId.
                    if (configModel.isCustomerDialogForeShow() || (allow && !PreferenceStore.InstanceHolder.instance.isDialogShown(configId))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        String locale = context.getResources().getConfiguration().locale.getLanguage();
                        // Any language code ending in zh selects the Chinese title and content;
                        // every other language gets the English ones.
                        if (locale.endsWith("zh")) {
                            builder.setTitle(configModel.getDialogTitleCN());
                            builder.setMessage(configModel.getDialogContentCN());
                        } else {
                            builder.setTitle(configModel.getDialogTitleEN());
                            builder.setMessage(configModel.getDialogContentEN());
                        }
                        builder.setPositiveButton(R.string.dialog_button_confirm, new SetFlagDismissListener(this, configId));

                        Dialog dialog = builder.create();
                        // Neither an outside touch nor back can close this dialog, so the confirm
                        // button and its listener are the only way out.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);

                        dialog.show();
                    }
                }

                if (configModel.isEnableWarning()) {
                    // Shown every time when forced; otherwise only while isShownWarning is false.
                    // ClearFlagDismissListener handles the confirm.
                    if (configModel.isEnableForceWarning() || !PreferenceStore.InstanceHolder.instance.isShownWarning()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.index_warning_title);
                        builder.setMessage(R.string.index_warning_content);
                        builder.setPositiveButton(R.string.dialog_button_confirm, new ClearFlagDismissListener(this));

                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);

                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showMessage(String message) {
        // Only showMessage displays a toast; showToast below does nothing.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onFeedbackSubmitted(boolean success, String message) {
        // Every submission, successful or not, is also sent to the crash-report service as a
        // caught exception carrying the success flag and the text.
        CrashReport.postCatchedException(new Throwable("用户反馈：" + success + "\n内容：" + message));
        // On failure the dialog stays open, because its positive button no longer dismisses it, so
        // the user can edit and retry.
        if (success && feedbackDialog != null) {
            try {
                feedbackDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so a later result cannot dismiss a dialog that is already gone.
            feedbackDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back steps out in order. An open drawer closes first, then any page other than the first
        // returns to page 0, and only on page 0 does the activity handle back normally.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            //如果当前显示的页面不在第一页，则回到第一页
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 页面切换时选中对应的底部标签
     */
    @Override
    public void onPageSelected(int index) {
        // Keeps the bottom bar in step with swipes and programmatic page changes. Indices outside
        // 0–2 change nothing.
        switch (index) {
            case 0:
                bottomNavigationView.setSelectedItemId(R.id.navigation_weather);
                break;
            case 1:
                bottomNavigationView.setSelectedItemId(R.id.navigation_satellite);
                //若指定了卫星类型，则切换到该类型
                applyPendingType();
                break;
            case 2:
                bottomNavigationView.setSelectedItemId(R.id.navigation_typhoon);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Lets a running instance take new startTab and typeId extras through the same path as
        // onCreate.
        handleIntent(intent);
    }

    //启动Activity的方法，通过Intent进行跳转和传参
    public static void start(Context context, int startTab, int typeId) {
        // These extra keys must match the ones handleIntent reads. Passing -1 for either means no
        // tab or no type.
        Intent starter = new Intent(context, IndexActivity.class);
        starter.putExtra("startTab", startTab);
        starter.putExtra("typeId", typeId);

        context.startActivity(starter);
    }

    ///内部使用的启动Activity的Intent处理；供onCreate和onNewIntent使用
    public final void handleIntent(Intent intent) {
        // The values change only when startTab is present, so an intent without it keeps the
        // previous request.
        if (intent != null && intent.hasExtra("startTab")) {
            this.startTab = intent.getIntExtra("startTab", -1);
            this.typeId = intent.getIntExtra("typeId", -1);
        }

        // When viewPager is not yet set, only the values are stored. If page 1 is already shown
        // and requested, no page change will fire onPageSelected, so the type is applied directly;
        // any other request is deferred 100 ms through RestoreTabTask.
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 1 && startTab == 1) {
                applyPendingType();
            } else if (startTab != -1) {
                //延迟重置自动选中的标签的Task
                viewPager.postDelayed(new RestoreTabTask(this), 100); //NOSONAR
            }
        }
    }

    /// 将指定的类型应用到卫星页面
    public final void applyPendingType() {
        // Acts only when page 1 was requested and a type is still pending.
        if (startTab == 1 && typeId != -1) {
            if (pagerAdapter != null) {
                // Page 1's fragment is found through the tag the adapter keeps at index 1 of
                // fragmentTags.
                SatelliteIndexFragment fragment = (SatelliteIndexFragment) pagerAdapter.fragmentManager.findFragmentByTag(pagerAdapter.fragmentTags.get(1));
                // If no fragment is added under that tag yet, ResetSelectedTabTask is posted on
                // mHandler 100 ms later and typeId stays pending.
                if (fragment != null) {
                    fragment.selectTabByTypeId(typeId);
                    // Cleared so the same type is not applied again on the next selection of page
                    // 1.
                    typeId = -1;
                } else {
                    //延迟重置自动选中的标签的Task
                    this.mHandler.postDelayed(new ResetSelectedTabTask(this), 100); //NOSONAR
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so startTab and typeId are already set when the views are
        // built.
        handleIntent(getIntent());

        super.onCreate(savedInstanceState);

        AppUtil.setTranslucentStatus(this, true);

        View appBarLayout = findViewById(R.id.appBarLayout);
        // With the status bar made translucent above, on Lollipop and later the app bar's top
        // margin grows by the status bar height. For example, a 0 margin and a 24 px bar give a 24
        // px margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && appBarLayout != null) {
            int statusBarHeight = AppUtil.getStatusBarHeight(this);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
        }

        // The drawer header's container also gets status bar padding from AppUtil, matching the
        // app bar adjustment above.
        View headerView = getBinding().navView.getHeaderView(0);
        View container = headerView.findViewById(R.id.header_container);
        AppUtil.setStatusBarPadding(this, container);
    }

    /**
     * These accessors serve the helper listeners and tasks, which are built with this activity.
     */
    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Lets helpers replace or clear the tracked feedback dialog.
     */
    public void setFeedbackDialog(Dialog feedbackDialog) {
        this.feedbackDialog = feedbackDialog;
    }

    public FeedbackPresenter getPresenter() {
        return presenter;
    }

    public MainPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public int getStartTab() {
        return this.startTab;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Lets helpers clear or replace the pending satellite type.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
