package com.mojang.blaze3d.vertex;

// Minecraft 的替身：变换栈；替身不渲染，变换不起作用
public class PoseStack {
    public void m_85836_() {
    }

    public void m_85849_() {
    }

    public void m_85841_(float x, float y, float z) {
    }

    public void m_252880_(float x, float y, float z) {
    }
}
