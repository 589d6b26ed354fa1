/*
 * Builds a File for the image cache folder on external storage, without creating it.
 */
package com.meltavan.core.utils;

import android.os.Environment;

import java.io.File;

/**
 * 创建图片保存文件夹
 *
 */

public class MyFile {
    public static File setCacheFile() {
        return new File(Environment.getExternalStorageDirectory() + "/XD/imgCache");
    }
}
