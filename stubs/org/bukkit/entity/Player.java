// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Inventory openInventory;

	public Player(Player killer) {
		super(killer);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void sendMessage(String message) {
		// Keeps every message in messages for tests; Bukkit's Player interface offers no such
		// list.
		messages.add(message);
		System.out.println("[to player] " + message);
	}
}
