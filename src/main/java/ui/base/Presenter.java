/*
 * Holds a nullable view; isViewAttached is true only while one is set.
 */
package ui.base;

public class Presenter<V extends PresenterView> {

  public V view;

  public boolean isViewAttached() {
    return view != null;
  }

}
