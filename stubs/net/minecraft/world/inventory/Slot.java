package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

// Minecraft 的替身：一个物品槽
public class Slot {
    private ItemStack stack = ItemStack.EMPTY;

    public boolean m_6657_() {
        return !stack.isEmpty();
    }

    public ItemStack m_7993_() {
        return stack;
    }

    // 游戏的部分：放入一组物品
    public void set(ItemStack stack) {
        this.stack = stack;
    }
}
