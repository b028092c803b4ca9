package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

// Minecraft 的替身：玩家
public class Player {
    // 背包界面：0 合成结果，1-4 合成格，5-8 盔甲，9-35 背包，36-44 快捷栏，45 副手
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(0, 46);
    // 最后一条给玩家的消息
    public Component message;

    public void m_5661_(Component message, boolean actionBar) {
        this.message = message;
    }
}
