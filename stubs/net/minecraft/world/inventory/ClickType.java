package net.minecraft.world.inventory;

// Minecraft 的替身：槽位点击的种类
public enum ClickType {
    THROW
}
