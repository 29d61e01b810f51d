package com.solnotor.support.eventbus;

/**
 * 注册成功事件
 */
public class RegisteEvent {
}
