/*
 * Declares only Client, the empty type queued calls run against.
 */
package common.api;

/**
 * A service the ApiClient connects to; its Client is the connected side the queued calls run on.
 */
public interface ServiceApi {
    interface Client {
    }
}
