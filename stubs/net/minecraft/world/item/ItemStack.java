package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

// Minecraft 的替身：一组物品
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    public int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return isEmpty() ? Items.f_41852_ : item;
    }

    // 名称：物品的翻译键 item.<命名空间>.<路径>
    public Component m_41786_() {
        return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(item).toString().replace(':', '.'));
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
    }
}
