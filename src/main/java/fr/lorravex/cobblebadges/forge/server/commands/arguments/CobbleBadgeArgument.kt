/*
 * Turns one command token into a CobbleBadge by looking it up through CobbleBadges, and offers the
 * name of each badge that CobbleBadges returns as a tab completion. Command builders call
 * cobbleBadge() to declare the argument, then call getCobbleBadge with the same node name to read
 * the parsed badge.
 */
package fr.lorravex.cobblebadges.forge.server.commands.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadge
import fr.lorravex.cobblebadges.forge.world.badges.CobbleBadges
import java.util.concurrent.CompletableFuture
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.network.chat.Component

class CobbleBadgeArgument : ArgumentType<CobbleBadge> {

    companion object {
        fun cobbleBadge(): CobbleBadgeArgument {
            return CobbleBadgeArgument()
        }

        /**
         * Brigadier throws IllegalArgumentException if no argument has this name or if its value
         * is not a CobbleBadge.
         */
        fun getCobbleBadge(context: CommandContext<CommandSourceStack>, name: String): CobbleBadge {
            return context.getArgument(name, CobbleBadge::class.java)
        }
    }

    override fun parse(reader: StringReader): CobbleBadge {
        val badgeName = reader.readString()
        // The reader has already moved past the name, so the error's context points just after the
        // rejected token.
        return CobbleBadges.get(badgeName) ?: throw SimpleCommandExceptionType(
            Component.m_237115_("cobblebadges.command.invalid_badge")
        ).createWithContext(reader)
    }

    /**
     * The list is rebuilt on every suggestion request, so it follows whatever CobbleBadges holds
     * at that moment.
     */
    private fun getCobbleBadgeNames(): List<String> {
        return CobbleBadges.getAllBadges().stream().map(CobbleBadge::name).toList()
    }

    override fun <S> listSuggestions(
        context: CommandContext<S>?, builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        return SharedSuggestionProvider.m_82970_(getCobbleBadgeNames(), builder)
    }
}
