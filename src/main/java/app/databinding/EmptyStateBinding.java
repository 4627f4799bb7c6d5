package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 空数据提示TextView的Binding
 */
public class EmptyStateBinding extends EmptyTextBinding
{
    public static final ViewDataBinding.a_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmptyStateBinding(b.j.d_2 bindingComponent, View root)
    {
        super(bindingComponent, root, 0,
                       (TextView) ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        this.emptyText.setTag(null);
        root.setTag(b.j.a.a_2.dataBinding, this);
        e();
    }

    @Override
    public void a()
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
    public boolean d()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void e()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        f();
    }
}
