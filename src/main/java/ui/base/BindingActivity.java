/*
 * Base activity that shows a data-bound layout. onCreate creates a main-looper Handler, keeps the
 * activity as context, and sets the content view from getLayoutId(). Only then does it call
 * setupViews, so subclasses can use binding there.
 */
package ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public Handler mHandler;
    public Context context;
    public B binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(getMainLooper());
        context = this;

        int layoutId = getLayoutId();
        // Sets the content view and binds the layout that was just added to it.
        binding = DataBindingUtil.setContentView(this, layoutId);
        // setupViews runs after binding is assigned; calling it earlier would find binding still
        // null.
        setupViews();
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    public B getBinding() {
        return binding;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
