package ui.base;

import android.animation.ValueAnimator;

import androidx.databinding.ViewDataBinding;

import b.s.O;

import d.e.a.t;

public abstract class BaseFragment<T extends Presenter, B extends ViewDataBinding> extends BindingFragment<B> implements PresenterView {
    public T presenter;

    public ValueAnimator firstAnimator = null;
    public ValueAnimator secondAnimator = null;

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

    @Override
    public void onDestroyView() {
        // The view is detached here rather than in onDestroy because the fragment's views are
        // already gone at this point.
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroyView();
    }

    /**
     * GradientColorAnimator reads its animation progress through this accessor.
     */
    public static ValueAnimator getSecondAnimator(BaseFragment fragment) {
        return fragment.secondAnimator;
    }

    @Override
    public void onDestroy() {
        // Each animator is cancelled in its own try block, so a failure on the first still cancels
        // the second and lets super.onDestroy run. If cancel throws, the field keeps its
        // reference.
        if (firstAnimator != null) {
            try {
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
