package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

// Forge 的替身：事件总线，把事件交给已登记类中参数类型相符的 @SubscribeEvent 静态方法
public class EventBus {
    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    public void register(Class<?> subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        for (Class<?> c : subscribers) {
            for (Method m : c.getMethods()) {
                // Only public static methods are matched, by parameter type; there are no
                // priorities or cancellation as on Forge's bus.
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
