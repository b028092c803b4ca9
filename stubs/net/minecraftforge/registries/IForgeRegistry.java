package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Forge 的替身：按 id 登记的注册表
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

    // 游戏的部分：登记一项
    public V register(String id, V value) {
        ResourceLocation key = new ResourceLocation(id);
        values.put(key, value);
        keys.put(value, key);
        return value;
    }

    public Collection<V> getValues() {
        return values.values();
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    public V getValue(ResourceLocation key) {
        // Missing ids give null; Forge's gives air.
        return values.get(key);
    }
}
