/*
 * Binds the satellite configuration screen: a root LinearLayout with a header, a RecyclerView, a
 * loading container, an empty-text view and a cancel button. The public constructor maps all six
 * views in one pass. The private constructor spreads them to the parent and to rootLayout, then
 * stores this binding on the root and requests a rebind. executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvorio.sitianjian.R;

/**
 * 卫星配置的List
 */
public class SatelliteConfigBinding extends ViewDataBindingBase
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 stays free for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.config_satellite_header, 1);
        sViewsWithIds.put(R.id.config_satellite_rv, 2);
        sViewsWithIds.put(R.id.config_satellite_loading_container, 3);
        sViewsWithIds.put(R.id.config_satellite_empty_tv, 4);
        sViewsWithIds.put(R.id.config_satellite_cancel_button, 5);
    }

    public SatelliteConfigBinding(DataBindingComponent bindingComponent, View root)
    {
        // Six slots: the root at 0 plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SatelliteConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the parent constructor's parameter order, not slot order, so slots 5,
        // 4, 1, 3, 2 pass the button, empty text, header, loading container and list.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (TextView) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; the root then holds this binding under
        // the dataBinding id so it can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
