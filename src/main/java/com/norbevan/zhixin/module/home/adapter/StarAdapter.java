/*
 * Declares an empty class with no fields or methods.
 */
package com.norbevan.zhixin.module.home.adapter;

public class StarAdapter {
}
