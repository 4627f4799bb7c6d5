/*
 * Abstract parent that holds the empty-state TextView, so subclasses and callers reach it through
 * the emptyText field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 展示Empty的TextView
 */
public abstract class EmptyTextBinding extends ViewDataBinding
{
    // views
    public final TextView emptyText;

    public EmptyTextBinding(Object component, View root, int localFieldCount, TextView emptyText)
    {
        super(component, root, localFieldCount);
        this.emptyText = emptyText;
    }
}
