package ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import b.a.a.n;
import b.j.e_2;

public abstract class BindingActivity<B extends ViewDataBinding> extends n {
    public Handler mHandler;
    public Context context;
    public B binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler on the main looper, so anything posted to it runs on the UI thread.
        mHandler = new Handler(getMainLooper());
        context = this;

        int layoutId = getLayoutId();
        // The content view must be set first, because the binding below is looked up in the
        // content view it just filled.
        setContentView(layoutId);
        // bind the layout that was just added to the content view
        binding = e_2.a(e_2.b, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        // Subclasses can rely on binding already being set when setupViews runs.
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
