/*
 * A point keyframe that also carries a Path from its start point to its end point. The path is
 * built from the wrapped keyframe's two control points through PathUtils.createPath. getPath
 * returns null when no path could be built.
 */
package rikka.shizuku;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {

    private final Keyframe<PointF> keyframe;
    @Nullable
    private Path path;

    public PathKeyframe(Composition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        updatePath();
    }

    /**
     * Example: start (0,0) and end (0,0) return early, as does a null end, so path keeps its
     * earlier value, which is null at construction.
     */
    public void updatePath() {
        // Only build a path when the end value is set and differs from the start value.
        final boolean endValueAndStartValueAreEqual = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);
        if (endValue == null || endValueAndStartValueAreEqual) {
            return;
        }

        // The control points come from the wrapped keyframe, not from this object.
        path = PathUtils.createPath(startValue, endValue, keyframe.controlPoint1, keyframe.controlPoint2);
    }

    @Nullable
    Path getPath() {
        return path;
    }
}
