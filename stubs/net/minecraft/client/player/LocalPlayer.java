package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

// Minecraft 的替身：本客户端的玩家
public class LocalPlayer extends Player {
}
