// Stand-in for Matisse (com.zhihu.matisse): the MIME types a selection may hold.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

// No constant is needed: Matisse.choose ignores the set, its picker always asks for image/*.
public enum MimeType {
    /**
     * Empty here; real Matisse returns its image types.
     */
    ;

    public static Set<MimeType> ofImage() {
        return EnumSet.noneOf(MimeType.class);
    }
}
