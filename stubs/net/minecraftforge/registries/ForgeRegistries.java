package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

// Forge 的替身：游戏的注册表（只有物品）
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    static {
        ITEMS.register("minecraft:air", Items.f_41852_);
    }
}
