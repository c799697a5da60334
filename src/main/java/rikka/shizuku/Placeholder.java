package rikka.shizuku;

/**
 * 一个什么都不干的类
 */
public final class Placeholder {
}
