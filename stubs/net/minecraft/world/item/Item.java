package net.minecraft.world.item;

// Minecraft 的替身：一种物品；它的 id 在 ForgeRegistries.ITEMS 里
public class Item {
}
