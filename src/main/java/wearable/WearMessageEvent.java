package wearable;

/**
 * A message from a node of the wearable network.
 */
public interface WearMessageEvent {
}
