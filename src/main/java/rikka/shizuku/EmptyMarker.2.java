package rikka.shizuku;

public final class EmptyMarker {}
