/*
 * Presenter views show messages and give an AutoDispose converter that bounds subscriptions.
 */
package ui.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface PresenterView {

    void showMessage(String msg);

    <T> AutoDisposeConverter<T> scope();

}
