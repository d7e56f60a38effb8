/*
 * Computes the geometry for combining up to five round pictures inside one square: the shared
 * scale of each picture, the direction of its gap, and its top-left position on a ring around the
 * center.
 */
package com.cyrano.somnambulist.utils;

/**
 * 组合圆方图的布局：最多 max() 张圆图围绕中心均匀排开。
 */
public class JoinLayout {

    private static final int MAX = 5;

    public static int max() {
        return MAX;
    }

    /**
     * 每张图相对整图的缩放比例
     */
    public static float[] size(int count) {
        // A single picture fills the whole square. For example, 3 pictures each scale by 1 / (1 +
        // 1 / 0.866) ≈ 0.464, and 5 pictures by ≈ 0.370.
        if (count <= 1) {
            return new float[]{1f};
        }
        // n 个相切的小圆排在大圆内：r = R / (1 + 1 / sin(π / n))
        return new float[]{(float) (1 / (1 + 1 / Math.sin(Math.PI / count)))};
    }

    /**
     * 每张图的缺口朝向（度），360 表示没有缺口
     */
    public static float[] rotation(int count) {
        float[] angles = new float[count];
        // For example, with 4 pictures, index 0 gets −90° + 90° + 45° = 45°.
        for (int i = 0; i < count; i++) {
            // 缺口朝向下一张图的圆心
            angles[i] = count == 1 ? 360 : (float) Math.toDegrees(angle(count, i) + Math.PI / 2 + Math.PI / count);
        }
        return angles;
    }

    /**
     * 第 index 张图左上角在整图中的位置
     */
    public static float[] offset(int count, int index, float size, float[] scale) {
        float itemSize = size * scale[0];
        // ring is both the free margin and the distance from the square's center to each picture's
        // center, so ring + ring·cos gives the top-left x.
        float ring = (size - itemSize) / 2;
        double angle = angle(count, index);
        return new float[]{(float) (ring + ring * Math.cos(angle)), (float) (ring + ring * Math.sin(angle))};
    }

    private static double angle(int count, int index) {
        // Index 0 sits at the top (−90°), and later indexes advance clockwise on screen because y
        // grows downward.
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }
}
