/*
 * Unlike the game's Main, which launches the client, this one runs a scripted session on the
 * stubs. It loads the mod, fills slots, builds a dirt profile through the screen, then toggles
 * dropping and prints the inventory before and after 20 ticks.
 */
package net.minecraft.client.main;

import org.lwjgl.glfw.GLFW;

import com.zallatia.ztautodrop.InputHandler;
import com.zallatia.ztautodrop.ZtAutoDrop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

// 示例：在替身上扮演游戏的部分，载入模组，然后交给它一段玩家的操作
public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftForge.loadMod(ZtAutoDrop.class, InputHandler.class, InputHandler.ClientModEvents.class);
        MinecraftForge.EVENT_BUS.post(new RegisterKeyMappingsEvent());
        Item dirt = ForgeRegistries.ITEMS.register("minecraft:dirt", new Item());
        Item cobblestone = ForgeRegistries.ITEMS.register("minecraft:cobblestone", new Item());
        Item diamond = ForgeRegistries.ITEMS.register("minecraft:diamond", new Item());

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer();
        mc.f_91074_.f_36095_.m_38853_(9).set(new ItemStack(cobblestone, 32));
        mc.f_91074_.f_36095_.m_38853_(10).set(new ItemStack(dirt, 16));
        mc.f_91074_.f_36095_.m_38853_(20).set(new ItemStack(dirt, 64));
        mc.f_91074_.f_36095_.m_38853_(36).set(new ItemStack(diamond, 3));
        printInventory("before:");

        // L，输入档案名并创建，搜索 dirt 并点击第一个结果
        mc.pressKey(GLFW.GLFW_KEY_L);
        mc.screen.m_6375_(20, 195, 0);
        mc.screen.type("mining");
        mc.screen.m_6375_(20, 220, 0);
        mc.screen.m_6375_(200, 90, 0);
        mc.screen.type("dirt");
        mc.screen.m_6375_(130, 105, 0);

        GuiGraphics graphics = new GuiGraphics();
        mc.screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("screen: " + mc.screen.getClass().getSimpleName());
        graphics.texts.forEach(t -> System.out.println("  text " + t));
        graphics.items.forEach(i -> System.out.println("  item " + i));
        mc.m_91152_(null);

        // O，然后 20 个客户端刻
        mc.pressKey(GLFW.GLFW_KEY_O);
        System.out.println("action bar: " + mc.f_91074_.message.getString());
        for (int i = 0; i < 20; i++) mc.tick();
        printInventory("after 20 ticks:");
    }

    private static void printInventory(String title) {
        System.out.println(title);
        var slots = Minecraft.m_91087_().f_91074_.f_36095_.f_38839_;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).m_6657_()) System.out.println("  slot " + i + ": " + slots.get(i).m_7993_());
        }
    }
}
