/*
 * Member-less marker annotation for methods; SOURCE retention drops it at compile time, so nothing
 * reads it at run time.
 */
package com.ixledex.battery.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE) // 保留时长
@Target(ElementType.METHOD) // 声明使用范围 METHOD 方法上声明
public @interface RomName {
}
