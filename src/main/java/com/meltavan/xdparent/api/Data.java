/*
 * One update entry, filled by Gson by field name from the reply: the latest versionNo and the
 * download url, left as 0 or null when absent.
 */
package com.meltavan.xdparent.api;

/**
 * 版本更新信息
 *
 */

public class Data {
    /*最新版本号*/
    private int versionNo;
    /*新版下载地址*/
    private String url;

    public int getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }
}
