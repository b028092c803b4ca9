package net.minecraftforge.common;

import net.minecraft.locale.Language;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

// Forge 的替身：载入模组并分发事件；只有一条事件总线
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    // 如同 Forge 载入模组：读 @Mod 的 id，载入它的语言文件，构造模组类，登记它的事件订阅类
    public static Object loadMod(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        Language.load(modClass.getAnnotation(Mod.class).value());
        Object mod = modClass.getDeclaredConstructor().newInstance();
        // All subscribers share one bus here; Forge posts key registration on a separate mod bus.
        for (Class<?> c : subscribers) EVENT_BUS.register(c);
        return mod;
    }
}
