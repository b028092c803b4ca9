package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

// Minecraft 的替身：滑动条，值 f_93577_ 在 0 到 1 之间，点击处决定新值
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    @Override
    public void onClick(double mouseX, double mouseY) {
        double value = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        if (value != f_93577_) {
            f_93577_ = value;
            m_5697_();
            m_5695_();
        }
    }
}
