package net.minecraftforge.client.settings;

// Forge 的替身：按键冲突的范围
public enum KeyConflictContext {
    IN_GAME
}
