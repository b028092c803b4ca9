package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

// Minecraft 的替身：一个按键；每按一次记一次点击，m_90859_ 逐次取走
public class KeyMapping {
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        // Only keyCode is kept; the game's KeyMapping also stores the name and category.
        this.keyCode = keyCode;
    }

    // 游戏的部分：玩家按下 key
    void press(int key) {
        if (key == keyCode) clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
