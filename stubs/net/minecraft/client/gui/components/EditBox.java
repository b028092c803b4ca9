package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// Minecraft 的替身：输入框；文字每次改变（输入或设置）都通知 responder
public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String m_94155_() {
        return value;
    }

    /**
     * There is no filter or 32-character cap here; the game's box cuts longer text to its maximum
     * length.
     */
    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    // 点击只取得焦点
    @Override
    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.m_280488_(Minecraft.m_91087_().font, value, x + 4, y + 6, 0xE0E0E0);
    }
}
