// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Can't be cancelled, unlike Bukkit's event.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
}
