// Stand-in for Minecraft's MobEffects: the vanilla effects the code names, as plain effects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19607_ = new MobEffect(null, 0);
    public static final MobEffect f_19609_ = new MobEffect(null, 0);
    public static final MobEffect f_19610_ = new MobEffect(null, 0);
    public static final MobEffect f_19611_ = new MobEffect(null, 0);
    public static final MobEffect f_19614_ = new MobEffect(null, 0);
    public static final MobEffect f_19615_ = new MobEffect(null, 0);
}
