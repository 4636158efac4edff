package com.norbevan.baselib.base;

/**
 * Model 的标记接口
 */
public interface IBaseModel {
}
