// Stand-in for Minecraft's ArgumentTypeInfo: how the host builds an argument type it has registered.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;

public interface ArgumentTypeInfo<A extends ArgumentType<?>, T> {
    A instantiate();
}
