package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of the red-pack claim; the account tab reads nothing from it but the flag.
 */
public class AccountGetUserRedPackInfo extends BaseResponseInfo {
}
