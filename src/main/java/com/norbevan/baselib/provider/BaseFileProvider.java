/*
 * Reuses the support FileProvider unchanged under the library's own class name.
 */
package com.norbevan.baselib.provider;

import android.support.v4.content.FileProvider;

public class BaseFileProvider extends FileProvider {

}
