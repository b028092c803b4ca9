package net.minecraft;

// Minecraft 的替身：文字格式
public enum ChatFormatting {
    BOLD
}
