/*
 * Palette choices for the particle effect, chosen in BatteryLayout from an integer attribute and
 * turned into color arrays by ParticleView.
 */
package com.ixledex.battery.widget.particle;

enum PointColorType {
    ORANGE, YELLOW, GREEN, BLUE
}
