/*
 * Source-retained annotation with no members; it is discarded at compile time.
 */
package com.ixledex.battery.widget.floatwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface MoveType$MOVE_TYPE {
}
