// Stand-in for Minecraft's ArgumentTypeInfos: ties each argument class to its info.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;

public class ArgumentTypeInfos {
    private static final Map<Class<?>, ArgumentTypeInfo<?, ?>> BY_CLASS = new HashMap<>();
    public static <A extends ArgumentType<?>, T, I extends ArgumentTypeInfo<A, T>> I registerByClass(Class<A> clazz, I info) {
        BY_CLASS.put(clazz, info);
        return info;
    }
}
