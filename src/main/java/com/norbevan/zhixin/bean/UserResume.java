package com.norbevan.zhixin.bean;

/**
 *  简历实体类
 */

public class UserResume {
}
