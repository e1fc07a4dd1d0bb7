// Stand-in for Minecraft's Player: its tick is wrapped in Forge's PlayerTickEvent START and END.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Player extends LivingEntity {
    private final String name;
    public Player(Level level, String name) {
        super(level, Attributes.MOVEMENT_SPEED, Attributes.ATTACK_DAMAGE, Attributes.ARMOR);
        this.name = name;
    }
    public String getScoreboardName() { return name; }
    /**
     * This is the plain name; Minecraft's display name also carries team formatting and a hover
     * event.
     */
    public Component getDisplayName() { return Component.literal(name); }
    @Override
    public void tick() {
        LogicalSide side = level.isClientSide ? LogicalSide.CLIENT : LogicalSide.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, side, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, side, this));
    }
}
