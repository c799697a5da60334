// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), written for this build.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A selected media item; the app only stores lists of them in bundles and intents. */
public class LocalMedia implements Serializable {
    /**
     * This holds no fields, unlike the library's class, which carries each item's path and type.
     */
    private static final long serialVersionUID = 1L;
}
