/*
 * Base for a binding whose layout holds a cancel button, an empty-state text, a loading container
 * and a list. Subclasses pass the views they found to the constructor in that parameter order, and
 * the fields keep them for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the satellite widget's configure screen; SatelliteConfigBinding passes its views in
 * this order. The header is not kept.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding
{
    // views
    public final Button cancelButton;
    public final TextView emptyText;
    public final LinearLayout loadingContainer;
    public final RecyclerView typeList;

    public ViewDataBindingBase(Object component, View root, int localFieldCount, Button cancelButton,
                               TextView emptyText, LinearLayout header, LinearLayout loadingContainer, RecyclerView list)
    {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.emptyText = emptyText;
        this.loadingContainer = loadingContainer;
        // The list parameter is exposed as typeList.
        this.typeList = list;
    }
}
