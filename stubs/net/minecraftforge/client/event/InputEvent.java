package net.minecraftforge.client.event;

// Forge 的替身：玩家按下一个键后发出
public class InputEvent {
    /**
     * Carries no key or action; the game's event does.
     */
    public static class Key extends InputEvent {
    }
}
