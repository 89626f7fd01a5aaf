/*
 * Turns the item a player holds into a kill-counting weapon and raises its counters on each kill.
 * The killstreak command renames any non-air held item, writes four lore lines with People and
 * Creatures counters at 0, and confirms this with a tagged chat message. On every entity death
 * with a player killer, the killer's held item has its lore rebuilt, and the counter line that
 * matches the victim's kind goes up by one. Counting depends on the lore that the command writes,
 * since only lines ending in a number after one of those labels change.
 */
package com.me.joaoestrella;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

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
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command can only be used by a player.");
			return true;
		}
		
		// Chat prefix that is placed before each reply from this command.
		String tag = ChatColor.WHITE + "[" + ChatColor.GOLD + "GB-KillStreak" + ChatColor.WHITE + "] ";
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("killstreak")) {
			final ItemStack item = player.getItemInHand();
			final ItemMeta itemStackMeta = item.getItemMeta();
			// The empty-hand test uses the item type rather than missing meta, and the command
			// still counts as handled.
			if (item.getType() == Material.AIR) {
				player.sendMessage(tag+ChatColor.GOLD + "Be sure to hold a tool in the hand first");
				return true;
			}
			// Overwrites the name and lore, so rerunning the command on the same item resets both
			// counters to 0.
			itemStackMeta.setDisplayName(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Sword of Dracon");
			final List<String> lore = new ArrayList<>(); // Create a new ArrayList.
			lore.add(ChatColor.RESET + "" + ChatColor.DARK_GREEN + "Used to kill demons");
			lore.add(ChatColor.RESET + ""); // Add the string to the list.
			lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "People Died: 0");
			lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "Creatures Died: 0");
			itemStackMeta.setLore(lore); // Set the lore of the item.
			item.setItemMeta(itemStackMeta); // Set the meta of the item
			player.sendMessage(tag+ChatColor.GOLD + "Ready tool to count the murders");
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
			final List<String> lora = itemStackMeta.getLore();
			if (lora != null) {
				final List<String> lore = new ArrayList<>();
				for (String linha : lora) {
				    if(event.getEntity() instanceof Player) {
				    	// Commons Lang substringAfterLast returns an empty string when the label
				    	// is missing, which skips the line; a line ending in "People Died: 3"
				    	// gives "3".
				    	final String Pcontador = StringUtils.substringAfterLast(linha, "People Died: ");
				    	if(Pcontador.length() > 0) {
					    	final int contador = Integer.parseInt(Pcontador);
					    	if(contador >= 0) {
					    		// The line is rebuilt with fixed reset and gold codes, so whatever
					    		// came before the label is replaced: "People Died: 3" becomes
					    		// "People Died: 4".
					    		lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "People Died: " + (contador + 1));
					    		continue;
					    	}
				    	}
				    }
				    // Any Monster death counts as a creature; a player is not a Monster, so each
				    // line is raised for at most one label.
				    if(event.getEntity() instanceof Monster) {
				    	final String Pcontador = StringUtils.substringAfterLast(linha, "Creatures Died: ");
				    	if(Pcontador.length() > 0) {
				    	final int contador = Integer.parseInt(Pcontador);
				    	if(contador >= 0) {
				    		lore.add(ChatColor.RESET + "" + ChatColor.GOLD + "Creatures Died: " + (contador + 1));
				    		continue;
				    	}
				    	}
				    }
					// Lines without a counter, lines with a negative count, and lines for other
					// deaths keep their text.
					lore.add(linha);
					
				}
				itemStackMeta.setLore(lore);
			}
			item.setItemMeta(itemStackMeta);
		}
		return false;
	}
}
