// Stand-in for Minecraft's Level: a world, on the server (with its server) or on the client (without).
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean isClientSide;
    private final MinecraftServer server;
    public Level(MinecraftServer server) { this.server = server; this.isClientSide = server == null; }
    public MinecraftServer getServer() { return server; }
}
