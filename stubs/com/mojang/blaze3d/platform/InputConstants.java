package com.mojang.blaze3d.platform;

// Minecraft 的替身：按键类型
public class InputConstants {
    public enum Type {
        KEYSYM
    }
}
