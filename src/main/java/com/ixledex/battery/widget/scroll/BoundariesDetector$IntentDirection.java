/*
 * Enumerates the two horizontal directions, right and left, as constants.
 */
package com.ixledex.battery.widget.scroll;

public enum BoundariesDetector$IntentDirection {
    RIGHT,
    LEFT
}
