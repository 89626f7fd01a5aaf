// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

/** A passive creature, unless a subclass says otherwise. */
public class LivingEntity {

	private final Player killer;

	public LivingEntity(Player killer) {
		this.killer = killer;
	}

	/** The player who killed it, or null. */
	public Player getKiller() {
		return killer;
	}
}
