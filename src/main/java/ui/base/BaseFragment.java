/*
 * Fragment counterpart of the activity base. It clears the presenter's view in onDestroyView,
 * which runs earlier than onDestroy. It cancels and drops two optional ValueAnimators in onDestroy
 * before the superclass runs. scope() ends AutoDispose subscriptions at the fragment lifecycle's
 * ON_DESTROY, not at view destruction.
 */
package ui.base;

import android.animation.ValueAnimator;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseFragment<T extends Presenter, B extends ViewDataBinding> extends BindingFragment<B> implements PresenterView {
    public T presenter;

    public ValueAnimator firstAnimator = null;
    public ValueAnimator secondAnimator = null;

    @Override
    public <T> AutoDisposeConverter<T> scope() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroyView();
    }

    /**
     * Static accessor used by GradientColorAnimator; it returns null if no animator was set or
     * once onDestroy has cleared the field.
     */
    public static ValueAnimator getSecondAnimator(BaseFragment fragment) {
        return fragment.secondAnimator;
    }

    @Override
    public void onDestroy() {
        if (firstAnimator != null) {
            try {
                // Cancelling stops further update callbacks before the reference is dropped; any
                // exception is printed and teardown goes on.
                firstAnimator.cancel();
                firstAnimator = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (secondAnimator != null) {
            try {
                secondAnimator.cancel();
                secondAnimator = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
