package net.minecraft.resources;

// Minecraft 的替身：“命名空间:路径”形式的 id，没有冒号时命名空间为 minecraft
public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Ids are not checked for invalid characters here, unlike the game, which rejects them.
     */
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
