// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/** A copy of the meta, or null for AIR. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta.clone();
	}

	/** Keeps a copy, so later changes to the given meta don't reach the item. */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + (type == Material.AIR ? "" : " " + meta);
	}
}
