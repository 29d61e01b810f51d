// Stand-in for Umeng feedback's Reply (com.umeng.fb.model), which no registry serves.
package com.umeng.fb.model;

/** One message of a feedback conversation. */
public class Reply {

    public String content;

    /** When the reply was written, in milliseconds since the epoch. */
    public long created_at;
}
