/*
 * Extends a state-list drawable so that each added state can carry its own color filter, stored
 * under that state's index. addState counts the states so these indices line up with the parent's,
 * and selectDrawable applies the selected state's filter, or none.
 */
package rikka.shizuku;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseArray;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ColorFilterStateListDrawable extends StateListDrawable {
  private SparseArray<ColorFilter> colorFilters = new SparseArray<>();
  private int selectedIndex = -1;
  /**
   * Number of states added so far, which is also the index the next state will get.
   */
  private int stateCount = 0;

  public void addStateWithColorFilter(int[] stateSet, Drawable drawable, ColorFilter colorFilter) {
    if (colorFilter == null) {
      addState(stateSet, drawable);
      return;
    }
    // addState advances stateCount, so the new state's index is taken first
    int index = this.stateCount;
    addState(stateSet, drawable);
    colorFilters.put(index, colorFilter);
  }

  @Override
  public void addState(int[] stateSet, Drawable drawable) {
    super.addState(stateSet, drawable);
    this.stateCount++;
  }

  @Override
  public Drawable.ConstantState getConstantState() {
    return super.getConstantState();
  }

  @Override
  public boolean selectDrawable(int index) {
    boolean selectDrawable = super.selectDrawable(index);
    if (getCurrent() != null) {
      // When the parent rejects the index but a drawable is still current, the previous index is
      // kept so that its filter stays applied.
      if (!selectDrawable) {
        index = this.selectedIndex;
      }
      this.selectedIndex = index;
      setColorFilter(colorFilterAt(index));
    } else {
      // With no current drawable, the selection is reset to -1 and the filter is removed.
      this.selectedIndex = -1;
      setColorFilter(null);
    }
    return selectDrawable;
  }

  private ColorFilter colorFilterAt(int index) {
    SparseArray<ColorFilter> sparseArray = this.colorFilters;
    ColorFilter colorFilter = null;
    if (sparseArray != null) {
      // States added without a filter have no entry here, so this yields null and any filter is
      // cleared.
      colorFilter = sparseArray.get(index);
    }
    return colorFilter;
  }
}
