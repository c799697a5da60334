/*
 * Produces int values for integer keyframes. getCurrentValue and the interpolate override both go
 * through interpolateKeyframe, so the null check, the evaluator hook and the clamped fallback
 * apply to every value this class yields.
 */
package rikka.shizuku;

import java.util.List;

/**
 * Keyframe animation over integer values. A set evaluator may supply the value;
 * otherwise the start and end values are interpolated by the clamped progress.
 */
public class IntKeyframeAnimator extends KeyframeAnimation<Integer> {

    public IntKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getCurrentValue() {
        return interpolateKeyframe(getCurrentKeyframe(), getInterpolatedProgress());
    }

    @Override
    Integer interpolate(Keyframe<Integer> keyframe, float interpolatedProgress) {
        return interpolateKeyframe(keyframe, interpolatedProgress);
    }

    public int interpolateKeyframe(
            Keyframe<Integer> keyframe, float interpolatedProgress) {
        // Both ends must be set; a single null end throws rather than producing a value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Integer interpolatedInteger;
        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;
        // The evaluator gets the keyframe's progress bounds, the eased progress and the linear and
        // raw progress; a null result falls through to the default path.
        if (evaluator != null && (interpolatedInteger =
                evaluator.getValue(
                        keyframe.startProgress, keyframe.endProgress, startValue, endValue,
                        interpolatedProgress, getLinearProgress(), getProgress())) != null) {
            return interpolatedInteger;
        }
        // Clamping happens only on this fallback path, so an evaluator sees unclamped progress,
        // while here an eased 1.2 is passed on as 1.
        interpolatedProgress = ClampUtils.clamp(interpolatedProgress, 0f, 1f);
        return ValueInterpolator.evaluate(interpolatedProgress, startValue, endValue);
    }
}
