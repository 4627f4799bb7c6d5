package ui.base;

/**
 * Implemented by BaseActivity and BaseFragment, whose scopes end at ON_DESTROY.
 */
public interface PresenterView {

    void showMessage(String msg);

    <T> d.e.a.d_2<T> scope();

}
