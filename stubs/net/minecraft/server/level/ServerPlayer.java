// Stand-in for Minecraft's ServerPlayer: a player in a server's world.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, String name) { super(server.overworld(), name); }
}
