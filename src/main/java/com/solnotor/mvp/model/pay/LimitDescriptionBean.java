package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * 限额说明bean
 */
public class LimitDescriptionBean extends BaseResponseInfo {
}
