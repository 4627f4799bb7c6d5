/*
 * Base fragment that inflates a data-bound layout each time its view is created. onCreate prepares
 * a main-looper Handler and the context. onCreateView inflates getLayoutId() into binding, stores
 * its root and passes it to bindViews before returning it. newArguments builds the argument Bundle
 * under the keys onCreate reads.
 */
package ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {
    public Handler handler;
    public Context context;
    public B binding;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        // onCreate runs after the fragment is attached, so getContext() returns the host's context
        // here.
        context = getContext();

        Bundle args = getArguments();
        if (args != null) {
            String fragmentName = args.getString("fragmentName");
            int fragmentOrderId = args.getInt("fragmentOrderId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        bindViews(rootView);
        return rootView;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    /**
     * Keys must match those read in onCreate; for example newArguments("home", 2) stores
     * fragmentName "home" and fragmentOrderId 2.
     */
    public static Bundle newArguments(String fragmentName, int fragmentOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", fragmentName);
        bundle.putInt("fragmentOrderId", fragmentOrderId);
        return bundle;
    }
}
