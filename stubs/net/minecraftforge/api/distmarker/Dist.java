package net.minecraftforge.api.distmarker;

// Forge 的替身：客户端与服务端
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
