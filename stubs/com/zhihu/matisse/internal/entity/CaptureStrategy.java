// Stand-in for Matisse (com.zhihu.matisse): where captured photos are stored (public or not, FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /**
     * Both arguments are ignored here.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
