/*
 * Turns the item a player holds into a kill-counting weapon and raises its counters on each kill.
 * The killstreak command renames the held item, adds DAMAGE_ALL at level 10 and writes four lore
 * lines, two of which end with a counter at 0. On every entity death with a player killer, the
 * killer's held item has its lore rebuilt so that the counter matching the victim's kind goes up
 * by one.
 */
package com.me.joaoestrella.corpo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Joao extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		getServer().getPluginManager().registerEvents(this, this); // Registers this class's event handlers
		getLogger().info("[GuardianBR-KillStreak] Starting");
		System.out.println("[GuardianBR-KillStreak] Starting");

	}

	@Override
	public void onDisable() {

		getLogger().info("[GuardianBR-KillStreak] disconnecting");
		System.out.println("[GuardianBR-KillStreak] disconnecting");

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get a reply, and the command still counts as
		// handled, so no usage text is shown.
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command can only be used by a player.");
			return true;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("killstreak")) {
			final ItemStack item = player.getItemInHand();
			final ItemMeta itemStackMeta = item.getItemMeta();
			// An empty hand has no meta
			if (itemStackMeta == null) {
				player.sendMessage(ChatColor.GOLD + "Be sure to hold a tool in the hand first");
				return true;
			}
			// Any existing name and lore are overwritten, so running the command again on the same
			// item resets both counters to 0.
			itemStackMeta.setDisplayName(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Sword of Dracon");
			// The true flag lets level 10 pass the enchantment's normal level limit.
			itemStackMeta.addEnchant(Enchantment.DAMAGE_ALL, 10, true);
			final List<String> lore = new ArrayList<>(); // Create a new ArrayList.
			lore.add(ChatColor.RESET + "" + ChatColor.DARK_GREEN + "Used to kill demons");
			lore.add(ChatColor.RESET + ""); // Add the string to the list.
			// The death handler reads the text after the last "People Died: " and "Creatures Died:
			// " in these lines, so the labels and trailing numbers must stay as written.
			lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "People Died: 0");
			lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "Creatures Died: 0");
			itemStackMeta.setLore(lore); // Set the lore of the item.
			item.setItemMeta(itemStackMeta); // Set the meta of the item
			return true;
		}
		return false;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public boolean onPlayerDeathEvent(EntityDeathEvent event) {
		// getKiller gives no player when no player caused the death, so the instanceof test fails
		// and nothing changes.
		final Player atacante = event.getEntity().getKiller();
		if (atacante instanceof Player) {
			final ItemStack item = atacante.getItemInHand();
			final ItemMeta itemStackMeta = item.getItemMeta();
			// An empty hand has no meta
			if (itemStackMeta == null) {
				return false;
			}
			// Items without lore, such as ones never passed through the command, keep their meta
			// as it is.
			final List<String> lora = itemStackMeta.getLore();
			if (lora != null) {
				final List<String> lore = new ArrayList<>();
				// Each line goes into a new list either raised or unchanged, so the order and
				// count of lines are kept.
				for (String linha : lora) {
				    if(event.getEntity() instanceof Player) {
				    	// substringAfterLast returns an empty string when the label is missing,
				    	// which skips this line; a line ending in "People Died: 3" gives "3".
				    	final String Pcontador = StringUtils.substringAfterLast(linha, "People Died: ");
				    	if(Pcontador.length() > 0) {
					    	// The text after the label must be a plain integer for parseInt to
					    	// succeed.
					    	final int contador = Integer.parseInt(Pcontador);
					    	if(contador >= 0) {
					    		// Cuts the old digits off the end and appends the new count,
					    		// keeping any colour codes before the label: "People Died: 9"
					    		// becomes "People Died: 10".
					    		lore.add(linha.substring(0, linha.length() - Pcontador.length()) + (contador + 1));
					    		continue;
					    	}
				    	}
				    }
				    // Only zombie deaths count as creatures; a dead player never passes this test,
				    // so each line is raised for at most one label.
				    if(event.getEntity() instanceof Zombie) {
				    	final String Pcontador = StringUtils.substringAfterLast(linha, "Creatures Died: ");
				    	if(Pcontador.length() > 0) {
				    	final int contador = Integer.parseInt(Pcontador);
				    	if(contador >= 0) {
				    		lore.add(linha.substring(0, linha.length() - Pcontador.length()) + (contador + 1));
				    		continue;
				    	}
				    	}
				    }
					// Lines without a counter, lines with a negative count, and lines for other
					// deaths are copied as they were.
					lore.add(linha);
					
				}
				itemStackMeta.setLore(lore);
			}
			item.setItemMeta(itemStackMeta);
		}
		return false;
	}
}
