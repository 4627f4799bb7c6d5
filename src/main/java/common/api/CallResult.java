package common.api;

import com.google.android.gms.common.api.Result;

/**
 * The result of a call to the wearable service; its status says whether the call succeeded.
 */
public interface CallResult extends Result {
}
