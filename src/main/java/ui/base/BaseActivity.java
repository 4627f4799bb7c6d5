/*
 * Ties a presenter to a data-bound activity. Subclasses assign the public presenter, and onDestroy
 * clears the presenter's view reference. scope() gives AutoDispose converters that end
 * subscriptions at the activity's ON_DESTROY event.
 */
package ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseActivity<T extends Presenter, B extends ViewDataBinding> extends BindingActivity<B> implements PresenterView {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter may never have been assigned, so only a set presenter is detached.
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroy();
    }
    @Override
    public <T> AutoDisposeConverter<T> scope() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }
}
