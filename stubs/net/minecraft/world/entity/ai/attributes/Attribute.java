// Stand-in for Minecraft's Attribute: one kind of attribute an entity may have.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
