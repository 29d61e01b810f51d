package com.solnotor.ui.gesture;

/**
 * Reasons for showing LockActivity, passed by ordinal, so reordering changes what stored bundles
 * mean.
 */
public enum LockIntent {
    LAUCH_VERTIFY,
    CLOSE_VERTIFY,
    EDIT_VERTIFY,
    ADD,
    VERTIFY_AND_CLOSE,

}
