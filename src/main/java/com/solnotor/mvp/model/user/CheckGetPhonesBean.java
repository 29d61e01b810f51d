package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of system/checkGetPhones. Nothing reads more than flag and msg.
 */
public class CheckGetPhonesBean extends BaseResponseInfo {
}
