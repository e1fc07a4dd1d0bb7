/*
 * Turns one command token into a Cobblemon ElementalType through ElementalTypes.get, and suggests
 * type names for tab completion. It follows the same pattern as CobbleBadgeArgument:
 * elementalType() declares the argument, getElementalType reads the parsed value back by node
 * name, and a failed lookup becomes a syntax error. Suggestions come from a fixed list of eighteen
 * types, not from the lookup that parse uses.
 */
package fr.lorravex.cobblebadges.forge.server.commands.arguments

import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.api.types.ElementalTypes
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.network.chat.Component

class ElementalTypeArgument : ArgumentType<ElementalType> {

    companion object {
        fun elementalType(): ElementalTypeArgument {
            return ElementalTypeArgument()
        }

        /**
         * Brigadier throws IllegalArgumentException when the name is unknown or when it is bound
         * to a value of another type.
         */
        fun getElementalType(context: CommandContext<CommandSourceStack>, name: String): ElementalType {
            return context.getArgument(name, ElementalType::class.java)
        }
    }

    override fun parse(reader: StringReader): ElementalType {
        // readString accepts either a quoted string or an unquoted word made of letters, digits
        // and the characters _ - . +, so a name that contains spaces must be quoted.
        val elementalTypeName = reader.readString()
        return ElementalTypes.get(elementalTypeName) ?: throw SimpleCommandExceptionType(
            Component.m_237115_("cobblebadges.command.invalid_type")
        ).createWithContext(reader)
    }

    /**
     * The list names eighteen constants in alphabetical order. A type that ElementalTypes.get can
     * resolve but that is missing here still parses, but it is never suggested.
     */
    private fun getElementalTypeNames(): List<String> {
        val elementalTypes = mutableListOf<ElementalType>()
        elementalTypes.add(ElementalTypes.BUG)
        elementalTypes.add(ElementalTypes.DARK)
        elementalTypes.add(ElementalTypes.DRAGON)
        elementalTypes.add(ElementalTypes.ELECTRIC)
        elementalTypes.add(ElementalTypes.FAIRY)
        elementalTypes.add(ElementalTypes.FIGHTING)
        elementalTypes.add(ElementalTypes.FIRE)
        elementalTypes.add(ElementalTypes.FLYING)
        elementalTypes.add(ElementalTypes.GHOST)
        elementalTypes.add(ElementalTypes.GRASS)
        elementalTypes.add(ElementalTypes.GROUND)
        elementalTypes.add(ElementalTypes.ICE)
        elementalTypes.add(ElementalTypes.NORMAL)
        elementalTypes.add(ElementalTypes.POISON)
        elementalTypes.add(ElementalTypes.PSYCHIC)
        elementalTypes.add(ElementalTypes.ROCK)
        elementalTypes.add(ElementalTypes.STEEL)
        elementalTypes.add(ElementalTypes.WATER)
        return elementalTypes.stream().map(ElementalType::name).toList()
    }

    override fun <S> listSuggestions(
        context: CommandContext<S>?, builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        return SharedSuggestionProvider.m_82970_(getElementalTypeNames(), builder)
    }
}
