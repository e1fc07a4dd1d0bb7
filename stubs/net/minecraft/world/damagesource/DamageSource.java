// Stand-in for Minecraft's DamageSource: what hurt an entity, and the entity behind it if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource(null);
    private final Entity entity;
    private DamageSource(Entity entity) { this.entity = entity; }
    public static DamageSource playerAttack(Player player) { return new DamageSource(player); }
    public Entity getEntity() { return entity; }
}
