/*
 * Builds a nine-slot inventory holding one renamed wool item with three coloured lore lines, once
 * per instance, and opens that same inventory for any player who runs the test command.
 */
package com.me.joaoestrella.corpo;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class joao2 extends JavaPlugin {

	/**
	 * The wool stack and the inventory are filled in the constructor, so every player who opens it
	 * sees one shared inventory object.
	 */
	ItemStack wool = new ItemStack(Material.WOOL);
	Inventory inv;
	public joao2(){
		
		ItemMeta itemmeta = wool.getItemMeta();
		
		ArrayList<String> lore = new ArrayList<String>();
		itemmeta.setDisplayName(ChatColor.GOLD + "Wool");
		lore.add(ChatColor.GREEN+"Line 1");
		lore.add(ChatColor.RED+"Line 2");
		lore.add(ChatColor.YELLOW+"Bolded Line");
		itemmeta.setLore(lore);
		
		wool.setItemMeta(itemmeta);
		// A null holder gives an inventory that is not tied to any block or entity.
		inv = Bukkit.createInventory(null, 9, ChatColor.BLACK+ "Name of Inventory");
		
		inv.addItem(wool);
		
	}
	
	public void onEnable() {
	}
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {  
		
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command can only be used by a player.");
			return true;
		}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("test")){
			
			player.openInventory(inv);
			return true;
		}  
		return false;    
	}
}
