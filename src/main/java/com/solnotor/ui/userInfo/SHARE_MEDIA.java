/*
 * Declares five plain enum constants with no fields or behavior.
 */
package com.solnotor.ui.userInfo;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    WEIBO,
    QZONE
}
