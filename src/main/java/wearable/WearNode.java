package wearable;

/**
 * A node of the wearable network (the phone or a watch).
 */
public interface WearNode {
}
