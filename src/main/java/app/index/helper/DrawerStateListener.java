/*
 * Registers as a DrawerLayout listener but leaves every callback empty, so drawer slides,
 * openings, closings and state changes cause no action.
 */
package app.index.helper;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class DrawerStateListener implements DrawerLayout.DrawerListener {

    public DrawerStateListener(IndexActivity activity) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

}
