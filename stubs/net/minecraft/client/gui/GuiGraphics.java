package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Minecraft 的替身：不渲染，只记下画了什么、画在哪里（“内容 @x,y”）
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<String> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void m_280488_(Font font, String text, int x, int y, int color) {
        texts.add(text + " @" + x + "," + y);
    }

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x, y, color);
    }

    /**
     * x is recorded as passed; the game shifts a centered string left by half its width.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        m_280488_(font, text.getString(), x, y, 0xFFFFFF);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " @" + x + "," + y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
    }

    public PoseStack m_280168_() {
        return pose;
    }
}
