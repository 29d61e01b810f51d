// Stand-in for Umeng update's UpdateResponse (com.umeng.update), which no registry serves.
package com.umeng.update;

/** A newer version offered by an update check. */
public class UpdateResponse {

    public String version;

    public String updateLog;

    /** Size of the download in bytes, as a decimal string. */
    public String target_size;
}
