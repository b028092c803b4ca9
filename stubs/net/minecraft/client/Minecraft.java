package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// Minecraft 的替身：客户端本身，管当前界面、按键与游戏刻
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // 打开界面（null 关闭），按 854x480 窗口、自动缩放的界面尺寸初始化
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    // 玩家按下一个键：没有打开界面时算作按键的点击，然后发出按键事件
    public void pressKey(int key) {
        if (screen == null) keyMappings.forEach(k -> k.press(key));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    // 一个客户端刻
    public void tick() {
        // START and END are posted back to back; the real client runs its game update between
        // them.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
