/*
 * Holds one split point of a page layout as a single string.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import java.io.Serializable;

/**
 * 版面切分的一个顶点，point 为 "x,y"（相对版面原图的坐标）
 */
public class PointListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The setter stores any text unchecked; splitting it into numbers is up to the reader.
     */
    private String point;//坐标点

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
