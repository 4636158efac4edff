/*
 * Carries one refresh notice as an int type code plus an untyped payload whose meaning depends on
 * that code; UN_READ_COUNT is one such code.
 */
package com.norbevan.zhixin.module.chat.receiver;

/**
 * Module: 融云集成刷新资源
 */
public class RongCloudEvent {

    /**
     * 刷新类型 未读消息
     */
    public static int UN_READ_COUNT = 10086;
    public int type;
    public Object o;

    public RongCloudEvent(int type, Object o) {
        this.type = type;
        this.o = o;
    }
}
