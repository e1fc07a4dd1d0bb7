// Stand-in for Minecraft's PlayerList: joins and respawns players as Forge does, and keeps and prints chat.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;

public class PlayerList {
    private final MinecraftServer server;
    private final List<Component> messages = new ArrayList<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    /** The joining player is the one this machine's client stands for. */
    public void placeNewPlayer(ServerPlayer player) {
        SimpleChannel.clientPlayer = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
    /** The dead player is removed, so its capabilities are invalidated, and a new one takes its place. */
    public ServerPlayer respawn(ServerPlayer player) {
        player.invalidateCaps();
        ServerPlayer respawned = new ServerPlayer(server, player.getScoreboardName());
        if (SimpleChannel.clientPlayer == player) SimpleChannel.clientPlayer = respawned;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        return respawned;
    }
    public void broadcastSystemMessage(Component message, boolean overlay) { messages.add(message); System.out.println(message.getString()); }
    public List<Component> getMessages() { return messages; }
}
