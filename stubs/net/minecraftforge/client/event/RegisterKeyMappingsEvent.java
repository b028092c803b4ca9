package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

// Forge 的替身：模组在此登记按键
public class RegisterKeyMappingsEvent {
    public void register(KeyMapping key) {
        Minecraft.m_91087_().keyMappings.add(key);
    }
}
