/*
 * Binds a layout whose only view is the empty-state TextView, with no variables to push into it.
 * The constructor maps the view, stores this binding on the root and marks everything dirty. The
 * data binding runtime then calls executeBindings, which clears the flags, and hasPendingBindings
 * reports whether any flags are still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 空数据提示TextView的Binding
 */
public class EmptyStateBinding extends EmptyTextBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags of pending work, where any nonzero value means a rebind is due; invalidateAll sets
     * them to 0x1 and executeBindings sets them to 0.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings fills a one-slot array from the layout's tags, and slot 0 is the TextView
        // handed to the parent as emptyText.
        super(bindingComponent, root, 0,
                       (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll on another thread cannot be
        // lost between the two steps.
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
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // requestRebind then schedules executeBindings, which consumes this bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
