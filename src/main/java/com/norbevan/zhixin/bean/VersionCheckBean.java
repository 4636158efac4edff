package com.norbevan.zhixin.bean;

/**
 * Reply of the version check. Nothing reads a field of it, so none is mapped here.
 */
public class VersionCheckBean {
}
