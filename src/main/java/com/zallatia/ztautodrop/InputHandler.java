/*
 * Registers two client key bindings and drives automatic dropping from the player's inventory. The
 * key handler either opens DropGui or flips the static isDropEnabled flag, and it refuses to
 * enable dropping without an active profile. While enabled, each end-of-tick event advances
 * tickCounter, and on reaching the active profile's tickDelay it throws one matching stack. The
 * flag and counter are static, so they are shared by every handler call.
 */
package com.zallatia.ztautodrop;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * Listens on the game event bus for input and tick events, on the client only.
 */
@Mod.EventBusSubscriber(modid = "ztautodrop", value = Dist.CLIENT)
public class InputHandler {

    // L: Open GUI
    public static final KeyMapping KEY_OPEN_GUI = new KeyMapping("key.ztautodrop.gui", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_L, "category.ztautodrop");
    // O: Toggle Drop
    public static final KeyMapping KEY_TOGGLE_DROP = new KeyMapping("key.ztautodrop.toggle", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, "category.ztautodrop");

    private static boolean isDropEnabled = false;
    private static int tickCounter = 0;

    /**
     * Key mappings are registered through the mod event bus, which is why this nested class
     * subscribes there separately from the outer class.
     */
    @Mod.EventBusSubscriber(modid = "ztautodrop", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KEY_OPEN_GUI);
            event.register(KEY_TOGGLE_DROP);
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        // Without a local player there is nothing to open or drop for.
        if (mc.f_91074_ == null) return;

        // 打开 GUI 的逻辑
        if (KEY_OPEN_GUI.m_90859_()) {
            // Each press is consumed once, and opening replaces the current screen.
            mc.m_91152_(new DropGui());
        }

        // 切换自动丢弃，并在动作栏提示
        if (KEY_TOGGLE_DROP.m_90859_()) {
            ProfileManager.Profile profile = ProfileManager.INSTANCE.getActiveProfile();

            // Without an active profile, the toggle forces dropping off and shows a message above
            // the hotbar.
            if (profile == null) {
                mc.f_91074_.m_5661_(Component.m_237115_("ztautodrop.msg.no_profile"), true);
                isDropEnabled = false;
            } else {
                isDropEnabled = !isDropEnabled;
                Component statusComponent = Component.m_237115_(isDropEnabled ? "ztautodrop.status.on" : "ztautodrop.status.off");
                mc.f_91074_.m_5661_(Component.m_237110_("ztautodrop.msg.toggle", statusComponent, profile.name), true);
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so each client tick advances the counter once.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !isDropEnabled) return;

        ProfileManager.Profile profile = ProfileManager.INSTANCE.getActiveProfile();
        // The counter does not advance while no profile is active or its item list is empty.
        if (profile == null || profile.itemIds.isEmpty()) return;

        tickCounter++;
        // With a tickDelay of 5, a drop happens on every fifth qualifying tick; with 1, a drop
        // happens on every tick.
        if (tickCounter >= profile.tickDelay) {
            tickCounter = 0;
            performDrop(mc, profile);
        }
    }

    private static void performDrop(Minecraft mc, ProfileManager.Profile profile) {
        LocalPlayer player = mc.f_91074_;

        if (player.f_36095_ == null) return;

        // 从第 9 个槽位开始查找第一个需要丢弃的物品
        for (int slotIndex = 9; slotIndex < player.f_36095_.f_38839_.size(); slotIndex++) {
            Slot slot = player.f_36095_.m_38853_(slotIndex);
            if (slot.m_6657_()) {
                ItemStack stack = slot.m_7993_();
                String itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
                if (profile.itemIds.contains(itemId)) {
                    // 丢出整组物品，每次只处理一个槽位
                    mc.f_91072_.m_171799_(player.f_36095_.f_38840_, slotIndex, 1, ClickType.THROW, player);
                    return;
                }
            }
        }
    }
}
