package ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import b.s.O;

import d.e.a.t;

public abstract class BaseActivity<T extends Presenter, B extends ViewDataBinding> extends BindingActivity<B> implements PresenterView {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The view is detached so the presenter stops calling into a destroyed activity. The
        // presenter may never have been set.
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroy();
    }
    @Override
    public <T> d.e.a.d_2<T> scope() {
        b.n.e_2.a_2 lifecycleEvent = b.n.e_2.a_2.ON_DESTROY;
        b.n.e_2 lifecycle = getLifecycle();
        d.e.a.a.b.a_2.a_3 untilEvent = new d.e.a.a.b.a_2.a_3(lifecycleEvent);
        d.e.a.a.b.a_2 provider = new d.e.a.a.b.a_2(lifecycle, untilEvent);
        O.b(provider, "provider == null");
        e.a.g_2 scopeSource = t.a(provider);
        O.b(scopeSource, "scope == null");
        return new d.e.a.c_2(scopeSource);
    }
}
