package com.solnotor.manager;

/**
 * @description 应用配置接口
 */
public interface AppConfig {

    /** 默认SP名字 */
    String DEFAULT_SP_NAME = "config";

    /** 缓存项名字 */
    String SP_NAME_DATA = "data";

    /** 默认log tag */
    String DEFAULT_TAG = "alicai";

}
