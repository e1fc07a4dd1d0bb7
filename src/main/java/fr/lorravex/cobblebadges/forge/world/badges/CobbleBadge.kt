package fr.lorravex.cobblebadges.forge.world.badges

import java.util.UUID
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier

/**
 * One badge, named after its elemental type. The four attribute fields are all set for a badge
 * that modifies an attribute, and all null otherwise.
 */
class CobbleBadge(
    val name: String,
    val hue: Int,
    val attribute: Attribute? = null,
    val attributeUUID: UUID? = null,
    val baseAttributeModifierAmount: Double? = null,
    val attributeModifierOperation: AttributeModifier.Operation? = null,
) {
    /**
     * The translation key follows the name, e.g. cobblebadges.badge.fire for "fire".
     */
    val displayName: Component = Component.translatable("cobblebadges.badge.$name")
}
