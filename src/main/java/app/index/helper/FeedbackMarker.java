/*
 * Declares no methods; FeedbackPresenter implements it as a marker type.
 */
package app.index.helper;

public interface FeedbackMarker {
}
