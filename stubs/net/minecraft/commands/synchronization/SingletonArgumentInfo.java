// Stand-in for Minecraft's SingletonArgumentInfo: the info of an argument type that has no configuration.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public class SingletonArgumentInfo<A extends ArgumentType<?>> implements ArgumentTypeInfo<A, SingletonArgumentInfo<A>> {
    private final Supplier<A> constructor;
    private SingletonArgumentInfo(Supplier<A> constructor) { this.constructor = constructor; }
    public static <T extends ArgumentType<?>> SingletonArgumentInfo<T> m_235451_(Supplier<T> constructor) {
        return new SingletonArgumentInfo<>(constructor);
    }
    @Override
    public A instantiate() { return constructor.get(); }
}
