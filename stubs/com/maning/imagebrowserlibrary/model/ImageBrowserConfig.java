// Stand-in for MNImageBrowser's ImageBrowserConfig (com.maning.imagebrowserlibrary), written for this build.
package com.maning.imagebrowserlibrary.model;

/** Only the option enums the app names; the browser itself is the app's own builder. */
public class ImageBrowserConfig {
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
