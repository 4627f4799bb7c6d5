/*
 * View interface for the typhoon screen, adding nothing to PresenterView.
 */
package app.typhoon.ui;

import ui.base.PresenterView;

public interface TyphoonView extends PresenterView {

}
