package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

// Minecraft 的替身：界面，带控件、焦点与输入
public class Screen {
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
    }

    // 游戏的部分：打开时按界面尺寸初始化
    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(w -> w.render(graphics));
    }

    // 替身不渲染背景
    public void m_280273_(GuiGraphics graphics) {
    }

    // 点击交给鼠标下的控件，它取得焦点
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The button argument is ignored, so any mouse button clicks; the game passes it to the
        // widget, which accepts only valid buttons.
        for (AbstractWidget w : widgets) {
            if (w.isMouseOver(mouseX, mouseY)) {
                focused = w;
                w.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public boolean m_7043_() {
        return true;
    }

    // 游戏的部分：玩家输入的文字进入有焦点的输入框
    public void type(String text) {
        if (focused instanceof EditBox box) {
            for (char c : text.toCharArray()) box.m_94144_(box.m_94155_() + c);
        }
    }
}
