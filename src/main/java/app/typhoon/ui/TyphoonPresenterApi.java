/*
 * Interface with no methods, implemented by TyphoonPresenter.
 */
package app.typhoon.ui;

public interface TyphoonPresenterApi {

}
