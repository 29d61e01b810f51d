/*
 * Carries just the inherited flag and message, under its own type.
 */
package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;

public class BindBankCardStep2InitBean extends BaseResponseInfo {
}
