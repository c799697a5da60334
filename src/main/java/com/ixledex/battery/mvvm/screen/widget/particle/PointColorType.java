package com.ixledex.battery.mvvm.screen.widget.particle;

/**
 * 颗粒颜色 分为橙色 黄色 绿色  蓝色
 */
enum PointColorType {
    /**
     * The declaration order matches the attribute index mapping 0 to 3 in BatteryWaveLayout.
     */
    ORANGE, YELLOW, GREEN, BLUE
}
