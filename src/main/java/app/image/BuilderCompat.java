/*
 * Holds static helpers that each make one call on a framework builder: one sets a job's required
 * network, and the other builds precomputed-text parameters and drops the result.
 */
package app.image;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;

/**
 * Static wrappers around framework builder calls.
 */
public final class BuilderCompat {

    public static void applyNetworkRequest(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
