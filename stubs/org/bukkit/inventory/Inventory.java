// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	/** Puts each item in the first empty slot; an item finding none is left out. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0) {
				contents[slot] = item;
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return title + " " + Arrays.toString(contents);
	}
}
