package net.minecraft.client.gui;

// Minecraft 的替身：字体；替身不渲染
public class Font {
}
