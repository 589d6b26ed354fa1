/*
 * Top-level reply {"data":[...]}; getData gives null if the key is absent.
 */
package com.meltavan.xdparent.api;

import java.util.List;

/**
 * 接口返回的数据
 *
 */

public class JsonData {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
