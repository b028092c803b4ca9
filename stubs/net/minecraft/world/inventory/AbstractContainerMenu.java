package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

// Minecraft 的替身：一个容器界面的槽位
public class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;

    public AbstractContainerMenu(int containerId, int slotCount) {
        this.f_38840_ = containerId;
        for (int i = 0; i < slotCount; i++) f_38839_.add(new Slot());
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }
}
