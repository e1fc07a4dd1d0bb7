// Stand-in for Minecraft's MinecraftServer: one world and its player list.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Level overworld = new Level(this);
    private final PlayerList playerList = new PlayerList(this);
    public Level overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
}
