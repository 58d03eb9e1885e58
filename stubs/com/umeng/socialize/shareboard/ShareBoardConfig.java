// Stand-in for Umeng share (com.umeng.socialize): share board settings; the plain list board has no item backgrounds to shape.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
