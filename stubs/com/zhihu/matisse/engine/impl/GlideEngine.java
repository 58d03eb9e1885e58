// Stand-in for Matisse (com.zhihu.matisse): the Glide thumbnail engine; the platform picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
