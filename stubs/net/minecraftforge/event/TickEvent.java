// Stand-in for Forge's TickEvent: the start or end of a tick, on one side.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
    public final Phase phase;
    public final LogicalSide side;
    public TickEvent(Phase phase, LogicalSide side) { this.phase = phase; this.side = side; }
    public enum Phase {
        START, END
    }
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, LogicalSide side, Player player) { super(phase, side); this.player = player; }
    }
}
