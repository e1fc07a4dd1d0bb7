// Stand-in for Forge's PlayerEvent and the two kinds of it the mod handles.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent {
    private final Player player;
    public PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public static class Clone extends PlayerEvent {
        private final Player original;
        public Clone(Player player, Player original) { super(player); this.original = original; }
        public Player getOriginal() { return original; }
    }
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }
}
