package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Minecraft 的替身：玩家对容器槽位的点击
public class MultiPlayerGameMode {
    // THROW：丢出槽位里的物品，button 1 整组，否则一个
    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) {
        // The slot is changed directly; the game sends the click to the server.
        Slot slot = player.f_36095_.m_38853_(slotId);
        if (button == 1) slot.set(ItemStack.EMPTY);
        else slot.m_7993_().count--;
    }
}
