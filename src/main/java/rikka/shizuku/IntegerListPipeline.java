/*
 * Keeps a list of integer keyframes and builds a new IntKeyframeAnimator over them each time
 * createAnimation is called.
 */
package rikka.shizuku;

import java.util.List;

public class IntegerListPipeline extends AnimatableValueBase<Integer, Integer> {
  public IntegerListPipeline(List<AnimationKeyframe<Integer>> list) {
    super(list);
  }

  @Override
  public KeyframeAnimation<Integer> createAnimation() {
    return new IntKeyframeAnimator(keyframes);
  }
}
