package net.minecraft.world.item;

// Minecraft 的替身：原版物品（只有空气）
public class Items {
    public static final Item f_41852_ = new Item();
}
